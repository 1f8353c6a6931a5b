@file:JvmName("AndroidExtensionsKt")

package app.extensions

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.os.Build
import android.text.Html
import android.view.ContextThemeWrapper
import android.webkit.WebView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import app.localization.getLocalizedString
import app.misc.StringIds
import com.bradatra.android.mamo.common.preferences.SharedPreferencesHelper
import com.bradatra.api.utils.Extra
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Observes [liveData] for as long as this [LifecycleOwner] is active.
 */
@JvmName("observe")
fun <T> LifecycleOwner.observeWithLifecycle(liveData: LiveData<T>, observer: (t: T?) -> Unit) {
    liveData.observe(this, Observer<T> { observer(it) })
}

/**
 * Removes null and blank inputs and joins items with a separator
 */
fun Iterable<String?>?.joinNonBlank(separator: String = ", "): String? {
    // A null receiver gives null, while an all-blank list gives an empty string.
    return this?.filter { !it.isNullOrBlank() }?.joinToString(separator)
}

/**
 * Parses an HTML string into styled text
 */
fun String.fromHtmlText(): CharSequence {
    // FROM_HTML_MODE_LEGACY keeps the line breaks of the older single-argument call below.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        Html.fromHtml(this, Html.FROM_HTML_MODE_LEGACY)
    } else {
        Html.fromHtml(this)
    }
}

/**
 * Failsafe to obtain a [Context]
 */
fun Fragment.requireStrictContext(): Context {
    return context ?: throw IllegalStateException("Context was null, when using strict context")
}

fun String.stripTrailingSlash(): String {
    // Removes only one trailing slash: "a//" becomes "a/".
    return replace(Regex("\\/$"), "")
}

@JvmName("createExtra")
fun String.toExtra(value: String?): Extra {
    return Extra(this, value)
}

fun Context.loadDrawable(@DrawableRes resId: Int): Drawable? {
    return ContextCompat.getDrawable(this, resId)
}

fun Context.tintLayerDrawable(
    @DrawableRes resId: Int,
    layerId: Int,
    colorInt: Int
): Drawable {
    // The cast throws if the resource is not a LayerDrawable, and the call below throws if no
    // layer has layerId.
    return (loadDrawable(resId) as LayerDrawable).apply {
        findDrawableByLayerId(layerId)
            .setColorFilter(colorInt, PorterDuff.Mode.MULTIPLY)
    }
}

fun Context.getAppVersionName(): String {
    return try {
        // A missing package gives an empty string instead of an exception; a null versionName
        // still throws.
        packageManager.getPackageInfo(packageName, 0).versionName!!
    } catch (ignored: PackageManager.NameNotFoundException) {
        ""
    }
}

fun Context.createNormalFontContext(): Context {
    // Caps the font scale at 1.0 so larger system font sizes don't enlarge the text
    val configuration = Configuration(resources.configuration)
    // Only scales above 1.0 are lowered, so a user's smaller font setting is kept; a scale of 1.3
    // becomes 1.0.
    if (configuration.fontScale > 1.0)
        configuration.fontScale = 1.0f

    return createConfigurationContext(configuration)
}

/**
 * Gets the parent activity
 */
fun Context.findActivity(): Activity? {
    // Looks through only one ContextThemeWrapper layer, so an Activity wrapped more deeply gives
    // null, and the dialog helpers then show without the finishing check.
    return this as? Activity ?: (this as? ContextThemeWrapper)?.baseContext as? Activity
}

fun Context.requireUserSession() {
    // Throws rather than returning, so callers use this as a precondition check.
    if (SharedPreferencesHelper.getSession(this) == null) throw NullPointerException("User session is null")
}

/**
 * Converts system milliseconds to UNIX seconds
 */
fun currentTimeSeconds(): Long {
    // Truncates toward zero, so 1999 ms gives 1 second.
    return TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis())
}

/**
 * Replaces portions of a url with values from the current session
 */
fun WebView.loadUrlWithSession(
    url: String,
    contentId: String? = null
) {
    var newUrl = url
    val userData = SharedPreferencesHelper.getSession(context)
    if (userData != null) {
        val userId = userData.userId
        // Matching ignores case, so "[userid]" is replaced too; a placeholder with no value stays
        // in the URL.
        if (userId != null) newUrl = newUrl.replace("[UserID]", userId, true)
    }
    if (contentId != null) newUrl = newUrl.replace("[ContentID]", contentId, true)
    loadUrl(newUrl)
}

/**
 * Shows an error [AlertDialog]
 */
fun Context.showErrorDialog(
    errorTitle: String,
    errorMsg: String
) {
    // Skip when the hosting activity is finishing
    findActivity()?.let { if (it.isFinishing) return }

    val builder = AlertDialog.Builder(this)
        .setTitle(errorTitle)
        .setMessage(errorMsg)
        .setPositiveButton(android.R.string.ok, null)

    builder.show()
}

/**
 * Gets primary locale
 */
fun Resources.getPrimaryLocale(): Locale {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
        // The first locale is the one the user prefers most.
        configuration.locales[0]
    else
        @Suppress("DEPRECATION")
        configuration.locale
}

/**
 * Prompts the user with a dialog asking to confirm
 */
fun Context.showConfirmDialog(
    title: String,
    message: String,
    positiveAction: (() -> Unit)? = null,
    positiveText: String? = getLocalizedString(android.R.string.ok),
    negativeAction: (() -> Unit)? = null,
    negativeText: String? = null,
    cancelAction: (() -> Unit)? = null
) {
    // Skip when the hosting activity is finishing
    findActivity()?.let { if (it.isFinishing) return }

    val builder = AlertDialog.Builder(this)
        .setTitle(title)
        .setMessage(message)
        .setPositiveButton(positiveText) { dialog: DialogInterface, which: Int ->
            positiveAction?.invoke()
        }

    // Without negativeText no negative button is added, so negativeAction is never called.
    if (negativeText != null) {
        builder.setNegativeButton(negativeText) { dialog: DialogInterface, which: Int ->
            negativeAction?.invoke()
        }
    }

    // Runs on back press or touch outside, not when a button is pressed.
    builder.setOnCancelListener {
        cancelAction?.invoke()
    }

    builder.show()
}

/**
 * Executes a generic retryable action prompt
 */
fun Context.showRetryDialog(
    errorTitle: String,
    errorMsg: String,
    retryAction: () -> Unit,
    cancelAction: () -> Unit
) {
    // Skip when the hosting activity is finishing
    findActivity()?.let { if (it.isFinishing) return }

    val builder = AlertDialog.Builder(this)
        .setTitle(errorTitle)
        .setMessage(errorMsg)
        .setPositiveButton(getLocalizedString(StringIds.error_retry)) { dialog: DialogInterface, which: Int ->
            retryAction.invoke()
        }
        .setNegativeButton(getLocalizedString(android.R.string.cancel)) { dialog: DialogInterface?, which: Int ->
            cancelAction.invoke()
        }

    builder.show()
}

/**
 * @return true when the collection is null or empty
 */
fun Collection<*>?.isCollectionEmpty(): Boolean {
    // A null receiver counts as empty.
    return this == null || isEmpty()
}

/**
 * Colours the status bar of this activity's window.
 */
fun Activity.setStatusBarColor(color: Int) {
    window.statusBarColor = color
}
