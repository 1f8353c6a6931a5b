/*
 * Holds both a single fieldToRender and a fieldsToRender list with a separator; the class does not
 * say which one wins when both are set.
 */
package com.bradatra.android.mamo.api.model.collectionUI;

import java.util.List;

/** One metadata line of a designed item: its type (e.g. "channelLogo") and the field or fields it renders, joined by the separator, in its colour if one is set. */
public class LayoutObject {
    private String type;
    private String fieldToRender;
    private List<String> fieldsToRender;
    /**
     * e.g. the fields ["genre", "duration"] with the separator " | " join as "Drama | 90 min".
     */
    private String fieldsToRenderSeparator;
    /**
     * The colour stays a raw string; nothing here parses it.
     */
    private String color;

    public String getType() {
        return type;
    }

    public String getFieldToRender() {
        return fieldToRender;
    }

    public List<String> getFieldsToRender() {
        return fieldsToRender;
    }

    public String getFieldsToRenderSeparator() {
        return fieldsToRenderSeparator;
    }

    public String getColor() {
        return color;
    }
}
