/*
 * Turns the chosen sign-in method into the list of input pages held by SignInPresenter and shows
 * them one at a time through the view. A login method gets one built page whose keys are identity
 * and accessKey; the view reads identity back as the current e-mail.
 */
package app.signin

import android.content.Context
import app.localization.getLocalizedString
import com.bradatra.android.mamo.R
import com.bradatra.android.mamo.api.model.InputField
import com.bradatra.android.mamo.api.model.InputGroup
import com.bradatra.android.mamo.api.model.Login
import com.bradatra.android.mamo.api.model.Register
import com.bradatra.android.mamo.api.model.SignInMethod
import presenter.LoginParams

/**
 * The presenter of an auth screen, built from its params. A register method brings its own pages;
 * a login method is one page with the identity and the access key (the password).
 */
internal class AuthFormPresenter(
    private val params: LoginParams,
) : SignInPresenter(params.view, params.platform, params.socialLogin, params.pioneerService, params.userAgent) {

    /**
     * A null list from the params becomes an empty array.
     */
    override val signInMethods: Array<SignInMethod> = params.signInMethods ?: emptyArray()

    override fun startSignIn(signInMethod: SignInMethod) {
        super.startSignIn(signInMethod)
        // Any other kind of method leaves the pages null, and navigateToGroup then shows nothing.
        setInputGroups(
            when (signInMethod) {
                is Register -> signInMethod.inputGroups
                is Login -> listOf(loginGroup(signInMethod))
                else -> null
            }
        )
        // The index is reset before navigating, so a new method always opens on its first page.
        setGroupIndex(0)
        navigateToGroup(true)
    }

    override fun navigateToGroup(isSilent: Boolean) {
        val groups = getInputGroups() ?: return
        // Only a register method brings a label; for login it is null and the view uses its own
        // button text.
        val buttonLabel = (getSignInMethod() as? Register)?.buttonLabel
        getView().showInputGroup(groups[getGroupIndex()], buttonLabel, !hasMoreGroups(), isSilent)
    }

    override fun showError(throwable: Throwable) {
        getView().showError(throwable)
    }

    override fun getView(): AuthView = params.view

    /**
     * The view is cast to Context for the localized hints, so it must be an activity or other
     * Context.
     */
    private fun loginGroup(login: Login): InputGroup = InputGroup(
        login.title,
        login.subtitle,
        listOf(
            InputField("identity", (getView() as Context).getLocalizedString(R.string.auth_hint_email), "email", true, false, null, null),
            InputField("accessKey", (getView() as Context).getLocalizedString(R.string.auth_hint_password), "password", true, true, null, null),
        ),
    )
}
