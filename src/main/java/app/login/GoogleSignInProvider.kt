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
import com.google.android.gms.common.api.Status
import com.bradatra.api.service.signin.model.SignUpCredentials
import app.ui.binding.ConfigProvider
import app.di.DrawableRes
import rx.Observable
import app.misc.StringIds
import w6.e_2
import java.util.Locale

/**
 * Each sign-in keeps its client, listener and context only until releaseClient, which every
 * outcome of onActivityResult reaches.
 */
internal class GoogleSignInProvider : AuthProvider, e_2.b_2 {

    override val providerId = "google"

    val requestCode = 1234

    override fun getIcon() = DrawableRes.ic_btn_google

    override fun getTitle() = StringIds.auth_google_provider_name

    override fun getMinimumVersion(context: Context) =
            ConfigProvider.getRemoteConfig(context).googlePlusLoginMinVersion()

    override fun getMaximumVersion(context: Context) =
            ConfigProvider.getRemoteConfig(context).googlePlusLoginMaxVersion()

    private val signInOptions = GoogleSignInOptions
            .Builder(GoogleSignInOptions.x)
            .b()
            .build()

    private val scope = "oauth2:https://www.googleapis.com/auth/plus.me"

    private var apiClient: e_2? = null

    private var listener: AuthProvider.AuthCallback? = null

    private var context: Context? = null

    override fun signIn(activity: Activity, signInListener: AuthProvider.AuthCallback) {
        listener = signInListener
        // Kept for signInWithAccount. Once releaseClient clears it, a late account result fails
        // with the default code -1.
        context = activity

        // Runs before the intent is built because ensureApiClient is what creates apiClient.
        connect(activity)

        val intent = g6.a_2.f.a(apiClient)

        activity.startActivityForResult(intent, requestCode)
    }

    override fun connect(context: Context) {
        ensureApiClient(context)

        val apiClient = apiClient ?: return

        if (apiClient.l()) {
            g6.a_2.f.c(apiClient)
        } else {
            apiClient.o(this)

            apiClient.d()
        }
    }

    override fun M(bundle: Bundle?) {
        g6.a_2.f.c(apiClient)
    }

    override fun E(cause: Int) {}

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        // Results for other request codes are ignored and leave this sign-in's state untouched.
        if (requestCode != this.requestCode) {
            return
        }

        val result = g6.a_2.f.b(intent)

        val status = result.D()

        when {
            status.Y() -> signInWithAccount(result.a())

            status.X() -> cancelSignIn()

            else -> {
                val errorCode = statusToErrorCode(status)

                notifyFailure(errorCode)
            }
        }
    }

    /**
     * The result is not inspected. Any resolution result reports onError, and the client is not
     * released here.
     */
    private fun onResolutionResult(result: v6.b_2) {
        listener?.onError()
    }

    /**
     * The client is built only once until releaseClient sets it back to null.
     */
    fun ensureApiClient(context: Context) {
        if (apiClient != null) {
            return
        }

        val apiClientBuilder = e_2.a_2(context)

        // The resolution hook is added only for an AppCompatActivity. releaseClient repeats this
        // check before calling q.
        if (context is AppCompatActivity) {
            apiClientBuilder.d(context) { result -> onResolutionResult(result) }
        }

        apiClientBuilder.a(g6.a_2.c, signInOptions)

        apiClient = apiClientBuilder.b()
    }

    fun signInWithAccount(account: GoogleSignInAccount?) {
        context?.let {
            val callback = { token: String? ->
                completeSignIn(account, token!!)
            }

            Observable
                    .fromCallable { fetchAccessToken(it, account) }
                    .C(zm.a_2.c())
                    .P(jn.a_2.c())
                    .subscribe(callback, { onFetchError(it) })
        } ?: notifyFailure()
    }

    private fun fetchAccessToken(context: Context, account: GoogleSignInAccount?): String? =
            f6.b_2.b(context, account?.O(), scope)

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
     * Status code 7 maps to -2. Every other code maps to -1, the same default that notifyFailure
     * uses.
     */
    fun statusToErrorCode(status: Status) =
            when (status.U()) {
                7 -> -2;

                else -> -1;
            }

    fun submitCredentials(account: GoogleSignInAccount?, token: String) {
        // Success is reported only when there is both an account and a listener. Otherwise it is a
        // failure with code -1.
        if (account != null && listener != null) {
            SignUpCredentials().apply {
                email = account.V()

                identity = account.Y()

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

    fun releaseClient() {
        apiClient?.let {
            it.r(this)

            if (it.j() is AppCompatActivity) {
                it.q(it.j() as FragmentActivity)
            }

            it.e()
        }

        // Clearing all three fields stops later callbacks from reaching the old listener, so the
        // next signIn starts over.
        apiClient = null

        listener = null

        context = null
    }
}
