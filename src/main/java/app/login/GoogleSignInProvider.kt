/*
 * Runs Google sign-in through a Play Services GoogleApiClient and reports the outcome to an
 * AuthProvider.AuthCallback. signIn stores the listener and activity, signs out any previous
 * account (connecting the client first if needed and signing out in onConnected), then launches
 * the sign-in intent tagged with requestCode. The host must forward onActivityResult here. On
 * success, an OAuth token is fetched on an IO thread and SignUpCredentials are delivered on the
 * main thread. The success, cancel and notifyFailure paths end in releaseClient, which clears the
 * client, listener and context, so the next signIn builds a fresh client.
 */
package app.login

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import auth.AuthProvider
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes
import com.google.android.gms.common.api.Status
import com.bradatra.api.service.signin.model.SignUpCredentials
import app.ui.binding.ConfigProvider
import app.di.DrawableRes
import rx.Observable
import app.misc.StringIds
import com.google.android.gms.auth.GoogleAuthUtil
import com.google.android.gms.auth.api.Auth
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.GoogleApiClient
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import java.util.Locale

internal class GoogleSignInProvider : AuthProvider, GoogleApiClient.ConnectionCallbacks {

    override fun getProviderId() = "google"

    /**
     * Tags the sign-in intent; onActivityResult ignores results carrying any other request code.
     */
    val requestCode = 1234

    override fun getIcon() = DrawableRes.ic_btn_google

    override fun getTitle() = StringIds.auth_google_provider_name

    override fun getMinimumVersion(context: Context) =
            ConfigProvider.getRemoteConfig(context).googlePlusLoginMinVersion()

    override fun getMaximumVersion(context: Context) =
            ConfigProvider.getRemoteConfig(context).googlePlusLoginMaxVersion()

    private val signInOptions = GoogleSignInOptions
            .Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestEmail()
            .build()

    /**
     * Passed to GoogleAuthUtil.getToken; the "oauth2:" prefix asks for an OAuth2 access token for
     * the scope that follows.
     */
    private val scope = "oauth2:https://www.googleapis.com/auth/plus.me"

    /**
     * Built lazily by ensureApiClient and reset to null by releaseClient, as are listener and
     * context.
     */
    private var apiClient: GoogleApiClient? = null

    private var listener: AuthProvider.AuthCallback? = null

    private var context: Context? = null

    override fun signIn(activity: Activity, signInListener: AuthProvider.AuthCallback) {
        listener = signInListener
        context = activity

        // signOut runs ensureApiClient, so apiClient is non-null by the next line; dropping this
        // call would break the !! below.
        signOut(activity)

        val intent = Auth.GoogleSignInApi.getSignInIntent(apiClient!!)

        activity.startActivityForResult(intent, requestCode)
    }

    /**
     * If the client is connected, signs out at once; otherwise it registers this object for
     * connection callbacks and connects, so sign-out happens later in onConnected.
     */
    override fun signOut(context: Context) {
        ensureApiClient(context)

        val apiClient = apiClient ?: return

        if (apiClient.isConnected) {
            Auth.GoogleSignInApi.signOut(apiClient!!)
        } else {
            apiClient.registerConnectionCallbacks(this)

            apiClient.connect()
        }
    }

    override fun onConnected(bundle: Bundle?) {
        Auth.GoogleSignInApi.signOut(apiClient!!)
    }

    override fun onConnectionSuspended(cause: Int) {}

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        if (requestCode != this.requestCode) {
            return
        }

        val result = Auth.GoogleSignInApi.getSignInResultFromIntent(intent!!)!!

        val status = result.status

        when {
            status.isSuccess -> signInWithAccount(result.signInAccount)

            // A cancel is recognised either through isCanceled or through the sign-in-specific
            // cancelled status code; both lead to onCancel instead of onError.
            status.isCanceled || status.statusCode == GoogleSignInStatusCodes.SIGN_IN_CANCELLED -> cancelSignIn()

            else -> {
                val errorCode = statusToErrorCode(status)

                notifyFailure(errorCode)
            }
        }
    }

    private fun onResolutionResult(result: ConnectionResult) {
        listener?.onError(-1)
    }

    /**
     * Does nothing while a client exists. For an AppCompatActivity, auto-manage ties the client to
     * that activity's lifecycle and routes connection failures to onResolutionResult. For other
     * contexts, connecting is left to signOut.
     */
    fun ensureApiClient(context: Context) {
        if (apiClient != null) {
            return
        }

        val apiClientBuilder = GoogleApiClient.Builder(context)

        if (context is AppCompatActivity) {
            apiClientBuilder.enableAutoManage(context) { result -> onResolutionResult(result) }
        }

        apiClientBuilder.addApi(Auth.GOOGLE_SIGN_IN_API, signInOptions)

        apiClient = apiClientBuilder.build()
    }

    /**
     * With no stored context (for example after releaseClient), it reports failure at once.
     * Otherwise subscribeOn runs the token fetch on the IO scheduler and observeOn delivers the
     * token or error on the main thread; errors end in notifyFailure with -1.
     */
    fun signInWithAccount(account: GoogleSignInAccount?) {
        context?.let {
            val callback = { token: String? ->
                completeSignIn(account, token!!)
            }

            Observable
                    .fromCallable { fetchAccessToken(it, account) }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(callback, { onFetchError(it) })
        } ?: notifyFailure()
    }

    /**
     * getToken is a blocking call, hence the IO thread. A null account makes the !! throw inside
     * fromCallable, which reaches onFetchError.
     */
    private fun fetchAccessToken(context: Context, account: GoogleSignInAccount?): String? =
            GoogleAuthUtil.getToken(context, account?.account!!, scope)

    private fun completeSignIn(account: GoogleSignInAccount?, token: String) {
        submitCredentials(account, token)
    }

    private fun cancelSignIn() {
        listener?.onCancel()

        releaseClient()
    }

    private fun onFetchError(error: Throwable) {
        notifyFailure()
    }

    /**
     * A status with code 7 yields -2; any other code yields -1.
     */
    fun statusToErrorCode(status: Status) =
            when (status.statusCode) {
                7 -> -2;

                else -> -1;
            }

    /**
     * Needs both an account and a listener; locale is the default Locale's toString, for example
     * "en_US".
     */
    fun submitCredentials(account: GoogleSignInAccount?, token: String) {
        if (account != null && listener != null) {
            SignUpCredentials().apply {
                email = account.email

                identity = account.id

                accessKey = token

                locale = Locale.getDefault().toString()
            }.let {
                listener?.onSuccess(it)
            }

            releaseClient()
        } else {
            notifyFailure()
        }
    }

    fun notifyFailure(code: Int = -1) {
        listener?.onError(code)

        releaseClient()
    }

    /**
     * Unregistering callbacks keeps a pending connect from calling onConnected after release.
     * stopAutoManage undoes enableAutoManage for AppCompatActivity contexts, and the cast holds
     * because AppCompatActivity extends FragmentActivity. Clearing listener makes later callbacks
     * no-ops.
     */
    fun releaseClient() {
        apiClient?.let {
            it.unregisterConnectionCallbacks(this)

            if (it.context is AppCompatActivity) {
                it.stopAutoManage(it.context as FragmentActivity)
            }

            it.disconnect()
        }

        apiClient = null

        listener = null

        context = null
    }
}
