/*
 * Collection row adapter that shows at most as many items as TabNavigation's position value and
 * may turn the last slot into a see-all card. getItemViewType classifies each position as a
 * regular item, a see-all card or a hidden placeholder; onCreateViewHolder builds the matching
 * holder, leaving regular items to the subclass, and onBindViewHolder wires the see-all click to
 * onItemClicked with the block's id and title. The see-all card is sized by the block's thumbnail
 * factor for the current screen.
 */
package ui.startpage;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bradatra.android.mamo.api.model.BlockInterface;

import app.databinding.CardTextBinding;

import app.di.AppDimens;
import app.di.LayoutIds;
import app.di.TabNavigation;

import app.misc.DimenRes;

import device.AdsConfig;

import androidx.viewbinding.ViewBinding;

public abstract class CollectionBlockAdapter extends BaseCollectionAdapter {

    /**
     * View type codes returned by getItemViewType and dispatched in onCreateViewHolder.
     */
    public static final int TYPE_ITEM = 0;
    public static final Companion DEFAULT_COMPANION = new Companion();
    public static final int TYPE_SEE_ALL = 1;
    public static final int TYPE_HIDDEN = 2;

    public CollectionBlockAdapter(BlockInterface.CollectionBlockInterface collectionBlockInterface) {
        super(collectionBlockInterface);
    }

    public static final class ItemViewHolder extends RecyclerView.ViewHolder {

        public ItemViewHolder(ViewBinding binding) {
            super(binding.getRoot());
        }
    }

    /**
     * An empty GONE view, so positions past the block's size take no space.
     */
    public static final class HiddenViewHolder extends RecyclerView.ViewHolder {

        public HiddenViewHolder(View itemView) {
            super(itemView);
            itemView.setVisibility(View.GONE);
        }
    }

    /**
     * Creates view holder for the specific list item type.
     *
     * @param parent parent group of the view holder
     * @return view holder with specific row view
     */
    public abstract RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent);

    /**
     * Binds view holder with data.
     *
     * @param holder recycler view holder
     * @param position position in the list
     */
    public abstract void bindItemViewHolder(RecyclerView.ViewHolder holder, int position);

    /** Implement specific item click action. */
    public abstract void onItemClicked(Context context, String bradatraId, String showTitle);

    public static final class Companion {
        public Companion() {
        }
    }



    /**
     * A null title is passed on as an empty string.
     */
    private void onSeeAllClicked(RecyclerView.ViewHolder holder, View view) {
        Context context = holder.itemView.getContext();
        String bradatraId = getCollectionBlock().getBradatraId();
        String title = getCollectionBlock().getTitle();
        onItemClicked(context, bradatraId, title == null ? "" : title);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                            int viewType) {
        // Any type other than see-all or hidden, including TYPE_ITEM, goes to the subclass.
        return viewType == TYPE_SEE_ALL
                ? createSeeAllViewHolder(parent)
                : viewType == TYPE_HIDDEN
                ? new HiddenViewHolder(new View(parent.getContext()))
                : createItemViewHolder(parent);
    }

    @Override
    public final int getItemSpacing() {
        return TabNavigation.INSTANCE.getPosition();
    }

    /**
     * Width and height scale with the thumbnail factor; margins do not. Example: a 200 px height
     * at scale 1.5 gives 300 px, truncated by the int cast.
     */
    public final void applyItemSize(ItemViewHolder holder, float scale, CardTextBinding binding) {
        View it = holder.itemView;
        int height = (int) (it.getContext().getResources().getDimensionPixelSize(AppDimens.start_vod_item_height) * scale);
        int width = (int) (it.getContext().getResources().getDimensionPixelSize(AppDimens.start_vod_item_width) * scale);
        int margin = it.getContext().getResources().getDimensionPixelSize(AppDimens.base_list_layout_margin);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);
        params.setMargins(margin, margin, margin, margin);
        binding.cardView.setLayoutParams(params);

        // Dividing pixels by scaledDensity gives sp, the unit setTextSize(float) uses. Example: 36
        // px at scaledDensity 3 is 12 sp, and scale 1.5 makes it 18 sp.
        binding.titleView.setTextSize(
                it.getContext().getResources().getDimensionPixelSize(DimenRes.text_size_small) / it.getResources().getDisplayMetrics().scaledDensity * scale
        );
    }

    public ItemViewHolder createSeeAllViewHolder(ViewGroup parent) {
        // Inflated with attach false, since RecyclerView attaches the holder's view itself.
        CardTextBinding binding = (CardTextBinding) DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), LayoutIds.row_watchlist_see_all_item, parent, false);
        ItemViewHolder holder = new ItemViewHolder(binding);
        // Same fallback chain as getThumbnailScale: 1.0 unless the config, the screen-size style
        // and its size are all present.
        final float scale = getCollectionBlock().featuredItemUIConfig != null
                ? AdsConfig.isMediumScreen(parent.getContext())
                ? getCollectionBlock().featuredItemUIConfig.getMediumScreenStyle() != null
                ? getCollectionBlock().featuredItemUIConfig.getMediumScreenStyle().getCollectionThumbnailsSize() != null
                ? getCollectionBlock().featuredItemUIConfig.getMediumScreenStyle().getCollectionThumbnailsSize()
                : 1.0F
                : 1.0F
                : getCollectionBlock().featuredItemUIConfig.getSmallScreenStyle() != null
                ? getCollectionBlock().featuredItemUIConfig.getSmallScreenStyle().getCollectionThumbnailsSize() != null
                ? getCollectionBlock().featuredItemUIConfig.getSmallScreenStyle().getCollectionThumbnailsSize()
                : 1.0F
                : 1.0F
                : 1.0F;
        applyItemSize(holder, scale, binding);
        return holder;
    }

    @Override
    public final int getItemCount() {
        // Example: 20 edges with a position value of 10 shows 10 items; 3 edges shows 3.
        return Math.min(super.getItemCount(), TabNavigation.INSTANCE.getPosition());
    }

    @Override
    public int getItemViewType(int position) {
        // A block whose only entry sits at position 0 is always a regular item, even with a next
        // page. Otherwise positions past size() - 1 are hidden, and the last position becomes
        // see-all when hasNextPage() is true. Example: size 5 with a next page gives items at 0 to
        // 3 and see-all at 4.
        if (getCollectionBlock().size() - 1 != position
                || position != 0) {
            if (position > getCollectionBlock().size() - 1) {
                return TYPE_HIDDEN;
            }
            if (position == getCollectionBlock().size() - 1
                    && getCollectionBlock().hasNextPage()) {
                return TYPE_SEE_ALL;
            }
        }

        return TYPE_ITEM;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {
            // Within this class ItemViewHolder is built only by createSeeAllViewHolder, so these
            // holders get the see-all click instead of item data.
            holder.itemView.setOnClickListener((v) -> onSeeAllClicked(holder, v));
        } else if (!(holder instanceof HiddenViewHolder)) {
            // Hidden placeholders skip binding; every other holder goes to the subclass.
            bindItemViewHolder(holder, position);
        }
    }
}
