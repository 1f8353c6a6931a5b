/*
 * Names int drawable constants as public static, non-final fields of an abstract class that serves
 * only as a namespace. Names are sorted alphabetically and values rise in step, with gaps, so a
 * new entry's value cannot be inferred from its neighbours. Because the fields are not final,
 * callers read the current value at run time rather than a copy fixed at compile time.
 */
package app.di;

/**
 * Cannot be instantiated; members are read statically, as in DrawableRes.ic_play_btn.
 */
public abstract class DrawableRes {
	public static int ads_indicator_bg = 2131230806;
	public static int ads_progress_horizontal = 2131230807;
	public static int ads_skip_button_bg = 2131230808;
	public static int bg_action_button = 2131230811;
	public static int bg_welcome_screen = 2131230813;
	public static int bottom_nav_bar_shadow = 2131230814;
	public static int btn_welcome_white = 2131230827;
	public static int cast_mini_controller_top_shadow = 2131230884;
	public static int clickable_cast_breadcrumb = 2131230887;
	public static int continue_watching_progress_selector = 2131230936;
	public static int fab_bg = 2131231031;
	public static int fab_bg_child = 2131231032;
	public static int fab_label_bg = 2131231033;
	public static int gradient_top_shadow = 2131231040;
	/**
	 * Most entries share the ic_ prefix and run from ic_add_white_24dp to ic_x in alphabetical
	 * order.
	 */
	public static int ic_add_white_24dp = 2131231041;
	public static int ic_ads_skip = 2131231042;
	public static int ic_btn_google = 2131231046;
	public static int ic_button_plus = 2131231047;
	public static int ic_cart = 2131231055;
	public static int ic_cast_live_indicator = 2131231056;
	public static int ic_check = 2131231058;
	public static int ic_checkmark_usp = 2131231061;
	public static int ic_chevron_down = 2131231062;
	public static int ic_chevron_up = 2131231064;
	public static int ic_clear_text = 2131231066;
	public static int ic_close_dark = 2131231069;
	public static int ic_config_failed = 2131231071;
	public static int ic_download_action = 2131231075;
	public static int ic_edit = 2131231076;
	public static int ic_error_empty_state = 2131231077;
	public static int ic_error_no_internet_connection = 2131231078;
	public static int ic_facebook = 2131231079;
	public static int ic_fullscreen = 2131231080;
	public static int ic_go_live = 2131231081;
	public static int ic_green_check = 2131231082;
	/**
	 * The grid and list entries each come as three adjacent values: not_selected, selected and
	 * selected_vector.
	 */
	public static int ic_grid_not_selected = 2131231083;
	public static int ic_grid_selected = 2131231084;
	public static int ic_grid_selected_vector = 2131231085;
	public static int ic_list_not_selected = 2131231120;
	public static int ic_list_selected = 2131231121;
	public static int ic_list_selected_vector = 2131231122;
	public static int ic_mail_dark = 2131231128;
	public static int ic_minimize = 2131231136;
	public static int ic_overflow = 2131231276;
	public static int ic_pass = 2131231277;
	public static int ic_pause = 2131231278;
	public static int ic_pip_mode = 2131231280;
	public static int ic_placeholder_poster = 2131231281;
	public static int ic_play_btn = 2131231282;
	public static int ic_play_viewable_big = 2131231283;
	/**
	 * Several player icons pair a normal entry with a _disabled entry directly after it, as
	 * ic_showpassword does, and each pair sits on adjacent values.
	 */
	public static int ic_player_quality = 2131231286;
	public static int ic_player_quality_disabled = 2131231287;
	public static int ic_player_subtitles = 2131231288;
	public static int ic_player_subtitles_disabled = 2131231289;
	/**
	 * ic_player_zoom_off and ic_player_zoom_on are separate entries, not one entry with two
	 * states.
	 */
	public static int ic_player_zoom_off = 2131231290;
	public static int ic_player_zoom_on = 2131231291;
	public static int ic_primary_arrow = 2131231292;
	public static int ic_refresh = 2131231293;
	public static int ic_refresh_settings = 2131231294;
	public static int ic_replay = 2131231295;
	/**
	 * Search has active, error and inactive entries on three consecutive values.
	 */
	public static int ic_search_active = 2131231297;
	public static int ic_search_error = 2131231298;
	public static int ic_search_inactive = 2131231299;
	public static int ic_setting_subscription_placeholder_loading = 2131231301;
	public static int ic_share = 2131231302;
	public static int ic_showpassword = 2131231303;
	public static int ic_showpassword_disabled = 2131231304;
	public static int ic_subscription = 2131231305;
	public static int ic_success_check = 2131231306;
	public static int ic_time = 2131231307;
	public static int ic_time_black = 2131231308;
	public static int ic_trailer = 2131231309;
	public static int ic_viewable_play = 2131231311;
	public static int ic_vod_loading = 2131231312;
	public static int ic_watchlist_plus = 2131231321;
	public static int ic_web_view_back = 2131231322;
	public static int ic_web_view_forward = 2131231323;
	public static int ic_x = 2131231324;
	public static int launch_bg = 2131231326;
	public static int launch_screen = 2131231327;
	public static int olaf = 2131231450;
	public static int player_center_controller_bg = 2131231451;
	public static int player_control_rounded_bg = 2131231452;
	public static int player_overlay_seekbar = 2131231454;
	public static int player_toolbar_background_gradient = 2131231456;
	public static int progress_horizontal = 2131231458;
	public static int sad_smiley = 2131231502;
	public static int search_filter_breadcrumb_background = 2131231503;
	public static int search_filter_breadcrumb_text_color = 2131231504;
	public static int shape_channel_logo_bg = 2131231505;
	public static int shape_circle_primary = 2131231506;
	public static int shape_featured_side_gradient = 2131231507;
	public static int shape_iap_upgrade_prompt_button_bg = 2131231509;
	public static int text_input_under_line_shape = 2131231513;
	/**
	 * The four tile_loading_ entries occupy consecutive values, one for each suffix.
	 */
	public static int tile_loading_catchup = 2131231514;
	public static int tile_loading_favourite = 2131231515;
	public static int tile_loading_genres = 2131231516;
	public static int tile_loading_sixteennine = 2131231517;
	public static int toolbar_gradient = 2131231518;
	public static int underline_button_text_color = 2131231521;
	public static int viewable_tab_indicator = 2131231522;
	public static int welcome_screen_brand_icon = 2131231523;
}
