package com.bradatra.api.utils;

import java.util.Locale;

/** Locales as the API's hosts read them. */
public final class LocaleHelper {
    private LocaleHelper() {
    }

    /** The locale as an Accept-Language value, e.g. "en-US". */
    public static String formatLocale(Locale locale) {
        return locale.toLanguageTag();
    }
}
