/*
 * One tag row: a label source plus its values. The class does not choose between title and
 * translationKey, and searchable is a boxed flag that is null when absent.
 */
package com.bradatra.android.mamo.api.model;

import java.util.List;

/** A labelled list of values shown on a viewable's page (cast, genre ...); title or a translation key names it. */
public class ViewableTagToRender {
    private String title;
    private String translationKey;
    private List<String> values;
    private Boolean searchable;

    public String getTitle() {
        return title;
    }

    public String getTranslationKey() {
        return translationKey;
    }

    public List<String> getValues() {
        return values;
    }

    public Boolean getSearchable() {
        return searchable;
    }
}
