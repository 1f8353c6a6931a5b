/*
 * Holds three int constants under id names as mutable static fields.
 */
package app.di;

public abstract class IdRes {
	public static int capsButtons = 2131034114;
	public static int isMinimalScrim = 2131034115;
	public static int isTablet = 2131034116;
}
