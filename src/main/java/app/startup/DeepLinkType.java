/*
 * Each constant holds the path fragment looked for in a link, plus an argument the parser sets.
 */
package app.startup;

/**
 * The screen a deep link points at. The path is looked for in the link; the argument (an id or
 * code read after the path) is set when the link is parsed. INVALID means no link was parsed.
 */
public enum DeepLinkType {
    INVALID(""),
    QRCODE("/qrcode"),
    WELCOME("/welcome"),
    EPG("/epg"),
    SEARCH("/search"),
    SETTING("/settings"),
    COLLECTIONS("/collections"),
    COLLECTION("/collection"),
    WATCH("/watch"),
    DYNAMIC_LINK("");

    private final String path;
    /**
     * Held on the single enum constant, so every holder of that type sees the argument last set;
     * null until a parse sets it.
     */
    private String argument;

    DeepLinkType(String path) {
        this.path = path;
    }

    public final String getPath() {
        return path;
    }

    public final String getArgument() {
        return argument;
    }

    public final void setArgument(String argument) {
        this.argument = argument;
    }
}
