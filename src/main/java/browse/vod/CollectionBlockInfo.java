package browse.vod;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bradatra.android.mamo.api.model.BlockInterface;
import com.bradatra.android.mamo.api.model.ViewableInterface;
import com.bradatra.android.mamo.common.extensions.ModelExtensionsKt;
import com.bradatra.android.mamo.ui.downloads.DownloadsListActivity;
import com.bradatra.android.mamo.ui.viewableList.ViewableListActivity;

import app.databinding.LiveBroadcastCardBinding;
import app.di.AppDimens;
import app.di.LayoutIds;
import app.extensions.ViewExtensionsKt;
import ui.startpage.CollectionBlockAdapter;

/**
 * Poster items of a collection block on the start page. The action type says where an item and
 * the "see all" card lead: the details page and the collection list (VOD), or the downloads list
 * (DOWNLOAD).
 */
public final class CollectionBlockInfo extends CollectionBlockAdapter {

    public enum ActionType {
        VOD,
        DOWNLOAD
    }

    public final ActionType actionType;
    /** The block's thumbnail scale, taken when the first item holder is made. */
    private float logoScale = 1.0F;

    public CollectionBlockInfo(ActionType actionType, BlockInterface.CollectionBlockInterface collectionBlockInterface) {
        super(collectionBlockInterface);
        this.actionType = actionType;
    }

    public final float getLogoScale() {
        return logoScale;
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent) {
        LiveBroadcastCardBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), LayoutIds.row_vod_item, parent, false);
        logoScale = getThumbnailScale(parent.getContext());
        return new LogoViewHolder(binding);
    }

    @Override
    public void bindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        LogoViewHolder itemHolder = (LogoViewHolder) holder;
        ViewableInterface viewable = getCollectionBlock().getViewables().getEdges().get(position).getNode();
        itemHolder.binding.title.setText(viewable.getTitle());
        ViewExtensionsKt.loadImageWithPlaceholder(itemHolder.binding.thumbnail, viewable.getPoster(),
                AppDimens.start_vod_item_width, AppDimens.start_vod_item_height, false, null);
        if (viewable instanceof ViewableInterface.VideoViewable) {
            ModelExtensionsKt.bindChannelLogo((ViewableInterface.VideoViewable) viewable, itemHolder.binding.actions.getRoot(), new LogoImageBinder(itemHolder, this));
        }
        itemHolder.itemView.setOnClickListener(view -> {
            if (actionType == ActionType.DOWNLOAD) {
                openDownloadsList(view, viewable.getBradatraId());
            } else {
                openViewable(view, viewable);
            }
        });
    }

    @Override
    public void onItemClicked(Context context, String bradatraId, String showTitle) {
        if (actionType == ActionType.DOWNLOAD) {
            context.startActivity(new Intent(context, DownloadsListActivity.class));
        } else {
            context.startActivity(ViewableListActivity.Companion.createIntent(context, bradatraId, showTitle, false));
        }
    }

    /** An item card: its poster, title and the channel logo. */
    public static final class LogoViewHolder extends RecyclerView.ViewHolder {
        public final LiveBroadcastCardBinding binding;

        public LogoViewHolder(LiveBroadcastCardBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final ImageView getLogoView() {
            return binding.actions.channelLogoIv;
        }
    }
}
