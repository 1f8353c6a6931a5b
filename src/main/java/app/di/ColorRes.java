/*
 * Names int colour constants as public static, non-final fields of an abstract class that serves
 * only as a namespace. Names are in alphabetical order and their values rise in the same order,
 * with gaps, so values are not consecutive.
 */
package app.di;

/**
 * Abstract with no declared constructor; members are read statically, as in ColorRes.live.
 */
public abstract class ColorRes {
	/**
	 * The five ads_overlay_ entries take consecutive values, so they sit together in the sorted
	 * list.
	 */
	public static int ads_overlay_color = 2131099675;
	public static int ads_overlay_progress_bg = 2131099676;
	public static int ads_overlay_shadow_color = 2131099677;
	public static int ads_overlay_skip_button_text = 2131099678;
	public static int ads_overlay_text_shadow_color = 2131099679;
	public static int android_default_disable_color = 2131099680;
	public static int bottom_navbar_shadow_end = 2131099688;
	public static int content_list_image_bg = 2131099764;
	/**
	 * Each dark_ entry has a light_ counterpart with the same suffix; renaming one side leaves the
	 * pair mismatched.
	 */
	public static int dark_color_control_activated = 2131099766;
	public static int dark_color_control_normal = 2131099767;
	public static int dark_input_text_color_highlight = 2131099768;
	public static int dark_input_text_color_hint = 2131099769;
	public static int details_header_background = 2131099808;
	public static int environment_switch_bg = 2131099813;
	public static int gradient_dark = 2131099829;
	public static int gradient_light = 2131099830;
	public static int iap_confirmation_dialog_background = 2131099833;
	public static int iap_google_rules_color = 2131099834;
	public static int icon_disabled = 2131099835;
	public static int icon_normal = 2131099836;
	public static int light_color_control_activated = 2131099890;
	public static int light_color_control_normal = 2131099891;
	public static int light_input_text_color_highlight = 2131099892;
	public static int light_input_text_color_hint = 2131099893;
	public static int live = 2131099894;
	/**
	 * liveEvent keeps camel case while the other names use underscores.
	 */
	public static int liveEvent = 2131099895;
	public static int next_episode_overlay_bg = 2131100000;
	public static int next_episode_text = 2131100001;
	public static int player_bg = 2131100009;
	public static int player_controller_background = 2131100010;
	public static int player_overlay_background = 2131100012;
	public static int pre_lollipop_shadow_start = 2131100014;
	public static int progressbar_background = 2131100026;
	public static int register_check_ic = 2131100028;
	public static int separator_background = 2131100040;
	public static int shadow_end = 2131100041;
	/**
	 * status_bar_dark and status_bar_light take adjacent values.
	 */
	public static int status_bar_dark = 2131100043;
	public static int status_bar_light = 2131100044;
	public static int text_color_details_channel_data = 2131100056;
	public static int text_link = 2131100057;
	public static int viewable_header_overlay = 2131100076;
	public static int viewable_loading_bg = 2131100077;
	public static int viewable_view_control = 2131100078;
}
