/*
 * Keeps int constants under animation names; the fields are not final, so reads are not inlined
 * and any assignment is seen by every reader.
 */
package app.di;

public abstract class AnimRes {
	public static int fade_in = 2130771996;
	public static int no_animtion = 2130772003;
	public static int slide_in_from_top = 2130772005;
	public static int slide_in_up = 2130772006;
	public static int slide_out_down = 2130772007;
	public static int slide_out_to_top = 2130772008;
	public static int slide_to_left = 2130772009;
	public static int small_pulse_burst = 2130772011;
	public static int stay_in_place = 2130772012;
}
