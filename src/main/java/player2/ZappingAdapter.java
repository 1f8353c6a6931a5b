/*
 * Fills the zapping strip with channel logos. Each row loads the dark logo, falling back to the
 * light one, and gets a rounded background. That background uses the selected color when the
 * channel's bradatra id matches currentChannel and the unselected color otherwise. A click
 * forwards the bound position and channel to onClick. setCurrentChannel redraws every row so the
 * highlight moves, and indexOfChannel finds a position by the same id match.
 */
package player2;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.di.Dimens;
import app.di.LayoutIds;
import app.databinding.ImageViewBinding;

import app.extensions.ViewExtensionsKt;

import com.bradatra.android.mamo.api.model.ViewableInterface;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import app.ui.binding.ConfigProvider;

import java.util.Iterator;
import java.util.List;

public final class ZappingAdapter extends RecyclerView.Adapter {

    /**
     * Held by reference. Row count and lookups read its current contents.
     */
    public final List channels;
    public final Function2<Integer, ViewableInterface.Channel, kotlin.Unit> onClick;
    /**
     * Matched against rows by bradatra id, not by reference.
     */
    public ViewableInterface.Channel currentChannel;

    public ZappingAdapter(
            List channels, ViewableInterface.Channel currentChannel,
            Function2<Integer, ViewableInterface.Channel, kotlin.Unit> onClick
    ) {
        Intrinsics.checkNotNullParameter(channels, "channels");
        Intrinsics.checkNotNullParameter(currentChannel, "currentChannel");
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        this.channels = channels;
        this.onClick = onClick;
        this.currentChannel = currentChannel;
    }

    public final ViewableInterface.Channel getCurrentChannel() {
        return this.currentChannel;
    }

    public final void setCurrentChannel(ViewableInterface.Channel value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.currentChannel = value;
        // Rebinds all rows because both the previously highlighted row and the new one change
        // color, and neither position is tracked.
        notifyDataSetChanged();
    }


    @Override
    public ZappingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Inflates the row layout by its layout id through DataBindingUtil and casts the result to
        // ImageViewBinding.
        ImageViewBinding view = (ImageViewBinding) DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                LayoutIds.row_player_zapping_item,
                parent,
                false);
        Intrinsics.checkNotNullExpressionValue(view, "inflate(...)");
        return new ZappingViewHolder(view);
    }


    public void onBindViewHolder(ZappingViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        bindChannel(holder, position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        onBindViewHolder((ZappingViewHolder) holder, position);
    }

    private final void bindChannel(ZappingViewHolder holder, int position) {
        ViewableInterface.Channel channel = (ViewableInterface.Channel) channels.get(position);

        // The listener captures the position and channel as they were at bind time and passes both
        // to onClick.
        holder.getLogoView().setOnClickListener(view -> onItemClicked(ZappingAdapter.this, position, channel, view));
        String logo = channel.getLogoDark();
        // For example, a null dark logo and a non-null light logo loads the light one. If both are
        // null, null is passed to loadImage.
        if (logo == null) {
            logo = channel.getLogoLight();
        }

        String channelLogo = logo;
        ViewExtensionsKt.loadImage(holder.getLogoView(), channelLogo);

        // target and itemView both refer to the logo view. The background is built from one and
        // set on the other.
        View target = holder.getLogoView();
        int itemBackgroundColor;
        View itemView = holder.getLogoView();
        // The channel that is playing gets its own background color.
        if (Intrinsics.areEqual(channel.getBradatraId(), currentChannel.getBradatraId())) {
            Context context = itemView.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
            // ConfigProvider supplies the selected and unselected colors from the view's context.
            itemBackgroundColor = ConfigProvider.get(context).getSelectedColor();
        } else {
            Context context = itemView.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
            itemBackgroundColor = ConfigProvider.get(context).getUnselectedColor();
        }

        // Each bind builds a new drawable so rows never share one GradientDrawable, whose color
        // and radius are mutable.
        GradientDrawable background = makeBackground(itemView, itemBackgroundColor);
        target.setBackground(background);

    }

    public final GradientDrawable makeBackground(View view, int color) {
        GradientDrawable background = new GradientDrawable();
        // The radius comes from the zapping item dimension resource, read through the view.
        background.setCornerRadius(
                ViewExtensionsKt.getDimensionFloat(view, Dimens.player_zapping_item_corner_radius));
        background.setColor(color);
        return background;
    }

    @Override
    public int getItemCount() {
        return channels.size();
    }

    /**
     * Returns the first index whose bradatra id matches, or -1 when none does.
     */
    public final int indexOfChannel(ViewableInterface.Channel channel) {
        Intrinsics.checkNotNullParameter(channel, "channel");
        Iterator iterator = channels.iterator();

        int i = 0;
        // For ids [a, b, a], searching for b returns 1 and searching for a returns 0, the first
        // match.
        while (iterator.hasNext()) {
            if (Intrinsics.areEqual((((ViewableInterface.Channel) iterator.next()).getBradatraId()),
                    channel.getBradatraId())) {
                return i;
            }

            ++i;
        }

        return -1;
    }

    /**
     * Called from the row's click listener. The clicked view is ignored, and only position and
     * channel reach onClick.
     */
    public static final void onItemClicked(
            ZappingAdapter this$0, int position, ViewableInterface.Channel channel, View it
    ) {
        this$0.onClick.invoke(position, channel);
    }


    /**
     * Keeps the logo view taken from the row binding. It is used both to show the image and to
     * receive clicks.
     */
    public final class ZappingViewHolder extends RecyclerView.ViewHolder {
        public final ImageView logoView;

        public ZappingViewHolder(ImageViewBinding view) {
            super(view.getRoot());
            Intrinsics.checkNotNullParameter(view, "view");
            ImageView logo = view.imageView;
            Intrinsics.checkNotNullExpressionValue(logo, "channelLogoIv");
            this.logoView = logo;
        }

        public final ImageView getLogoView() {
            return this.logoView;
        }
    }
}
