/*
 * Maps this module's data-binding layouts to their binding classes, in both directions between
 * tags and ids. getLayoutId turns a root view's tag string into a layout resource id.
 * getDataBinder turns that resource id into a local index 1..162 through layoutIds, sends the
 * index to one of four createBindingGroup methods in blocks of 50, and constructs the binding
 * whose expected tag matches the view's tag exactly. A second getDataBinder overload handles six
 * layouts whose bindings take an array of root views. InnerBrLookup turns binding variable ids
 * back into names, and collectDependencies returns five further mappers built fresh on each call.
 */
package com.bradatra.android.mamo;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.ActionsMenuBinding;
import app.databinding.AdsOverlayBinding;
import app.databinding.AiringTimeCardBinding;
import app.databinding.AssetDescriptionBinding;
import app.databinding.AuthBinding;
import app.databinding.AuthBinding2;
import app.databinding.AuthEmailBinding;
import app.databinding.AuthEmailDialogBinding;
import app.databinding.AuthInputBinding;
import app.databinding.AuthNameInputBinding;
import app.databinding.AuthPasswordInputBinding;
import app.databinding.AuthPickerBinding;
import app.databinding.ButtonSectionBinding;
import app.databinding.CancelSubscriptionBinding;
import app.databinding.CardBinding;
import app.databinding.CardRecyclerBinding;
import app.databinding.CardRowBinding;
import app.databinding.CarouselBinding;
import app.databinding.ChannelItemBinding;
import app.databinding.ChannelLogoBinding;
import app.databinding.ChannelPickerBinding;
import app.databinding.ChannelPickerDialogBinding;
import app.databinding.ChannelPickerDialogBinding2;
import app.databinding.CheckBoxBinding3;
import app.databinding.CircleLogoBinding;
import app.databinding.CircleLogoBinding2;
import app.databinding.CollectionBinding;
import app.databinding.ConfirmationDialogBinding;
import app.databinding.ConstraintTextBinding;
import app.databinding.ContentCardBinding2;
import app.databinding.ContentListBinding;
import app.databinding.ContentProgressBinding;
import app.databinding.DeleteConfirmationBinding;
import app.databinding.DetailsBinding;
import app.databinding.DetailsRelatedBinding;
import app.databinding.DetailsShowMoreBinding;
import app.databinding.DownloaderControlBinding;
import app.databinding.EnvironmentSwitchBinding;
import app.databinding.EpgBinding;
import app.databinding.EpisodeDetailsBinding;
import app.databinding.ErrorRetryBinding;
import app.databinding.ErrorScreenBindingImpl;
import app.databinding.ErrorWebViewBinding;
import app.databinding.ExtraInfoBinding;
import app.databinding.FavouritesRowBinding;
import app.databinding.FeaturedBinding;
import app.databinding.FeaturedBinding2;
import app.databinding.FloatingActionBinding;
import app.databinding.GenderInputBinding;
import app.databinding.GenreItemBinding;
import app.databinding.GenreListItemBinding;
import app.databinding.IapOverlayBinding;
import app.databinding.ImageBinding;
import app.databinding.ImageBinding2;
import app.databinding.ImageTextBinding2;
import app.databinding.ItemListBinding;
import app.databinding.LinearTextBindingImpl;
import app.databinding.LiveEventBinding;
import app.databinding.LiveEventBinding2;
import app.databinding.LiveEventBindingImpl;
import app.databinding.LiveEventCardBinding;
import app.databinding.LiveEventItemBinding;
import app.databinding.LiveEventPosterBinding;
import app.databinding.LiveEventTileBinding;
import app.databinding.LiveStatusBinding;
import app.databinding.LoginBindingImpl;
import app.databinding.LoginFormBinding;
import app.databinding.LoginPromptBinding;
import app.databinding.LoginTitleBinding;
import app.databinding.LogoBinding;
import app.databinding.LogoImageBinding;
import app.databinding.LongviewMetadataBinding;
import app.databinding.MainTabsBinding;
import app.databinding.MessageBinding;
import app.databinding.MyPlanBinding;
import app.databinding.NewsletterCheckBinding;
import app.databinding.NextEpisodeOverlayBinding2;
import app.databinding.OnboardingBinding;
import app.databinding.PlayerBinding2;
import app.databinding.PlayerBinding4;
import app.databinding.PlayerBindingImpl;
import app.databinding.PlayerErrorBinding;
import app.databinding.PlayerLayoutBinding;
import app.databinding.PlayerOptionsBinding;
import app.databinding.PlayerOverlaySeekBinding;
import app.databinding.PlayerZappingBinding;
import app.databinding.PosterCardBinding;
import app.databinding.ProductSkuBinding;
import app.databinding.PromoBannerBinding;
import app.databinding.PromoBannerBinding2;
import app.databinding.PromoBlockBinding;
import app.databinding.QrCodeVerifyBinding;
import app.databinding.RelativeTextBinding;
import app.databinding.RequestViewBinding2;
import app.databinding.ScheduleBinding;
import app.databinding.ScheduleItemBinding;
import app.databinding.SearchBinding;
import app.databinding.SearchBinding2;
import app.databinding.SearchSectionBinding;
import app.databinding.SearchFiltersBinding;
import app.databinding.SearchHistoryBinding;
import app.databinding.SearchResultsBinding;
import app.databinding.SeasonPickerBinding;
import app.databinding.SeeAllCardBinding;
import app.databinding.SeekClockBinding;
import app.databinding.SettingTvodBinding;
import app.databinding.SettingsBinding;
import app.databinding.SettingsHeaderBinding;
import app.databinding.SettingsHolderBinding;
import app.databinding.SettingsSectionBinding;
import app.databinding.SettingsTvodBinding;
import app.databinding.SignInProviderBinding;
import app.databinding.SignInProvidersBinding;
import app.databinding.SignupOverlayBinding;
import app.databinding.SimpleMetadataPosterBinding;
import app.databinding.SingleButtonBinding;
import app.databinding.SingleButtonBinding2;
import app.databinding.SingleLabelBinding;
import app.databinding.SingleLayoutBinding;
import app.databinding.SingleTextBinding5;
import app.databinding.SingleViewBinding;
import app.databinding.SkipButtonBinding;
import app.databinding.StartPageBinding;
import app.databinding.StartPageCardBindingImpl;
import app.databinding.StartPageErrorBindingImpl;
import app.databinding.StartPageRowBinding;
import app.databinding.StartPageRowBinding2;
import app.databinding.StartPageRowBinding3;
import app.databinding.StartPageRowBinding4;
import app.databinding.StartPageRowBinding5;
import app.databinding.StartPageSeeAllBinding;
import app.databinding.SubscriptionsContentBinding;
import app.databinding.TabItemBinding;
import app.databinding.TabViewableSectionBinding;
import app.databinding.TermsDialogBinding;
import app.databinding.TextOnlyBinding;
import app.databinding.TextTripleBinding;
import app.databinding.TitleBinding2;
import app.databinding.TitleTextBinding;
import app.databinding.ToolbarBinding;
import app.databinding.ToolbarBinding2;
import app.databinding.ToolbarContainerBinding;
import app.databinding.ToolbarTextBinding;
import app.databinding.TrackPickerBinding;
import app.databinding.UnderlineButtonBinding2;
import app.databinding.UnderlineButtonBinding3;
import app.databinding.UnderlineButtonsBinding2;
import app.databinding.VideoPlayerBinding;
import app.databinding.ViewTypeBinding;
import app.databinding.ViewableBinding;
import app.databinding.ViewableBinding2;
import app.databinding.ViewableHeaderBinding;
import app.databinding.ViewableIapBindingImpl;
import app.databinding.ViewableScrollBinding;
import app.databinding.ViewableShareActionBinding;
import app.databinding.ViewableToolbarBinding;
import app.databinding.ViewableTrailerBinding;
import app.databinding.VodCardBinding;
import app.databinding.VodListItemBinding;
import app.databinding.VodListItemBinding2;
import app.databinding.WatchlistActionBinding;
import app.databinding.WebViewBinding;
import app.databinding.WebViewBinding2;
import app.databinding.WebViewBinding4;
import app.databinding.WelcomeBinding;
import app.databinding.YearOfBirthInputBinding;

import java.util.ArrayList;
import java.util.List;

import app.di.LayoutIds;

/**
 * All lookup state lives in static tables filled once by static initializers, so every instance
 * answers the same way and no instance holds data of its own. The JVM initializes each nested
 * lookup class only on first access to its sKeys field. So the tag table is built when getLayoutId
 * first runs, and the variable-name table when convertBrIdToString first runs.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  // Maps layout resource ids to local indices 1..162.
  public static final SparseIntArray layoutIds = new SparseIntArray(162);

  static {
    // Indices start at 1 because SparseIntArray.get returns 0 for an absent key, and getDataBinder
    // reads 0 as a layout it does not handle. Indices follow the alphabetical order of the layout
    // names. A new layout needs an unused index here and a case in the createBindingGroup method
    // that (index - 1) / 50 selects. It also needs its tag keys in InnerLayoutIdLookup. Index 1
    // lands in group 0, since (1 - 1) / 50 = 0.
    layoutIds.put(LayoutIds.activity_bottom_navigation, 1);
    layoutIds.put(LayoutIds.activity_channel_picker, 2);
    layoutIds.put(LayoutIds.activity_content_list, 3);
    layoutIds.put(LayoutIds.activity_delete_account, 4);
    layoutIds.put(LayoutIds.activity_forgot_password_view, 5);
    layoutIds.put(LayoutIds.activity_item_list, 6);
    layoutIds.put(LayoutIds.activity_my_plan, 7);
    layoutIds.put(LayoutIds.activity_new_authentication, 8);
    layoutIds.put(LayoutIds.activity_player_layout, 9);
    layoutIds.put(LayoutIds.activity_search, 10);
    layoutIds.put(LayoutIds.activity_setting_tvod, 11);
    layoutIds.put(LayoutIds.activity_settings, 12);
    layoutIds.put(LayoutIds.activity_single_fragment, 13);
    layoutIds.put(LayoutIds.activity_splash, 14);
    layoutIds.put(LayoutIds.activity_verification_qrcode, 15);
    // Index 16 has two tag keys in InnerLayoutIdLookup that resolve to this one resource id. The
    // local index is therefore shared, and case 16 in createBindingGroup1 tells the variants apart
    // by tag, building a different binding class for each.
    layoutIds.put(LayoutIds.activity_viewable_view, 16);
    layoutIds.put(LayoutIds.activity_webview_layout, 17);
    layoutIds.put(LayoutIds.activity_welcome_layout, 18);
    layoutIds.put(LayoutIds.ads_overlay, 19);
    // Index 20 is the first of six layouts that the View[] overload of getDataBinder also handles;
    // the others are 22, 26, 30, 74 and 125. Their bindings are constructed from an array of root
    // views, so the single-view path wraps its one view in a one-element array for them.
    layoutIds.put(LayoutIds.auth_above_input, 20);
    layoutIds.put(LayoutIds.auth_activity, 21);
    // Index 22 follows the same array-constructor pattern as index 20, so it has a case in both
    // getDataBinder overloads with the same tag check and binding class.
    layoutIds.put(LayoutIds.auth_below_input, 22);
    layoutIds.put(LayoutIds.auth_checkbox_input_layout, 23);
    layoutIds.put(LayoutIds.auth_forgot_password_lable, 24);
    layoutIds.put(LayoutIds.auth_login_identifier_lable, 25);
    // Index 26 is another of the six array-built layouts and is handled by both overloads.
    layoutIds.put(LayoutIds.auth_password_input_layout, 26);
    layoutIds.put(LayoutIds.auth_picker_input_layout, 27);
    layoutIds.put(LayoutIds.auth_signin_providers, 28);
    layoutIds.put(LayoutIds.auth_text_input_layout, 29);
    // Index 30 is the last array-built layout in the first block of 50.
    layoutIds.put(LayoutIds.authentication_have_an_account, 30);
    layoutIds.put(LayoutIds.channel_picker_grid_item, 31);
    // Index 32 is registered under a layout-sw600dp tag as well as the unqualified one. Both map
    // to this resource id, and case 32 picks the binding class from the tag.
    layoutIds.put(LayoutIds.channel_picker_top, 32);
    layoutIds.put(LayoutIds.circle_logo_layout, 33);
    layoutIds.put(LayoutIds.circle_logo_layout_light, 34);
    layoutIds.put(LayoutIds.details_header_metadata, 35);
    layoutIds.put(LayoutIds.dialog_audio_subtitle_track_picker, 36);
    layoutIds.put(LayoutIds.dialog_email_input, 37);
    layoutIds.put(LayoutIds.dialog_promo_banner_layout, 38);
    layoutIds.put(LayoutIds.dialog_register_terms, 39);
    layoutIds.put(LayoutIds.fragment_confirmation_dialog, 40);
    layoutIds.put(LayoutIds.fragment_epg_view, 41);
    layoutIds.put(LayoutIds.fragment_iap, 42);
    layoutIds.put(LayoutIds.fragment_player, 43);
    layoutIds.put(LayoutIds.fragment_search, 44);
    layoutIds.put(LayoutIds.fragment_settings_layout, 45);
    layoutIds.put(LayoutIds.fragment_start_page, 46);
    layoutIds.put(LayoutIds.fragment_webview, 47);
    layoutIds.put(LayoutIds.layout_ads_skip_button, 48);
    layoutIds.put(LayoutIds.layout_channel_picker_footer, 49);
    // Index 50 is the last one sent to createBindingGroup1, since (50 - 1) / 50 = 0 under integer
    // division.
    layoutIds.put(LayoutIds.layout_details_info_live_thumb, 50);
    // Index 51 opens the second block, since (51 - 1) / 50 = 1, so createBindingGroup2 handles 51
    // through 100.
    layoutIds.put(LayoutIds.layout_featured_metadata, 51);
    layoutIds.put(LayoutIds.layout_loading, 52);
    layoutIds.put(LayoutIds.layout_login_button, 53);
    layoutIds.put(LayoutIds.layout_longview_metadata, 54);
    layoutIds.put(LayoutIds.layout_overlay_prompt, 55);
    layoutIds.put(LayoutIds.layout_search_filter, 56);
    layoutIds.put(LayoutIds.layout_search_history, 57);
    layoutIds.put(LayoutIds.layout_search_input, 58);
    layoutIds.put(LayoutIds.layout_search_results, 59);
    layoutIds.put(LayoutIds.layout_settings_section_about, 60);
    layoutIds.put(LayoutIds.layout_settings_section_general, 61);
    layoutIds.put(LayoutIds.layout_settings_section_help, 62);
    layoutIds.put(LayoutIds.layout_settings_section_iap, 63);
    layoutIds.put(LayoutIds.layout_toolbar, 64);
    layoutIds.put(LayoutIds.layout_view_types, 65);
    layoutIds.put(LayoutIds.layout_vod_info_thumb, 66);
    layoutIds.put(LayoutIds.layout_vod_info_top_text, 67);
    layoutIds.put(LayoutIds.mamo_input_email_layout, 68);
    layoutIds.put(LayoutIds.mamo_input_name_layout, 69);
    layoutIds.put(LayoutIds.mamo_input_password_layout, 70);
    layoutIds.put(LayoutIds.mamo_input_spinner_gender_layout, 71);
    layoutIds.put(LayoutIds.mamo_input_year_of_birth_layout, 72);
    layoutIds.put(LayoutIds.my_plan_recycler_item_view, 73);
    // Index 74 is the only array-built layout in the second block, since (74 - 1) / 50 = 1. It is
    // matched both by case 74 of createBindingGroup2 and by the View[] overload.
    layoutIds.put(LayoutIds.onboarding_terms_and_condition, 74);
    layoutIds.put(LayoutIds.partner_config_failed, 75);
    layoutIds.put(LayoutIds.player_overlay_seek_controls_layout, 76);
    layoutIds.put(LayoutIds.player_overlay_seek_position_layout, 77);
    layoutIds.put(LayoutIds.register_spinner_item, 78);
    layoutIds.put(LayoutIds.retry_view_layout, 79);
    layoutIds.put(LayoutIds.row_curated_content_poster_item, 80);
    layoutIds.put(LayoutIds.row_external_link_view, 81);
    // Index 82 is one of four layouts with a layout-land tag key besides the unqualified one. Case
    // 82 in createBindingGroup2 chooses between two binding classes by tag.
    layoutIds.put(LayoutIds.row_featured_item, 82);
    layoutIds.put(LayoutIds.row_genre_item, 83);
    layoutIds.put(LayoutIds.row_genre_list_item, 84);
    layoutIds.put(LayoutIds.row_item_list_recycler_item_view, 85);
    layoutIds.put(LayoutIds.row_package, 86);
    layoutIds.put(LayoutIds.row_player_zapping_item, 87);
    layoutIds.put(LayoutIds.row_product_usp, 88);
    layoutIds.put(LayoutIds.row_related_content_header, 89);
    layoutIds.put(LayoutIds.row_related_content_poster_item, 90);
    layoutIds.put(LayoutIds.row_search_history_item, 91);
    layoutIds.put(LayoutIds.row_search_item_show_more, 92);
    layoutIds.put(LayoutIds.row_search_result_channel, 93);
    layoutIds.put(LayoutIds.row_search_result_header, 94);
    layoutIds.put(LayoutIds.row_search_result_item_grid, 95);
    layoutIds.put(LayoutIds.row_search_result_item_list, 96);
    layoutIds.put(LayoutIds.row_search_section_item, 97);
    layoutIds.put(LayoutIds.row_signin_provider, 98);
    layoutIds.put(LayoutIds.row_sixteennine_item, 99);
    // Index 100 is the last one in the second block: (100 - 1) / 50 = 1.
    layoutIds.put(LayoutIds.row_sixteennine_see_all_item, 100);
    // Index 101 opens the third block: (101 - 1) / 50 = 2, handled by createBindingGroup3.
    layoutIds.put(LayoutIds.row_start_page_card, 101);
    layoutIds.put(LayoutIds.row_start_page_card_content, 102);
    layoutIds.put(LayoutIds.row_start_page_card_header, 103);
    layoutIds.put(LayoutIds.row_start_page_card_see_all, 104);
    layoutIds.put(LayoutIds.row_start_page_card_see_all_content, 105);
    layoutIds.put(LayoutIds.row_start_page_feature, 106);
    layoutIds.put(LayoutIds.row_start_page_feature_carousel, 107);
    layoutIds.put(LayoutIds.row_start_page_feature_longview, 108);
    layoutIds.put(LayoutIds.row_start_page_item_favourites, 109);
    layoutIds.put(LayoutIds.row_start_page_item_favourites_header_content, 110);
    layoutIds.put(LayoutIds.row_start_page_item_favourites_header_top_bar, 111);
    layoutIds.put(LayoutIds.row_start_page_item_live_channels, 112);
    // Index 113 has only a layout-v21 tag key in InnerLayoutIdLookup, not an unqualified one. Its
    // case in createBindingGroup3 accepts only that qualified tag.
    layoutIds.put(LayoutIds.row_start_page_item_refresh_section, 113);
    layoutIds.put(LayoutIds.row_start_page_item_see_all_header, 114);
    layoutIds.put(LayoutIds.row_start_page_longview, 115);
    layoutIds.put(LayoutIds.row_start_page_promo_block, 116);
    layoutIds.put(LayoutIds.row_upcomming_item, 117);
    layoutIds.put(LayoutIds.row_vod_item, 118);
    layoutIds.put(LayoutIds.row_watchlist_recycler_item_grid, 119);
    layoutIds.put(LayoutIds.row_watchlist_recycler_item_list, 120);
    layoutIds.put(LayoutIds.row_watchlist_see_all_item, 121);
    layoutIds.put(LayoutIds.row_webview_item, 122);
    layoutIds.put(LayoutIds.setting_tvod_item, 123);
    layoutIds.put(LayoutIds.sku_detail_item, 124);
    // Index 125 is the only array-built layout in the third block, since (125 - 1) / 50 = 2, and
    // it also has a case in the View[] overload.
    layoutIds.put(LayoutIds.start_page_card_loading_view, 125);
    layoutIds.put(LayoutIds.tab_root_navigation, 126);
    layoutIds.put(LayoutIds.tv_schedule_broadcast_row, 127);
    layoutIds.put(LayoutIds.view_clickable_cast, 128);
    layoutIds.put(LayoutIds.view_floating_action_item, 129);
    layoutIds.put(LayoutIds.view_integration_switch, 130);
    layoutIds.put(LayoutIds.view_next_episode_overlay_view, 131);
    layoutIds.put(LayoutIds.view_player_controls, 132);
    layoutIds.put(LayoutIds.view_player_error, 133);
    layoutIds.put(LayoutIds.view_player_media_selection, 134);
    // Index 135 is the last layout with a second, layout-land tag key. Case 135 in
    // createBindingGroup3 maps each of the two tags to its own binding class.
    layoutIds.put(LayoutIds.view_player_overlay, 135);
    layoutIds.put(LayoutIds.view_player_zapping, 136);
    layoutIds.put(LayoutIds.view_request_status, 137);
    layoutIds.put(LayoutIds.view_search_filter_breadcrumb, 138);
    layoutIds.put(LayoutIds.view_search_view_type_button, 139);
    layoutIds.put(LayoutIds.view_settings_separator, 140);
    layoutIds.put(LayoutIds.viewable_action_download_section, 141);
    layoutIds.put(LayoutIds.viewable_action_share_section, 142);
    layoutIds.put(LayoutIds.viewable_action_trailer_section, 143);
    layoutIds.put(LayoutIds.viewable_action_watchlist_section, 144);
    layoutIds.put(LayoutIds.viewable_actions_section, 145);
    layoutIds.put(LayoutIds.viewable_auth_blocker_section, 146);
    layoutIds.put(LayoutIds.viewable_content, 147);
    layoutIds.put(LayoutIds.viewable_header_image_section, 148);
    layoutIds.put(LayoutIds.viewable_header_play_button, 149);
    // Index 150 closes the third block: (150 - 1) / 50 = 2.
    layoutIds.put(LayoutIds.viewable_iap_purchase_button, 150);
    // Index 151 opens the fourth block: (151 - 1) / 50 = 3, handled by createBindingGroup4.
    layoutIds.put(LayoutIds.viewable_more_actions_section, 151);
    layoutIds.put(LayoutIds.viewable_simple_metadata_poster_view, 152);
    layoutIds.put(LayoutIds.viewable_simple_metadata_section, 153);
    layoutIds.put(LayoutIds.viewable_tab_about, 154);
    layoutIds.put(LayoutIds.viewable_tab_curated_collection, 155);
    layoutIds.put(LayoutIds.viewable_tab_episode, 156);
    layoutIds.put(LayoutIds.viewable_tab_tv_schedule, 157);
    layoutIds.put(LayoutIds.viewable_tab_webview, 158);
    layoutIds.put(LayoutIds.viewable_tabs_section, 159);
    layoutIds.put(LayoutIds.viewable_toolbar, 160);
    layoutIds.put(LayoutIds.viewable_view_about_tab_extra_info, 161);
    // Index 162 is the highest in use and sits in the fourth block, since (162 - 1) / 50 = 3. The
    // switch in getDataBinder has no case for group 4, so an index of 201 or more would make it
    // return null rather than throw. The capacity of 162 given to the SparseIntArray matches the
    // number of puts.
    layoutIds.put(LayoutIds.viewable_view_show_episode_row, 162);
  }

  /**
   * Turns a root-view tag into a layout resource id, returning 0 both for a null tag and for a tag
   * not in the table. It reads only InnerLayoutIdLookup and does not touch layoutIds. Example:
   * "layout-land/view_player_overlay_0" and "layout/view_player_overlay_0" both return
   * LayoutIds.view_player_overlay, because both keys are stored for that id.
   */
  @Override
  public int getLayoutId(String tag) {
    // The null check returns before the map is read. No null key is stored, so the result would be
    // 0 either way.
    if (tag == null) {
      return 0;
    }
    // The boxed result is held in a local so the null test comes before unboxing. Unboxing a
    // missing entry directly would throw NullPointerException instead of yielding 0.
    Integer layoutId = InnerLayoutIdLookup.sKeys.get(tag);
    return layoutId == null ? 0 : layoutId;
  }

  /**
   * Returns the name stored for a binding variable id: 0 gives "_all" and 1 gives
   * "localizedStrings". SparseArray.get returns null for any other id, so an unknown id yields
   * null, not an exception.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  /** Root tag ("layout/<name>_0", qualified variants too) to layout id. */
  private static class InnerLayoutIdLookup {
    /**
     * Holds 166 keys. Every one of the 162 layouts has at least one key, and four of them (16, 32,
     * 82 and 135) have a second key under layout-land or layout-sw600dp, giving 162 + 4. HashMap
     * rounds the capacity of 166 up to 256 buckets with a resize threshold of 192 at the default
     * load factor. So filling the map does not rehash.
     */
    static final java.util.HashMap<String, Integer> sKeys = new java.util.HashMap<String, Integer>(166);

    static {
      // The first six keys belong to the layouts that the View[] overload of getDataBinder also
      // handles. Their position has no effect, because the map is unordered and each tag is found
      // by exact string equality.
      sKeys.put("layout/auth_above_input_0", LayoutIds.auth_above_input);
      sKeys.put("layout/auth_below_input_0", LayoutIds.auth_below_input);
      sKeys.put("layout/auth_password_input_layout_0", LayoutIds.auth_password_input_layout);
      sKeys.put("layout/authentication_have_an_account_0", LayoutIds.authentication_have_an_account);
      sKeys.put("layout/onboarding_terms_and_condition_0", LayoutIds.onboarding_terms_and_condition);
      sKeys.put("layout/start_page_card_loading_view_0", LayoutIds.start_page_card_loading_view);
      sKeys.put("layout/activity_bottom_navigation_0", LayoutIds.activity_bottom_navigation);
      sKeys.put("layout/activity_channel_picker_0", LayoutIds.activity_channel_picker);
      sKeys.put("layout/activity_content_list_0", LayoutIds.activity_content_list);
      sKeys.put("layout/activity_delete_account_0", LayoutIds.activity_delete_account);
      sKeys.put("layout/activity_forgot_password_view_0", LayoutIds.activity_forgot_password_view);
      sKeys.put("layout/activity_item_list_0", LayoutIds.activity_item_list);
      sKeys.put("layout/activity_my_plan_0", LayoutIds.activity_my_plan);
      sKeys.put("layout/activity_new_authentication_0", LayoutIds.activity_new_authentication);
      sKeys.put("layout/activity_player_layout_0", LayoutIds.activity_player_layout);
      sKeys.put("layout/activity_search_0", LayoutIds.activity_search);
      sKeys.put("layout/activity_setting_tvod_0", LayoutIds.activity_setting_tvod);
      sKeys.put("layout/activity_settings_0", LayoutIds.activity_settings);
      sKeys.put("layout/activity_single_fragment_0", LayoutIds.activity_single_fragment);
      sKeys.put("layout/activity_splash_0", LayoutIds.activity_splash);
      sKeys.put("layout/activity_verification_qrcode_0", LayoutIds.activity_verification_qrcode);
      // Two tag strings, one under the layout-land resource qualifier and one unqualified, map to
      // the same resource id. getDataBinder later uses the tag itself, not the id, to choose
      // ViewableBinding2 or ViewableBinding.
      sKeys.put("layout-land/activity_viewable_view_0", LayoutIds.activity_viewable_view);
      sKeys.put("layout/activity_viewable_view_0", LayoutIds.activity_viewable_view);
      sKeys.put("layout/activity_webview_layout_0", LayoutIds.activity_webview_layout);
      sKeys.put("layout/activity_welcome_layout_0", LayoutIds.activity_welcome_layout);
      sKeys.put("layout/ads_overlay_0", LayoutIds.ads_overlay);
      sKeys.put("layout/auth_activity_0", LayoutIds.auth_activity);
      sKeys.put("layout/auth_checkbox_input_layout_0", LayoutIds.auth_checkbox_input_layout);
      sKeys.put("layout/auth_forgot_password_lable_0", LayoutIds.auth_forgot_password_lable);
      sKeys.put("layout/auth_login_identifier_lable_0", LayoutIds.auth_login_identifier_lable);
      sKeys.put("layout/auth_picker_input_layout_0", LayoutIds.auth_picker_input_layout);
      sKeys.put("layout/auth_signin_providers_0", LayoutIds.auth_signin_providers);
      sKeys.put("layout/auth_text_input_layout_0", LayoutIds.auth_text_input_layout);
      sKeys.put("layout/channel_picker_grid_item_0", LayoutIds.channel_picker_grid_item);
      // The layout-sw600dp key and the unqualified key share one resource id. Case 32 of
      // createBindingGroup1 then builds ChannelPickerDialogBinding2 for the sw600dp tag and
      // ChannelPickerDialogBinding for the unqualified one.
      sKeys.put("layout-sw600dp/channel_picker_top_0", LayoutIds.channel_picker_top);
      sKeys.put("layout/channel_picker_top_0", LayoutIds.channel_picker_top);
      sKeys.put("layout/circle_logo_layout_0", LayoutIds.circle_logo_layout);
      sKeys.put("layout/circle_logo_layout_light_0", LayoutIds.circle_logo_layout_light);
      sKeys.put("layout/details_header_metadata_0", LayoutIds.details_header_metadata);
      sKeys.put("layout/dialog_audio_subtitle_track_picker_0", LayoutIds.dialog_audio_subtitle_track_picker);
      sKeys.put("layout/dialog_email_input_0", LayoutIds.dialog_email_input);
      sKeys.put("layout/dialog_promo_banner_layout_0", LayoutIds.dialog_promo_banner_layout);
      sKeys.put("layout/dialog_register_terms_0", LayoutIds.dialog_register_terms);
      sKeys.put("layout/fragment_confirmation_dialog_0", LayoutIds.fragment_confirmation_dialog);
      sKeys.put("layout/fragment_epg_view_0", LayoutIds.fragment_epg_view);
      sKeys.put("layout/fragment_iap_0", LayoutIds.fragment_iap);
      sKeys.put("layout/fragment_player_0", LayoutIds.fragment_player);
      sKeys.put("layout/fragment_search_0", LayoutIds.fragment_search);
      sKeys.put("layout/fragment_settings_layout_0", LayoutIds.fragment_settings_layout);
      sKeys.put("layout/fragment_start_page_0", LayoutIds.fragment_start_page);
      sKeys.put("layout/fragment_webview_0", LayoutIds.fragment_webview);
      sKeys.put("layout/layout_ads_skip_button_0", LayoutIds.layout_ads_skip_button);
      sKeys.put("layout/layout_channel_picker_footer_0", LayoutIds.layout_channel_picker_footer);
      sKeys.put("layout/layout_details_info_live_thumb_0", LayoutIds.layout_details_info_live_thumb);
      sKeys.put("layout/layout_featured_metadata_0", LayoutIds.layout_featured_metadata);
      sKeys.put("layout/layout_loading_0", LayoutIds.layout_loading);
      sKeys.put("layout/layout_login_button_0", LayoutIds.layout_login_button);
      sKeys.put("layout/layout_longview_metadata_0", LayoutIds.layout_longview_metadata);
      sKeys.put("layout/layout_overlay_prompt_0", LayoutIds.layout_overlay_prompt);
      sKeys.put("layout/layout_search_filter_0", LayoutIds.layout_search_filter);
      sKeys.put("layout/layout_search_history_0", LayoutIds.layout_search_history);
      sKeys.put("layout/layout_search_input_0", LayoutIds.layout_search_input);
      sKeys.put("layout/layout_search_results_0", LayoutIds.layout_search_results);
      sKeys.put("layout/layout_settings_section_about_0", LayoutIds.layout_settings_section_about);
      sKeys.put("layout/layout_settings_section_general_0", LayoutIds.layout_settings_section_general);
      sKeys.put("layout/layout_settings_section_help_0", LayoutIds.layout_settings_section_help);
      sKeys.put("layout/layout_settings_section_iap_0", LayoutIds.layout_settings_section_iap);
      sKeys.put("layout/layout_toolbar_0", LayoutIds.layout_toolbar);
      sKeys.put("layout/layout_view_types_0", LayoutIds.layout_view_types);
      sKeys.put("layout/layout_vod_info_thumb_0", LayoutIds.layout_vod_info_thumb);
      sKeys.put("layout/layout_vod_info_top_text_0", LayoutIds.layout_vod_info_top_text);
      sKeys.put("layout/mamo_input_email_layout_0", LayoutIds.mamo_input_email_layout);
      sKeys.put("layout/mamo_input_name_layout_0", LayoutIds.mamo_input_name_layout);
      sKeys.put("layout/mamo_input_password_layout_0", LayoutIds.mamo_input_password_layout);
      sKeys.put("layout/mamo_input_spinner_gender_layout_0", LayoutIds.mamo_input_spinner_gender_layout);
      sKeys.put("layout/mamo_input_year_of_birth_layout_0", LayoutIds.mamo_input_year_of_birth_layout);
      sKeys.put("layout/my_plan_recycler_item_view_0", LayoutIds.my_plan_recycler_item_view);
      sKeys.put("layout/partner_config_failed_0", LayoutIds.partner_config_failed);
      sKeys.put("layout/player_overlay_seek_controls_layout_0", LayoutIds.player_overlay_seek_controls_layout);
      sKeys.put("layout/player_overlay_seek_position_layout_0", LayoutIds.player_overlay_seek_position_layout);
      sKeys.put("layout/register_spinner_item_0", LayoutIds.register_spinner_item);
      sKeys.put("layout/retry_view_layout_0", LayoutIds.retry_view_layout);
      sKeys.put("layout/row_curated_content_poster_item_0", LayoutIds.row_curated_content_poster_item);
      sKeys.put("layout/row_external_link_view_0", LayoutIds.row_external_link_view);
      sKeys.put("layout/row_featured_item_0", LayoutIds.row_featured_item);
      // Both tags resolve to the same resource id. Case 82 of createBindingGroup2 builds
      // FeaturedBinding for the unqualified tag and FeaturedBinding2 for the layout-land tag.
      sKeys.put("layout-land/row_featured_item_0", LayoutIds.row_featured_item);
      sKeys.put("layout/row_genre_item_0", LayoutIds.row_genre_item);
      sKeys.put("layout/row_genre_list_item_0", LayoutIds.row_genre_list_item);
      sKeys.put("layout/row_item_list_recycler_item_view_0", LayoutIds.row_item_list_recycler_item_view);
      sKeys.put("layout/row_package_0", LayoutIds.row_package);
      sKeys.put("layout/row_player_zapping_item_0", LayoutIds.row_player_zapping_item);
      sKeys.put("layout/row_product_usp_0", LayoutIds.row_product_usp);
      sKeys.put("layout/row_related_content_header_0", LayoutIds.row_related_content_header);
      sKeys.put("layout/row_related_content_poster_item_0", LayoutIds.row_related_content_poster_item);
      sKeys.put("layout/row_search_history_item_0", LayoutIds.row_search_history_item);
      sKeys.put("layout/row_search_item_show_more_0", LayoutIds.row_search_item_show_more);
      sKeys.put("layout/row_search_result_channel_0", LayoutIds.row_search_result_channel);
      sKeys.put("layout/row_search_result_header_0", LayoutIds.row_search_result_header);
      sKeys.put("layout/row_search_result_item_grid_0", LayoutIds.row_search_result_item_grid);
      sKeys.put("layout/row_search_result_item_list_0", LayoutIds.row_search_result_item_list);
      sKeys.put("layout/row_search_section_item_0", LayoutIds.row_search_section_item);
      sKeys.put("layout/row_signin_provider_0", LayoutIds.row_signin_provider);
      sKeys.put("layout/row_sixteennine_item_0", LayoutIds.row_sixteennine_item);
      sKeys.put("layout/row_sixteennine_see_all_item_0", LayoutIds.row_sixteennine_see_all_item);
      sKeys.put("layout/row_start_page_card_0", LayoutIds.row_start_page_card);
      sKeys.put("layout/row_start_page_card_content_0", LayoutIds.row_start_page_card_content);
      sKeys.put("layout/row_start_page_card_header_0", LayoutIds.row_start_page_card_header);
      sKeys.put("layout/row_start_page_card_see_all_0", LayoutIds.row_start_page_card_see_all);
      sKeys.put("layout/row_start_page_card_see_all_content_0", LayoutIds.row_start_page_card_see_all_content);
      sKeys.put("layout/row_start_page_feature_0", LayoutIds.row_start_page_feature);
      sKeys.put("layout/row_start_page_feature_carousel_0", LayoutIds.row_start_page_feature_carousel);
      sKeys.put("layout/row_start_page_feature_longview_0", LayoutIds.row_start_page_feature_longview);
      sKeys.put("layout/row_start_page_item_favourites_0", LayoutIds.row_start_page_item_favourites);
      sKeys.put("layout/row_start_page_item_favourites_header_content_0", LayoutIds.row_start_page_item_favourites_header_content);
      sKeys.put("layout/row_start_page_item_favourites_header_top_bar_0", LayoutIds.row_start_page_item_favourites_header_top_bar);
      sKeys.put("layout/row_start_page_item_live_channels_0", LayoutIds.row_start_page_item_live_channels);
      // This layout is registered only under its layout-v21 tag. An unqualified tag for it is not
      // a key, so getLayoutId returns 0 for it, and case 113 in createBindingGroup3 would reject
      // such a tag with IllegalArgumentException.
      sKeys.put("layout-v21/row_start_page_item_refresh_section_0", LayoutIds.row_start_page_item_refresh_section);
      sKeys.put("layout/row_start_page_item_see_all_header_0", LayoutIds.row_start_page_item_see_all_header);
      sKeys.put("layout/row_start_page_longview_0", LayoutIds.row_start_page_longview);
      sKeys.put("layout/row_start_page_promo_block_0", LayoutIds.row_start_page_promo_block);
      sKeys.put("layout/row_upcomming_item_0", LayoutIds.row_upcomming_item);
      sKeys.put("layout/row_vod_item_0", LayoutIds.row_vod_item);
      sKeys.put("layout/row_watchlist_recycler_item_grid_0", LayoutIds.row_watchlist_recycler_item_grid);
      sKeys.put("layout/row_watchlist_recycler_item_list_0", LayoutIds.row_watchlist_recycler_item_list);
      sKeys.put("layout/row_watchlist_see_all_item_0", LayoutIds.row_watchlist_see_all_item);
      sKeys.put("layout/row_webview_item_0", LayoutIds.row_webview_item);
      sKeys.put("layout/setting_tvod_item_0", LayoutIds.setting_tvod_item);
      sKeys.put("layout/sku_detail_item_0", LayoutIds.sku_detail_item);
      sKeys.put("layout/tab_root_navigation_0", LayoutIds.tab_root_navigation);
      sKeys.put("layout/tv_schedule_broadcast_row_0", LayoutIds.tv_schedule_broadcast_row);
      sKeys.put("layout/view_clickable_cast_0", LayoutIds.view_clickable_cast);
      sKeys.put("layout/view_floating_action_item_0", LayoutIds.view_floating_action_item);
      sKeys.put("layout/view_integration_switch_0", LayoutIds.view_integration_switch);
      sKeys.put("layout/view_next_episode_overlay_view_0", LayoutIds.view_next_episode_overlay_view);
      sKeys.put("layout/view_player_controls_0", LayoutIds.view_player_controls);
      sKeys.put("layout/view_player_error_0", LayoutIds.view_player_error);
      sKeys.put("layout/view_player_media_selection_0", LayoutIds.view_player_media_selection);
      sKeys.put("layout/view_player_overlay_0", LayoutIds.view_player_overlay);
      // The layout-land key sits after the unqualified one here, but map order has no effect. Case
      // 135 of createBindingGroup3 builds PlayerBinding4 for the unqualified tag and
      // PlayerLayoutBinding for the layout-land tag.
      sKeys.put("layout-land/view_player_overlay_0", LayoutIds.view_player_overlay);
      sKeys.put("layout/view_player_zapping_0", LayoutIds.view_player_zapping);
      sKeys.put("layout/view_request_status_0", LayoutIds.view_request_status);
      sKeys.put("layout/view_search_filter_breadcrumb_0", LayoutIds.view_search_filter_breadcrumb);
      sKeys.put("layout/view_search_view_type_button_0", LayoutIds.view_search_view_type_button);
      sKeys.put("layout/view_settings_separator_0", LayoutIds.view_settings_separator);
      sKeys.put("layout/viewable_action_download_section_0", LayoutIds.viewable_action_download_section);
      sKeys.put("layout/viewable_action_share_section_0", LayoutIds.viewable_action_share_section);
      sKeys.put("layout/viewable_action_trailer_section_0", LayoutIds.viewable_action_trailer_section);
      sKeys.put("layout/viewable_action_watchlist_section_0", LayoutIds.viewable_action_watchlist_section);
      sKeys.put("layout/viewable_actions_section_0", LayoutIds.viewable_actions_section);
      sKeys.put("layout/viewable_auth_blocker_section_0", LayoutIds.viewable_auth_blocker_section);
      sKeys.put("layout/viewable_content_0", LayoutIds.viewable_content);
      sKeys.put("layout/viewable_header_image_section_0", LayoutIds.viewable_header_image_section);
      sKeys.put("layout/viewable_header_play_button_0", LayoutIds.viewable_header_play_button);
      sKeys.put("layout/viewable_iap_purchase_button_0", LayoutIds.viewable_iap_purchase_button);
      sKeys.put("layout/viewable_more_actions_section_0", LayoutIds.viewable_more_actions_section);
      sKeys.put("layout/viewable_simple_metadata_poster_view_0", LayoutIds.viewable_simple_metadata_poster_view);
      sKeys.put("layout/viewable_simple_metadata_section_0", LayoutIds.viewable_simple_metadata_section);
      sKeys.put("layout/viewable_tab_about_0", LayoutIds.viewable_tab_about);
      sKeys.put("layout/viewable_tab_curated_collection_0", LayoutIds.viewable_tab_curated_collection);
      sKeys.put("layout/viewable_tab_episode_0", LayoutIds.viewable_tab_episode);
      sKeys.put("layout/viewable_tab_tv_schedule_0", LayoutIds.viewable_tab_tv_schedule);
      sKeys.put("layout/viewable_tab_webview_0", LayoutIds.viewable_tab_webview);
      sKeys.put("layout/viewable_tabs_section_0", LayoutIds.viewable_tabs_section);
      sKeys.put("layout/viewable_toolbar_0", LayoutIds.viewable_toolbar);
      sKeys.put("layout/viewable_view_about_tab_extra_info_0", LayoutIds.viewable_view_about_tab_extra_info);
      // The last entry covers index 162. Any tag added for a new layout must match, character for
      // character, the string its createBindingGroup case compares against.
      sKeys.put("layout/viewable_view_show_episode_row_0", LayoutIds.viewable_view_show_episode_row);
    }
  }

  /** Binding variable ids to their names; 0 stands for every property. */
  private static class InnerBrLookup {
    /**
     * An int-keyed SparseArray stores the two ids without boxing, and its lookups are binary
     * searches over the sorted keys. The capacity of 2 matches the number of entries.
     */
    static final android.util.SparseArray<String> sKeys = new android.util.SparseArray<String>(2);

    static {
      // Keys are inserted in ascending order, so each put lands at the end of the sorted key array
      // without shifting earlier entries.
      sKeys.put(0, "_all");
      // Id 1 is the only named variable, so localizedStrings is the only binding variable name
      // convertBrIdToString can return besides "_all".
      sKeys.put(1, "localizedStrings");
    }
  }

  /**
   * Returns a new list on each call, every element a newly constructed mapper: the androidx
   * base-adapters mapper plus four mappers from other packages of this program. Callers receive
   * fresh instances each time, so repeated calls do not share mapper objects.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 5 equals the number of adds below, so the list does not grow while being
    // filled.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.bradatra.android.mamo.common.DataBinderMapperImpl());
    result.add(new com.bradatra.android.mamo.downloads.DataBinderMapperImpl());
    result.add(new com.bradatra.android.mamo.purchase.DataBinderMapperImpl());
    result.add(new com.bradatra.mamo.common_mobile.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds a binding for a single root view. It returns null for a resource id missing from
   * layoutIds. It throws RuntimeException when a handled layout's view has no tag, and
   * IllegalArgumentException when the tag matches none of the strings expected for that index.
   * Otherwise the block method picked by the index constructs and returns the binding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // SparseIntArray.get yields 0 for an unknown resource id. Since local indices start at 1, that
    // 0 fails the > 0 test and the method returns null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be handled here. Views of layouts this
      // mapper does not know are never required to carry a tag by this method.
      final Object tag = view.getTag();
      // A missing tag throws instead of returning null, because null is kept for layouts this
      // mapper does not know, and the tag is needed to choose and check the binding class.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Local indices are split into groups of 50, one factory method per group.
      switch((localizedLayoutId - 1) / 50) {
        // Group 0 covers indices 1 to 50; for example index 9 gives (9 - 1) / 50 = 0.
        case 0: {
            return createBindingGroup1(bindingComponent, view, localizedLayoutId, tag);
        }
        // Group 1 covers indices 51 to 100; for example index 74 gives 73 / 50 = 1.
        case 1: {
            return createBindingGroup2(bindingComponent, view, localizedLayoutId, tag);
        }
        // Group 2 covers indices 101 to 150; for example index 125 gives 124 / 50 = 2.
        case 2: {
            return createBindingGroup3(bindingComponent, view, localizedLayoutId, tag);
        }
        // Group 3 covers indices 151 to 162; index 162 gives 161 / 50 = 3, the largest group
        // number the current indices produce.
        case 3: {
            return createBindingGroup4(bindingComponent, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for unmapped resource ids. A mapped index from 1 to 162 always hits one of the four
    // cases, and the block methods return or throw for every index in their range, so a handled
    // layout never ends here.
    return null;
  }

  /**
   * Handles layouts whose bindings are constructed from several root views. Only indices 20, 22,
   * 26, 30, 74 and 125 have cases. Any other mapped index, like any unmapped resource id, ends in
   * null, including every layout built from a single view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null before views[0] is read. Reading it would otherwise throw
    // NullPointerException or ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // The same layoutIds table as the single-view overload turns the resource id into a local
    // index, so an unknown id gives 0 and skips to the final null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is consulted; tags on the other views in the array are not
      // checked here.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The six cases are matched directly on the local index, without the block-of-50 grouping of
      // the single-view overload.
      switch(localizedLayoutId) {
        case 20: {
          if ("layout/auth_above_input_0".equals(tag)) {
            // The binding receives the whole array. Case 20 of createBindingGroup1 builds the same
            // class from a one-element array, so both overloads produce the same binding type for
            // this layout.
            return new LoginTitleBinding(bindingComponent, views);
          }
          // Unlike an unknown layout, which gives null, a known layout with the wrong tag throws,
          // and the rejected tag is included in the message.
          throw new IllegalArgumentException("The tag for auth_above_input is invalid. Received: " + tag);
        }
        case 22: {
          if ("layout/auth_below_input_0".equals(tag)) {
            // Case 22 of createBindingGroup1 wraps its single view in an array for this same
            // LoginBindingImpl constructor.
            return new LoginBindingImpl(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for auth_below_input is invalid. Received: " + tag);
        }
        case 26: {
          if ("layout/auth_password_input_layout_0".equals(tag)) {
            // Case 26 of createBindingGroup1 passes a one-element array to this same AuthBinding
            // constructor.
            return new AuthBinding(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for auth_password_input_layout is invalid. Received: " + tag);
        }
        case 30: {
          if ("layout/authentication_have_an_account_0".equals(tag)) {
            // Case 30 of createBindingGroup1 builds this same class from a one-element array.
            return new UnderlineButtonBinding2(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for authentication_have_an_account is invalid. Received: " + tag);
        }
        case 74: {
          if ("layout/onboarding_terms_and_condition_0".equals(tag)) {
            // Index 74 is the only case here from the second block of 50; createBindingGroup2
            // builds the same class from a one-element array.
            return new UnderlineButtonsBinding2(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for onboarding_terms_and_condition is invalid. Received: " + tag);
        }
        case 125: {
          if ("layout/start_page_card_loading_view_0".equals(tag)) {
            // Index 125 is the only case here from the third block; createBindingGroup3 wraps its
            // single view for the same constructor.
            return new StartPageErrorBindingImpl(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for start_page_card_loading_view is invalid. Received: " + tag);
        }
      }
    }
    // Reached for unmapped resource ids and for every mapped index other than the six above.
    return null;
  }

  /**
   * Constructs the binding for local indices 1 to 50 from a tag that getDataBinder has already
   * found non-null. Each case compares the tag with the strings its layout may carry and either
   * returns a new binding or throws IllegalArgumentException. Every case ends in return or throw,
   * so none falls into the next. The method is public, and any int outside 1 to 50 reaches the
   * final return null.
   */
  public final ViewDataBinding createBindingGroup1(DataBindingComponent bindingComponent, View view, int layoutId,
      Object tag) {
    switch (layoutId) {
      // Index 1 opens this block. Every case here builds its binding from the single view, except
      // 20, 22, 26 and 30, which wrap it in an array.
      case 1:
        if ("layout/activity_bottom_navigation_0".equals(tag)) {
          return new MainTabsBinding(bindingComponent, view);
        }
        // Only the exact unqualified tag passes. A tag carrying any other folder qualifier for
        // this layout is rejected here, as is a tag from a different layout.
        throw new IllegalArgumentException("The tag for activity_bottom_navigation is invalid. Received: " + tag);
      case 2:
        if ("layout/activity_channel_picker_0".equals(tag)) {
          return new ChannelPickerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_channel_picker is invalid. Received: " + tag);
      case 3:
        if ("layout/activity_content_list_0".equals(tag)) {
          return new ContentListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_content_list is invalid. Received: " + tag);
      case 4:
        if ("layout/activity_delete_account_0".equals(tag)) {
          return new DeleteConfirmationBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_delete_account is invalid. Received: " + tag);
      case 5:
        if ("layout/activity_forgot_password_view_0".equals(tag)) {
          return new LoginFormBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_forgot_password_view is invalid. Received: " + tag);
      case 6:
        if ("layout/activity_item_list_0".equals(tag)) {
          return new ItemListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_item_list is invalid. Received: " + tag);
      case 7:
        if ("layout/activity_my_plan_0".equals(tag)) {
          return new MyPlanBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_plan is invalid. Received: " + tag);
      case 8:
        if ("layout/activity_new_authentication_0".equals(tag)) {
          return new OnboardingBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_new_authentication is invalid. Received: " + tag);
      case 9:
        if ("layout/activity_player_layout_0".equals(tag)) {
          return new PlayerBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_player_layout is invalid. Received: " + tag);
      case 10:
        if ("layout/activity_search_0".equals(tag)) {
          return new ToolbarContainerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
      case 11:
        if ("layout/activity_setting_tvod_0".equals(tag)) {
          return new SettingTvodBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_setting_tvod is invalid. Received: " + tag);
      case 12:
        if ("layout/activity_settings_0".equals(tag)) {
          return new ToolbarBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
      case 13:
        if ("layout/activity_single_fragment_0".equals(tag)) {
          return new SignupOverlayBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_single_fragment is invalid. Received: " + tag);
      case 14:
        if ("layout/activity_splash_0".equals(tag)) {
          return new VideoPlayerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
      case 15:
        if ("layout/activity_verification_qrcode_0".equals(tag)) {
          return new QrCodeVerifyBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_verification_qrcode is invalid. Received: " + tag);
      // Two tags are accepted: the layout-land tag yields ViewableBinding2 and the unqualified one
      // ViewableBinding. They are distinct strings compared with equals, so the order of the two
      // tests does not change the result.
      case 16:
        if ("layout-land/activity_viewable_view_0".equals(tag)) {
          return new ViewableBinding2(bindingComponent, view);
        }
        if ("layout/activity_viewable_view_0".equals(tag)) {
          return new ViewableBinding(bindingComponent, view);
        }
        // The message names the layout without a qualifier even though two tag forms are accepted;
        // it reports the tag actually received.
        throw new IllegalArgumentException("The tag for activity_viewable_view is invalid. Received: " + tag);
      case 17:
        if ("layout/activity_webview_layout_0".equals(tag)) {
          return new WebViewBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_webview_layout is invalid. Received: " + tag);
      case 18:
        if ("layout/activity_welcome_layout_0".equals(tag)) {
          return new WelcomeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_welcome_layout is invalid. Received: " + tag);
      case 19:
        if ("layout/ads_overlay_0".equals(tag)) {
          return new AdsOverlayBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ads_overlay is invalid. Received: " + tag);
      // Index 20 is built through the View[] constructor by wrapping the lone view in a
      // one-element array. The View[] overload of getDataBinder builds the same class from the
      // array it is given.
      case 20:
        if ("layout/auth_above_input_0".equals(tag)) {
          return new LoginTitleBinding(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for auth_above_input is invalid. Received: " + tag);
      case 21:
        if ("layout/auth_activity_0".equals(tag)) {
          return new AuthBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for auth_activity is invalid. Received: " + tag);
      // Like index 20, this layout's binding takes an array, so the single view is wrapped. The
      // result has the same type as the one from the View[] overload's case 22.
      case 22:
        if ("layout/auth_below_input_0".equals(tag)) {
          return new LoginBindingImpl(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for auth_below_input is invalid. Received: " + tag);
      case 23:
        if ("layout/auth_checkbox_input_layout_0".equals(tag)) {
          return new NewsletterCheckBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for auth_checkbox_input_layout is invalid. Received: " + tag);
      case 24:
        if ("layout/auth_forgot_password_lable_0".equals(tag)) {
          return new UnderlineButtonBinding3(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for auth_forgot_password_lable is invalid. Received: " + tag);
      case 25:
        if ("layout/auth_login_identifier_lable_0".equals(tag)) {
          return new ButtonSectionBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for auth_login_identifier_lable is invalid. Received: " + tag);
      // The one-element array lets the single-view path reuse the array constructor that the
      // View[] overload's case 26 calls.
      case 26:
        if ("layout/auth_password_input_layout_0".equals(tag)) {
          return new AuthBinding(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for auth_password_input_layout is invalid. Received: " + tag);
      case 27:
        if ("layout/auth_picker_input_layout_0".equals(tag)) {
          return new AuthPickerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for auth_picker_input_layout is invalid. Received: " + tag);
      case 28:
        if ("layout/auth_signin_providers_0".equals(tag)) {
          return new SignInProvidersBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for auth_signin_providers is invalid. Received: " + tag);
      case 29:
        if ("layout/auth_text_input_layout_0".equals(tag)) {
          return new AuthInputBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for auth_text_input_layout is invalid. Received: " + tag);
      // Index 30 is the last array-wrapped case in this block; the rest up to 50 take the view
      // directly.
      case 30:
        if ("layout/authentication_have_an_account_0".equals(tag)) {
          return new UnderlineButtonBinding2(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for authentication_have_an_account is invalid. Received: " + tag);
      case 31:
        if ("layout/channel_picker_grid_item_0".equals(tag)) {
          return new ChannelItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for channel_picker_grid_item is invalid. Received: " + tag);
      // The layout-sw600dp tag gives ChannelPickerDialogBinding2 and the unqualified tag
      // ChannelPickerDialogBinding. Any other tag, including one under a different qualifier,
      // throws below.
      case 32:
        if ("layout-sw600dp/channel_picker_top_0".equals(tag)) {
          return new ChannelPickerDialogBinding2(bindingComponent, view);
        }
        if ("layout/channel_picker_top_0".equals(tag)) {
          return new ChannelPickerDialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for channel_picker_top is invalid. Received: " + tag);
      case 33:
        if ("layout/circle_logo_layout_0".equals(tag)) {
          return new LogoBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for circle_logo_layout is invalid. Received: " + tag);
      case 34:
        if ("layout/circle_logo_layout_light_0".equals(tag)) {
          return new ChannelLogoBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for circle_logo_layout_light is invalid. Received: " + tag);
      case 35:
        if ("layout/details_header_metadata_0".equals(tag)) {
          return new LiveStatusBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for details_header_metadata is invalid. Received: " + tag);
      case 36:
        if ("layout/dialog_audio_subtitle_track_picker_0".equals(tag)) {
          return new TrackPickerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_audio_subtitle_track_picker is invalid. Received: " + tag);
      case 37:
        if ("layout/dialog_email_input_0".equals(tag)) {
          return new AuthEmailDialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_email_input is invalid. Received: " + tag);
      case 38:
        if ("layout/dialog_promo_banner_layout_0".equals(tag)) {
          return new PromoBannerBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_promo_banner_layout is invalid. Received: " + tag);
      case 39:
        if ("layout/dialog_register_terms_0".equals(tag)) {
          return new TermsDialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_register_terms is invalid. Received: " + tag);
      case 40:
        if ("layout/fragment_confirmation_dialog_0".equals(tag)) {
          return new ConfirmationDialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_confirmation_dialog is invalid. Received: " + tag);
      case 41:
        if ("layout/fragment_epg_view_0".equals(tag)) {
          return new EpgBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_epg_view is invalid. Received: " + tag);
      case 42:
        if ("layout/fragment_iap_0".equals(tag)) {
          return new SubscriptionsContentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_iap is invalid. Received: " + tag);
      case 43:
        if ("layout/fragment_player_0".equals(tag)) {
          return new PlayerBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_player is invalid. Received: " + tag);
      case 44:
        if ("layout/fragment_search_0".equals(tag)) {
          return new SearchBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search is invalid. Received: " + tag);
      case 45:
        if ("layout/fragment_settings_layout_0".equals(tag)) {
          return new SettingsHolderBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_settings_layout is invalid. Received: " + tag);
      case 46:
        if ("layout/fragment_start_page_0".equals(tag)) {
          return new StartPageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_start_page is invalid. Received: " + tag);
      case 47:
        if ("layout/fragment_webview_0".equals(tag)) {
          return new WebViewBinding4(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_webview is invalid. Received: " + tag);
      case 48:
        if ("layout/layout_ads_skip_button_0".equals(tag)) {
          return new SkipButtonBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_ads_skip_button is invalid. Received: " + tag);
      case 49:
        if ("layout/layout_channel_picker_footer_0".equals(tag)) {
          return new MessageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_channel_picker_footer is invalid. Received: " + tag);
      // Index 50 is the last case in this method; 51 belongs to createBindingGroup2 because (51 -
      // 1) / 50 = 1.
      case 50:
        if ("layout/layout_details_info_live_thumb_0".equals(tag)) {
          return new CircleLogoBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_details_info_live_thumb is invalid. Received: " + tag);
    }
    // Reached only when layoutId is outside 1 to 50, since every case above returns or throws.
    // getDataBinder never passes such a value here.
    return null;
  }

  /**
   * Follows the contract of createBindingGroup1 for local indices 51 to 100. A tag mismatch throws
   * IllegalArgumentException, and an index outside the block returns null. Index 74 is the only
   * case here built through the View[] constructor.
   */
  public final ViewDataBinding createBindingGroup2(DataBindingComponent bindingComponent, View view, int layoutId,
      Object tag) {
    switch (layoutId) {
      // Index 51 opens this block; getDataBinder routes 51 to 100 here because (index - 1) / 50 =
      // 1 for each.
      case 51:
        if ("layout/layout_featured_metadata_0".equals(tag)) {
          return new LiveEventBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_featured_metadata is invalid. Received: " + tag);
      case 52:
        if ("layout/layout_loading_0".equals(tag)) {
          return new ContentProgressBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_loading is invalid. Received: " + tag);
      case 53:
        if ("layout/layout_login_button_0".equals(tag)) {
          return new SingleButtonBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_login_button is invalid. Received: " + tag);
      case 54:
        if ("layout/layout_longview_metadata_0".equals(tag)) {
          return new LiveEventTileBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_longview_metadata is invalid. Received: " + tag);
      case 55:
        if ("layout/layout_overlay_prompt_0".equals(tag)) {
          return new IapOverlayBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_overlay_prompt is invalid. Received: " + tag);
      case 56:
        if ("layout/layout_search_filter_0".equals(tag)) {
          return new SearchFiltersBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_search_filter is invalid. Received: " + tag);
      case 57:
        if ("layout/layout_search_history_0".equals(tag)) {
          return new SearchHistoryBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_search_history is invalid. Received: " + tag);
      case 58:
        if ("layout/layout_search_input_0".equals(tag)) {
          return new SearchBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_search_input is invalid. Received: " + tag);
      case 59:
        if ("layout/layout_search_results_0".equals(tag)) {
          return new SearchResultsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_search_results is invalid. Received: " + tag);
      case 60:
        if ("layout/layout_settings_section_about_0".equals(tag)) {
          return new SettingsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_settings_section_about is invalid. Received: " + tag);
      case 61:
        if ("layout/layout_settings_section_general_0".equals(tag)) {
          return new SettingsHeaderBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_settings_section_general is invalid. Received: " + tag);
      case 62:
        if ("layout/layout_settings_section_help_0".equals(tag)) {
          return new SettingsSectionBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_settings_section_help is invalid. Received: " + tag);
      case 63:
        if ("layout/layout_settings_section_iap_0".equals(tag)) {
          return new SettingsTvodBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_settings_section_iap is invalid. Received: " + tag);
      case 64:
        if ("layout/layout_toolbar_0".equals(tag)) {
          return new ToolbarBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_toolbar is invalid. Received: " + tag);
      case 65:
        if ("layout/layout_view_types_0".equals(tag)) {
          return new ViewTypeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_view_types is invalid. Received: " + tag);
      case 66:
        if ("layout/layout_vod_info_thumb_0".equals(tag)) {
          return new PosterCardBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_vod_info_thumb is invalid. Received: " + tag);
      case 67:
        if ("layout/layout_vod_info_top_text_0".equals(tag)) {
          return new TextTripleBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_vod_info_top_text is invalid. Received: " + tag);
      case 68:
        if ("layout/mamo_input_email_layout_0".equals(tag)) {
          return new AuthEmailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for mamo_input_email_layout is invalid. Received: " + tag);
      case 69:
        if ("layout/mamo_input_name_layout_0".equals(tag)) {
          return new AuthNameInputBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for mamo_input_name_layout is invalid. Received: " + tag);
      case 70:
        if ("layout/mamo_input_password_layout_0".equals(tag)) {
          return new AuthPasswordInputBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for mamo_input_password_layout is invalid. Received: " + tag);
      case 71:
        if ("layout/mamo_input_spinner_gender_layout_0".equals(tag)) {
          return new GenderInputBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for mamo_input_spinner_gender_layout is invalid. Received: " + tag);
      case 72:
        if ("layout/mamo_input_year_of_birth_layout_0".equals(tag)) {
          return new YearOfBirthInputBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for mamo_input_year_of_birth_layout is invalid. Received: " + tag);
      case 73:
        if ("layout/my_plan_recycler_item_view_0".equals(tag)) {
          return new CancelSubscriptionBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for my_plan_recycler_item_view is invalid. Received: " + tag);
      // The single view is wrapped in a one-element array for the same constructor that the View[]
      // overload's case 74 calls with the array it is given.
      case 74:
        if ("layout/onboarding_terms_and_condition_0".equals(tag)) {
          return new UnderlineButtonsBinding2(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for onboarding_terms_and_condition is invalid. Received: " + tag);
      case 75:
        if ("layout/partner_config_failed_0".equals(tag)) {
          return new RequestViewBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for partner_config_failed is invalid. Received: " + tag);
      case 76:
        if ("layout/player_overlay_seek_controls_layout_0".equals(tag)) {
          return new PlayerOverlaySeekBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for player_overlay_seek_controls_layout is invalid. Received: " + tag);
      case 77:
        if ("layout/player_overlay_seek_position_layout_0".equals(tag)) {
          return new SeekClockBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for player_overlay_seek_position_layout is invalid. Received: " + tag);
      case 78:
        if ("layout/register_spinner_item_0".equals(tag)) {
          return new TitleBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for register_spinner_item is invalid. Received: " + tag);
      case 79:
        if ("layout/retry_view_layout_0".equals(tag)) {
          return new ErrorRetryBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for retry_view_layout is invalid. Received: " + tag);
      case 80:
        if ("layout/row_curated_content_poster_item_0".equals(tag)) {
          return new LiveEventPosterBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_curated_content_poster_item is invalid. Received: " + tag);
      case 81:
        if ("layout/row_external_link_view_0".equals(tag)) {
          return new ImageTextBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_external_link_view is invalid. Received: " + tag);
      // The unqualified tag gives FeaturedBinding and the layout-land tag FeaturedBinding2. Here
      // the unqualified test comes first, the reverse of case 16. The order does not matter,
      // because the two strings can never both equal one tag.
      case 82:
        if ("layout/row_featured_item_0".equals(tag)) {
          return new FeaturedBinding(bindingComponent, view);
        }
        if ("layout-land/row_featured_item_0".equals(tag)) {
          return new FeaturedBinding2(bindingComponent, view);
        }
        // Reached for any tag other than the two registered forms, for example a tag from another
        // layout passed with this layout's resource id.
        throw new IllegalArgumentException("The tag for row_featured_item is invalid. Received: " + tag);
      case 83:
        if ("layout/row_genre_item_0".equals(tag)) {
          return new GenreItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_genre_item is invalid. Received: " + tag);
      case 84:
        if ("layout/row_genre_list_item_0".equals(tag)) {
          return new GenreListItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_genre_list_item is invalid. Received: " + tag);
      case 85:
        if ("layout/row_item_list_recycler_item_view_0".equals(tag)) {
          return new VodListItemBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_item_list_recycler_item_view is invalid. Received: " + tag);
      case 86:
        if ("layout/row_package_0".equals(tag)) {
          return new LinearTextBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_package is invalid. Received: " + tag);
      case 87:
        if ("layout/row_player_zapping_item_0".equals(tag)) {
          return new ImageBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_player_zapping_item is invalid. Received: " + tag);
      case 88:
        if ("layout/row_product_usp_0".equals(tag)) {
          return new TitleTextBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_product_usp is invalid. Received: " + tag);
      case 89:
        if ("layout/row_related_content_header_0".equals(tag)) {
          return new DetailsRelatedBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_related_content_header is invalid. Received: " + tag);
      case 90:
        if ("layout/row_related_content_poster_item_0".equals(tag)) {
          return new LiveEventBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_related_content_poster_item is invalid. Received: " + tag);
      case 91:
        if ("layout/row_search_history_item_0".equals(tag)) {
          return new ToolbarTextBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_search_history_item is invalid. Received: " + tag);
      case 92:
        if ("layout/row_search_item_show_more_0".equals(tag)) {
          return new DetailsShowMoreBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_search_item_show_more is invalid. Received: " + tag);
      case 93:
        if ("layout/row_search_result_channel_0".equals(tag)) {
          return new CircleLogoBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_search_result_channel is invalid. Received: " + tag);
      case 94:
        if ("layout/row_search_result_header_0".equals(tag)) {
          return new TextOnlyBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_search_result_header is invalid. Received: " + tag);
      case 95:
        if ("layout/row_search_result_item_grid_0".equals(tag)) {
          return new ContentCardBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_search_result_item_grid is invalid. Received: " + tag);
      case 96:
        if ("layout/row_search_result_item_list_0".equals(tag)) {
          return new AssetDescriptionBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_search_result_item_list is invalid. Received: " + tag);
      case 97:
        if ("layout/row_search_section_item_0".equals(tag)) {
          return new SearchSectionBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_search_section_item is invalid. Received: " + tag);
      case 98:
        if ("layout/row_signin_provider_0".equals(tag)) {
          return new SignInProviderBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_signin_provider is invalid. Received: " + tag);
      case 99:
        if ("layout/row_sixteennine_item_0".equals(tag)) {
          return new LiveEventBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_sixteennine_item is invalid. Received: " + tag);
      // Index 100 is the last case here; (100 - 1) / 50 = 1, while 101 gives 2 and goes to
      // createBindingGroup3.
      case 100:
        if ("layout/row_sixteennine_see_all_item_0".equals(tag)) {
          return new CardBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_sixteennine_see_all_item is invalid. Received: " + tag);
    }
    // Reached only for an index outside 51 to 100, which getDataBinder never sends here.
    return null;
  }

  /**
   * Follows the same contract for local indices 101 to 150. Index 125 is the array-built case,
   * index 113 accepts only a layout-v21 tag, and index 135 has two tag forms.
   */
  public final ViewDataBinding createBindingGroup3(DataBindingComponent bindingComponent, View view, int layoutId,
      Object tag) {
    switch (layoutId) {
      // Index 101 opens this block: (101 - 1) / 50 = 2.
      case 101:
        if ("layout/row_start_page_card_0".equals(tag)) {
          return new CardRowBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_start_page_card is invalid. Received: " + tag);
      case 102:
        if ("layout/row_start_page_card_content_0".equals(tag)) {
          return new StartPageRowBinding5(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_start_page_card_content is invalid. Received: " + tag);
      case 103:
        if ("layout/row_start_page_card_header_0".equals(tag)) {
          return new SingleLabelBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_start_page_card_header is invalid. Received: " + tag);
      case 104:
        if ("layout/row_start_page_card_see_all_0".equals(tag)) {
          return new SeeAllCardBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_start_page_card_see_all is invalid. Received: " + tag);
      case 105:
        if ("layout/row_start_page_card_see_all_content_0".equals(tag)) {
          return new StartPageRowBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_start_page_card_see_all_content is invalid. Received: " + tag);
      case 106:
        if ("layout/row_start_page_feature_0".equals(tag)) {
          return new StartPageRowBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_start_page_feature is invalid. Received: " + tag);
      case 107:
        if ("layout/row_start_page_feature_carousel_0".equals(tag)) {
          return new CarouselBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_start_page_feature_carousel is invalid. Received: " + tag);
      case 108:
        if ("layout/row_start_page_feature_longview_0".equals(tag)) {
          return new StartPageRowBinding3(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_start_page_feature_longview is invalid. Received: " + tag);
      case 109:
        if ("layout/row_start_page_item_favourites_0".equals(tag)) {
          return new StartPageRowBinding4(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_start_page_item_favourites is invalid. Received: " + tag);
      case 110:
        if ("layout/row_start_page_item_favourites_header_content_0".equals(tag)) {
          return new RelativeTextBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_start_page_item_favourites_header_content is invalid. Received: " + tag);
      case 111:
        if ("layout/row_start_page_item_favourites_header_top_bar_0".equals(tag)) {
          return new FavouritesRowBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_start_page_item_favourites_header_top_bar is invalid. Received: " + tag);
      case 112:
        if ("layout/row_start_page_item_live_channels_0".equals(tag)) {
          return new StartPageCardBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_start_page_item_live_channels is invalid. Received: " + tag);
      // Only the layout-v21 tag is accepted, matching the single key InnerLayoutIdLookup holds for
      // this layout. An unqualified tag for it throws here.
      case 113:
        if ("layout-v21/row_start_page_item_refresh_section_0".equals(tag)) {
          return new CardRecyclerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_start_page_item_refresh_section is invalid. Received: " + tag);
      case 114:
        if ("layout/row_start_page_item_see_all_header_0".equals(tag)) {
          return new PromoBannerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_start_page_item_see_all_header is invalid. Received: " + tag);
      case 115:
        if ("layout/row_start_page_longview_0".equals(tag)) {
          return new LongviewMetadataBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_start_page_longview is invalid. Received: " + tag);
      case 116:
        if ("layout/row_start_page_promo_block_0".equals(tag)) {
          return new PromoBlockBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_start_page_promo_block is invalid. Received: " + tag);
      case 117:
        if ("layout/row_upcomming_item_0".equals(tag)) {
          return new LiveEventCardBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_upcomming_item is invalid. Received: " + tag);
      case 118:
        if ("layout/row_vod_item_0".equals(tag)) {
          return new VodCardBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_vod_item is invalid. Received: " + tag);
      case 119:
        if ("layout/row_watchlist_recycler_item_grid_0".equals(tag)) {
          return new VodListItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_watchlist_recycler_item_grid is invalid. Received: " + tag);
      case 120:
        if ("layout/row_watchlist_recycler_item_list_0".equals(tag)) {
          return new LiveEventItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_watchlist_recycler_item_list is invalid. Received: " + tag);
      case 121:
        if ("layout/row_watchlist_see_all_item_0".equals(tag)) {
          return new StartPageSeeAllBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_watchlist_see_all_item is invalid. Received: " + tag);
      case 122:
        if ("layout/row_webview_item_0".equals(tag)) {
          return new WebViewBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_webview_item is invalid. Received: " + tag);
      case 123:
        if ("layout/setting_tvod_item_0".equals(tag)) {
          return new ConstraintTextBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for setting_tvod_item is invalid. Received: " + tag);
      case 124:
        if ("layout/sku_detail_item_0".equals(tag)) {
          return new ProductSkuBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sku_detail_item is invalid. Received: " + tag);
      // The single view is wrapped in a one-element array, giving the same binding class that the
      // View[] overload's case 125 constructs.
      case 125:
        if ("layout/start_page_card_loading_view_0".equals(tag)) {
          return new StartPageErrorBindingImpl(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for start_page_card_loading_view is invalid. Received: " + tag);
      case 126:
        if ("layout/tab_root_navigation_0".equals(tag)) {
          return new TabItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for tab_root_navigation is invalid. Received: " + tag);
      case 127:
        if ("layout/tv_schedule_broadcast_row_0".equals(tag)) {
          return new ScheduleItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for tv_schedule_broadcast_row is invalid. Received: " + tag);
      case 128:
        if ("layout/view_clickable_cast_0".equals(tag)) {
          return new SingleTextBinding5(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_clickable_cast is invalid. Received: " + tag);
      case 129:
        if ("layout/view_floating_action_item_0".equals(tag)) {
          return new FloatingActionBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_floating_action_item is invalid. Received: " + tag);
      case 130:
        if ("layout/view_integration_switch_0".equals(tag)) {
          return new EnvironmentSwitchBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_integration_switch is invalid. Received: " + tag);
      case 131:
        if ("layout/view_next_episode_overlay_view_0".equals(tag)) {
          return new NextEpisodeOverlayBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_next_episode_overlay_view is invalid. Received: " + tag);
      case 132:
        if ("layout/view_player_controls_0".equals(tag)) {
          return new ImageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_player_controls is invalid. Received: " + tag);
      case 133:
        if ("layout/view_player_error_0".equals(tag)) {
          return new PlayerErrorBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_player_error is invalid. Received: " + tag);
      case 134:
        if ("layout/view_player_media_selection_0".equals(tag)) {
          return new PlayerOptionsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_player_media_selection is invalid. Received: " + tag);
      // The unqualified tag yields PlayerBinding4 and the layout-land tag PlayerLayoutBinding.
      // Both tags resolve to the same resource id in InnerLayoutIdLookup, so only this comparison
      // separates them.
      case 135:
        if ("layout/view_player_overlay_0".equals(tag)) {
          return new PlayerBinding4(bindingComponent, view);
        }
        if ("layout-land/view_player_overlay_0".equals(tag)) {
          return new PlayerLayoutBinding(bindingComponent, view);
        }
        // A tag under any qualifier other than layout-land, or none, throws; the message shows the
        // received tag for diagnosis.
        throw new IllegalArgumentException("The tag for view_player_overlay is invalid. Received: " + tag);
      case 136:
        if ("layout/view_player_zapping_0".equals(tag)) {
          return new PlayerZappingBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_player_zapping is invalid. Received: " + tag);
      case 137:
        if ("layout/view_request_status_0".equals(tag)) {
          return new ErrorScreenBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_request_status is invalid. Received: " + tag);
      case 138:
        if ("layout/view_search_filter_breadcrumb_0".equals(tag)) {
          return new CheckBoxBinding3(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_search_filter_breadcrumb is invalid. Received: " + tag);
      case 139:
        if ("layout/view_search_view_type_button_0".equals(tag)) {
          return new SingleButtonBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_search_view_type_button is invalid. Received: " + tag);
      case 140:
        if ("layout/view_settings_separator_0".equals(tag)) {
          return new SingleViewBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_settings_separator is invalid. Received: " + tag);
      case 141:
        if ("layout/viewable_action_download_section_0".equals(tag)) {
          return new DownloaderControlBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for viewable_action_download_section is invalid. Received: " + tag);
      case 142:
        if ("layout/viewable_action_share_section_0".equals(tag)) {
          return new ViewableShareActionBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for viewable_action_share_section is invalid. Received: " + tag);
      case 143:
        if ("layout/viewable_action_trailer_section_0".equals(tag)) {
          return new ViewableTrailerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for viewable_action_trailer_section is invalid. Received: " + tag);
      case 144:
        if ("layout/viewable_action_watchlist_section_0".equals(tag)) {
          return new WatchlistActionBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for viewable_action_watchlist_section is invalid. Received: " + tag);
      case 145:
        if ("layout/viewable_actions_section_0".equals(tag)) {
          return new SingleLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for viewable_actions_section is invalid. Received: " + tag);
      case 146:
        if ("layout/viewable_auth_blocker_section_0".equals(tag)) {
          return new LoginPromptBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for viewable_auth_blocker_section is invalid. Received: " + tag);
      case 147:
        if ("layout/viewable_content_0".equals(tag)) {
          return new ViewableScrollBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for viewable_content is invalid. Received: " + tag);
      case 148:
        if ("layout/viewable_header_image_section_0".equals(tag)) {
          return new ViewableHeaderBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for viewable_header_image_section is invalid. Received: " + tag);
      case 149:
        if ("layout/viewable_header_play_button_0".equals(tag)) {
          return new LogoImageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for viewable_header_play_button is invalid. Received: " + tag);
      // Index 150 is the last case here; (150 - 1) / 50 = 2, while 151 gives 3.
      case 150:
        if ("layout/viewable_iap_purchase_button_0".equals(tag)) {
          return new ViewableIapBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for viewable_iap_purchase_button is invalid. Received: " + tag);
    }
    // Reached only for an index outside 101 to 150.
    return null;
  }

  /**
   * Follows the same contract for local indices 151 to 162, the partly filled last block. Every
   * case here takes the single view directly, and each layout has exactly one accepted tag.
   */
  public final ViewDataBinding createBindingGroup4(DataBindingComponent bindingComponent, View view, int layoutId,
      Object tag) {
    switch (layoutId) {
      // Index 151 opens this block: (151 - 1) / 50 = 3.
      case 151:
        if ("layout/viewable_more_actions_section_0".equals(tag)) {
          return new ActionsMenuBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for viewable_more_actions_section is invalid. Received: " + tag);
      case 152:
        if ("layout/viewable_simple_metadata_poster_view_0".equals(tag)) {
          return new SimpleMetadataPosterBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for viewable_simple_metadata_poster_view is invalid. Received: " + tag);
      case 153:
        if ("layout/viewable_simple_metadata_section_0".equals(tag)) {
          return new AiringTimeCardBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for viewable_simple_metadata_section is invalid. Received: " + tag);
      case 154:
        if ("layout/viewable_tab_about_0".equals(tag)) {
          return new DetailsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for viewable_tab_about is invalid. Received: " + tag);
      case 155:
        if ("layout/viewable_tab_curated_collection_0".equals(tag)) {
          return new CollectionBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for viewable_tab_curated_collection is invalid. Received: " + tag);
      case 156:
        if ("layout/viewable_tab_episode_0".equals(tag)) {
          return new SeasonPickerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for viewable_tab_episode is invalid. Received: " + tag);
      case 157:
        if ("layout/viewable_tab_tv_schedule_0".equals(tag)) {
          return new ScheduleBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for viewable_tab_tv_schedule is invalid. Received: " + tag);
      case 158:
        if ("layout/viewable_tab_webview_0".equals(tag)) {
          return new ErrorWebViewBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for viewable_tab_webview is invalid. Received: " + tag);
      case 159:
        if ("layout/viewable_tabs_section_0".equals(tag)) {
          return new TabViewableSectionBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for viewable_tabs_section is invalid. Received: " + tag);
      case 160:
        if ("layout/viewable_toolbar_0".equals(tag)) {
          return new ViewableToolbarBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for viewable_toolbar is invalid. Received: " + tag);
      case 161:
        if ("layout/viewable_view_about_tab_extra_info_0".equals(tag)) {
          return new ExtraInfoBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for viewable_view_about_tab_extra_info is invalid. Received: " + tag);
      // Index 162 is the highest local index. A new layout given index 163 would still be routed
      // here, since (163 - 1) / 50 = 3, and would need its case added to this switch.
      case 162:
        if ("layout/viewable_view_show_episode_row_0".equals(tag)) {
          return new EpisodeDetailsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for viewable_view_show_episode_row is invalid. Received: " + tag);
    }
    // Reached only for an index outside 151 to 162; a new index routed here without a matching
    // case would end in this null.
    return null;
  }
}
