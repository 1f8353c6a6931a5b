/*
 * Binds one start-page row that shows a link collection. The row's inner list is a
 * GenreBlockAdapter over the same collection. This class sets the row title, a fixed genre-section
 * height and a genre-specific loading tile. bindViewHolder runs the base binding first and then
 * overrides these parts.
 */
package genre;

import android.content.Context;
import android.view.View;

import com.bradatra.android.mamo.api.DataManager;
import com.bradatra.android.mamo.api.model.BlockInterface;

import ui.startpage.StartPageRowViewHolder;

import app.ui.block.BaseBlockAdapter;

import app.di.AppDimens;
import app.di.DrawableRes;

import kotlin.jvm.internal.Intrinsics;

public final class LinkRow extends BaseBlockAdapter {
    public final BlockInterface.LinkCollection linkCollection;

    public LinkRow(BlockInterface.LinkCollection linkCollection, DataManager dataManager) {
        super(new GenreBlockAdapter(linkCollection), dataManager);
        Intrinsics.checkNotNullParameter(linkCollection, "linkCollection");
        Intrinsics.checkNotNullParameter(dataManager, "dataManager");
        this.linkCollection = linkCollection;
    }

    @Override
    public void bindViewHolder(StartPageRowViewHolder startPageRowViewHolder, int i) {
        Intrinsics.checkNotNullParameter(startPageRowViewHolder, "viewHolder");
        super.bindViewHolder(startPageRowViewHolder, i);
        BaseBlockAdapter.ViewHolder viewHolder = (BaseBlockAdapter.ViewHolder) startPageRowViewHolder;
        viewHolder.getTitleView().setText(this.linkCollection.getTitle());
        // The height is a pixel size taken from the genre section dimension and written straight
        // into the existing layout params.
        viewHolder.itemView.getLayoutParams().height = startPageRowViewHolder.itemView.getContext().getResources().getDimensionPixelSize(AppDimens.start_genre_section_height);
        View loadingView = viewHolder.getLoadingView();
        // Rows without a loading view skip the placeholder. Otherwise the loading view's
        // background is the genre loading tile, built with the list margin and the top margin.
        if (loadingView != null) {
            int tile_loading_genres = DrawableRes.tile_loading_genres;
            int base_list_layout_margin = AppDimens.base_list_layout_margin;
            int start_item_row_list_margin_top = AppDimens.start_item_row_list_margin_top;
            Context context = startPageRowViewHolder.itemView.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
            loadingView.setBackground(createLoadingBackground(tile_loading_genres, base_list_layout_margin, start_item_row_list_margin_top, context));
        }
    }
}
