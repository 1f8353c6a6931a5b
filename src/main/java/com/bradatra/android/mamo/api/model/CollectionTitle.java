/*
 * Title style flags read by Gson. They are boxed so an absent flag stays null, which typeface()
 * treats as unset.
 */
package com.bradatra.android.mamo.api.model;

/** How collection titles are styled. */
public class CollectionTitle {
    private Boolean bold;
    private Boolean italic;

    public Boolean getBold() {
        return bold;
    }

    public Boolean getItalic() {
        return italic;
    }
}
