/*
 * Builds on BlockAction, with an UpcomingBroadcastsAdapter over the block. Binding switches
 * between the channel list and an empty state. Both the add button and the header open the channel
 * picker, which reports back under REQUEST_CHANNEL_PICKER.
 */
package viewable;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.bradatra.android.mamo.api.DataManager;
import com.bradatra.android.mamo.api.model.BlockInterface;
import com.bradatra.android.mamo.common.extensions.ContextExtensions;
import com.bradatra.android.mamo.ui.channelpicker.ChannelPickerActivity;

import analytics.tracking.StartPageTracker;
import app.databinding.AuthListBinding;
import app.di.LayoutIds;
import app.upcoming.UpcomingBroadcastsAdapter;
import ui.startpage.BlockAction;
import ui.startpage.StartPageRowViewHolder;

/**
 * Start-page row of the user's favourite channels, each with what it airs now and next. The page
 * refreshes it when the favourites may have changed.
 */
public final class FavouriteChannelsRow extends BlockAction {

    /** The request code the tab host forwards to the page, which then refreshes this row. */
    public static final int REQUEST_CHANNEL_PICKER = 1000;

    public FavouriteChannelsRow(BlockInterface.CollectionBlockInterface collectionBlockInterface, DataManager dataManager) {
        super(new UpcomingBroadcastsAdapter(collectionBlockInterface), dataManager);
    }

    @Override
    public int getLayoutResId() {
        return LayoutIds.row_start_page_item_favourites;
    }

    /** The channels, or with none the "no favourites" message and the add button. */
    @Override
    public void onBindViewHolder(StartPageRowViewHolder viewHolder, int position) {
        // super sets the title into the caption text and wires the see-all view, if the layout has
        // one.
        super.onBindViewHolder(viewHolder, position);
        // The cast assumes the holder was made from this row's layout; any other holder throws
        // ClassCastException.
        ViewHolder holder = (ViewHolder) viewHolder;
        BlockInterface.CollectionBlockInterface block = getBlock();
        boolean empty = block.size() == 0;
        // A block of size 0 shows contentLayout and hides the list; any items reverse this.
        holder.binding.contentLayout.setVisibility(empty ? View.VISIBLE : View.GONE);
        holder.binding.recyclerView.setVisibility(empty ? View.GONE : View.VISIBLE);
        String title = block.getTitle() == null ? "" : block.getTitle();
        holder.binding.authButton.setOnClickListener(v -> {
            // The tap is recorded with the block's type name and id before the picker opens.
            StartPageTracker.INSTANCE.addFavourite(block.getTypeName(), block.getBradatraId());
            openCollection(v.getContext(), block.getBradatraId(), title);
        });
        // The header goes through openDownloadsOrLogin, which BlockAction forwards to
        // openCollection, so it opens the picker too.
        holder.binding.includedLayout.getRoot().setOnClickListener(v -> openDownloadsOrLogin(v.getContext(), block.getBradatraId(), title));
    }

    /** Opens the channel picker; its result comes back to the page through the tab host. */
    @Override
    public void openCollection(Context context, String collectionId, String collectionTitle) {
        // getActivity may give null, and then nothing opens and no result comes back.
        Activity activity = ContextExtensions.getActivity(context);
        if (activity != null) {
            activity.startActivityForResult(new Intent(activity, ChannelPickerActivity.class), REQUEST_CHANNEL_PICKER);
        }
    }

    /** The holder of the favourites row. */
    public static class ViewHolder extends BlockAction.ViewHolder {
        final AuthListBinding binding;

        public ViewHolder(AuthListBinding binding) {
            // The included layout's caption text is the title view that BlockAction writes the
            // block's title into.
            super((ViewDataBinding) binding, binding.includedLayout.innerBinding.captionText);
            this.binding = binding;
        }
    }
}
