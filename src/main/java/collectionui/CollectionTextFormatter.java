/*
 * Turns a layout object's type and field names into the string shown for a viewable, or null when
 * nothing applies. formatText dispatches on the type: key-and-list rows go to formatTagValue,
 * multi-field rows to formatMultipleFields, single-field string rows are resolved inline, and
 * channel logos yield the channel's dark logo. Values come from the viewable's getters and model
 * extension helpers, and where a field has no direct source the first tag whose lowercased
 * translation key contains the lowercased field name supplies them. Lists are joined with a comma
 * and a space.
 */
package collectionui;

import android.content.Context;

import kotlin.text.StringsKt;

import com.bradatra.android.mamo.api.model.Broadcast;
import com.bradatra.android.mamo.api.model.ViewableInterface;
import com.bradatra.android.mamo.api.model.ViewableTagToRender;
import com.bradatra.android.mamo.api.model.collectionUI.LayoutObject;
import com.bradatra.android.mamo.common.extensions.ModelExtensionsKt;

import app.localization.LocalizationExtensionsKt;
import app.localization.LocalizationManager;
import app.misc.StringIds;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

/**
 * Builds the texts shown for the layout objects of a viewable.
 */
public final class CollectionTextFormatter {

    /**
     * The formatter keeps no fields, so this single instance can be shared; every method reads
     * only its arguments.
     */
    public static final CollectionTextFormatter instance = new CollectionTextFormatter();

    public final String formatText(
            Context context,
            LayoutObject layoutObject,
            ViewableInterface viewable) {
        String objectType = layoutObject.getType();
        if (objectType != null) {
            // Each case compares against the string's hash and then confirms with equals, so an
            // unknown type, or one that only shares a hash, reaches break and the final return
            // null.
            switch (objectType.hashCode()) {
                case -556201789:
                    if (objectType.equals("textKeyAndList"))
                        return formatTagValue(context, layoutObject, viewable);
                    break;
                case 273907022:
                    // A channelLogo type on a non-channel viewable also returns null, which makes
                    // the adapter drop that row.
                    if (objectType.equals("channelLogo") &&
                            viewable instanceof ViewableInterface.Channel)
                        return ((ViewableInterface.Channel) viewable).getLogoDark();
                    break;
                case 1525745125:
                    if (objectType.equals("textMultiFields"))
                        return formatMultipleFields(context, layoutObject, viewable);
                    break;
                case 1851866014:
                    // A textString object with a null field ends at the final return null.
                    if (objectType.equals("textString")) {
                        final String fieldToRender = layoutObject.getFieldToRender();
                        if (fieldToRender != null) {
                            List<String> value;
                            switch (fieldToRender) {
                                case "genres":
                                    value = ModelExtensionsKt.getGenres2(viewable);
                                    if (value != null) {
                                        // A limit of -1 means no truncation, so the "..." marker
                                        // is never used; ["Drama", "Crime"] becomes "Drama,
                                        // Crime", and a null genre list gives null.
                                        return CollectionsKt.joinToString(value, ", ", "", "", -1, "...", null);
                                    }
                                    return null;
                                case "duration":
                                    return ModelExtensionsKt.getDurationHuman2(viewable);
                                case "productionYear":
                                    return ModelExtensionsKt.getProductionYear2(viewable);
                                case "kind":
                                    return instance.kindLabel(context, viewable);
                                case "synopsis":
                                    return viewable.getDescription();
                                case "title":
                                    // For a channel the title is that of the first live broadcast
                                    // when such a broadcast exists and has a non-null title;
                                    // otherwise, and for any other viewable, the viewable's own
                                    // title is used.
                                    if (viewable instanceof ViewableInterface.Channel) {
                                        final List<Broadcast> broadcastsFromLive = ((ViewableInterface.Channel) viewable).getBroadcastsFromLive();
                                        if (broadcastsFromLive != null) {
                                            Broadcast currentBroadcast = CollectionsKt.firstOrNull(broadcastsFromLive);
                                            if (currentBroadcast != null) {
                                                String title = currentBroadcast.getTitle();
                                                if (title != null) {
                                                    return title;
                                                }
                                            }
                                        }
                                    }
                                    return viewable.getTitle();
                                // Unlisted fields leave the switch and reach the tag search below.
                                default:
                                    break;
                            }
                            // Fallback: use the values of the first tag whose translation key contains the field name
                            final List<ViewableTagToRender> tagsToRender = viewable.getTagsToRender();
                            if (tagsToRender != null) {
                                ViewableTagToRender render = null;
                                Iterator<ViewableTagToRender> iterator = tagsToRender.iterator();
                                Object any = null;
                                while (true) {
                                    if (!iterator.hasNext()) {
                                        any = null;
                                        break;
                                    }
                                    any = iterator.next();
                                    ViewableTagToRender it = (ViewableTagToRender) any;
                                    String str = it.getTranslationKey();
                                    // Tags without a translation key can never match and are
                                    // skipped.
                                    if (str == null) {
                                        continue;
                                    }
                                    // Both sides are lowercased with the default locale and
                                    // compared as a substring, so field "year" matches a key such
                                    // as "Tag.ProductionYear", and the first such tag in list
                                    // order wins.
                                    Locale locale = Locale.getDefault();
                                    String lowerCase = str.toLowerCase(locale);
                                    String contains = lowerCase;
                                    Locale locale2 = Locale.getDefault();
                                    String lowerCase2 = fieldToRender.toLowerCase(locale2);
                                    if (StringsKt.contains(contains, lowerCase2, false)) {
                                        render = it;
                                        break;
                                    }
                                }
                                // The loop stops at the first match, so a matched tag with null
                                // values returns null even if a later tag would have matched with
                                // values.
                                if (render != null) {
                                    List<String> value2 = render.getValues();
                                    if (value2 != null) {
                                        return CollectionsKt.joinToString(value2, ", ", "", "", -1, "...", null);
                                    }
                                }
                            }
                        }
                    }
                    break;
            }
        }
        return null;
    }

    /**
     * Returns the localized label of the first subtype that matches, checked in the order shown; a
     * viewable of none of these types yields null, which callers treat as nothing to show.
     */
    public final String kindLabel(Context context, ViewableInterface viewable) {
        if (viewable instanceof ViewableInterface.VideoViewable.Movie) {
            return LocalizationExtensionsKt.getLocalizedString(context, StringIds.collection_ui_kind_movie);
        } else if (viewable instanceof ViewableInterface.VideoViewable.Program) {
            return LocalizationExtensionsKt.getLocalizedString(context, StringIds.collection_ui_kind_program);
        } else if (viewable instanceof ViewableInterface.VideoViewable.Episode) {
            return LocalizationExtensionsKt.getLocalizedString(context, StringIds.collection_ui_kind_episode);
        } else if (viewable instanceof ViewableInterface.Channel) {
            return LocalizationExtensionsKt.getLocalizedString(context, StringIds.collection_ui_kind_channel);
        } else if (viewable instanceof ViewableInterface.Show) {
            return LocalizationExtensionsKt.getLocalizedString(context, StringIds.collection_ui_kind_show);
        }
        return null;
    }

    /**
     * Builds a "label: values" string for one field, taking both the label and the values from the
     * first matching tag, except for genres.
     */
    public final String formatTagValue(
            Context context,
            LayoutObject layoutObject,
            ViewableInterface viewable) {
        final String fieldToRender = layoutObject.getFieldToRender();
        if (fieldToRender != null) {
            // Genres skip the tag search and use the localized genres label; with that label
            // resolving to "Genres" and ["Drama", "Crime"] the result is "Genres: Drama, Crime".
            if (Objects.equals(fieldToRender, "genres")) {
                final List<String> genres2 = ModelExtensionsKt.getGenres2(viewable);
                if (genres2 != null) {
                    return LocalizationExtensionsKt.getLocalizedString(
                            context,
                            StringIds.collection_ui_genres) + ": " + CollectionsKt.joinToString(genres2, ", ", "", "", -1, "...", null);
                }
                return null;
            }
            final List<ViewableTagToRender> tagsToRender = viewable.getTagsToRender();
            if (tagsToRender != null) {
                // Same first-match rule as in formatText: skip keys that are null, lowercase both
                // sides, and test whether the key contains the field name.
                ViewableTagToRender render = null;
                Iterator<ViewableTagToRender> iterator = tagsToRender.iterator();
                Object any = null;
                while (true) {
                    if (!iterator.hasNext()) {
                        any = null;
                        break;
                    }
                    any = iterator.next();
                    final ViewableTagToRender it = (ViewableTagToRender) any;
                    String str = it.getTranslationKey();
                    if (str == null) {
                        continue;
                    }
                    Locale locale = Locale.getDefault();
                    String lowerCase = str.toLowerCase(locale);
                    String contains = lowerCase;
                    Locale locale2 = Locale.getDefault();
                    String lowerCase2 = fieldToRender.toLowerCase(locale2);
                    if (StringsKt.contains(contains, lowerCase2, false)) {
                        render = it;
                        break;
                    }
                }
                if (render != null) {
                    // The tag's own title is preferred as the label; only when it is absent is the
                    // translation key looked up through LocalizationManager.
                    String title = render.getTitle();
                    if (title == null) {
                        // Without a title, the tag's translation key is translated instead
                        LocalizationManager localizationManager = LocalizationManager.INSTANCE;
                        String translationKey = render.getTranslationKey();
                        title = localizationManager.getString(context, translationKey);
                    }
                    // The tag must carry values; a label alone produces no text.
                    List<String> value = render.getValues();
                    if (value != null) {
                        return title + ": " + CollectionsKt.joinToString(value, ", ", "", "", -1, "...", null);
                    }
                }
            }
        }
        // Null when the field is missing, no tag matches, or the matched tag has no values.
        return null;
    }

    /**
     * Gathers strings field by field in fieldsToRender order and joins them with the layout
     * object's separator.
     */
    public final String formatMultipleFields(
            Context context,
            LayoutObject layoutObject,
            ViewableInterface viewable) {
        final ArrayList arrayList = new ArrayList();
        final List<String> fields = layoutObject.getFieldsToRender();
        if (fields != null) {
            for (String field : fields) {
                switch (field) {
                    case "title":
                        // For a channel only the live broadcast's title is tried here; unlike the
                        // textString path, the viewable's own title is not used when no broadcast
                        // exists.
                        if (viewable instanceof ViewableInterface.Channel) {
                            final List<Broadcast> broadcastsFromLive = ((ViewableInterface.Channel) viewable).getBroadcastsFromLive();
                            if (broadcastsFromLive != null) {
                                Broadcast currentBroadcast = CollectionsKt.firstOrNull(broadcastsFromLive);
                                if (currentBroadcast != null) {
                                    arrayList.add(currentBroadcast.getTitle());
                                }
                            }
                            break;
                        }
                        String title = viewable.getTitle();
                        if (title != null) {
                            arrayList.add(title);
                        }
                        break;
                    case "synopsis":
                        String synopsis = viewable.getDescription();
                        if (synopsis != null) {
                            arrayList.add(synopsis);
                        }
                        break;
                    case "productionYear":
                        String productionYear = ModelExtensionsKt.getProductionYear2(viewable);
                        if (productionYear != null) {
                            arrayList.add(productionYear);
                        }
                        break;
                    case "kind":
                        String kindLabel = instance.kindLabel(context, viewable);
                        if (kindLabel != null) {
                            arrayList.add(kindLabel);
                        }
                        break;
                    case "genres":
                        final List<String> genres2 = ModelExtensionsKt.getGenres2(viewable);
                        if (genres2 != null) {
                            arrayList.add(CollectionsKt.joinToString(genres2, ", ", "", "", -1, "...", null));
                        }
                        // Genres never fall back to tags.
                        continue;
                    case "duration":
                        String durationHuman = ModelExtensionsKt.getDurationHuman2(viewable);
                        if (durationHuman != null) {
                            arrayList.add(durationHuman);
                        }
                        break;
                }

                // Every field except genres is also looked up among the viewable's tags
                final List<ViewableTagToRender> tagsToRender = viewable.getTagsToRender();
                if (tagsToRender != null) {
                    ViewableTagToRender render = null;
                    Iterator<ViewableTagToRender> iterator = tagsToRender.iterator();
                    Object any = null;
                    while (true) {
                        if (!iterator.hasNext()) {
                            any = null;
                            break;
                        }
                        any = iterator.next();
                        final ViewableTagToRender it = (ViewableTagToRender) any;
                        final String str = it.getTranslationKey();
                        if (str == null) {
                            continue;
                        }
                        Locale locale = Locale.getDefault();
                        String lowerCase = str.toLowerCase(locale);
                        String str2 = lowerCase;
                        Locale locale2 = Locale.getDefault();
                        String lowerCase2 = field.toLowerCase(locale2);
                        if (StringsKt.contains(str2, lowerCase2, false)) {
                            render = it;
                            break;
                        }
                    }
                    // At most one tag is added per field, and only when it has values.
                    if (render != null) {
                        List<String> value = render.getValues();
                        if (value != null) {
                            arrayList.add(CollectionsKt.joinToString(value, ", ", "", "", -1, "...", null));
                        }
                    }
                }
            }
        }
        // The separator gets one space on each side, so separator "|" with ["2019", "Movie"]
        // yields "2019 | Movie".
        if (arrayList.size() > 0) {
            return CollectionsKt.joinToString(
                    arrayList,
                    " " + layoutObject.getFieldsToRenderSeparator() + " ",
                    "",
                    "",
                    -1,
                    "...",
                    null);
        }
        // A null or empty field list, or fields that produced nothing, give null, so the adapter
        // drops the row.
        return null;
    }
}
