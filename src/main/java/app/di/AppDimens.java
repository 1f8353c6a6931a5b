/*
 * Gathers dimension resource ids under one class so callers can use short names; each constant
 * copies the R.dimen id of the same name. The values are ids, not sizes. A caller still resolves
 * each one through the resources, for example with getDimensionPixelSize, which scales it for the
 * screen density. Nothing here is computed or checked, and an unknown name fails at compile time,
 * not at run time.
 */
package app.di;

import com.bradatra.android.mamo.R;

/**
 * Aliases of the app's resource ids that callers reach under AppDimens.
 */
public final class AppDimens {
    /**
     * Each name matches its R.dimen entry exactly. Renaming or removing a resource means changing
     * the alias too, or this class no longer compiles.
     */
    public static final int base_list_layout_margin = R.dimen.base_list_layout_margin;
    public static final int channel_picker_grid_item_decoration = R.dimen.channel_picker_grid_item_decoration;
    public static final int channel_picker_grid_item_size = R.dimen.channel_picker_grid_item_size;
    public static final int details_page_play_button_size = R.dimen.details_page_play_button_size;
    public static final int epg_date_picker_row_height = R.dimen.epg_date_picker_row_height;
    public static final int episode_row_image_height = R.dimen.episode_row_image_height;
    /**
     * Width and height are separate ids, so a caller resolves each one on its own.
     */
    public static final int episode_row_image_width = R.dimen.episode_row_image_width;
    public static final int search_grid_padding_width = R.dimen.search_grid_padding_width;
    public static final int search_result_image_height = R.dimen.search_result_image_height;
    public static final int search_result_image_width = R.dimen.search_result_image_width;
    public static final int search_result_item_padding = R.dimen.search_result_item_padding;
    public static final int sixteennine_item_image_height = R.dimen.sixteennine_item_image_height;
    public static final int sixteennine_item_image_width = R.dimen.sixteennine_item_image_width;
    public static final int start_genre_item_height = R.dimen.start_genre_item_height;
    public static final int start_genre_item_width = R.dimen.start_genre_item_width;
    public static final int start_genre_section_height = R.dimen.start_genre_section_height;
    public static final int start_item_row_list_elevated_header_margin_top = R.dimen.start_item_row_list_elevated_header_margin_top;
    public static final int start_item_row_list_margin_top = R.dimen.start_item_row_list_margin_top;
    /**
     * Holds the same id as AppResources.AppDimens.start_item_width, so either name resolves the
     * same size.
     */
    public static final int start_item_width = R.dimen.start_item_width;
    public static final int start_logo_margin = R.dimen.start_logo_margin;
    public static final int start_logo_padding = R.dimen.start_logo_padding;
    public static final int start_logo_size_small = R.dimen.start_logo_size_small;
    public static final int start_page_featured_height = R.dimen.start_page_featured_height;
    public static final int start_page_featured_top_item_margin = R.dimen.start_page_featured_top_item_margin;
    public static final int start_page_featured_top_margin = R.dimen.start_page_featured_top_margin;
    public static final int start_page_featured_width = R.dimen.start_page_featured_width;
    public static final int start_sixteennine_item_height = R.dimen.start_sixteennine_item_height;
    public static final int start_sixteennine_item_width = R.dimen.start_sixteennine_item_width;
    public static final int start_sixteennine_row_height = R.dimen.start_sixteennine_row_height;
    public static final int start_vod_item_height = R.dimen.start_vod_item_height;
    public static final int start_vod_item_width = R.dimen.start_vod_item_width;
    public static final int start_vod_row_height = R.dimen.start_vod_row_height;
    public static final int text_size_subheader = R.dimen.text_size_subheader;
    public static final int viewable_button_corner_radius = R.dimen.viewable_button_corner_radius;
    public static final int viewable_button_outline_width = R.dimen.viewable_button_outline_width;
    public static final int viewable_button_outline_width_wider = R.dimen.viewable_button_outline_width_wider;
    public static final int viewable_play_btn_top_offset = R.dimen.viewable_play_btn_top_offset;
    public static final int viewable_poster_height = R.dimen.viewable_poster_height;
    public static final int viewable_poster_rect_size = R.dimen.viewable_poster_rect_size;
    public static final int viewable_poster_width = R.dimen.viewable_poster_width;
    public static final int viewable_row_margin_edges = R.dimen.viewable_row_margin_edges;
    public static final int viewable_toolbar_play_btn_size = R.dimen.viewable_toolbar_play_btn_size;
    public static final int watchlist_item_image_height = R.dimen.watchlist_item_image_height;
    public static final int watchlist_item_image_width = R.dimen.watchlist_item_image_width;
}
