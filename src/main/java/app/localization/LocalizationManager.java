/*
 * Resolves user-visible text by label, first from a local database of server-provided strings and
 * then from the app's bundled Android resources. storeLocalization flattens a LocalizationResponse
 * into label/value rows. Plain strings keep their name, and each plural item becomes a row keyed
 * "name_quantity". resolvePluralText and getPluralString read those rows back by adding the device
 * locale's plural category to the label, while getString reads plain labels. Each lookup builds a
 * new Koin lazy delegate that fetches LocalizedStringDatabase from the root scope, so Koin must be
 * started before any of these methods run.
 */
package app.localization;

import android.content.Context;
import android.content.res.Resources;
import android.icu.text.PluralRules;
import android.os.Build;

import com.bradatra.android.mamo.common.localization.LocalizedStringDatabase;
import com.bradatra.api.service.config.model.LocalizationResponse;

import app.extensions.LoggingExtensions;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.IllegalFormatException;
import java.util.Iterator;
import java.util.List;

/**
 * Single shared instance; implementing KoinComponent is what lets the database providers below
 * reach the Koin container through getKoin.
 */
public final class LocalizationManager implements org.koin.core.component.KoinComponent {
    public static final LocalizationManager INSTANCE = new LocalizationManager();

    /**
     * The first getValue on the delegate runs its provider, and later calls return the cached
     * result; the caller passes a new delegate each time, so this is where the Koin lookup
     * actually happens.
     */
    public static final LocalizedStringDatabase getStringDatabase(Lazy stringDatabase$delegate) {
        return (LocalizedStringDatabase) stringDatabase$delegate.getValue();
    }

    public static final LocalizedStringDatabase getFormatDatabase(Lazy formatDatabase$delegate) {
        return (LocalizedStringDatabase) formatDatabase$delegate.getValue();
    }

    public static final LocalizedStringDatabase getImportDatabase(Lazy importDatabase$delegate) {
        return (LocalizedStringDatabase) importDatabase$delegate.getValue();
    }

    /**
     * Looks up the variant of a plural label for the locale's plural category, falling back to "_other".
     */
    public final String resolvePluralText(Context context, String label, int count) {
        String suffix;
        // The category comes from the locale's plural rules; before API 24 only "one" and "other"
        // are looked up.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // PluralRules returns a keyword such as "one", "few", "many" or "other" for the first
            // configured locale; in English, count 1 gives "one" and count 5 gives "other", so
            // label "items" is looked up as "items_one" or "items_other".
            suffix = PluralRules.forLocale(context.getResources().getConfiguration().getLocales().get(0)).select(count);
        } else if (count == 1) {
            suffix = "one";
        } else {
            suffix = "other";
        }
        // The lazy delegate is created and consumed within this call, so it only defers the Koin
        // lookup to getStringDatabase.
        LazyThreadSafetyMode mode = org.koin.mp.KoinPlatformTools.INSTANCE.defaultLazyMode();
        String asString = null;
        LocalizedStringDao dao = getStringDatabase(LazyKt.lazy(mode, new PluralDatabaseProvider(this, null, null))).localizedStringDao();
        // The key has the same shape as the plural rows written by storeLocalization, name plus
        // '_' plus quantity.
        LocalizedString localizedOne = dao.findByLabel(label + "_" + suffix);
        if (localizedOne != null) {
            String str2 = localizedOne.getStringValue();
            if (str2 != null) {
                // A row with a null value, or a null result from unescapeLocalized, falls through
                // to the "_other" lookup rather than returning.
                String strUnescapeLocalized = LocalizationExtensionsKt.unescapeLocalized(str2);
                if (strUnescapeLocalized != null) {
                    return strUnescapeLocalized;
                }
            }
        }
        // Fallback used when the row for the selected category is missing; with category "other"
        // this repeats the first query.
        LocalizedString localizedOther = dao.findByLabel(label + "_other");
        if (localizedOther != null) {
            String otherValue = localizedOther.getStringValue();
            if (otherValue != null) {
                asString = LocalizationExtensionsKt.unescapeLocalized(otherValue);
            }
        }
        // Null means neither row produced text; getPluralString treats that as "not in the
        // database" and falls back to app resources.
        return asString;
    }

    /**
     * For example, with count 3, args {3} and a stored row "episodes_other" = "%d episodes", the
     * result is "3 episodes". A format mismatch returns "" instead of throwing. With no database
     * text, the app's "plurals" resource of the same name is used.
     */
    public final String getPluralString(Context context, String label, int count, Object... args) {
        String pluralTemplate = resolvePluralText(context, label, count);
        if (pluralTemplate != null) {
            // With no args the template is returned unformatted, so any format specifiers in it
            // stay literal.
            if (args.length != 0) {
                try {
                    pluralTemplate = String.format(pluralTemplate, Arrays.copyOf(args, args.length));
                } catch (IllegalFormatException e) {
                    e.printStackTrace();
                    return "";
                }
            }
            return pluralTemplate;
        }
        Resources res = context.getResources();
        // getIdentifier returns 0 when the app package has no resource of that name and type.
        int pluralId = res.getIdentifier(label, "plurals", context.getPackageName());
        if (pluralId == 0) {
            LoggingExtensions.logInfo(this, "Couldn't find string with label: {" + label + '}');
            return "";
        }
        String quantityString;
        if (args.length == 0) {
            quantityString = res.getQuantityString(pluralId, count);
        } else {
            try {
                // getQuantityString selects the quantity text for count and formats it with args,
                // so args must match its specifiers.
                quantityString = res.getQuantityString(pluralId, count, Arrays.copyOf(args, args.length));
            } catch (IllegalFormatException e2) {
                e2.printStackTrace();
                return "";
            }
        }
        return quantityString;
    }

    /**
     * Follows the same order as getPluralString: it uses database text (formatted when args are
     * given) or falls back to a "string" resource of the same name. A missing label or a format
     * error gives "".
     */
    public final String getString(Context context, String label, Object... args) {
        LazyThreadSafetyMode mode = org.koin.mp.KoinPlatformTools.INSTANCE.defaultLazyMode();
        String localizedTemplate = null;
        // StringDatabaseProvider resolves the same LocalizedStringDatabase type as the plural
        // lookup, so both methods read one table keyed by label.
        LocalizedString localizedString = getFormatDatabase(LazyKt.lazy(mode, new StringDatabaseProvider(this, null, null))).localizedStringDao().findByLabel(label);
        if (localizedString != null) {
            String str = localizedString.getStringValue();
            if (str != null) {
                localizedTemplate = LocalizationExtensionsKt.unescapeLocalized(str);
            }
        }
        if (localizedTemplate != null) {
            if (args.length != 0) {
                try {
                    localizedTemplate = String.format(localizedTemplate, Arrays.copyOf(args, args.length));
                } catch (IllegalFormatException e) {
                    e.printStackTrace();
                    return "";
                }
            }
            return localizedTemplate;
        }
        int stringId = context.getResources().getIdentifier(label, "string", context.getPackageName());
        if (stringId == 0) {
            LoggingExtensions.logInfo(this, "Couldn't find string with label: {" + label + '}');
            return "";
        }
        String string;
        if (args.length == 0) {
            string = context.getString(stringId);
        } else {
            try {
                string = context.getString(stringId, Arrays.copyOf(args, args.length));
            } catch (IllegalFormatException e2) {
                e2.printStackTrace();
                return "";
            }
        }
        return string;
    }

    /**
     * Writes every string and plural item of the response into the local table. Rows are inserted
     * with INSERT OR REPLACE, and this method deletes nothing, so labels missing from the response
     * keep their earlier values.
     */
    public final void storeLocalization(Context context, LocalizationResponse localizationResponse) {
        Lazy importDatabase$delegate = LazyKt.lazy(org.koin.mp.KoinPlatformTools.INSTANCE.defaultLazyMode(), new ImportDatabaseProvider(this, null, null));
        Iterable string = localizationResponse.getResources().getString();
        Iterable $this$mapTo$iv$iv = string;
        Collection destination$iv$iv = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault($this$mapTo$iv$iv, 10));
        Iterator it = $this$mapTo$iv$iv.iterator();
        while (it.hasNext()) {
            LocalizationResponse.LocalizedString it2 = (LocalizationResponse.LocalizedString) it.next();
            String name = it2.getName();
            String text = it2.getText();
            // A string with null text is still stored, with an empty value, so lookups find the
            // label in the database.
            if (text == null) {
                text = "";
            }
            destination$iv$iv.add(new LocalizedString(name, text));
        }
        List stringList = kotlin.collections.CollectionsKt.toList(destination$iv$iv);
        Iterable plurals = localizationResponse.getResources().getPlurals();
        Iterable $this$mapTo$iv$iv2 = plurals;
        ArrayList destination$iv$iv2 = new ArrayList();
        Iterator it3 = $this$mapTo$iv$iv2.iterator();
        while (it3.hasNext()) {
            LocalizationResponse.LocalizedPlural it4 = (LocalizationResponse.LocalizedPlural) it3.next();
            Iterable item = it4.getItem();
            Iterable $this$mapTo$iv$iv3 = item;
            Collection destination$iv$iv3 = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault($this$mapTo$iv$iv3, 10));
            Iterator it5 = $this$mapTo$iv$iv3.iterator();
            while (it5.hasNext()) {
                LocalizationResponse.PluralItem it6 = (LocalizationResponse.PluralItem) it5.next();
                // For example, plural "episodes" with items of quantity "one" and "other" becomes
                // rows "episodes_one" and "episodes_other"; a null item text is stored as "".
                destination$iv$iv3.add(new LocalizedString(it4.getName() + '_' + it6.getQuantity(), it6.getText() != null ? it6.getText() : ""));
            }
            // Items of all plurals are flattened into one list, so a single insert covers every
            // plural.
            kotlin.collections.CollectionsKt.addAll(destination$iv$iv2, destination$iv$iv3);
        }
        List pluralStringList = kotlin.collections.CollectionsKt.toList(destination$iv$iv2);
        LocalizedStringDao dao = getImportDatabase(importDatabase$delegate).localizedStringDao();
        // The two insertAll calls each run their own transaction, so if the plural insert fails,
        // the plain strings are already committed.
        dao.insertAll(kotlin.collections.CollectionsKt.toList(stringList));
        dao.insertAll(kotlin.collections.CollectionsKt.toList(pluralStringList));
    }

    @Override
    public org.koin.core.Koin getKoin() {
        return org.koin.core.component.KoinComponent.DefaultImpls.getKoin(this);
    }

    /**
     * Zero-argument function that resolves LocalizedStringDatabase from the Koin root scope with
     * its qualifier and parameters; every call in this class passes null for both, so the default
     * definition is used.
     */
    public static final class PluralDatabaseProvider extends Lambda implements Function0 {
        public final org.koin.core.component.KoinComponent component;
        public final org.koin.core.qualifier.Qualifier qualifier;
        public final Function0 parameters;

        public PluralDatabaseProvider(org.koin.core.component.KoinComponent component, org.koin.core.qualifier.Qualifier qualifier, Function0 parameters) {
            super(0);
            this.component = component;
            this.qualifier = qualifier;
            this.parameters = parameters;
        }

        @Override
        public final Object invoke() {
            return component.getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(LocalizedStringDatabase.class), qualifier, parameters);
        }
    }

    /**
     * Performs the same root-scope lookup as PluralDatabaseProvider; getString uses it.
     */
    public static final class StringDatabaseProvider extends Lambda implements Function0 {
        public final org.koin.core.component.KoinComponent component;
        public final org.koin.core.qualifier.Qualifier qualifier;
        public final Function0 parameters;

        public StringDatabaseProvider(org.koin.core.component.KoinComponent component, org.koin.core.qualifier.Qualifier qualifier, Function0 parameters) {
            super(0);
            this.component = component;
            this.qualifier = qualifier;
            this.parameters = parameters;
        }

        @Override
        public final Object invoke() {
            return component.getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(LocalizedStringDatabase.class), qualifier, parameters);
        }
    }

    /**
     * Performs the same root-scope lookup; storeLocalization uses it for its writes.
     */
    public static final class ImportDatabaseProvider extends Lambda implements Function0 {
        public final org.koin.core.component.KoinComponent component;
        public final org.koin.core.qualifier.Qualifier qualifier;
        public final Function0 parameters;

        public ImportDatabaseProvider(org.koin.core.component.KoinComponent component, org.koin.core.qualifier.Qualifier qualifier, Function0 parameters) {
            super(0);
            this.component = component;
            this.qualifier = qualifier;
            this.parameters = parameters;
        }

        @Override
        public final Object invoke() {
            return component.getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(LocalizedStringDatabase.class), qualifier, parameters);
        }
    }
}
