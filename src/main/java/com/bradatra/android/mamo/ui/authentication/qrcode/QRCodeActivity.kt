/*
 * Confirms or rejects the pairing of a TV with a code that arrives in the launch intent, and acts
 * as the view for a pairing presenter. onCreate either passes the code to the presenter when a
 * session exists, or stores it and opens login when there is none, then finishes. The PairingView
 * overrides redraw the screen. showTvInfo builds one single-character EditText per code character
 * in codeContainer. Each edit rebuilds userId through updateSubmitState, which shows the confirm
 * button only for an 8-character code. Back, up and the post-approval home button all go through
 * navigateToStart.
 */
package com.bradatra.android.mamo.ui.authentication.qrcode

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.core.view.get
import androidx.core.widget.TextViewCompat
import androidx.databinding.DataBindingUtil
import app.databinding.AuthButtonsBaseBinding
import app.di.LayoutIds
import app.extensions.hideKeyboard
import app.extensions.loadImageWithOptions
import app.extensions.setVisibleOrGone
import app.localization.getLocalizedString
import app.misc.ColorRes
import app.misc.StringIds
import app.partnerconfig.getTabActivityClass
import app.ui.binding.ApiService
import app.ui.binding.ConfigProvider
import com.bradatra.android.mamo.common.preferences.SharedPreferencesHelper
import com.bradatra.android.mamo.ui.authentication.login.LoginActivity
import com.bradatra.api.service.qrcode.model.TVInfo
import org.koin.android.ext.android.inject
import tv.pairing.PairingPresenter
import tv.pairing.PairingPresenterImpl
import tv.pairing.PairingView

class QRCodeActivity : AppCompatActivity(), PairingView {

    private lateinit var binding: AuthButtonsBaseBinding
    /**
     * Assigned in onCreate through setPresenter; calling any presenter method before that throws,
     * because the property is lateinit.
     */
    private lateinit var presenter: PairingPresenter
    /**
     * Starts as the intent extra and is then rebuilt from the boxes on every edit. The confirm and
     * cancel listeners read it when clicked, so they send the currently typed code.
     */
    private var userId: String? = null

    val configRepository: ApiService by inject()

    companion object {
        private const val USER_ID_KEY = "key.user.id"

        // The code is stored under USER_ID_KEY, and onCreate reads it back from that same key.
        fun getLaunchIntent(context: Context, query: String): Intent {
            val intent = Intent(context, QRCodeActivity::class.java)
            intent.putExtra(USER_ID_KEY, query)
            return intent
        }
    }

    /**
     * Redraws the boxes with the error subtitle (null tvInfo), then clears each one. Each clear
     * fires that box's watcher, so userId shrinks to an empty string and the confirm button stays
     * hidden.
     */
    override fun showCodeError(userId: String) {
        showTvInfo(userId, null)
        binding.secondaryButton.visibility = View.GONE
        binding.titleText.setTextColor(ContextCompat.getColor(binding.titleText.context, ColorRes.color_error))
        binding.titleText.visibility = View.VISIBLE
        for (item in binding.codeContainer.children) {  // Using children property
            val editText = item as EditText
            editText.setText("", TextView.BufferType.EDITABLE)
        }
    }

    override fun showTvInfo(userId: String, tvInfo: TVInfo?) {

        // When the localized subtitle lookup returns null, the error title is used instead.
        val tvName = if (tvInfo != null) {
            getLocalizedString(
                this,
                StringIds.qr_code_verify_activity_subtitle,
                tvInfo.device?.vendor.toString(),
                tvInfo.device?.model.toString()
            ) ?: getLocalizedString(this, StringIds.qr_code_verify_activity_error_title)
        } else {
            getLocalizedString(this, StringIds.qr_code_verify_activity_error_title)
        }

        binding.subtitleText.text = tvName
        // Clearing first means repeated calls replace the boxes rather than appending to them.
        binding.codeContainer.removeAllViews()

        // One box per character, so a code of 8 characters gives 8 boxes. Each box has weight 1.0,
        // a height of 200 px and 10 px margins.
        for (i in userId.indices) {
            val editText = EditText(this)
            val params = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                200,
                1.0f
            )
            params.setMargins(10, 10, 10, 10)
            editText.layoutParams = params
            editText.inputType = InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS
            // Limits each box to a single character, which the focus logic depends on.
            editText.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(1))
            // Prefilled before any watcher is attached in the loop below, so building the boxes
            // neither recomputes the code nor moves focus.
            editText.setText(userId[i].toString(), TextView.BufferType.EDITABLE)
            editText.gravity = Gravity.CENTER
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(editText, 1, 30, 1, TypedValue.COMPLEX_UNIT_SP)
            editText.setTextIsSelectable(true)

            binding.codeContainer.addView(editText)
        }

        // Add focus and input logic for each EditText
        for (item in binding.codeContainer.children) {  // Using children property
            val editText = item as EditText
            // Every change recomputes the code. Only a change that leaves text in the box advances
            // focus, so clearing a box keeps focus where it is.
            editText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    updateSubmitState()
                }

                override fun afterTextChanged(s: Editable) {
                    if (s.isNotEmpty()) {
                        moveFocusToNextField(binding.codeContainer, editText)
                    }
                }
            })

            // Only the down event of DEL is handled. Returning true consumes it, so the box is
            // cleared and focus steps back instead of the default delete running.
            editText.setOnKeyListener { v, keyCode, event ->
                if (event.action != KeyEvent.ACTION_DOWN) return@setOnKeyListener false
                when (keyCode) {
                    KeyEvent.KEYCODE_DEL -> {
                        moveFocusToPreviousField(binding.codeContainer, editText)
                        true
                    }
                    else -> false
                }
            }
        }
    }

    override fun onDenyComplete() {
        navigateToStart()
    }

    /**
     * Swaps the form for the progress view and back, and sets the wait text on each show.
     */
    override fun showLoading(show: Boolean) {
        if (show) {
            binding.formLayout.visibility = View.GONE
            binding.contentProgress.subtitleView.text = getLocalizedString(this, StringIds.please_wait)
            binding.contentProgress.root.visibility = View.VISIBLE
        } else {
            binding.formLayout.visibility = View.VISIBLE
            binding.contentProgress.root.visibility = View.GONE
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        navigateToStart()
        return true
    }

    /**
     * Reuses the secondary button as a home button by replacing both its text and its click
     * listener, and hides the code entry and the cancel button.
     */
    override fun onApproveComplete() {
        binding.logo.visibility = View.VISIBLE
        binding.footerText.text = getLocalizedString(this, StringIds.qr_code_verify_activity_success_title)
        binding.subtitleText.text = getLocalizedString(this, StringIds.qr_code_verify_activity_success_subtitle)
        binding.secondaryButton.text = getLocalizedString(this, StringIds.qr_code_verify_activity_home)
        binding.secondaryButton.setOnClickListener {
            navigateToStart()
        }
        binding.codeContainer.visibility = View.GONE
        binding.titleText.visibility = View.GONE
        binding.primaryButton.visibility = View.GONE
    }

    /**
     * Prefers the cached navigation features and falls back to the full config. The tab activity
     * class is taken from whichever is found.
     */
    private fun navigateToStart() {
        val cachedFeatures = ConfigProvider.getCachedFeatures(this)
        val navigation = (cachedFeatures?.navigation ?: ConfigProvider.getConfig(this).features.navigation)
        val intent = Intent(this, navigation?.getTabActivityClass()).apply {
            // Clearing the task removes this activity and anything under it, so back cannot return
            // here.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        }
        startActivity(intent)
        finish()
    }

    private fun moveFocusToNextField(
        layout: LinearLayout,
        editText: EditText
    ) {
        // For the last box, focus is cleared and the keyboard hidden instead of moving on.
        val index = layout.indexOfChild(editText)
        if (index < layout.childCount - 1) {
            val nextEditText = layout.getChildAt(index + 1) as EditText
            nextEditText.requestFocus()
            nextEditText.setSelectAllOnFocus(true)
        } else {
            // Hide keyboard when reaching the last EditText
            layout.getChildAt(index).clearFocus()
            hideKeyboard(editText)
        }
    }

    private fun moveFocusToPreviousField(
        layout: LinearLayout,
        editText: EditText
    ) {
        // Clearing the box fires its watcher, so the code is recomputed before focus moves. Focus
        // stays put on the first box.
        editText.setText(null)
        val index = layout.indexOfChild(editText)
        if (index - 1 >= 0) {
            val previousEditText = layout.getChildAt(index - 1) as EditText
            previousEditText.requestFocus()
            previousEditText.setSelectAllOnFocus(true)
        }
    }

    /**
     * Concatenates the boxes in order, upper-cased. For example, eight boxes holding
     * a,b,c,d,1,2,3,4 give "ABCD1234", length 8, so the button shows; any empty box gives a
     * shorter string and hides it.
     */
    private fun updateSubmitState() {
        userId = ""

        for (i in 0 until binding.codeContainer.childCount) {
            val editText = binding.codeContainer[i] as EditText
            userId += editText.text.toString().uppercase()
        }

        binding.secondaryButton.setVisibleOrGone(userId?.length == 8)
    }

    fun setPresenter(presenter: PairingPresenter) {
        this.presenter = presenter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setPresenter(PairingPresenterImpl(this, configRepository))
        // The presenter is created before the layout, but checkCode only runs after binding is
        // set, since the view callbacks write to binding.
        binding = DataBindingUtil.setContentView(this, LayoutIds.activity_verification_qrcode)

        // show back button
        setSupportActionBar(binding.header.toolbar)
        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            it.setDisplayShowTitleEnabled(false)
        }

        userId = intent.getStringExtra(USER_ID_KEY)

        // There are three cases. With a session and a code, the code is checked and the buttons
        // are wired. With only a code, it is saved and login opens. Otherwise the activity just
        // finishes.
        if (SharedPreferencesHelper.getSession(this) != null && userId != null) {
            presenter.checkCode(this, userId!!)

            // The secondary button acts as confirm. It stays hidden until updateSubmitState sees 8
            // characters.
            with (binding.secondaryButton) {
                text = getLocalizedString(this@QRCodeActivity, StringIds.qr_code_verify_activity_confirm)
                setButtonStyle("fill_primary")
                setOnClickListener { presenter.approveDevice(this@QRCodeActivity,userId!!) }
            }

            with (binding.primaryButton) {
                text = getLocalizedString(this@QRCodeActivity, StringIds.qr_code_verify_activity_cancel)
                setButtonStyle("stroke_light_theme")
                setOnClickListener { presenter.denyDevice(this@QRCodeActivity, userId!!) }
            }
        } else {
            if (SharedPreferencesHelper.getSession(this) == null && userId != null) {
                SharedPreferencesHelper.saveUserId(this, userId!!)
                val loginIntent = Intent(this, LoginActivity::class.java)
                startActivity(loginIntent)
            }
            // finish does not return, so the logo and back-callback setup below still run in this
            // branch.
            finish()
        }

        val headerLogo = binding.header.logoImage
        val context = headerLogo.context
        // A stored reseller logo takes precedence over the brand header logo from the config.
        val resellerLogo = SharedPreferencesHelper.getResellerLogo(context)
        if (resellerLogo != null) {
            headerLogo.loadImageWithOptions(
                imageUrl = resellerLogo
            )
        } else {
            headerLogo.loadImageWithOptions(
                imageUrl = ConfigProvider.getConfig(context).brand.headerLogo.png
            )
        }

        // Back goes to the start screen through navigateToStart instead of popping to the previous
        // activity.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                navigateToStart()
            }
        })
    }
}
