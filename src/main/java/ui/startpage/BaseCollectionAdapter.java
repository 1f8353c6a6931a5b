/*
 * Adapter base for a collection block, whose item count is the number of viewable edges in the
 * block's connection. The constructor and setCollectionBlock each store the block and parse its UI
 * config onto the block's featuredItemUIConfig field, which getThumbnailScale then reads to pick a
 * medium- or small-screen thumbnail size. The other methods start activities from a view's
 * context: the viewable detail screen, the downloads list, or the player.
 */
package ui.startpage;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.bradatra.android.mamo.api.model.BlockInterface;
import com.bradatra.android.mamo.api.model.ViewableConnection;
import com.bradatra.android.mamo.api.model.ViewableEdge;
import com.bradatra.android.mamo.api.model.ViewableInterface;
import com.bradatra.android.mamo.common.extensions.ModelExtensionsKt;
import com.bradatra.android.mamo.ui.downloads.DownloadsListActivity;
import com.bradatra.android.mamo.ui.viewable.ViewableViewActivity;

import java.util.List;

import player2.PlayerProperties;

import app.details.DetailsMapper;
import app.details.PlaybackMetadata;

import app.di.TabNavigation;

import app.ui.util.AppContextKt;

import device.AdsConfig;

public abstract class BaseCollectionAdapter extends BlockAdapter2 {

    public BlockInterface.CollectionBlockInterface collectionBlock;

    public BaseCollectionAdapter(BlockInterface.CollectionBlockInterface collectionBlockInterface) {
        super(collectionBlockInterface);
        collectionBlock = collectionBlockInterface;
        // Writes to the passed block itself, so later reads of featuredItemUIConfig through any
        // reference to it see the parsed config.
        collectionBlockInterface.featuredItemUIConfig = ModelExtensionsKt.parseCollectionUI(collectionBlockInterface);
    }


    /**
     * Falls back to 1.0 whenever the config, the style for this screen size, or its size value is
     * null. Example: a medium screen whose medium style size is 1.5 returns 1.5, while a small
     * screen with no small style returns 1.0.
     */
    public final float getThumbnailScale(Context context) {
        return collectionBlock.featuredItemUIConfig != null
                ? AdsConfig.isMediumScreen(context)
                ? collectionBlock.featuredItemUIConfig.getMediumScreenStyle() != null
                ? collectionBlock.featuredItemUIConfig.getMediumScreenStyle().getCollectionThumbnailsSize() != null
                ? collectionBlock.featuredItemUIConfig.getMediumScreenStyle().getCollectionThumbnailsSize()
                : 1.0F
                : 1.0F
                : collectionBlock.featuredItemUIConfig.getSmallScreenStyle() != null
                ? collectionBlock.featuredItemUIConfig.getSmallScreenStyle().getCollectionThumbnailsSize() != null
                ? collectionBlock.featuredItemUIConfig.getSmallScreenStyle().getCollectionThumbnailsSize()
                : 1.0F
                : 1.0F
                : 1.0F;
    }

    public final BlockInterface.CollectionBlockInterface getCollectionBlock() {
        return collectionBlock;
    }

    @Override
    public int getItemCount() {
        // A null connection or a null edge list counts as zero items.
        ViewableConnection viewables = collectionBlock.getViewables();
        if (viewables != null) {
            List<ViewableEdge> viewableEdges = viewables.getEdges();
            if (viewableEdges != null) {
                return viewableEdges.size();
            }
        }
        return 0;
    }

    public int getItemSpacing() {
        return TabNavigation.INSTANCE.getPosition();
    }

    public void openViewable(View view, ViewableInterface viewable) {
        Context context = view.getContext();
        ViewableViewActivity.Companion companion = ViewableViewActivity.Companion;
        Context context1 = view.getContext();
        // The detail intent is keyed by the viewable's Bradatra id.
        context.startActivity(
                companion.createIntent(context1, viewable.getBradatraId())
        );
    }

    public void openDownloadsList(View view, String bradatraId) {
        Intent intent = new Intent(view.getContext(), DownloadsListActivity.class);
        // The id travels under the extra key "key.show.id".
        intent.putExtra("key.show.id", bradatraId);
        view.getContext().startActivity(intent);
    }

    public void shareViewable(View view, ViewableInterface viewable) {
        DetailsMapper mapper = DetailsMapper.INSTANCE;
        Context context = view.getContext();
        // Maps the viewable to playback metadata; a null result means nothing is started.
        PlaybackMetadata metadata = DetailsMapper.mapViewable$default(mapper, context, viewable, null, 4, null);
        if (metadata != null) {
            Context context1 = view.getContext();
            String playableId;
            AppContextKt.startPlayer(
                    context1,
                    metadata.getPlayableId(),
                    new PlayerProperties(
                            metadata.getType(),
                            (playableId = metadata.getPlayableId()) == null ? "" : playableId,
                            metadata.getViewableId(),
                            null,
                            null,
                            16,
                            null
                    ),
                    viewable.getTypeName()
            );
        }
    }

    public void setCollectionBlock(BlockInterface.CollectionBlockInterface collectionBlockInterface) {
        collectionBlock = collectionBlockInterface;
        // Parsing again keeps featuredItemUIConfig in step with the new block, as the constructor
        // does.
        collectionBlockInterface.featuredItemUIConfig = ModelExtensionsKt.parseCollectionUI(collectionBlockInterface);
    }
}
