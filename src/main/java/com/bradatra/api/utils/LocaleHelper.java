/*
 * Static utility with a private constructor, so it is never instantiated.
 */
package com.bradatra.api.utils;

import java.util.Locale;

/**
 * Formats a locale the way the backend reads it in the Accept-Language header.
 */
public final class LocaleHelper {

    private LocaleHelper() {
    }

    /** The locale as a language tag, e.g. "en-US". */
    public static String formatLocale(Locale locale) {
        // A locale with only a language gives just that code, so French gives "fr"; Locale.ROOT
        // gives "und".
        return locale.toLanguageTag();
    }
}
