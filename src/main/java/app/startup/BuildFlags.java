package app.startup;

import text.StringUtils;

public abstract class BuildFlags {

    static {
        // The flag is computed once when the class loads and never changes afterwards.
        release = StringUtils.equalsDefault("release", "release", false, 2, null);
    }

    public static final boolean getRelease() {
        return release;
    }

    public static final boolean release;
}
