/*
 * Holds a release flag, set once when the class loads and read through getRelease.
 */
package app.startup;

import kotlin.text.StringsKt;

public abstract class BuildFlags {

    static {
        release = StringsKt.equals("release", "release", false);
    }

    public static final boolean getRelease() {
        return release;
    }

    public static final boolean release;
}
