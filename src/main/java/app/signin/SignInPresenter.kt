/*
 * Drives a multi-step sign-in form: it keeps the user's entries and the server's per-field errors,
 * tracks which input group is on screen, and sends all entries as one request once the last group
 * is done. The view starts things through onStart or startSignIn, feeds values through storeInput
 * and submitCredentials, and calls restoreAndStart, which either advances a group or posts the
 * request. The request runs on the IO scheduler and returns on the main thread, either reporting
 * success or mapping server errors onto fields and jumping back to the first group holding a
 * failing field. Subclasses supply the method list, navigation, error display and view, and the
 * state survives recreation through saveState and restoreState.
 */
package app.signin

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import auth.AuthProvider
import app.di.TabNavigation
import app.extensions.logInfo
import app.login.SignUpPresenter
import app.misc.StringIds
import app.partnerconfig.NavigationUtilsKt
import app.ui.binding.RequestAuthHelper
import app.ui.binding.ServiceImpl
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.bradatra.android.mamo.api.data.PioneerService
import com.bradatra.android.mamo.api.internal.MamoGsonFactory
import com.bradatra.android.mamo.api.model.AuthenticationError
import com.bradatra.android.mamo.api.model.InputGroup
import com.bradatra.android.mamo.api.model.Platform
import com.bradatra.android.mamo.api.model.SignInMethod
import com.bradatra.android.mamo.api.model.SocialLogin
import com.bradatra.android.mamo.common.extensions.ThrowableExtensionsKt
import com.bradatra.api.base.request.ApiRequestException
import com.bradatra.api.service.signin.model.BradatraSession
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import kotlin.math.max

internal abstract class SignInPresenter(
    private val view: AuthView,
    private val platform: Platform?,
    private val socialLogin: SocialLogin?,
    private val pioneerService: PioneerService,
    private val userAgent: String,
) : AuthPresenter {

    /**
     * Routes the helper's callbacks: a session goes to the view as success with the first sign-in
     * method, error codes go to handleErrorCode, and resend and password-reset requests go to the
     * view; the casts throw if the helper passes other types.
     */
    private val eventHandler: SignUpPresenter = SignUpPresenter(
        { getView().onSignInSuccess(it as BradatraSession, signInMethods.first()) },
        ::handleErrorCode,
        { email, code -> getView().resendVerificationEmail(email as String, code as Int) },
        { getView().showPasswordResetDialog() },
    )
    internal abstract val signInMethods: Array<SignInMethod>
    protected abstract fun navigateToGroup(isSilent: Boolean)
    protected abstract fun showError(throwable: Throwable)
    protected abstract fun getView(): AuthView

    private val registerEnabled: Boolean = platform?.registerEnabled ?: false
    /**
     * Entries keyed by field; only String, Boolean and Number values reach the request body,
     * because addToBody skips every other type.
     */
    private val storedInput = mutableMapOf<String, Any>()
    private var inputGroups: List<InputGroup>? = null
    /**
     * Filled by applyInputErrors, read by getFieldError, and emptied at the start of each request.
     */
    private var fieldErrors = mutableMapOf<String, String>()
    private var signInMethod: SignInMethod? = null
    /**
     * Stays at zero or above, since setGroupIndex is its only writer.
     */
    private var groupIndex: Int = 0
    private var subscription: Subscription? = null
    /**
     * Blocks restoreAndStart from posting a second request until the delayed reset runs.
     */
    private var authenticating: Boolean = false

    /**
     * Drops earlier entries so values typed under a previous method are not sent with the new one.
     */
    open fun startSignIn(signInMethod: SignInMethod) {
        storedInput.clear()
        this.signInMethod = signInMethod
    }

    /**
     * Has no upper bound here; restoreAndStart checks hasMoreGroups before calling it.
     */
    internal fun goToNextGroup() {
        setGroupIndex(groupIndex + 1)
        navigateToGroup(true)
    }

    internal fun getInputGroups(): List<InputGroup>? = inputGroups

    internal fun setInputGroups(inputGroups: List<InputGroup>?) {
        this.inputGroups = inputGroups
    }

    internal fun getGroupIndex(): Int = groupIndex

    /**
     * Clamps negatives, so -1 (for example, from indexOfFirst finding nothing) becomes 0.
     */
    internal fun setGroupIndex(groupIndex: Int) {
        this.groupIndex = max(0, groupIndex)
    }

    /**
     * The maps are copied into HashMaps so the Bundle holds a Serializable snapshot; every stored
     * value must itself be serializable.
     */
    override fun saveState(outState: Bundle) {
        val store = HashMap(storedInput)
        outState.putSerializable(BUNDLE_EXTRA_STORED_INPUT, store)
        val errors = HashMap(fieldErrors)
        outState.putSerializable(BUNDLE_EXTRA_STORED_ERRORS, errors)
        signInMethod?.let {
            outState.putParcelable(BUNDLE_EXTRA_CURRENT_SIGN_IN_METHOD, it)
        }
        inputGroups?.let { outState.putParcelableArrayList(BUNDLE_EXTRA_CURATED_INPUT_GROUPS, ArrayList(it)) }
        outState.putInt(BUNDLE_EXTRA_INPUT_GROUP_INDEX, groupIndex)
    }

    /**
     * Expects a Bundle written by saveState: both map entries must be present, because the casts
     * are to non-null HashMap, and the maps are merged into the current ones rather than replaced.
     */
    override fun restoreState(inState: Bundle) {
        logInfo("restoreInstanceState")
        storedInput.putAll(inState.getSerializable(BUNDLE_EXTRA_STORED_INPUT) as HashMap<String, Any>)
        fieldErrors.putAll(inState.getSerializable(BUNDLE_EXTRA_STORED_ERRORS) as HashMap<String, String>)
        this.signInMethod = inState.getParcelable<SignInMethod>(BUNDLE_EXTRA_CURRENT_SIGN_IN_METHOD)
        this.inputGroups = inState.getParcelableArrayList<InputGroup>(BUNDLE_EXTRA_CURATED_INPUT_GROUPS)
        setGroupIndex(inState.getInt(BUNDLE_EXTRA_INPUT_GROUP_INDEX))
    }

    /**
     * With no method chosen, shows the provider list when there is a choice and otherwise starts
     * the only method, throwing if the list is empty; with a method already chosen, as after a
     * restore, it redisplays the current group.
     */
    override fun onStart() {
        if (signInMethod == null) {
            if (hasSocialMethods()) {
                getView().showSignInProviders(getSocialProviders(), signInMethods, true)
            } else {
                startSignIn(signInMethods.firstOrNull() ?: error("No sign in method provided"))
            }
        } else {
            navigateToGroup(true)
        }
    }

    /**
     * Cancels an in-flight request so its success or failure callback no longer runs.
     */
    override fun unsubscribe() {
        subscription?.unsubscribe()
    }

    override fun dispose() {
        unsubscribe()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        eventHandler.onActivityResult(requestCode, resultCode, data)
    }

    fun canRetry(): Boolean = false
    override fun onRetry() {
        eventHandler.retrySignUp()
    }

    /**
     * Steps back one group first; at group 0 with a method chosen and a choice available, it
     * clears the method and reshows the providers; otherwise it returns false so the caller
     * handles back.
     */
    override fun onBackPressed(): Boolean {
        if (groupIndex > 0) {
            setGroupIndex(groupIndex - 1)
            navigateToGroup(false)
        } else if (hasSocialMethods() && signInMethod != null) {
            signInMethod = null
            getView().showSignInProviders(getSocialProviders(), signInMethods, false)
        } else {
            return false
        }
        return true
    }

    /**
     * A later error for the same field overwrites an earlier reason.
     */
    protected fun applyInputErrors(error: AuthenticationError) {
        error.errors.forEach {
            fieldErrors[it.field] = it.reason
        }
    }

    override fun getFieldError(field: String): String? {
        return fieldErrors[field]
    }

    override fun isRegisterEnabled(): Boolean = platform?.registerEnabled ?: false

    /**
     * Merges into the entries, and equal keys take the new value.
     */
    override fun storeInput(map: Map<String, Any>) {
        storedInput.putAll(map)
        logInfo("this.store: ${storedInput.keys}")
    }

    override fun onEmailEntered(email: String) {
        eventHandler.submitEmail(email)
    }

    override fun onAuthenticate(activity: Activity, authProvider: AuthProvider) {
        eventHandler.attach(activity, authProvider)
    }

    override fun submitCredentials(key: String, value: String) {
        storedInput[key] = value
        logInfo("save input $key")
    }

    /**
     * With 3 groups at index 1, hasMoreGroups is true and the form moves to group 2; at index 2 it
     * posts the request, unless one was posted within the last second.
     */
    override fun restoreAndStart(store: Map<String, Any>, context: Context) {
        storeInput(store)
        if (hasMoreGroups()) {
            goToNextGroup()
        } else if (!authenticating) {
            authenticating = true
            performRequest(context)
            // Clear the flag after a second to prevent double posts
            val handler = Handler(Looper.getMainLooper())
            handler.postDelayed({
                authenticating = false
            }, 1000L)
        }
    }

    /**
     * With canRetry false, the body starts from buildRequestBody and every entry is then also
     * added at the top level; for example {identity:"a@b", pin:"1234"} gives
     * {"dynamic":{"pin":"1234"},"identity":"a@b","pin":"1234","name":"a@b"}.
     */
    private fun buildJsonBody(): String {
        val body = if (!canRetry()) buildRequestBody() else JsonObject()
        storedInput.toMap().forEach { (k, v) ->
            logInfo("value for $k")
            addToBody(body, k, v)
        }
        return MamoGsonFactory.getDefaultGson().toJson(addNameIfMissing(body))
    }

    /**
     * Clears old field errors so only this attempt's errors show, throws if no method is chosen,
     * and keeps the subscription so unsubscribe can cancel it.
     */
    private fun performRequest(context: Context) {
        val params = ServiceImpl()
        fieldErrors.clear()
        val currentSignInMethod =
            signInMethod ?: error("No currentSignInMethod when trying to finish the authentication")
        subscription = pioneerService.pioneerRequest(
            currentSignInMethod.url,
            currentSignInMethod.httpMethod,
            buildJsonBody(),
            userAgent,
            TabNavigation.INSTANCE.title,
            BradatraSession::class.java,
            null,
            RequestAuthHelper.getDeviceType(params.model, context),
            params.language,
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Both callbacks run on the main thread because of observeOn.
                notifySignedIn(it, currentSignInMethod)
            }, {
                handleAuthFailure(it)
            })
    }

    /**
     * Codes other than -2 and 409 show the exception if one is given and show nothing when it is
     * null.
     */
    private fun handleErrorCode(errorCode: Int, exception: Throwable?) {
        when (errorCode) {
            // -2 signals a network failure
            -2 -> getView().showMessage(StringIds.error_message_network)
            409 -> getView().showMessage(StringIds.auth_email_in_use_error)
            else -> exception?.run { getView().showError(exception) }
        }
    }

    /**
     * A non-ApiRequestException gives a null body, which Gson parses to null; a malformed body is
     * caught as JsonParseException, and both cases send the user back to group 0.
     */
    private fun handleAuthFailure(exception: Throwable) {
        // 412: precondition failed
        if (ThrowableExtensionsKt.getErrorCode(exception) == 412 && canRetry()) {
            getView().restoreStore(storedInput.toMap())
        } else {
            val authenticationError = try {
                MamoGsonFactory.getDefaultGson()
                    .fromJson((exception as? ApiRequestException)?.errorResponseBody, AuthenticationError::class.java)
            } catch (e: JsonParseException) {
                null
            }
            val groupIndex = if (authenticationError != null) {
                applyInputErrors(authenticationError)
                // Finds the first group with any failing field; for groups [[email], [password]]
                // and an error on "password" this gives 1, and no match gives -1, which
                // setGroupIndex clamps to 0.
                inputGroups?.indexOfFirst { inputGroup ->
                    inputGroup.inputFields.any { field ->
                        authenticationError.errors.any { error ->
                            error.field == field.key
                        }
                    }
                } ?: 0
            } else 0

            // The group is shown before the message, so the message appears over the group that
            // holds the error.
            setGroupIndex(groupIndex)
            navigateToGroup(false)
            handleErrorCode(ThrowableExtensionsKt.getErrorCode(exception), exception)
        }
    }

    /**
     * For a null list the bound is 0, and for an empty list lastIndex is -1, so both return false.
     */
    internal fun hasMoreGroups(): Boolean = groupIndex < (inputGroups?.lastIndex ?: 0)

    override fun getInputValue(key: String): Any? {
        return storedInput[key]
    }

    private fun notifySignedIn(session: BradatraSession, method: SignInMethod) {
        getView().onSignInSuccess(session, method)
    }

    /**
     * Lists, maps and other objects are dropped without notice.
     */
    private fun addToBody(body: JsonObject, key: String, value: Any) {
        when (value) {
            is String -> body.addProperty(key, value)
            is Boolean -> body.addProperty(key, value)
            is Number -> body.addProperty(key, value)
        }
    }

    fun getSignInMethod(): SignInMethod? {
        return this.signInMethod
    }

    /**
     * Empty when socialLogin is null; the cast to List<AuthProvider> is unchecked.
     */
    private fun getSocialProviders(): List<AuthProvider> {
        return socialLogin?.let { NavigationUtilsKt.getLoginProviders(it) as List<AuthProvider> } ?: emptyList()
    }

    /**
     * Also true with no social providers when there are several sign-in methods, which still calls
     * for the choice screen.
     */
    private fun hasSocialMethods(): Boolean {
        return getSocialProviders().isNotEmpty() || signInMethods.size > 1
    }

    /**
     * Nests every entry except identity, accessKey and name under "dynamic"; buildJsonBody adds
     * those three at the top level.
     */
    private fun buildRequestBody(): JsonObject {
        val body = JsonObject()
        body.add("dynamic", JsonObject().apply {
            storedInput
                .filterKeys { key ->
                    key != "identity" &&
                        key != "accessKey" && key != "name"
                }
                .forEach { (t, u) -> this@SignInPresenter.logInfo("add dynamic value $u"); addToBody(this, t, u) }
        })
        return body
    }

    /**
     * Falls back to the identity string, or to an empty string when identity is absent.
     */
    private fun addNameIfMissing(params: JsonObject): JsonObject {
        if (!params.has("name")) {
            params.addProperty("name", params.get("identity")?.asString.orEmpty())
        }
        return params
    }

    /**
     * Bundle keys shared by saveState and restoreState; renaming one breaks restoring older saved
     * state.
     */
    companion object {
        private const val BUNDLE_EXTRA_STORED_INPUT = "bundle.extra.stored.input"
        private const val BUNDLE_EXTRA_STORED_ERRORS = "bundle.extra.stored.errors"
        private const val BUNDLE_EXTRA_CURRENT_SIGN_IN_METHOD = "bundle.extra.current.sign.in.method"
        private const val BUNDLE_EXTRA_INPUT_GROUP_INDEX = "bundle.extra.input.group.index"
        private const val BUNDLE_EXTRA_CURATED_INPUT_GROUPS = "bundle.extra.curated.input.groups"
    }
}
