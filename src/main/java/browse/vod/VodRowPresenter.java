/*
 * Start-page row for a VOD collection block. The constructor wraps the block in a
 * CollectionBlockInfo of type VOD and passes it, with the DataManager, to CardSeeAllHolder. When a
 * row is bound, it resizes the row so its items follow the context's row scale. It also gives the
 * optional loading view a VOD placeholder background built from the list margins.
 */
package browse.vod;

import android.content.Context;
import android.view.View;

import app.di.AppDimens;
import app.di.DrawableRes;

import com.bradatra.android.mamo.api.DataManager;
import com.bradatra.android.mamo.api.model.BlockInterface;

import kotlin.jvm.internal.Intrinsics;

import ui.cards.CardSeeAllHolder;

import ui.startpage.StartPageRowViewHolder;

public final class VodRowPresenter extends CardSeeAllHolder {
    @Override
    public void onBindViewHolder(StartPageRowViewHolder startPageRowViewHolder, int position) {
        Intrinsics.checkNotNullParameter(startPageRowViewHolder, "viewHolder");
        super.onBindViewHolder(startPageRowViewHolder, position);
        Context context = startPageRowViewHolder.itemView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        float rowScale = getRowScale(context);
        int dimensionPixelSize = startPageRowViewHolder.itemView.getContext().getResources().getDimensionPixelSize(AppDimens.start_vod_row_height);
        int dimensionPixelSize2 = startPageRowViewHolder.itemView.getContext().getResources().getDimensionPixelSize(AppDimens.start_vod_item_height);
        // The row height becomes the row height plus the scaled item height, and the next line
        // removes the unscaled item height, so only the difference is added. With a 300 px row,
        // 200 px items and scale 1.5, the result is 300 + 300 - 200 = 400 px. The int cast
        // truncates the scaled item height.
        startPageRowViewHolder.itemView.getLayoutParams().height = ((int) (((float) dimensionPixelSize2) * rowScale)) + dimensionPixelSize;
        startPageRowViewHolder.itemView.getLayoutParams().height -= dimensionPixelSize2;
        View loadingView = startPageRowViewHolder.getLoadingView();
        // Some holders have no loading view; for those, only the height changes.
        if (loadingView != null) {
            int loadingIcon = DrawableRes.ic_vod_loading;
            int listMargin = AppDimens.base_list_layout_margin;
            int listMarginTop = AppDimens.start_item_row_list_margin_top;
            Context context2 = startPageRowViewHolder.itemView.getContext();
            Intrinsics.checkNotNullExpressionValue(context2, "getContext(...)");
            loadingView.setBackground(createLoadingBackground(loadingIcon, listMargin, listMarginTop, context2));
        }
    }

    /** The header's "see all" opens the same list as the row's "see all" card. */
    @Override
    public void openCollection(Context context, String collectionId, String collectionTitle) {
        ((CollectionBlockInfo) adapter).onItemClicked(context, collectionId, collectionTitle);
    }

    public VodRowPresenter(BlockInterface.CollectionBlockInterface collectionBlockInterface, DataManager dataManager) {
        // super must run first, so a null block reaches the CollectionBlockInfo constructor before
        // the check below can report it.
        super(new CollectionBlockInfo(CollectionBlockInfo.ActionType.VOD, collectionBlockInterface), dataManager);
        Intrinsics.checkNotNullParameter(collectionBlockInterface, "collectionBlockInterface");
        Intrinsics.checkNotNullParameter(dataManager, "dataManager");
    }
}
