/*
 * Builds and binds the 16:9 cards of a collection block, plus a see-all card that opens the full
 * list. Every card size is a dimension resource multiplied by the shared scale field.
 * createItemViewHolder refreshes scale from getThumbnailScale before laying out a card, and later
 * binds and see-all holders read whatever value it last stored. Binding first calls
 * resetViewHolder to clear the recycled holder. It then fills the image, title and click handler,
 * adds extras that depend on the node's type, and finally adds overlay content when the block has
 * a featured UI config.
 */
package com.bradatra.android.mamo.ui.contentlist.sixteennine;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import analytics.tracking.SixteenNineTracker;
import app.ui.binding.ConfigProvider;
import app.databinding.CardTextBinding;
import app.databinding.LiveEventCardBinding4;
import app.extensions.AndroidExtensionsKt;
import app.extensions.ViewExtensionsKt;
import app.liveevent.LiveEventViews;
import app.di.AppDimens;
import app.di.LayoutIds;
import app.misc.DimenRes;
import app.ui.util.AppContextKt;

import com.bradatra.android.mamo.api.model.BlockInterface;
import com.bradatra.android.mamo.api.model.Playable;
import com.bradatra.android.mamo.api.model.ViewableEdge;
import com.bradatra.android.mamo.api.model.ViewableInterface;
import com.bradatra.android.mamo.api.model.collectionUI.CollectionUI;
import com.bradatra.android.mamo.api.model.collectionUI.LayoutObject;
import com.bradatra.android.mamo.api.model.collectionUI.ScreenStyle;
import com.bradatra.android.mamo.common.collectionUI.DesignedUIRecyclerView;
import com.bradatra.android.mamo.common.extensions.ModelExtensionsKt;
import com.bradatra.android.mamo.purchase.views.LockView;
import com.bradatra.android.mamo.ui.viewableList.ViewableListActivity;

import collectionui.CollectionAdapter;

import kotlin.collections.CollectionsKt;

import ui.startpage.CollectionBlockAdapter;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.List;

/**
 * Fills the item and see-all hooks of CollectionBlockAdapter for one block, which
 * getCollectionBlock returns. scale is the only mutable state shared between creating holders and
 * binding them.
 */
public final class SixteenNineItemAdapter extends CollectionBlockAdapter {
    /**
     * Starts at 1.0 and is overwritten with getThumbnailScale whenever an item holder is created, so a
     * see-all holder built before any item holder uses 1.0.
     */
    public float scale;

    /**
     * Caches the views of one LiveEventCardBinding4 card. It also captures the card's starting
     * background and elevation, because binding a card with an image changes both and a reused
     * holder must be able to get them back.
     */
    public static final class SixteenNineViewHolder extends RecyclerView.ViewHolder {

        public final CardView cardView;
        public final ColorStateList defaultCardBackground;
        public final float defaultCardElevation;
        public final ImageView sixteenNineImage;
        public final TextView sixteenNineTitle;
        public final ImageView channelLogo;
        public final View channelLogoContainer;
        public final TextView availabilityText;
        public final LockView lockView;
        public final TextView liveEventIcon;
        public final LinearLayout airingTimeContainer;
        public final LinearLayout liveEventProgressContainer;
        public final DesignedUIRecyclerView contentContainer;
        public final ProgressBar progressBar;

        public SixteenNineViewHolder(LiveEventCardBinding4 itemView) {
            super(itemView.getRoot());

            sixteenNineImage = itemView.image;
            sixteenNineTitle = itemView.description;
            channelLogo = itemView.circleLogo.channelLogoIv;
            channelLogoContainer = itemView.circleLogo.getRoot();
            availabilityText = itemView.subtitle;
            lockView = itemView.lockView;
            liveEventIcon = itemView.message;
            airingTimeContainer = itemView.container;
            liveEventProgressContainer = itemView.overlayContainer;
            contentContainer = itemView.recyclerView;
            progressBar = itemView.progressBar;
            cardView = itemView.card;
            // Read here, before any bind has touched the card, so these are the layout's own
            // values. bindItemViewHolder restores them on cards that have no header image.
            defaultCardBackground = cardView.getCardBackgroundColor();
            defaultCardElevation = cardView.getCardElevation();
        }

        public final CardView getCardView() {
            return cardView;
        }

        public final ImageView getSixteenNineImage() {
            return sixteenNineImage;
        }

        public final TextView getSixteenNineTitle() {
            return sixteenNineTitle;
        }

        public final ImageView getChannelLogo() {
            return channelLogo;
        }

        public final View getChannelLogoContainer() {
            return channelLogoContainer;
        }

        public final TextView getAvailabilityText() {
            return availabilityText;
        }

        public final TextView getLiveEventIcon() {
            return liveEventIcon;
        }

        public final LinearLayout getAiringTimeContainer() {
            return airingTimeContainer;
        }

        public final LinearLayout getLiveEventProgressContainer() {
            return liveEventProgressContainer;
        }

        public final DesignedUIRecyclerView getContentContainer() {
            return contentContainer;
        }

        public final ProgressBar getProgressBar() {
            return progressBar;
        }
    }

    /**
     * Click handler for a bound card. It hands openViewable the holder's root view and the node
     * captured at bind time, not the view passed in by the listener.
     */
    private final void onItemClicked(
            SixteenNineViewHolder this_apply,
            ViewableInterface viewable,
            View view
    ) {
        openViewable(this_apply.itemView, viewable);
    }

    public final float getScale() {
        return this.scale;
    }

    /**
     * See-all click. The tracker event is sent before the list activity starts, and the activity
     * intent is built from the block's uuid and title.
     */
    @Override
    public void onItemClicked(Context context, String uuid, String title) {
        SixteenNineTracker.INSTANCE.openSixteenNineList();
        context.startActivity(ViewableListActivity.createIntent(context, uuid, title));
    }

    @Override
    public int getItemWidth(Context context) {
        // Returns the unscaled width in pixels. Unlike applyItemLayout and applySeeAllLayout, it
        // does not multiply by scale.
        return context.getResources().getDimensionPixelSize(AppDimens.start_sixteennine_item_width);
    }

    @Override
    public ItemViewHolder createSeeAllViewHolder(ViewGroup viewGroup) {
        // Inflated with attachToRoot false, so the returned root is not yet added to viewGroup.
        CardTextBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(viewGroup.getContext()),
                LayoutIds.row_sixteennine_see_all_item,
                viewGroup,
                false
        );
        ItemViewHolder holder = new ItemViewHolder(binding);
        // Uses the scale field as it stands now. If no item holder has been created yet, that is
        // still the constructor's 1.0.
        applySeeAllLayout(holder, scale, binding);

        return holder;
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup viewGroup) {
        Context context = viewGroup.getContext();

        // Delegates to the two-argument overload, which also updates scale from this context
        // before sizing the card.
        return createItemViewHolder(viewGroup, context);
    }

    @Override
    public void bindItemViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // Any holder that is not a SixteenNineViewHolder is left as it is.
        if (!(viewHolder instanceof SixteenNineViewHolder)) return;

        SixteenNineViewHolder holder = (SixteenNineViewHolder) viewHolder;
        // Holders are recycled, so reset must run first. Otherwise a logo, catch-up text, progress
        // bar or live icon from a previous item would remain on a node whose branch below never
        // touches those views.
        resetViewHolder(holder);

        List<ViewableEdge> edges = getCollectionBlock().getViewables().getEdges();
        // Throws if i is out of range for the edge list. A null edge or a null node leaves the
        // card in its reset state, with no click listener set by this bind.
        ViewableEdge edge = edges.get(i);
        if (edge != null) {
            ViewableInterface node = edge.getNode();
            if (node != null) {
                CharSequence image = ModelExtensionsKt.getHeaderImage2(node);
                // An empty string counts as no image: the image view gets the configured
                // placeholder colour and the card gets back its default background and elevation.
                if (image == null || image.length() == 0) {
                    View sixteenNineImage = holder.getSixteenNineImage();
                    Context context = holder.itemView.getContext();
                    sixteenNineImage.setBackgroundColor(ConfigProvider.get(context).getPlaceholderColor());
                    holder.getCardView().setCardBackgroundColor(holder.defaultCardBackground);
                    holder.getCardView().setCardElevation(holder.defaultCardElevation);
                } else {
                    // With an image, the card is made transparent and flat so only the image
                    // shows. The image is loaded at the item's width and height dimensions
                    // together with the current scale.
                    holder.getCardView().setCardBackgroundColor(ContextCompat.getColor(viewHolder.itemView.getContext(), android.R.color.transparent));
                    holder.getCardView().setCardElevation(0f);
                    holder.getSixteenNineImage().setBackgroundColor(ContextCompat.getColor(holder.itemView.getContext(), android.R.color.transparent));
                    ViewExtensionsKt.loadScaledImage(holder.getSixteenNineImage(),
                            ModelExtensionsKt.getHeaderImage2(node),
                            AppDimens.start_sixteennine_item_width,
                            AppDimens.start_sixteennine_item_height,
                            false,
                            scale);
                }
                // An episode's title combines its season/episode label and its title through
                // joinNonBlank with " | " between them. Every other node type shows only its
                // title.
                holder.getSixteenNineTitle().setText(node instanceof ViewableInterface.VideoViewable.Episode
                        ? AndroidExtensionsKt.joinNonBlank(CollectionsKt.listOf(ModelExtensionsKt.getSeasonEpisodeLabel((ViewableInterface.VideoViewable.Episode) node, holder.itemView.getContext()), node.getTitle()), " | ")
                        : node.getTitle());

                // The listener is replaced on every bind, so a click always opens the node bound
                // last.
                holder.itemView.setOnClickListener(v -> onItemClicked(holder, node, v));

                // Only video viewables get the channel logo, catch-up text and watch progress.
                // Channels and shows get just the live event binding. Any other node type keeps
                // the reset state for all of these views.
                if (node instanceof ViewableInterface.VideoViewable) {
                    ViewableInterface.VideoViewable videoViewable = (ViewableInterface.VideoViewable) node;
                    ModelExtensionsKt.bindChannelLogo(
                            videoViewable,
                            holder.getChannelLogoContainer(),
                            logoUrl -> {
                                ViewExtensionsKt.loadScaledImage(
                                        holder.getChannelLogo(),
                                        (String) logoUrl,
                                        AppDimens.start_logo_size_small,
                                        AppDimens.start_logo_size_small,
                                        true,
                                        scale);
                                return Unit.INSTANCE;
                            });
                    TextView availabilityText = holder.getAvailabilityText();
                    Playable defaultPlayable = videoViewable.getDefaultPlayable();
                    String catchupStartText = null;
                    // Without a default playable the catch-up text stays null, and setTextOrHide
                    // is given null, as in resetViewHolder.
                    if (defaultPlayable != null) {
                        Context context = holder.itemView.getContext();
                        catchupStartText = ModelExtensionsKt.getCatchupStartText(defaultPlayable, context);
                    }
                    ViewExtensionsKt.setTextOrHide(availabilityText, catchupStartText);
                    Integer watchProgress = ModelExtensionsKt.getWatchProgressPercent(videoViewable);
                    // A null progress counts as 0, which hides the bar. For example, 40 shows the
                    // bar filled to 40. setProgress runs either way, so a hidden bar still holds 0
                    // rather than a stale value.
                    int watchProgressPercent = watchProgress != null ? watchProgress : 0;
                    ViewExtensionsKt.setVisibleOrGone(holder.getProgressBar(), watchProgressPercent > 0);
                    holder.getProgressBar().setProgress(watchProgressPercent);

                    // The same call appears in all three branches. Only the playable passed in
                    // differs.
                    LiveEventViews.bindLiveEventIcon$default(
                            LiveEventViews.INSTANCE,
                            holder.getLiveEventIcon(),
                            holder.getAiringTimeContainer(),
                            videoViewable.getDefaultPlayable(),
                            holder.getLiveEventProgressContainer(),
                            false,
                            16,
                            null
                    );
                } else if (node instanceof ViewableInterface.Channel) {
                    LiveEventViews.bindLiveEventIcon$default(
                            LiveEventViews.INSTANCE,
                            holder.getLiveEventIcon(),
                            holder.getAiringTimeContainer(),
                            ((ViewableInterface.Channel) node).getPlayable(),
                            holder.getLiveEventProgressContainer(),
                            false,
                            16,
                            null
                    );
                } else if (node instanceof ViewableInterface.Show) {
                    // A show's live state comes from its selected episode's default playable, and
                    // null is passed when no episode is selected.
                    ViewableInterface.VideoViewable.Episode selectedEpisode = ((ViewableInterface.Show) node).getSelectedEpisode();
                    LiveEventViews.bindLiveEventIcon$default(
                            LiveEventViews.INSTANCE,
                            holder.getLiveEventIcon(),
                            holder.getAiringTimeContainer(),
                            selectedEpisode != null ? selectedEpisode.getDefaultPlayable() : null,
                            holder.getLiveEventProgressContainer(),
                            false,
                            16,
                            null
                    );
                }

                // The plain title is visible only when the block has no featured UI config. With a
                // config, the overlay content below is bound instead.
                ViewExtensionsKt.setVisibleOrGone(holder.getSixteenNineTitle(), getCollectionBlock().featuredItemUIConfig == null);
                CollectionUI itemUIConfig = getCollectionBlock().featuredItemUIConfig;
                if (itemUIConfig != null) {
                    DesignedUIRecyclerView contentContainer = holder.getContentContainer();
                    Context context = contentContainer.getContext();
                    // Tablets use the medium screen style and other devices the small one. A
                    // missing style or a missing layout list both become an empty list.
                    ScreenStyle screenStyle = AppContextKt.isTablet(context) ?
                            itemUIConfig.getMediumScreenStyle() :
                            itemUIConfig.getSmallScreenStyle();
                    List<LayoutObject> layoutObjects = screenStyle != null ? screenStyle.getLayoutObjects() : null;
                    List<LayoutObject> safeList = layoutObjects == null ? CollectionsKt.emptyList() : layoutObjects;
                    ArrayList<LayoutObject> ret = new ArrayList<>();
                    // Layout objects of type "channelLogo" are left out of the overlay. The card's
                    // own logo view is bound separately above.
                    for (LayoutObject element : safeList) {
                        if (!"channelLogo".equals(element.getType())) {
                            ret.add(element);
                        }
                    }
                    // Fixed, non-scrolling layout for the item's overlay content
                    contentContainer.setLayoutManager(new LinearLayoutManager(contentContainer.getContext()) {

                        @Override
                        public boolean supportsPredictiveItemAnimations() {
                            return false;
                        }

                        @Override
                        public boolean canScrollHorizontally() {
                            return false;
                        }

                        @Override
                        public boolean canScrollVertically() {
                            return false;
                        }
                    });
                    Context context2 = contentContainer.getContext();
                    // The adapter receives the filtered layout objects and the node it describes.
                    contentContainer.setAdapter(new CollectionAdapter(
                            context2,
                            ret,
                            node,
                            false,
                            false,
                            false
                    ));
                    // If the style listed nothing, or only channelLogo entries, the container
                    // stays hidden as reset left it.
                    ViewExtensionsKt.setVisibleOrGone(holder.getContentContainer(), !ret.isEmpty());
                }
            }
        }
    }

    /**
     * Sizes one card by scaling its dimension resources, and the int casts truncate. For example,
     * a 245 px width at scale 0.9 gives 220.5, which becomes 220. It is called once per holder, at
     * creation, so a later change to scale does not resize existing cards.
     */
    public final void applyItemLayout(SixteenNineViewHolder holder, float scale) {
        int resultHeight = (int) (holder.itemView.getContext().getResources().getDimensionPixelSize(AppDimens.start_sixteennine_item_height) * scale);
        int resultWidth = (int) (holder.itemView.getContext().getResources().getDimensionPixelSize(AppDimens.start_sixteennine_item_width) * scale);
        LinearLayout.LayoutParams cardLayoutParams = new LinearLayout.LayoutParams(resultWidth, resultHeight);
        holder.getCardView().setLayoutParams(cardLayoutParams);

        int logoSize = (int) (holder.itemView.getContext().getResources().getDimensionPixelSize(AppDimens.start_logo_size_small) * scale);
        int logoMargin = (int) (holder.itemView.getContext().getResources().getDimensionPixelSize(AppDimens.start_logo_margin) * scale);
        int cardPadding = (int) (holder.itemView.getContext().getResources().getDimensionPixelSize(AppDimens.start_logo_padding) * scale);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(logoSize, logoSize);
        // The logo sits in the bottom-end corner with equal scaled margins. The scaled padding
        // goes on the root itemView, not on the card.
        params.gravity = Gravity.BOTTOM | Gravity.END;
        params.setMargins(logoMargin, logoMargin, logoMargin, logoMargin);
        holder.itemView.setPadding(cardPadding, cardPadding, cardPadding, cardPadding);
        holder.getChannelLogoContainer().setLayoutParams(params);
    }

    /**
     * Gives the see-all card the same scaled size as an item card. Its margin is
     * base_list_layout_margin and is not scaled.
     */
    public final void applySeeAllLayout(ItemViewHolder holder, float scale, CardTextBinding binding) {
        int resultHeight = (int) (holder.itemView.getContext().getResources().getDimensionPixelSize(AppDimens.start_sixteennine_item_height) * scale);
        int resultWidth = (int) (holder.itemView.getContext().getResources().getDimensionPixelSize(AppDimens.start_sixteennine_item_width) * scale);
        int layoutMargin = holder.itemView.getContext().getResources().getDimensionPixelSize(AppDimens.base_list_layout_margin);
        LinearLayout.LayoutParams cardLayoutParams = new LinearLayout.LayoutParams(resultWidth, resultHeight);
        cardLayoutParams.setMargins(layoutMargin, layoutMargin, layoutMargin, layoutMargin);
        binding.cardView.setLayoutParams(cardLayoutParams);
        // The pixel text size is divided by scaledDensity to get sp, the unit setTextSize(float)
        // uses, and then scaled. For example, 42 px at scaledDensity 3 is 14 sp, and at scale 0.8
        // that becomes 11.2 sp.
        binding.titleView.setTextSize(holder.itemView.getContext().getResources().getDimensionPixelSize(DimenRes.text_size_small) / holder.itemView.getResources().getDisplayMetrics().scaledDensity * scale);
    }

    /**
     * Returns every optional part of a card to its empty, hidden state; bindItemViewHolder relies
     * on this before binding.
     */
    public final void resetViewHolder(SixteenNineViewHolder viewHolder) {
        // Card background and elevation are not reset here. Both branches of the image check in
        // bindItemViewHolder set them on every bind that reaches that check.
        viewHolder.getSixteenNineImage().setImageDrawable(null);
        viewHolder.getSixteenNineTitle().setText(null);
        ViewExtensionsKt.setVisibleOrGone(viewHolder.getChannelLogoContainer(), false);
        viewHolder.getChannelLogo().setImageDrawable(null);
        ViewExtensionsKt.setTextOrHide(viewHolder.getAvailabilityText(), null);
        ViewExtensionsKt.setVisibleOrGone(viewHolder.getLiveEventIcon(), false);
        ViewExtensionsKt.setVisibleOrGone(viewHolder.getAiringTimeContainer(), false);
        ViewExtensionsKt.setVisibleOrGone(viewHolder.getLiveEventProgressContainer(), false);
        ViewExtensionsKt.setVisibleOrGone(viewHolder.getContentContainer(), false);
        ViewExtensionsKt.setVisibleOrGone(viewHolder.getProgressBar(), false);
    }

    /**
     * Inflates a card without attaching it to the parent. It overwrites scale with
     * getThumbnailScale for the card's context and then sizes the card with it, so see-all holders
     * created afterwards use this value too.
     */
    public final SixteenNineViewHolder createItemViewHolder(ViewGroup viewGroup, Context context) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);

        ViewDataBinding binding = DataBindingUtil.inflate(
                layoutInflater,
                LayoutIds.row_sixteennine_item,
                viewGroup,
                false
        );

        SixteenNineViewHolder holder = new SixteenNineViewHolder((LiveEventCardBinding4) binding);
        Context context1 = holder.itemView.getContext();
        scale = getThumbnailScale(context1);
        applyItemLayout(holder, scale);

        return holder;
    }

    public SixteenNineItemAdapter(BlockInterface.CollectionBlockInterface collectionBlockInterface) {
        super(collectionBlockInterface);
        this.scale = 1.0f;
    }
}
