/*
 * Shows one SearchSection's viewables in a RecyclerView and adds a trailing cell that asks for the
 * next page. The item count and view types come from the current section and gridMode. View
 * holders get itemListener for taps, while the trailing cell calls sectionListener with the
 * section's type and end cursor. Attaching stores the RecyclerView, which poster binding needs for
 * its image size, and adds itemDecoration in grid mode; detaching removes it. itemListener is
 * handed to holders when they are created, so it must be set before that.
 */
package app.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.CardImageBinding;
import app.databinding.FrameButtonBinding;
import app.databinding.LiveEventItemBinding2;
import app.databinding.LockedPosterBinding;
import app.di.LayoutIds;
import app.search2.SearchSection;
import app.search2.SearchType;
import app.ui.util.RecyclerViewExtensionsKt;

import com.bradatra.android.mamo.api.model.ViewableInterface;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The results of one search section: posters in a grid or rows in a list (channels as logos in
 * both), then a "show more" cell while the section has another page.
 */
public final class SectionResultsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * When the show-more cell is present, it is always the last position; channels ignore
     * gridMode, and other results choose poster or row from it.
     */
    private static final int TYPE_POSTER = 0;
    private static final int TYPE_CHANNEL = 1;
    private static final int TYPE_ROW = 2;
    private static final int TYPE_SHOW_MORE = 3;

    public final Context context;
    public boolean gridMode;
    /** Asked for the next page with the section's type and its end cursor. */
    public Function2 sectionListener;
    public Function1<? super ViewableInterface, Unit> itemListener;
    /** Added to the recycler while this adapter is attached in grid mode. */
    public RecyclerView.ItemDecoration itemDecoration;
    public SearchSection section;
    public RecyclerView recyclerView;

    public SectionResultsAdapter(Context context) {
        this.context = context;
    }

    public final void setGridMode(boolean gridMode) {
        this.gridMode = gridMode;
    }

    public final void setSectionListener(Function2 listener) {
        this.sectionListener = listener;
    }

    public final void setItemListener(Function1<? super ViewableInterface, Unit> listener) {
        this.itemListener = listener;
    }

    public final void setItemDecoration(RecyclerView.ItemDecoration itemDecoration) {
        this.itemDecoration = itemDecoration;
    }

    /**
     * A null section empties the list. notifyDataSetChanged rebinds every cell, since items are
     * not diffed.
     */
    public final void setSection(SearchSection section) {
        this.section = section;
        notifyDataSetChanged();
    }

    private boolean hasMore() {
        // getHasNextPage is a nullable Boolean, and null counts as no next page. A non-null
        // section is required.
        return Boolean.TRUE.equals(section.getPageInfo().getHasNextPage());
    }

    @Override
    public int getItemCount() {
        if (section == null) {
            return 0;
        }
        // E.g. 10 viewables with a next page give 11 items, with the show-more cell at position
        // 10; without a next page there are 10.
        return section.getViewables().size() + (hasMore() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        // Only the extra cell sits at index size. This is checked before the type, so a channel
        // section still ends in show more.
        if (position == section.getViewables().size()) {
            return TYPE_SHOW_MORE;
        }
        if (section.getType() == SearchType.CHANNEL) {
            return TYPE_CHANNEL;
        }
        return gridMode ? TYPE_POSTER : TYPE_ROW;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case TYPE_SHOW_MORE:
                // The click reads section at the moment it happens, so it asks for the page after
                // the section shown at that time.
                return new ShowMoreViewHolder((FrameButtonBinding) inflate(inflater, LayoutIds.row_search_item_show_more, parent), () -> {
                    sectionListener.invoke(section.getType(), section.getPageInfo().getEndCursor());
                    return Unit.INSTANCE;
                });
            case TYPE_CHANNEL:
                return new ChannelResultViewHolder((CardImageBinding) inflate(inflater, LayoutIds.row_search_result_channel, parent), itemListener);
            case TYPE_POSTER:
                return new PosterResultViewHolder((LockedPosterBinding) inflate(inflater, LayoutIds.row_search_result_item_grid, parent), itemListener);
            default:
                return new SearchResultViewHolder((LiveEventItemBinding2) inflate(inflater, LayoutIds.row_search_result_item_list, parent), itemListener);
        }
    }

    private static ViewDataBinding inflate(LayoutInflater inflater, int layoutId, ViewGroup parent) {
        // attachToParent is false because the RecyclerView adds the view itself.
        return DataBindingUtil.inflate(inflater, layoutId, parent, false);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ShowMoreViewHolder) {
            // In the grid the cell is as tall as a poster, so it lines up with the row it ends.
            ((ShowMoreViewHolder) holder).bindExpanded(gridMode);
            return;
        }
        // Show-more holders returned above, so here position is always below the viewable count.
        ViewableInterface viewable = (ViewableInterface) section.getViewables().get(position);
        // The holder's class picks the bind: channels also get gridMode, posters get an image size
        // from the attached RecyclerView, and list rows get only the viewable.
        if (holder instanceof ChannelResultViewHolder) {
            ((ChannelResultViewHolder) holder).bind(viewable, gridMode);
        } else if (holder instanceof PosterResultViewHolder) {
            ((PosterResultViewHolder) holder).bind(viewable, RecyclerViewExtensionsKt.imageSizeFor(recyclerView, false));
        } else {
            ((SearchResultViewHolder) holder).bind(viewable);
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        // The decoration is added only if gridMode is already true at attach time; switching modes
        // later neither adds nor removes it.
        if (gridMode && itemDecoration != null) {
            recyclerView.addItemDecoration(itemDecoration);
        }
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        // Removal happens whether or not grid mode was on, and the stored RecyclerView is cleared
        // so the adapter holds no reference to it after detach.
        if (itemDecoration != null) {
            recyclerView.removeItemDecoration(itemDecoration);
        }
        this.recyclerView = null;
    }
}
