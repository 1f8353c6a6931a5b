/*
 * Resolves the app's strings by resource entry name through LocalizationManager instead of reading
 * them straight from Android resources. Every id-based helper turns the id into its entry name
 * with getResourceEntryName and passes that to getLocalizedStringByName, so an id and its name as
 * a label give the same text. Plurals take their own path to getPluralString. The functions
 * without a receiver are renamed with JvmName so Java callers can pass the context or fragment
 * first, and unescapeLocalized cleans text that holds escaped line breaks.
 */
@file:JvmName("LocalizationExtensionsKt")

package app.localization

import android.content.Context
import android.content.res.Resources
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.extensions.requireStrictContext

/*
 * Methods requiring access to localization services when provided with a context or fragment.
 */

/**
 * Resolves through the entry name of the resource id, so server overrides apply.
 */
fun TextView.setLocalizedText(localizedStringId: Int) {
    text = context.getLocalizedString(localizedStringId)
}

/**
 * Count picks the plural form; args are only used for formatting.
 */
fun Context.getLocalizedPlural(localizedStringId: Int, count: Int, vararg args: Any?): String {
    // getResourceEntryName throws Resources.NotFoundException for an id these resources don't
    // know, before LocalizationManager is reached.
    val entryName = resources.getResourceEntryName(localizedStringId)
    return LocalizationManager.INSTANCE.getPluralString(this, entryName, count, *args)
}

/**
 * Same path as getLocalizedStringFromResources on this context's own resources; e.g. the id of
 * action_cancel is looked up under the label "action_cancel".
 */
fun Context.getLocalizedString(localizedStringId: Int, vararg args: Any?): String {
    return resources.getLocalizedStringFromResources(this, localizedStringId, *args)
}

/** The same lookup with the context passed first. */
@JvmName("getLocalizedStringOf")
fun getLocalizedString(context: Context, localizedStringId: Int, vararg args: Any?): String {
    return context.getLocalizedString(localizedStringId, *args)
}

fun Resources.getLocalizedStringFromResources(context: Context, localizedStringId: Int, vararg args: Any?): String {
    val entryName = getResourceEntryName(localizedStringId)
    return getLocalizedStringByName(context, entryName, *args)
}

/**
 * Takes resources from the fragment but the context from requireStrictContext, which may throw
 * when detached.
 */
fun Fragment.getFragmentString(stringId: Int, vararg args: Any?): String {
    return resources.getLocalizedStringFromResources(requireStrictContext(), stringId, *args)
}

/** The same lookup with the fragment passed first. */
@JvmName("getFragmentStringOf")
fun getFragmentString(fragment: Fragment, stringId: Int, vararg args: Any?): String {
    return fragment.getFragmentString(stringId, *args)
}

/**
 * The label goes to LocalizationManager unchanged, with no resource id and no getResourceEntryName
 * step.
 */
fun Context.getLocalizedStringByLabel(label: String, vararg args: Any?): String {
    return resources.getLocalizedStringByName(this, label, *args)
}

/** The same lookup with the context passed first. */
@JvmName("getLocalizedStringByLabelOf")
fun getLocalizedStringByLabel(context: Context, label: String, vararg args: Any?): String {
    return context.getLocalizedStringByLabel(label, *args)
}

/**
 * The resources receiver is unused; lookup goes only through LocalizationManager.
 */
fun Resources.getLocalizedStringByName(context: Context, label: String, vararg args: Any?): String {
    return LocalizationManager.INSTANCE.getString(context, label, *args)
}

/**
 * Turns escaped line breaks into real ones and drops the remaining backslashes.
 */
fun String.unescapeLocalized(): String {
    // Order matters: "\\n" must become a newline before all backslashes are stripped,
    // otherwise "\n" would turn into a plain "n".
    return replace("\\n", "\n").replace("\\", "")
}
