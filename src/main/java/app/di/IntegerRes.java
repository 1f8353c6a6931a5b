/*
 * Holds five int constants in non-final static fields; an assignment changes the value for every
 * reader.
 */
package app.di;

public abstract class IntegerRes {
	public static int animation_play_pause_millis = 2131492866;
	public static int genre_browse_description_lines = 2131492878;
	public static int search_filter_breadcrumb_millis = 2131492936;
	public static int viewable_scrim_animation_duration = 2131492941;
	public static int welcome_bg_layout_weight = 2131492942;
}
