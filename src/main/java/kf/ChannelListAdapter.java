/*
 * Lists channels as rows with a logo and a my-list toggle. Binding checks the toggle from the
 * channel's inMyList, treating null as unchecked, and loads the dark logo with Glide. A click
 * flips the toggle at once and posts an add or remove event on RxEventBus based on the channel's
 * stored state, without changing the model. updateChannel later copies the new inMyList onto the
 * matching list entry and redraws that row. The list is held by reference, so row count and
 * lookups reflect its current contents.
 */
package kf;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ChannelPickerItemBinding;

import com.bradatra.android.mamo.api.model.ViewableInterface;
import com.bradatra.android.mamo.ui.views.CircleToggleButton;

import lf.ChannelAddEvent;
import lf.ChannelRemoveEvent;

import pc.RxEventBus;

import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.List;

public final class ChannelListAdapter extends RecyclerView.Adapter {

    /**
     * Shared with the caller. Positions are indexes into this list, and updateChannel changes its
     * elements in place.
     */
    public final List channels;

    public ChannelListAdapter(List channels) {
        Intrinsics.checkNotNullParameter(channels, "channels");
        this.channels = channels;
    }


    @Override
    public ChannelViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        ChannelPickerItemBinding binding = ChannelPickerItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        return new ChannelViewHolder(binding);
    }


    public void onBindViewHolder(ChannelViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        bindChannel(holder, position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Bridges RecyclerView's untyped callback. The cast holds because onCreateViewHolder
        // creates only ChannelViewHolder instances.
        onBindViewHolder((ChannelViewHolder) holder, position);
    }

    private final void bindChannel(ChannelViewHolder holder, int position) {
        ViewableInterface.Channel ch = (ViewableInterface.Channel) channels.get(position);

        // A recycled holder may still be running an animation from a previous row, so it is
        // stopped before the new channel is shown.
        holder.getLogoView().clearAnimation();

        final CircleToggleButton btn = holder.getToggleButton();

        final ViewableInterface.Channel channel = ch;
        Boolean inMyList = channel.getInMyList();
        // A null inMyList shows the toggle as unchecked.
        btn.setChecked(inMyList != null ? inMyList : false);
        // Each bind installs a new listener, replacing the one that captured the previous channel
        // for this holder.
        btn.setOnClickListener(view -> onToggleClick(btn, channel, view));
        // Only the dark logo is loaded here, with no fallback to the light one.
        com.bumptech.glide.Glide.with(holder.getLogoView().getContext())
            .load(channel.getLogoDark())
            .into(holder.getLogoView());
    }

    @Override
    public int getItemCount() {
        return channels.size();
    }

    public final void updateChannel(ViewableInterface.Channel channel) {
        Intrinsics.checkNotNullParameter(channel, "channel");
        // Linear search by playable id; the first channel with an equal id wins. A channel without a
        // playable has no id and is found as the first channel without one.
        Iterator iterator = ((Iterable) channels).iterator();
        Object candidate;
        do {
            if (!iterator.hasNext()) {
                candidate = null;
                break;
            }

            candidate = iterator.next();
        } while (!Intrinsics.areEqual(((ViewableInterface.Channel) candidate).getPlayable() == null ? null : ((ViewableInterface.Channel) candidate).getPlayable().getId(),
                channel.getPlayable() == null ? null : channel.getPlayable().getId()));

        // Null when no entry matched, in which case nothing is updated.
        ViewableInterface.Channel existingChannel = (ViewableInterface.Channel) candidate;
        if (existingChannel != null) {
            existingChannel.setInMyList(channel.getInMyList());
            // The position comes from indexOf, and notifyItemChanged rebinds only that row so the
            // toggle shows the copied state.
            notifyItemChanged(channels.indexOf(existingChannel));
        }

    }

    public static final void onToggleClick(CircleToggleButton toggleButton, ViewableInterface.Channel channel, View it) {
        // Gives immediate visual feedback. The channel model is left unchanged until updateChannel
        // applies the result.
        toggleButton.setChecked(!toggleButton.isChecked());
        Boolean inMyList = channel.getInMyList() != null ? channel.getInMyList() : Boolean.FALSE;
        // A null in-my-list state is treated as false, matching how binding shows it as
        // unchecked.
        Intrinsics.checkNotNull(inMyList);
        // For example, a stored inMyList of null or false posts ChannelAddEvent, and true posts
        // ChannelRemoveEvent.
        Object event = !inMyList.booleanValue() ? new ChannelAddEvent(channel) : new ChannelRemoveEvent(channel);
        RxEventBus.Companion.post(event);
    }

    /**
     * Keeps the toggle and the logo view taken from the row binding, so binding does not look them
     * up again.
     */
    public final class ChannelViewHolder extends RecyclerView.ViewHolder {
        public final CircleToggleButton toggleButton;
        public final ImageView logoView;

        public ChannelViewHolder(ChannelPickerItemBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            CircleToggleButton circleToggleButton = binding.toggleButton;
            Intrinsics.checkNotNullExpressionValue(circleToggleButton, "circleToggleButton");
            this.toggleButton = circleToggleButton;
            ImageView imageView = binding.imageView;
            Intrinsics.checkNotNullExpressionValue(imageView, "channelLogo");
            this.logoView = imageView;
        }

        public final ImageView getLogoView() {
            return this.logoView;
        }

        public final CircleToggleButton getToggleButton() {
            return this.toggleButton;
        }
    }
}
