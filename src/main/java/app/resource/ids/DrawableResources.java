/*
 * Names each drawable entry with an int ID in a public static, non-final field, in the same form
 * as the other two ID classes: no methods, names in ascending character order, and values rising
 * strictly with them. Every value starts with 0x7F08, above all ColorResources and
 * DimensionResources values. The numbers fall into two unbroken runs, the lb_ names first and then
 * the notification_ and notify_ names.
 */
package app.resource.ids;

/**
 * Because the fields are not compile-time constants, the first read of any one of them initializes
 * the class, and that is when these literals are assigned.
 */
public abstract class DrawableResources
{
    /**
     * First of 50 consecutive values, 0x7F080260 through 0x7F080291; 0x291 - 0x260 = 0x31 = 49
     * steps of one.
     */
    public static int lb_action_bg                              = 0x7F080260;

    public static int lb_action_bg_focused                      = 0x7F080261;

    public static int lb_background                             = 0x7F080262;

    public static int lb_card_foreground                        = 0x7F080263;

    public static int lb_card_shadow_focused                    = 0x7F080264;

    public static int lb_card_shadow_normal                     = 0x7F080265;

    public static int lb_control_button_primary                 = 0x7F080266;

    public static int lb_control_button_secondary               = 0x7F080267;

    public static int lb_headers_right_fading                   = 0x7F080268;

    public static int lb_ic_actions_right_arrow                 = 0x7F080269;

    public static int lb_ic_cc                                  = 0x7F08026A;

    public static int lb_ic_fast_forward                        = 0x7F08026B;

    public static int lb_ic_fast_rewind                         = 0x7F08026C;

    public static int lb_ic_guidedactions_item_chevron          = 0x7F08026D;

    public static int lb_ic_hq                                  = 0x7F08026E;

    public static int lb_ic_in_app_search                       = 0x7F08026F;

    public static int lb_ic_loop                                = 0x7F080270;

    public static int lb_ic_loop_one                            = 0x7F080271;

    public static int lb_ic_more                                 = 0x7F080272;

    public static int lb_ic_nav_arrow                           = 0x7F080273;

    public static int lb_ic_pause                               = 0x7F080274;

    public static int lb_ic_pip                                  = 0x7F080275;

    public static int lb_ic_play                                = 0x7F080276;

    public static int lb_ic_play_fit                             = 0x7F080277;

    /**
     * Comes one after lb_ic_play_fit (0x277 to 0x278) because '_' sorts before 'b', which puts
     * play_ names ahead of playback names.
     */
    public static int lb_ic_playback_loop                         = 0x7F080278;

    public static int lb_ic_replay                              = 0x7F080279;

    public static int lb_ic_sad_cloud                            = 0x7F08027A;

    public static int lb_ic_search_mic                          = 0x7F08027B;

    public static int lb_ic_search_mic_out                       = 0x7F08027C;

    public static int lb_ic_shuffle                             = 0x7F08027D;

    public static int lb_ic_skip_next                            = 0x7F08027E;

    public static int lb_ic_skip_previous                        = 0x7F08027F;

    public static int lb_ic_stop                                = 0x7F080280;

    public static int lb_ic_thumb_down                          = 0x7F080281;

    public static int lb_ic_thumb_down_outline                   = 0x7F080282;

    public static int lb_ic_thumb_up                             = 0x7F080283;

    public static int lb_ic_thumb_up_outline                      = 0x7F080284;

    public static int lb_in_app_search_bg                       = 0x7F080285;

    public static int lb_in_app_search_shadow_focused           = 0x7F080286;

    public static int lb_in_app_search_shadow_normal            = 0x7F080287;

    public static int lb_onboarding_start_button_background      = 0x7F080288;

    public static int lb_playback_now_playing_bar               = 0x7F080289;

    public static int lb_playback_progress_bar                  = 0x7F08028A;

    public static int lb_search_orb                             = 0x7F08028B;

    public static int lb_selectable_item_rounded_rect           = 0x7F08028C;

    public static int lb_speech_orb                             = 0x7F08028D;

    public static int lb_text_dot_one                           = 0x7F08028E;

    public static int lb_text_dot_one_small                     = 0x7F08028F;

    public static int lb_text_dot_two                           = 0x7F080290;

    /**
     * Ends the lb_ run at 0x7F080291; the numbering then jumps to 0x7F0802CE, leaving 0x292
     * through 0x2CD, 60 values, with no field.
     */
    public static int lb_text_dot_two_small                     = 0x7F080291;

    /**
     * Starts the second and last run, twelve consecutive values from 0x2CE to 0x2D9.
     */
    public static int notification_action_background            = 0x7F0802CE;

    public static int notification_bg                           = 0x7F0802CF;

    public static int notification_bg_low                       = 0x7F0802D0;

    public static int notification_bg_low_normal                = 0x7F0802D1;

    public static int notification_bg_low_pressed                = 0x7F0802D2;

    public static int notification_bg_normal                    = 0x7F0802D3;

    public static int notification_bg_normal_pressed             = 0x7F0802D4;

    public static int notification_icon_background               = 0x7F0802D5;

    public static int notification_template_icon_bg             = 0x7F0802D6;

    public static int notification_template_icon_low_bg         = 0x7F0802D7;

    public static int notification_tile_bg                      = 0x7F0802D8;

    /**
     * 0x7F0802D9 is the highest value in any of the three ID classes.
     */
    public static int notify_panel_notification_icon_bg          = 0x7F0802D9;

}
