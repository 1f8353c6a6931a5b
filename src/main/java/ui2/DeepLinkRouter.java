package ui2;

import app.startup.DeepLinkType;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public abstract class DeepLinkRouter {
    // Takes the part after the screen path, then the segment after "/" up to the first "&" as the argument.
    public static final DeepLinkType resolveSectionPath(final String link, final DeepLinkType screen) {
        // Splitting on the path and keeping the last piece gives the text after its last
        // occurrence. If the path is absent, this is the whole link.
        CharSequence tail = (CharSequence) CollectionsKt.last(StringsKt.split(link, new String[] {screen.getPath()}, false, 0));
        if (StringsKt.contains(tail, "/", false)) {
            // get(1) is the text between the first and second "/", cut at the first "&". For
            // example, "/abc&x=1" yields "abc".
            String argument = StringsKt.split((CharSequence) StringsKt.split(tail, new String[] {"/"}, false, 0).get(1), new String[] {"&"}, false, 0).get(0);
            if (argument.length() != 0) {
                screen.setArgument(argument);
                return screen;
            }
        }

        return DeepLinkType.WELCOME;
    }

    public static final DeepLinkType resolveRoute(final String link) {
        Intrinsics.checkNotNullParameter(link, "<this>");
        final DeepLinkType qrScreen = DeepLinkType.QRCODE;
        DeepLinkType result;
        // QR links are checked before all other paths. Matching is by substring, so the first
        // contained path in this order wins.
        if (StringsKt.contains(link, qrScreen.getPath(), false)) {
            result = resolveQueryRoute(link, qrScreen);
        } else {
            result = DeepLinkType.WELCOME;
            // A link containing the welcome path resolves to WELCOME before any other path is
            // tried.
            if (!StringsKt.contains(link, result.getPath(), false)) {
                if (StringsKt.contains(link, DeepLinkType.EPG.getPath(), false)) {
                    result = DeepLinkType.EPG;
                } else if (StringsKt.contains(link, DeepLinkType.SEARCH.getPath(), false)) {
                    result = DeepLinkType.SEARCH;
                } else if (StringsKt.contains(link, DeepLinkType.SETTING.getPath(), false)) {
                    result = DeepLinkType.SETTING;
                } else if (StringsKt.contains(link, DeepLinkType.COLLECTIONS.getPath(), false)) {
                    return resolveSectionPath(link, DeepLinkType.COLLECTIONS);
                } else if (StringsKt.contains(link, DeepLinkType.COLLECTION.getPath(), false)) {
                    return resolveSectionPath(link, DeepLinkType.COLLECTION);
                } else if (StringsKt.contains(link, DeepLinkType.WATCH.getPath(), false)) {
                    return resolveSectionPath(link, DeepLinkType.WATCH);
                }
            }
        }

        // A link matching no known path also resolves to WELCOME.
        return result;
    }

    // Takes the value after "=" in the part following the screen path as the argument.
    public static final DeepLinkType resolveQueryRoute(final String link, DeepLinkType screen) {
        // If no "=" follows the path, the link resolves to WELCOME. With several "=", only the text between the
        // first and second is kept. For example, "?id=42" gives "42".
        String argument = CollectionsKt.getOrNull(StringsKt.split((CharSequence) CollectionsKt.last(StringsKt.split(link, new String[] {screen.getPath()}, false, 0)), new String[] {"="}, false, 0), 1);
        if (argument == null || argument.length() == 0) {
            screen = DeepLinkType.WELCOME;
        } else {
            screen.setArgument(argument);
        }
        return screen;
    }
}
