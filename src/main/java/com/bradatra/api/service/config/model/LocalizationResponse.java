/*
 * Gson model of the localization answer; with no annotations, the JSON keys are the field names,
 * so the lists arrive under "string", "plurals" and "item".
 */
package com.bradatra.api.service.config.model;

import java.util.List;

/** The backend's translated labels: plain strings and plurals, keyed by resource name. */
public class LocalizationResponse {
    private Resources resources;

    public Resources getResources() {
        return resources;
    }

    public static class Resources {
        /**
         * Any list or object missing from the JSON stays null, so readers must check before
         * iterating.
         */
        private List<LocalizedString> string;
        private List<LocalizedPlural> plurals;

        public List<LocalizedString> getString() {
            return string;
        }

        public List<LocalizedPlural> getPlurals() {
            return plurals;
        }
    }

    public static class LocalizedString {
        private String name;
        private String text;

        public String getName() {
            return name;
        }

        public String getText() {
            return text;
        }
    }

    public static class LocalizedPlural {
        private String name;
        private List<PluralItem> item;

        public String getName() {
            return name;
        }

        public List<PluralItem> getItem() {
            return item;
        }
    }

    public static class PluralItem {
        /**
         * Kept as the raw string from the backend; nothing here checks it against a set of
         * quantity names.
         */
        private String quantity;
        private String text;

        public String getQuantity() {
            return quantity;
        }

        public String getText() {
            return text;
        }
    }
}
