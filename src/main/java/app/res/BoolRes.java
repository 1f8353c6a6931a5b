/*
 * Holds the integer resource ID for one boolean resource, keyed by name.
 */
package app.res;

public abstract class BoolRes {
    public static int isTablet = 2131034116;
}
