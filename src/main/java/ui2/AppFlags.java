/*
 * Holds one global, mutable on/off switch that starts enabled.
 */
package ui2;

public abstract class AppFlags {
    public static boolean enabled = true;

    public static final boolean getEnabled() {
        return enabled;
    }

    public static final void setEnabled(boolean enabled) {
        AppFlags.enabled = enabled;
    }
}
