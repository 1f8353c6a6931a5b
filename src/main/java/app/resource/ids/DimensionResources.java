/*
 * Maps each dimension entry name to an int ID held in a public static, non-final field, in the
 * same flat form as ColorResources: no methods, names in ascending character order, and values
 * rising strictly with them. Every value starts with 0x7F07 and lies between 0x7F0700DB and
 * 0x7F07040E. That range sits above every ColorResources value and below every DrawableResources
 * value, so IDs from the three classes never collide. Within that range the numbers come in runs
 * of consecutive values separated by jumps, so neighbouring names are not always one apart.
 */
package app.resource.ids;

/**
 * Has the same abstract, instance-free shape as ColorResources; every initializer is a plain
 * literal, so no field's value depends on another field or on the order in which the fields are
 * initialized.
 */
public abstract class DimensionResources
{
    /**
     * First of seven consecutive values, 0x7F0700DB through 0x7F0700E1, one for each compat_
     * field; 0xE1 - 0xDB = 6 steps of one.
     */
    public static int compat_button_inset_horizontal_material   = 0x7F0700DB;

    public static int compat_button_inset_vertical_material     = 0x7F0700DC;

    public static int compat_button_padding_horizontal_material = 0x7F0700DD;

    public static int compat_button_padding_vertical_material   = 0x7F0700DE;

    public static int compat_control_corner_material            = 0x7F0700DF;

    public static int compat_notification_large_icon_max_height = 0x7F0700E0;

    public static int compat_notification_large_icon_max_width  = 0x7F0700E1;

    /**
     * Numbering jumps from 0x7F0700E1 to 0x7F0701B8, which leaves 0x1B8 - 0xE1 - 1 = 214 values
     * with no field here.
     */
    public static int fastscroll_default_thickness               = 0x7F0701B8;

    /**
     * 0x7F0701BC skips 0x1B9 through 0x1BB after the previous field, so even two fields that share
     * a name prefix are not necessarily one apart.
     */
    public static int fastscroll_margin                         = 0x7F0701BC;

    /**
     * Pairs with fastscroll_margin as a run of two, 0x1BC and 0x1BD, before the next jump to
     * 0x1E7.
     */
    public static int fastscroll_minimum_range                  = 0x7F0701BD;

    /**
     * Starts the longest unbroken run, 0x7F0701E7 through 0x7F0702D7: 0x2D7 - 0x1E7 = 0xF0 = 240,
     * so 241 fields, each one above the last, reaching down to lb_vertical_grid_padding_bottom.
     */
    public static int item_touch_helper_max_drag_scroll_per_frame = 0x7F0701E7;

    public static int item_touch_helper_swipe_escape_max_velocity = 0x7F0701E8;

    public static int item_touch_helper_swipe_escape_velocity   = 0x7F0701E9;

    /**
     * Continues straight on from item_touch_helper_swipe_escape_velocity, 0x1E9 to 0x1EA, so the
     * change of name prefix to lb_ is not a break in the numbering; the digits 1 and 2 sort before
     * letters, which puts the lb_action_1 and lb_action_2 names first among the lb_action_ names.
     */
    public static int lb_action_1_line_height                   = 0x7F0701EA;

    public static int lb_action_2_lines_height                  = 0x7F0701EB;

    public static int lb_action_button_corner_radius            = 0x7F0701EC;

    public static int lb_action_icon_margin                     = 0x7F0701ED;

    public static int lb_action_padding_horizontal              = 0x7F0701EE;

    public static int lb_action_text_size                       = 0x7F0701EF;

    public static int lb_action_with_icon_padding_end           = 0x7F0701F0;

    public static int lb_action_with_icon_padding_start         = 0x7F0701F1;

    public static int lb_basic_card_content_text_size           = 0x7F0701F2;

    public static int lb_basic_card_info_badge_margin           = 0x7F0701F3;

    public static int lb_basic_card_info_badge_size             = 0x7F0701F4;

    public static int lb_basic_card_info_height                 = 0x7F0701F5;

    public static int lb_basic_card_info_height_no_content      = 0x7F0701F6;

    public static int lb_basic_card_info_padding_bottom         = 0x7F0701F7;

    public static int lb_basic_card_info_padding_horizontal     = 0x7F0701F8;

    public static int lb_basic_card_info_padding_top            = 0x7F0701F9;

    public static int lb_basic_card_info_text_margin            = 0x7F0701FA;

    public static int lb_basic_card_main_height                 = 0x7F0701FB;

    public static int lb_basic_card_main_width                  = 0x7F0701FC;

    public static int lb_basic_card_title_text_size             = 0x7F0701FD;

    /**
     * 0x1FE, then 0x1FF, then 0x200 on the next line: the carry into the third hex digit is just
     * the next number and marks no boundary in the run.
     */
    public static int lb_browse_expanded_row_no_hovercard_bottom_padding = 0x7F0701FE;

    public static int lb_browse_expanded_selected_row_top_padding = 0x7F0701FF;

    public static int lb_browse_header_description_text_size    = 0x7F070200;

    public static int lb_browse_header_fading_length            = 0x7F070201;

    public static int lb_browse_header_height                   = 0x7F070202;

    public static int lb_browse_header_padding_end              = 0x7F070203;

    /**
     * Names ending in duration, scale, z, alpha or weight use the same 0x7F07 prefix as the size
     * names around them; an ID's int type and its place in this class say nothing more about the
     * kind of value it refers to.
     */
    public static int lb_browse_header_select_duration          = 0x7F070204;

    public static int lb_browse_header_select_scale             = 0x7F070205;

    public static int lb_browse_header_text_size                = 0x7F070206;

    /**
     * The headers_ names follow every header_ name because '_' (0x5F) sorts before 's' (0x73); a
     * new entry has to follow that character order for the values to keep rising with the names.
     */
    public static int lb_browse_headers_vertical_spacing        = 0x7F070207;

    public static int lb_browse_headers_width                   = 0x7F070208;

    public static int lb_browse_headers_z                       = 0x7F070209;

    public static int lb_browse_item_horizontal_spacing         = 0x7F07020A;

    public static int lb_browse_item_vertical_spacing           = 0x7F07020B;

    public static int lb_browse_padding_bottom                  = 0x7F07020C;

    public static int lb_browse_padding_end                     = 0x7F07020D;

    public static int lb_browse_padding_start                   = 0x7F07020E;

    public static int lb_browse_padding_top                     = 0x7F07020F;

    public static int lb_browse_row_hovercard_description_font_size = 0x7F070210;

    public static int lb_browse_row_hovercard_max_width         = 0x7F070211;

    public static int lb_browse_row_hovercard_title_font_size    = 0x7F070212;

    public static int lb_browse_rows_fading_edge                = 0x7F070213;

    public static int lb_browse_rows_margin_start               = 0x7F070214;

    public static int lb_browse_rows_margin_top                 = 0x7F070215;

    public static int lb_browse_section_header_text_size        = 0x7F070216;

    public static int lb_browse_selected_row_top_padding        = 0x7F070217;

    public static int lb_browse_title_height                    = 0x7F070218;

    public static int lb_browse_title_icon_height               = 0x7F070219;

    public static int lb_browse_title_icon_max_width            = 0x7F07021A;

    public static int lb_browse_title_text_size                 = 0x7F07021B;

    /**
     * Like every field here, this one is not final and so is not a constant expression: it cannot
     * serve as a switch case label or an annotation element value, so comparisons against it have
     * to use if tests.
     */
    public static int lb_control_button_diameter                = 0x7F07021C;

    public static int lb_control_button_height                  = 0x7F07021D;

    public static int lb_control_button_secondary_diameter       = 0x7F07021E;

    public static int lb_control_button_secondary_height        = 0x7F07021F;

    public static int lb_control_button_text_size               = 0x7F070220;

    public static int lb_control_icon_height                    = 0x7F070221;

    public static int lb_control_icon_width                     = 0x7F070222;

    public static int lb_details_cover_drawable_parallax_movement = 0x7F070223;

    public static int lb_details_description_body_line_spacing  = 0x7F070224;

    public static int lb_details_description_body_text_size     = 0x7F070225;

    public static int lb_details_description_subtitle_text_size  = 0x7F070226;

    public static int lb_details_description_title_baseline     = 0x7F070227;

    public static int lb_details_description_title_line_spacing  = 0x7F070228;

    public static int lb_details_description_title_padding_adjust_bottom = 0x7F070229;

    public static int lb_details_description_title_padding_adjust_top = 0x7F07022A;

    public static int lb_details_description_title_resized_text_size = 0x7F07022B;

    public static int lb_details_description_title_text_size     = 0x7F07022C;

    public static int lb_details_description_under_subtitle_baseline_margin = 0x7F07022D;

    public static int lb_details_description_under_title_baseline_margin = 0x7F07022E;

    public static int lb_details_overview_action_items_spacing   = 0x7F07022F;

    public static int lb_details_overview_action_select_duration = 0x7F070230;

    public static int lb_details_overview_actions_fade_size      = 0x7F070231;

    public static int lb_details_overview_actions_height         = 0x7F070232;

    public static int lb_details_overview_actions_padding_end    = 0x7F070233;

    public static int lb_details_overview_actions_padding_start  = 0x7F070234;

    public static int lb_details_overview_description_margin_bottom = 0x7F070235;

    public static int lb_details_overview_description_margin_end = 0x7F070236;

    public static int lb_details_overview_description_margin_start = 0x7F070237;

    public static int lb_details_overview_description_margin_top = 0x7F070238;

    public static int lb_details_overview_height_large           = 0x7F070239;

    public static int lb_details_overview_height_small           = 0x7F07023A;

    public static int lb_details_overview_image_margin_horizontal = 0x7F07023B;

    public static int lb_details_overview_image_margin_vertical  = 0x7F07023C;

    public static int lb_details_overview_margin_bottom          = 0x7F07023D;

    public static int lb_details_overview_margin_end             = 0x7F07023E;

    public static int lb_details_overview_margin_start           = 0x7F07023F;

    public static int lb_details_overview_z                      = 0x7F070240;

    public static int lb_details_rows_align_top                  = 0x7F070241;

    public static int lb_details_v2_actions_height               = 0x7F070242;

    public static int lb_details_v2_align_pos_for_actions        = 0x7F070243;

    public static int lb_details_v2_align_pos_for_description    = 0x7F070244;

    public static int lb_details_v2_blank_height                 = 0x7F070245;

    public static int lb_details_v2_card_height                  = 0x7F070246;

    public static int lb_details_v2_description_margin_end       = 0x7F070247;

    public static int lb_details_v2_description_margin_start     = 0x7F070248;

    public static int lb_details_v2_description_margin_top       = 0x7F070249;

    public static int lb_details_v2_left                         = 0x7F07024A;

    public static int lb_details_v2_logo_margin_start            = 0x7F07024B;

    public static int lb_details_v2_logo_max_height              = 0x7F07024C;

    public static int lb_details_v2_logo_max_width               = 0x7F07024D;

    public static int lb_error_image_max_height                  = 0x7F07024E;

    public static int lb_error_message_max_width                 = 0x7F07024F;

    public static int lb_error_message_text_size                 = 0x7F070250;

    public static int lb_error_under_image_baseline_margin       = 0x7F070251;

    public static int lb_error_under_message_baseline_margin     = 0x7F070252;

    public static int lb_guidedactions_elevation                 = 0x7F070253;

    public static int lb_guidedactions_item_bottom_padding       = 0x7F070254;

    public static int lb_guidedactions_item_checkmark_diameter   = 0x7F070255;

    public static int lb_guidedactions_item_delimiter_padding    = 0x7F070256;

    public static int lb_guidedactions_item_description_font_size = 0x7F070257;

    public static int lb_guidedactions_item_disabled_chevron_alpha = 0x7F070258;

    public static int lb_guidedactions_item_disabled_description_text_alpha = 0x7F070259;

    public static int lb_guidedactions_item_disabled_text_alpha  = 0x7F07025A;

    public static int lb_guidedactions_item_enabled_chevron_alpha = 0x7F07025B;

    public static int lb_guidedactions_item_end_padding          = 0x7F07025C;

    public static int lb_guidedactions_item_icon_height          = 0x7F07025D;

    public static int lb_guidedactions_item_icon_width           = 0x7F07025E;

    public static int lb_guidedactions_item_space_between_title_and_description = 0x7F07025F;

    public static int lb_guidedactions_item_start_padding        = 0x7F070260;

    public static int lb_guidedactions_item_text_width           = 0x7F070261;

    public static int lb_guidedactions_item_text_width_no_icon   = 0x7F070262;

    public static int lb_guidedactions_item_title_font_size      = 0x7F070263;

    public static int lb_guidedactions_item_top_padding          = 0x7F070264;

    public static int lb_guidedactions_item_unselected_description_text_alpha = 0x7F070265;

    public static int lb_guidedactions_item_unselected_text_alpha = 0x7F070266;

    public static int lb_guidedactions_list_padding_end          = 0x7F070267;

    public static int lb_guidedactions_list_padding_start        = 0x7F070268;

    public static int lb_guidedactions_list_vertical_spacing     = 0x7F070269;

    public static int lb_guidedactions_section_shadow_width      = 0x7F07026A;

    public static int lb_guidedactions_sublist_bottom_margin     = 0x7F07026B;

    public static int lb_guidedactions_sublist_padding_bottom    = 0x7F07026C;

    public static int lb_guidedactions_sublist_padding_top       = 0x7F07026D;

    public static int lb_guidedactions_vertical_padding          = 0x7F07026E;

    public static int lb_guidedactions_width_weight              = 0x7F07026F;

    public static int lb_guidedactions_width_weight_two_panels   = 0x7F070270;

    public static int lb_guidedbuttonactions_width_weight        = 0x7F070271;

    public static int lb_guidedstep_height_weight                = 0x7F070272;

    public static int lb_guidedstep_height_weight_translucent    = 0x7F070273;

    public static int lb_guidedstep_keyline                      = 0x7F070274;

    public static int lb_guidedstep_slide_ime_distance           = 0x7F070275;

    /**
     * Each literal is below 0x80000000, so as a signed Java int it stays positive: 0x7F070276 is
     * 2131165814, and comparing any two IDs with < gives the same order as the listing.
     */
    public static int lb_list_row_height                         = 0x7F070276;

    public static int lb_material_shadow_details_z               = 0x7F070277;

    public static int lb_material_shadow_focused_z               = 0x7F070278;

    public static int lb_material_shadow_normal_z                = 0x7F070279;

    public static int lb_onboarding_content_margin_bottom        = 0x7F07027A;

    public static int lb_onboarding_content_margin_top           = 0x7F07027B;

    public static int lb_onboarding_content_width                = 0x7F07027C;

    public static int lb_onboarding_header_height                = 0x7F07027D;

    public static int lb_onboarding_header_margin_top            = 0x7F07027E;

    public static int lb_onboarding_navigation_height            = 0x7F07027F;

    public static int lb_onboarding_start_button_height          = 0x7F070280;

    public static int lb_onboarding_start_button_margin_bottom   = 0x7F070281;

    public static int lb_onboarding_start_button_translation_offset = 0x7F070282;

    public static int lb_page_indicator_arrow_gap                = 0x7F070283;

    public static int lb_page_indicator_arrow_radius             = 0x7F070284;

    public static int lb_page_indicator_arrow_shadow_offset      = 0x7F070285;

    public static int lb_page_indicator_arrow_shadow_radius      = 0x7F070286;

    public static int lb_page_indicator_dot_gap                  = 0x7F070287;

    public static int lb_page_indicator_dot_radius               = 0x7F070288;

    public static int lb_playback_controls_card_height           = 0x7F070289;

    public static int lb_playback_controls_child_margin_bigger   = 0x7F07028A;

    public static int lb_playback_controls_child_margin_biggest  = 0x7F07028B;

    public static int lb_playback_controls_child_margin_default  = 0x7F07028C;

    public static int lb_playback_controls_margin_bottom         = 0x7F07028D;

    public static int lb_playback_controls_margin_end            = 0x7F07028E;

    public static int lb_playback_controls_margin_start          = 0x7F07028F;

    public static int lb_playback_controls_padding_bottom        = 0x7F070290;

    public static int lb_playback_controls_time_text_size        = 0x7F070291;

    public static int lb_playback_controls_z                     = 0x7F070292;

    public static int lb_playback_current_time_margin_start      = 0x7F070293;

    public static int lb_playback_description_margin_end         = 0x7F070294;

    public static int lb_playback_description_margin_start       = 0x7F070295;

    public static int lb_playback_description_margin_top         = 0x7F070296;

    public static int lb_playback_major_fade_translate_y         = 0x7F070297;

    public static int lb_playback_media_item_radio_icon_size     = 0x7F070298;

    public static int lb_playback_media_radio_width_with_padding = 0x7F070299;

    public static int lb_playback_media_row_details_selector_width = 0x7F07029A;

    public static int lb_playback_media_row_horizontal_padding   = 0x7F07029B;

    public static int lb_playback_media_row_radio_selector_width = 0x7F07029C;

    public static int lb_playback_media_row_selector_round_rect_radius = 0x7F07029D;

    public static int lb_playback_media_row_separator_height     = 0x7F07029E;

    /**
     * Sits eight above lb_playback_major_fade_translate_y (0x297 to 0x29F) because seven media_
     * names, 0x298 through 0x29E, sort between major and minor.
     */
    public static int lb_playback_minor_fade_translate_y         = 0x7F07029F;

    public static int lb_playback_now_playing_bar_height         = 0x7F0702A0;

    public static int lb_playback_now_playing_bar_left_margin    = 0x7F0702A1;

    public static int lb_playback_now_playing_bar_margin         = 0x7F0702A2;

    public static int lb_playback_now_playing_bar_top_margin     = 0x7F0702A3;

    public static int lb_playback_now_playing_bar_width          = 0x7F0702A4;

    public static int lb_playback_now_playing_view_size          = 0x7F0702A5;

    public static int lb_playback_other_rows_center_to_bottom    = 0x7F0702A6;

    public static int lb_playback_play_icon_size                 = 0x7F0702A7;

    public static int lb_playback_time_padding_top               = 0x7F0702A8;

    public static int lb_playback_total_time_margin_end          = 0x7F0702A9;

    public static int lb_playback_transport_control_info_margin_bottom = 0x7F0702AA;

    public static int lb_playback_transport_control_row_padding_bottom = 0x7F0702AB;

    public static int lb_playback_transport_controlbar_margin_start = 0x7F0702AC;

    public static int lb_playback_transport_hero_thumbs_height   = 0x7F0702AD;

    public static int lb_playback_transport_hero_thumbs_width    = 0x7F0702AE;

    public static int lb_playback_transport_image_height         = 0x7F0702AF;

    public static int lb_playback_transport_image_margin_end     = 0x7F0702B0;

    public static int lb_playback_transport_progressbar_active_bar_height = 0x7F0702B1;

    public static int lb_playback_transport_progressbar_active_radius = 0x7F0702B2;

    public static int lb_playback_transport_progressbar_bar_height = 0x7F0702B3;

    public static int lb_playback_transport_progressbar_height   = 0x7F0702B4;

    public static int lb_playback_transport_thumbs_bottom_margin = 0x7F0702B5;

    public static int lb_playback_transport_thumbs_height        = 0x7F0702B6;

    public static int lb_playback_transport_thumbs_margin        = 0x7F0702B7;

    public static int lb_playback_transport_thumbs_width         = 0x7F0702B8;

    public static int lb_playback_transport_time_margin          = 0x7F0702B9;

    public static int lb_playback_transport_time_margin_top      = 0x7F0702BA;

    public static int lb_rounded_rect_corner_radius              = 0x7F0702BB;

    public static int lb_search_bar_edit_text_margin_start       = 0x7F0702BC;

    public static int lb_search_bar_height                       = 0x7F0702BD;

    public static int lb_search_bar_hint_margin_start            = 0x7F0702BE;

    public static int lb_search_bar_icon_height                  = 0x7F0702BF;

    public static int lb_search_bar_icon_margin_start            = 0x7F0702C0;

    public static int lb_search_bar_icon_width                   = 0x7F0702C1;

    public static int lb_search_bar_inner_margin_bottom          = 0x7F0702C2;

    public static int lb_search_bar_inner_margin_top             = 0x7F0702C3;

    public static int lb_search_bar_items_height                 = 0x7F0702C4;

    public static int lb_search_bar_items_layout_margin_top      = 0x7F0702C5;

    public static int lb_search_bar_items_margin_start           = 0x7F0702C6;

    public static int lb_search_bar_items_width                  = 0x7F0702C7;

    public static int lb_search_bar_padding_start                = 0x7F0702C8;

    public static int lb_search_bar_padding_top                  = 0x7F0702C9;

    public static int lb_search_bar_speech_orb_margin_start      = 0x7F0702CA;

    public static int lb_search_bar_speech_orb_size              = 0x7F0702CB;

    public static int lb_search_bar_text_size                    = 0x7F0702CC;

    public static int lb_search_bar_unfocused_text_size          = 0x7F0702CD;

    public static int lb_search_browse_row_padding_start         = 0x7F0702CE;

    public static int lb_search_browse_rows_align_top            = 0x7F0702CF;

    public static int lb_search_orb_focused_z                    = 0x7F0702D0;

    public static int lb_search_orb_margin_bottom                = 0x7F0702D1;

    public static int lb_search_orb_margin_end                   = 0x7F0702D2;

    public static int lb_search_orb_margin_start                 = 0x7F0702D3;

    public static int lb_search_orb_margin_top                   = 0x7F0702D4;

    public static int lb_search_orb_size                         = 0x7F0702D5;

    public static int lb_search_orb_unfocused_z                  = 0x7F0702D6;

    /**
     * Ends the 241-value run at 0x7F0702D7; the next field jumps to 0x7F0703EA, leaving 0x2D8
     * through 0x3E9, 274 values, with no field.
     */
    public static int lb_vertical_grid_padding_bottom            = 0x7F0702D7;

    /**
     * Starts 15 consecutive notification_ values, 0x3EA through 0x3F8 (0x3F8 - 0x3EA = 14 steps of
     * one).
     */
    public static int notification_action_icon_size              = 0x7F0703EA;

    public static int notification_action_text_size             = 0x7F0703EB;

    public static int notification_big_circle_margin            = 0x7F0703EC;

    public static int notification_content_margin_start         = 0x7F0703ED;

    public static int notification_large_icon_height            = 0x7F0703EE;

    public static int notification_large_icon_width             = 0x7F0703EF;

    public static int notification_main_column_padding_top       = 0x7F0703F0;

    public static int notification_media_narrow_margin           = 0x7F0703F1;

    public static int notification_right_icon_size               = 0x7F0703F2;

    public static int notification_right_side_padding_top        = 0x7F0703F3;

    public static int notification_small_icon_background_padding  = 0x7F0703F4;

    public static int notification_small_icon_size_as_large       = 0x7F0703F5;

    public static int notification_subtext_size                  = 0x7F0703F6;

    public static int notification_top_pad                        = 0x7F0703F7;

    /**
     * Last of the notification_ run; the picker_ fields resume at 0x40A after a gap of 17 values,
     * 0x3F9 through 0x409.
     */
    public static int notification_top_pad_large_text             = 0x7F0703F8;

    public static int picker_column_horizontal_padding            = 0x7F07040A;

    /**
     * 0x7F07040C skips 0x40B after picker_column_horizontal_padding, and the last three fields
     * then run 0x40C, 0x40D and 0x40E.
     */
    public static int picker_item_height                         = 0x7F07040C;

    public static int picker_item_spacing                        = 0x7F07040D;

    /**
     * Highest value in the class; 0x7F07040E is below 0x7F080260, the lowest DrawableResources
     * value, so no dimension ID here matches a drawable ID.
     */
    public static int picker_separator_horizontal_padding        = 0x7F07040E;

}
