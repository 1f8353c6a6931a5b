/*
 * Base class of the two link subtypes, holding the four fields they share, which are only read
 * through getters. The JsonAdapter annotation makes Gson hand every LinkInterface value to
 * Deserializer, which maps the typeName to CollectionLink or ViewLink and leaves building the
 * object to the shared TypeNameDeserializer.
 */
package com.bradatra.android.mamo.api.model;

import com.google.gson.annotations.JsonAdapter;

/**
 * A link of a link collection, to a collection (CollectionLink) or to a view (ViewLink), as its
 * "typeName" says.
 */
@JsonAdapter(LinkInterface.Deserializer.class)
public abstract class LinkInterface {
    private String bradatraId;
    private String typeName;
    private String title;
    private String image;

    public String getBradatraId() {
        return bradatraId;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    /** Reads a link as the subtype its "typeName" names. */
    static final class Deserializer extends TypeNameDeserializer<LinkInterface> {
        Deserializer() {
            super("link");
        }

        @Override
        Class<? extends LinkInterface> subtype(String typeName) {
            // Names must match exactly, case included, and any other typeName maps to null, so a
            // new link kind needs a case here and a subclass.
            switch (typeName) {
                case "CollectionLink":
                    return CollectionLink.class;
                case "ViewLink":
                    return ViewLink.class;
                default:
                    return null;
            }
        }
    }
}
