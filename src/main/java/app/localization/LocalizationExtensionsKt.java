package app.localization;

import android.content.Context;
import android.content.res.Resources;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.extensions.AndroidExtensionsKt;

import kotlin.text.StringsKt;

import java.util.Arrays;

/**
 * Methods requiring access to localization services when provided with a context or fragment.
 */
public abstract class LocalizationExtensionsKt {

    /**
     * Resolves through the entry name of the resource id, so server overrides apply.
     */
    public static final void setLocalizedText(TextView textView, int localizedStringId) {
        Context context = textView.getContext();
        textView.setText(getLocalizedString(context, localizedStringId));
    }

    /**
     * Count picks the plural form; args are only used for formatting.
     */
    public static final String getLocalizedPlural(Context context, int localizedStringId, int count, Object... args) {
        LocalizationManager localizationManager = LocalizationManager.INSTANCE;
        String entryName = context.getResources().getResourceEntryName(localizedStringId);
        return localizationManager.getPluralString(context, entryName, count, Arrays.copyOf(args, args.length));
    }

    public static final String getLocalizedString(Context context, int localizedStringId, Object... args) {
        Resources resources = context.getResources();
        return getLocalizedStringFromResources(resources, context, localizedStringId, Arrays.copyOf(args, args.length));
    }

    public static final String getLocalizedStringFromResources(Resources resources, Context context, int localizedStringId, Object... args) {
        String entryName = resources.getResourceEntryName(localizedStringId);
        return getLocalizedStringByName(resources, context, entryName, Arrays.copyOf(args, args.length));
    }

    /**
     * Takes resources from the fragment but the context from requireStrictContext, which may throw
     * when detached.
     */
    public static final String getFragmentString(Fragment fragment, int stringId, Object... args) {
        Resources resources = fragment.getResources();
        return getLocalizedStringFromResources(resources, AndroidExtensionsKt.requireStrictContext(fragment), stringId, Arrays.copyOf(args, args.length));
    }

    public static final String getLocalizedStringByLabel(Context context, String label, Object... args) {
        Resources resources = context.getResources();
        return getLocalizedStringByName(resources, context, label, Arrays.copyOf(args, args.length));
    }

    /**
     * The resources argument is unused; lookup goes only through LocalizationManager.
     */
    public static final String getLocalizedStringByName(Resources resources, Context context, String label, Object... args) {
        return LocalizationManager.INSTANCE.getString(context, label, Arrays.copyOf(args, args.length));
    }

    /**
     * Turns escaped line breaks into real ones and drops the remaining backslashes.
     */
    public static final String unescapeLocalized(String $this$unescapeLocalized) {
        // Order matters: "\\n" must become a newline before all backslashes are stripped,
        // otherwise "\n" would turn into a plain "n".
        return StringsKt.replace(StringsKt.replace($this$unescapeLocalized, "\\n", "\n", false), "\\", "", false);
    }
}
