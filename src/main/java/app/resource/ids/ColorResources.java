/*
 * Gives each color entry a named int ID as a public static field, with no methods or logic, so
 * code can refer to an entry by field name instead of by number. The names run in ascending
 * character order and the values rise strictly with them, so no two fields share a number, and
 * keeping that pairing means a new entry's number must fall between those of its name neighbours.
 * Every value begins with 0x7F06, a prefix that no field in DimensionResources or
 * DrawableResources uses. The fields are not final, so each read fetches the current value at run
 * time, and an assignment anywhere changes what every later reader gets.
 */
package app.resource.ids;

/**
 * Being abstract only stops an instance being made with new; with nothing but static fields there
 * is no instance state to need one, and a subclass would reach these same shared fields rather
 * than get copies.
 */
public abstract class ColorResources
{
    /**
     * Opens an unbroken run of 53 values, 0x7F0600BD through 0x7F0600F1, covering every lb_ field
     * in the class; 0xF1 - 0xBD = 0x34 = 52 steps of one, so each field is exactly one above the
     * one before it.
     */
    public static int lb_action_text_color                      = 0x7F0600BD;

    public static int lb_background_protection                  = 0x7F0600BE;

    public static int lb_basic_card_bg_color                    = 0x7F0600BF;

    public static int lb_basic_card_content_text_color          = 0x7F0600C0;

    public static int lb_basic_card_info_bg_color               = 0x7F0600C1;

    public static int lb_basic_card_title_text_color            = 0x7F0600C2;

    public static int lb_browse_header_color                    = 0x7F0600C3;

    public static int lb_browse_header_description_color        = 0x7F0600C4;

    public static int lb_browse_title_color                     = 0x7F0600C5;

    public static int lb_control_button_color                   = 0x7F0600C6;

    public static int lb_control_button_text                    = 0x7F0600C7;

    public static int lb_default_brand_color                    = 0x7F0600C8;

    public static int lb_default_brand_color_dark               = 0x7F0600C9;

    public static int lb_default_search_color                   = 0x7F0600CA;

    public static int lb_default_search_icon_color              = 0x7F0600CB;

    public static int lb_details_description_body_color         = 0x7F0600CC;

    public static int lb_details_description_color              = 0x7F0600CD;

    public static int lb_details_overview_bg_color              = 0x7F0600CE;

    public static int lb_error_background_color_opaque          = 0x7F0600CF;

    public static int lb_error_background_color_translucent     = 0x7F0600D0;

    public static int lb_error_message                          = 0x7F0600D1;

    public static int lb_grey                                   = 0x7F0600D2;

    public static int lb_guidedactions_background               = 0x7F0600D3;

    public static int lb_guidedactions_background_dark          = 0x7F0600D4;

    public static int lb_guidedactions_item_unselected_text_color = 0x7F0600D5;

    public static int lb_list_item_unselected_text_color        = 0x7F0600D6;

    public static int lb_media_background_color                 = 0x7F0600D7;

    public static int lb_page_indicator_arrow_background        = 0x7F0600D8;

    public static int lb_page_indicator_arrow_shadow            = 0x7F0600D9;

    public static int lb_page_indicator_dot                     = 0x7F0600DA;

    public static int lb_playback_background_progress_color     = 0x7F0600DB;

    public static int lb_playback_controls_background_dark      = 0x7F0600DC;

    public static int lb_playback_controls_background_light     = 0x7F0600DD;

    public static int lb_playback_controls_time_text_color      = 0x7F0600DE;

    public static int lb_playback_icon_highlight_no_theme       = 0x7F0600DF;

    public static int lb_playback_media_row_highlight_color     = 0x7F0600E0;

    public static int lb_playback_media_row_separator_highlight_color = 0x7F0600E1;

    public static int lb_playback_now_playing_bar_color         = 0x7F0600E2;

    public static int lb_playback_progress_color_no_theme       = 0x7F0600E3;

    public static int lb_playback_progress_secondary_color_no_theme = 0x7F0600E4;

    public static int lb_playback_secondary_progress_color      = 0x7F0600E5;

    public static int lb_preference_item_category_text_color     = 0x7F0600E6;

    public static int lb_search_bar_hint                        = 0x7F0600E7;

    public static int lb_search_bar_hint_speech_mode            = 0x7F0600E8;

    public static int lb_search_bar_text                        = 0x7F0600E9;

    public static int lb_search_bar_text_speech_mode            = 0x7F0600EA;

    public static int lb_search_plate_hint_text_color           = 0x7F0600EB;

    public static int lb_speech_orb_not_recording               = 0x7F0600EC;

    public static int lb_speech_orb_not_recording_icon          = 0x7F0600ED;

    public static int lb_speech_orb_not_recording_pulsed        = 0x7F0600EE;

    public static int lb_speech_orb_recording                   = 0x7F0600EF;

    public static int lb_tv_white                               = 0x7F0600F0;

    /**
     * Closes the consecutive lb_ run; the next field does not continue at 0x7F0600F2.
     */
    public static int lb_view_dim_mask_color                    = 0x7F0600F1;

    /**
     * The numbering jumps from 0x7F0600F1 to 0x7F060162, and the 112 values between them (0xF2
     * through 0x161) belong to no field here, so stepping by one from a known ID does not reach
     * the next named entry.
     */
    public static int notification_action_color_filter          = 0x7F060162;

    public static int notification_icon_bg_color                = 0x7F060163;

    public static int notification_material_background_media_default_color = 0x7F060164;

    /**
     * Another jump, from 0x7F060164 to 0x7F060176; every field carries its own literal, so adding
     * or removing one leaves the values of the others unchanged.
     */
    public static int primary_text_default_material_dark        = 0x7F060176;

    public static int ripple_material_light                     = 0x7F06017E;

    public static int secondary_text_default_material_dark      = 0x7F060184;

    /**
     * Highest value in the class; 0x7F060185 is below 0x7F0700DB, the lowest DimensionResources
     * value, so a color ID here never equals a dimension ID.
     */
    public static int secondary_text_default_material_light     = 0x7F060185;

}
