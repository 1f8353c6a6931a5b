/*
 * Binds one list row from a pair of a downloaded asset and its viewable. bind sets the title and,
 * only for a show, loads the header image. It also replaces the row's click listener, so a tap
 * reports the ids captured at bind time.
 */
package app.downloads;

import androidx.recyclerview.widget.RecyclerView;

import app.download.ImageLoadersKt;
import app.ui.download.DownloadItemBindingBase;

import com.bradatra.android.downloader.database.DownloadedAsset;
import com.bradatra.android.mamo.api.model.ViewableInterface;

import kotlin.Pair;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

/**
 * Row of a show whose episodes are downloaded: the show's title and header image. A tap opens the
 * show's downloads through clickAction with the open action code 103.
 */
public class DownloadGroupViewHolder extends RecyclerView.ViewHolder {

    public final DownloadItemBindingBase binding;

    public final Function3 clickAction;

    public DownloadGroupViewHolder(DownloadItemBindingBase binding, Function3 clickAction) {
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(clickAction, "clickAction");
        this.binding = binding;
        this.clickAction = clickAction;
    }

    public final void bind(Pair downloadItem) {
        // The pair's first value must be a DownloadedAsset and the second a ViewableInterface or
        // null; other types fail the casts.
        DownloadedAsset downloadedAsset = (DownloadedAsset) downloadItem.getFirst();
        ViewableInterface viewable = (ViewableInterface) downloadItem.getSecond();
        String viewableId = viewable != null ? viewable.getId() : null;
        String assetId = downloadedAsset.getAssetId();

        // An episode's download stores its show titled "show|episode"; the row shows the show.
        binding.titleText.setText(viewable != null && viewable.getTitle() != null ? viewable.getTitle().split("\\|")[0] : null);
        if (viewable instanceof ViewableInterface.Show) {
            ImageLoadersKt.loadImage(binding.posterImage, ((ViewableInterface.Show) viewable).getHeaderImage());
        }
        // Set on every bind, so a recycled row never reports the ids of the item it showed before.
        // viewableId is null when the pair has no viewable.
        itemView.setOnClickListener(clicked -> clickAction.invoke(viewableId, assetId, 103));
    }
}
