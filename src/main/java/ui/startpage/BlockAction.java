/*
 * bindViewHolder is final and forwards to onBindViewHolder. Subclasses override onBindViewHolder
 * and call super, which first runs BaseBlockAdapter's binding, then sets the title and wires
 * see-all through openDownloadsOrLogin to openCollection. refresh asks the DataManager's metadata
 * service for the collection again on an IO thread and, back on the main thread, swaps the answer
 * into the items adapter.
 */
package ui.startpage;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.bradatra.android.mamo.api.DataManager;
import com.bradatra.android.mamo.api.model.BlockInterface;

import app.databinding.CardRecyclerBindingBase;
import app.di.LayoutIds;
import app.di.ViewIds;
import app.ui.block.BaseBlockAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * A start-page card row of one collection block whose "see all" opens the collection, and whose
 * items can be fetched again (refresh) while the page stays open.
 */
public class BlockAction extends BaseBlockAdapter implements RefreshableRow {

    /** The fewest items a refresh fetches: a page of the collection. */
    private static final int PAGE_SIZE = 16;

    public BlockAction(BlockAdapter2 adapter, DataManager dataManager) {
        super(adapter, dataManager);
    }

    /**
     * Casts whatever block the items adapter holds; a row built over another kind of block throws
     * ClassCastException here.
     */
    public final BlockInterface.CollectionBlockInterface getBlock() {
        return (BlockInterface.CollectionBlockInterface) adapter.getBlock();
    }

    @Override
    public final void bindViewHolder(StartPageRowViewHolder viewHolder, int position) {
        // Because this method is final, every subclass binds through onBindViewHolder, and its
        // override always runs.
        onBindViewHolder(viewHolder, position);
    }

    /** A card row with a "see all" header, whose holder is a {@link ViewHolder}. */
    @Override
    public int getLayoutResId() {
        return LayoutIds.row_start_page_card_see_all;
    }

    /** Attaches the items to the row's list and the title and "see all" to the block. */
    public void onBindViewHolder(StartPageRowViewHolder viewHolder, int position) {
        // super here is BaseBlockAdapter's bindViewHolder, not this class's final one, so the call
        // doesn't loop back.
        super.bindViewHolder(viewHolder, position);
        BlockInterface.CollectionBlockInterface block = getBlock();
        // A null title becomes an empty string, both for the title views and for the see-all
        // click.
        String title = block.getTitle() == null ? "" : block.getTitle();
        if (viewHolder instanceof BaseBlockAdapter.ViewHolder) {
            ((BaseBlockAdapter.ViewHolder) viewHolder).getTitleView().setText(title);
        }
        if (viewHolder instanceof ViewHolder && ((ViewHolder) viewHolder).getTitleView() != null) {
            ((ViewHolder) viewHolder).getTitleView().setText(title);
        }
        if (viewHolder instanceof ViewHolder) {
            View nextPageView = ((ViewHolder) viewHolder).getNextPageView();
            if (nextPageView != null) {
                // The click goes through openDownloadsOrLogin rather than openCollection, so a row
                // can give see-all its own target. The block and title are captured at bind time.
                nextPageView.setOnClickListener(v -> openDownloadsOrLogin(v.getContext(), block.getBradatraId(), title));
            }
        }
    }

    /** The height of the row, a dimension resource. */
    public int getRowHeight() {
        return 0;
    }

    /** Opens the whole collection; rows that have a list screen for it say which. */
    public void openCollection(Context context, String collectionId, String collectionTitle) {
    }

    /** What "see all" does: open the collection; the downloads row opens the downloads or the login. */
    public void openDownloadsOrLogin(Context context, String id, String title) {
        openCollection(context, id, title);
    }

    /**
     * Fetches the block's collection again, at least a page of it and as many items as it shows,
     * and hands it to the items adapter; onItem redraws the row, onDone runs once the answer (or
     * the error) is in.
     */
    public void refresh(Function0<Unit> onItem, Function0<Unit> onDone) {
        BlockInterface.CollectionBlockInterface block = getBlock();
        // Example: a block showing 5 items asks for max(5, 16) = 16 items; a block showing 40 asks
        // for 40.
        dataManager.getMetaDataService().getCollection(block.getBradatraId(), Math.max(block.size(), PAGE_SIZE), null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(collection -> {
                    if (adapter instanceof BaseCollectionAdapter) {
                        ((BaseCollectionAdapter) adapter).setCollectionBlock(collection);
                    }
                    // The new block goes both through setCollectionBlock, for collection adapters,
                    // and into the shared block field, before the adapter is notified.
                    adapter.block = collection;
                    adapter.notifyDataSetChanged();
                    // On success onItem runs and then onDone; on error only onDone runs.
                    onItem.invoke();
                    onDone.invoke();
                }, error -> onDone.invoke());
    }

    /** The holder of a refreshable row: its list, loading view, title (if any) and the "see all" that pages on. */
    public static class ViewHolder extends StartPageRowViewHolder {
        private final View nextPageView;
        private final TextView titleView;

        public ViewHolder(CardRecyclerBindingBase binding) {
            // This constructor gives no title view, so the title branch for this holder is skipped
            // when binding.
            this((ViewDataBinding) binding, null);
        }

        protected ViewHolder(ViewDataBinding binding, TextView titleView) {
            super(binding);
            // This is null when the layout has no see-all view; onBindViewHolder checks for that
            // before wiring the click.
            nextPageView = binding.getRoot().findViewById(ViewIds.itemSeeAllTv);
            this.titleView = titleView;
        }

        public final View getNextPageView() {
            return nextPageView;
        }

        public final TextView getTitleView() {
            return titleView;
        }
    }
}
