/*
 * Shows a password-reset form built from the first configured login method's forgot-password
 * settings, and sends the entered value to that method's URL. onCreate inflates the layout and
 * passes any email from the launching intent to populateForm. populateForm adds a single input
 * view and wires the submit and close buttons. submitRequest validates the input, disables the
 * form and sends a JSON body on an IO thread, then handles the result on the main thread. Success
 * shows a toast and leaves the screen; failure re-enables the form and shows an error text, while
 * subscription holds the pending request so onDestroy can cancel it.
 */
package com.bradatra.android.mamo.ui.forgotpassword

import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.databinding.DataBindingUtil

import app.R
import app.di.TabNavigation
import app.ui.ThemedActivity
import common.R as CommonR
import app.ui.binding.ApiService
import app.ui.binding.ConfigProvider
import app.ui.binding.RequestAuthHelper
import app.databinding.AuthLayoutBinding
import app.api.DataManagerHolder
import app.extensions.childViews
import app.extensions.getAppVersionName
import app.extensions.logInfo
import app.localization.getLocalizedString
import app.localization.setLocalizedText

import analytics.tracking.ScreenNavigator

import com.google.gson.JsonObject
import com.bradatra.android.mamo.api.internal.MamoGsonFactory
import com.bradatra.android.mamo.api.model.ForgotPassword
import com.bradatra.android.mamo.ui.authentication.views.AuthTextInputView
import com.bradatra.api.service.signin.model.BradatraSession

import java.util.Locale

import org.koin.android.ext.android.inject

import rx.Subscription

class ForgotPasswordActivity : ThemedActivity() {

    private lateinit var binding: AuthLayoutBinding

    private var subscription: Subscription? = null

    val isCustomToolbarEnabled = false

    private val passwordService: ApiService by inject()

    /**
     * Read fresh on each access, so submitRequest sends whatever is typed at that moment, without
     * surrounding whitespace.
     */
    private val inputText: String
        get() {
            val editText = inputView.binding.textField
            return editText.text?.trim().toString()
        }

    /**
     * Assumes populateForm has already added the AuthTextInputView as the first child of
     * inputLinearLayout; reading it before then, or when no forgot-password settings exist,
     * throws.
     */
    private val inputView: AuthTextInputView
        get() {
            val inputLayout = binding.inputLinearLayout
            val child = inputLayout.childViews[0]
            return child as AuthTextInputView
        }

    /** Reached from the login form, before there is a session. */
    override fun shouldInitialize(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The theme is set before setContentView so the inflated views take the auth theme's
        // styles.
        setTheme(CommonR.style.AppTheme_AuthTheme)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_forgot_password_view)
        val inputText = intent.extras?.getString("intent.extra.email")
        populateForm(inputText)
    }

    override fun onResume() {
        super.onResume()
        ScreenNavigator(this).openForgotPasswordScreen()
    }

    override fun onDestroy() {
        // A request cancelled here delivers neither success nor error, so no callback touches the
        // views after destroy; a pause leaves a pending request running to its callback.
        subscription?.unsubscribe()
        super.onDestroy()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(R.anim.stay_in_place, R.anim.slide_out_down)
    }

    private fun populateForm(inputText: String?) {
        // Falls back to the partner configuration when the current features have no login methods
        val loginMethod = ConfigProvider.getFeatures(this)
            ?.loginMethods
            ?: ConfigProvider.getPartnerConfig(this).features.loginMethods ?: return
        // Only the first login method is used; if it has no forgot-password settings the form
        // stays empty and no click listeners are set.
        loginMethod.firstOrNull()?.forgotPassword?.let { forgotPassword ->
            binding.promptView.text = forgotPassword.title
            binding.titleView.text = forgotPassword.instructions
            binding.authButton.text = forgotPassword.submitLabel
            val inputField = forgotPassword.inputField
            val inputLayout = binding.inputLinearLayout
            val inputView = AuthTextInputView(this)
            // Here inputText is the parameter, the email from the intent, used to prefill the
            // field; the lambda passes the same submit action that the button uses.
            inputView.bind(inputField, true, null, inputText) { submitRequest(forgotPassword) }
            inputLayout.addView(inputView)
            // this.inputView goes through the property getter, which finds the view just added as
            // the layout's first child.
            val editText = this.inputView.binding.textField
            // Posting defers the cursor move until the prefilled text is in place, so the cursor
            // lands after it; for a 12-character address the selection is set to 12.
            editText.post {
                editText.setSelection(this.inputText.length)
            }
            binding.authButton.setOnClickListener { submitRequest(forgotPassword) }
            binding.closeButton.setOnClickListener { onBackPressed() }
        }
    }

    private fun submitRequest(forgotPassword: ForgotPassword) {
        hideErrorMessage()
        // Nothing is sent if validation fails; the error text was hidden just before, so a message
        // from an earlier failure does not linger.
        if (inputView.validate()) {
            showProgress()
            logInfo(inputText)
            val requestBody = buildRequestBody(forgotPassword.inputField.key, inputText)
            val versionName = getAppVersionName()
            val service = DataManagerHolder.INSTANCE.dataManager.pioneerService
            val uri = forgotPassword.url
            val httpMethod = forgotPassword.httpMethod
            val tabId = TabNavigation.INSTANCE.title
            val deviceName = passwordService.model
            val deviceType = RequestAuthHelper.getDeviceType(deviceName, applicationContext)
            val language = passwordService.language
            // The request runs on the IO scheduler and both callbacks run on the main thread
            // because they update views.
            subscription = service.pioneerRequest(
                uri, httpMethod, requestBody, versionName!!, tabId,
                BradatraSession::class.java, null, deviceType, language
            )
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe({ onPasswordResetSuccess() }) { showError(it!!) }
        }
    }

    private fun onPasswordResetSuccess() {
        Toast.makeText(
            this, getLocalizedString(this, CommonR.string.forgot_password_success), Toast.LENGTH_LONG
        ).show()
        // No hideProgress is needed here since the screen closes, with the same slide-down
        // animation as the close button.
        onBackPressed()
    }

    private fun buildRequestBody(key: String, value: String): String {
        val params = JsonObject()
        params.addProperty(key, value)
        params.addProperty("locale", Locale.getDefault().toString())
        return MamoGsonFactory.getDefaultGson().toJson(params)
    }

    private fun showProgress() {
        binding.authButton.setLoading(true)
        setInputEnabled(false)
    }

    private fun hideProgress() {
        binding.authButton.setLoading(false)
        setInputEnabled(true)
    }

    private fun hideErrorMessage() {
        // INVISIBLE rather than GONE keeps the message's space, so the layout does not shift when
        // it reappears.
        binding.errorMessageTextView.visibility = View.INVISIBLE
    }

    private fun showErrorMessage() {
        binding.errorMessageTextView.setLocalizedText(CommonR.string.forgot_password_error)
        binding.errorMessageTextView.visibility = View.VISIBLE
    }

    /**
     * Disabling both field and button while loading blocks a second submit until the request fails
     * and hideProgress re-enables them.
     */
    private fun setInputEnabled(enabled: Boolean) {
        inputView.binding.textField.isEnabled = enabled
        binding.authButton.isEnabled = enabled
    }

    /**
     * The only path that re-enables the form after a request, followed by the localized error
     * text.
     */
    private fun showError(throwable: Throwable) {
        logInfo(throwable.stackTrace.toString())
        hideProgress()
        showErrorMessage()
    }

    companion object
}
