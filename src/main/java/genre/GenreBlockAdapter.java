/*
 * Shows the links of one link collection as genre cards and opens the matching screen when a card
 * is tapped. onCreateViewHolder inflates a card binding, and onBindViewHolder casts the holder and
 * hands it to bindItem. bindItem reads the edge at that position, fills in the title and image,
 * and sets a click listener. A tap records two tracking events around openLink, which turns the
 * link type into an activity intent. The item count and every bind read the edge list from the
 * collection on each call, so the collection is the adapter's only data source.
 */
package genre;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bradatra.android.mamo.api.model.BlockInterface;
import com.bradatra.android.mamo.api.model.CollectionLink;
import com.bradatra.android.mamo.api.model.LinkEdge;
import com.bradatra.android.mamo.api.model.LinkInterface;
import com.bradatra.android.mamo.api.model.ViewLink;
import com.bradatra.android.mamo.common.views.BradatraTextView;
import com.bradatra.android.mamo.ui.contentlist.ContentListActivity;
import com.bradatra.android.mamo.ui.viewableList.ViewableListActivity;

import app.extensions.ViewExtensionsKt;

import app.databinding.ContentCardBinding3;

import app.ui.binding.ConfigProvider;

import app.extensions2.LogExtensionsKt;

import app.di.AppDimens;
import app.di.LayoutIds;

import analytics.tracking.GenreBrowseTracker;
import analytics.tracking.StartPageTracker;

import ui.startpage.BlockAdapter2;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class GenreBlockAdapter extends BlockAdapter2 {
    /**
     * Source of the cards; the item count and each bind read its edge list afresh rather than
     * caching it.
     */
    public final BlockInterface.LinkCollection linkCollection;

    /**
     * Caches the image, card and title views from the card binding so that binds don't look them
     * up again.
     */
    public static final class GenreViewHolder extends RecyclerView.ViewHolder {
        public final ImageView genreItemImage;
        public final CardView genreItemCardView;
        public final TextView genreTitleView;

        public GenreViewHolder(ContentCardBinding3 contentCardBinding3) {
            super(contentCardBinding3.getRoot());
            Intrinsics.checkNotNullParameter(contentCardBinding3, "binding");
            ImageView imageView = contentCardBinding3.imageView;
            Intrinsics.checkNotNullExpressionValue(imageView, "genreItemImage");
            this.genreItemImage = imageView;
            BradatraTextView bradatraTextView = contentCardBinding3.titleText;
            Intrinsics.checkNotNullExpressionValue(bradatraTextView, "genreTitleTv");
            this.genreTitleView = bradatraTextView;
            CardView cardView = contentCardBinding3.cardView;
            Intrinsics.checkNotNullExpressionValue(cardView, "genreItemCardView");
            this.genreItemCardView = cardView;
        }

        public final CardView getCardView() {
            return this.genreItemCardView;
        }

        public final ImageView getImageView() {
            return this.genreItemImage;
        }

        public final TextView getTitleView() {
            return this.genreTitleView;
        }
    }

    public GenreBlockAdapter(BlockInterface.LinkCollection linkCollection) {
        super(linkCollection);
        Intrinsics.checkNotNullParameter(linkCollection, "linkCollection");
        this.linkCollection = linkCollection;
    }

    /**
     * Binds the card at position i. If the edge list, the edge or its node is absent, nothing at
     * all is set on the holder.
     */
    public void bindItem(GenreViewHolder genreViewHolder, int i) {
        LinkEdge edge;
        LinkInterface node;
        Intrinsics.checkNotNullParameter(genreViewHolder, "holder");
        List<LinkEdge> edges = this.linkCollection.getLinks().getEdges();
        if (!(edges == null || (edge = edges.get(i)) == null || (node = edge.getNode()) == null)) {
            // Clearing the title and image first stops a recycled card from showing the previous
            // genre while the new image loads.
            resetHolder(genreViewHolder);
            genreViewHolder.getTitleView().setText(node.getTitle());
            CharSequence charSequence = node.getImage();
            // For a null or empty image, the image area is filled with the app's theme background
            // color and nothing is loaded.
            if (charSequence == null || charSequence.length() == 0) {
                View imageView = genreViewHolder.getImageView();
                Context context = genreViewHolder.itemView.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                imageView.setBackgroundColor(ConfigProvider.from(context).getAppBackgroundThemeColor());
            } else {
                // With an image, the card and image backgrounds get the same fixed color and the
                // card loses its elevation. The image then loads with a placeholder at the
                // start-page genre item size.
                genreViewHolder.getCardView().setCardBackgroundColor(ContextCompat.getColor(genreViewHolder.itemView.getContext(), 17170445));
                genreViewHolder.getCardView().setCardElevation(0.0f);
                genreViewHolder.getImageView().setBackgroundColor(ContextCompat.getColor(genreViewHolder.itemView.getContext(), 17170445));
                ViewExtensionsKt.loadImageWithPlaceholder(genreViewHolder.getImageView(), node.getImage(), AppDimens.start_genre_item_width, AppDimens.start_genre_item_height, true, null);
            }
            // Each bind installs a fresh listener tied to this node and holder, replacing the one
            // from any earlier bind.
            genreViewHolder.itemView.setOnClickListener(view -> bindItem$lambda$1(node, this, genreViewHolder, view));
        }
    }

    /**
     * Tap order: genre-list tracking with the node's id, then navigation, then start-page tracking
     * with the source "LinkCollection". The context comes from the tapped card.
     */
    public static final void bindItem$lambda$1(LinkInterface linkInterface, GenreBlockAdapter genreBlockAdapter, GenreViewHolder genreViewHolder, View view) {
        Intrinsics.checkNotNullParameter(linkInterface, "$item");
        Intrinsics.checkNotNullParameter(genreBlockAdapter, "this$0");
        Intrinsics.checkNotNullParameter(genreViewHolder, "$holder");
        GenreBrowseTracker.INSTANCE.openGenreList(linkInterface.getBradatraId());
        Context context = genreViewHolder.itemView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        genreBlockAdapter.openLink(context, linkInterface);
        StartPageTracker.INSTANCE.openGenre("LinkCollection", linkInterface.getBradatraId());
    }

    @Override
    public GenreViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // Inflates the genre row layout through data binding; the cast assumes that layout's
        // generated binding is ContentCardBinding3.
        ViewDataBinding inflate = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), LayoutIds.row_genre_item, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        return new GenreViewHolder((ContentCardBinding3) inflate);
    }

    public final void resetHolder(GenreViewHolder genreViewHolder) {
        genreViewHolder.getTitleView().setText(null);
        genreViewHolder.getImageView().setImageDrawable(null);
    }

    public final void openLink(Context context, LinkInterface linkInterface) {
        Intent intent = null;
        // Only collection links and view links lead anywhere: collection links open the viewable
        // list with the flag set to true, and view links open the content list. Any other link
        // type yields no intent, so the tap does nothing beyond its tracking. A null title is
        // passed as an empty string.
        if (linkInterface instanceof CollectionLink) {
            ViewableListActivity.Companion companion = ViewableListActivity.Companion;
            CollectionLink collectionLink = (CollectionLink) linkInterface;
            String bradatraId = collectionLink.getBradatraId();
            String title = collectionLink.getTitle();
            if (title == null) {
                title = "";
            }
            intent = companion.createIntent(context, bradatraId, title, true);
        } else if (linkInterface instanceof ViewLink) {
            ContentListActivity.Companion companion2 = ContentListActivity.Companion;
            ViewLink viewLink = (ViewLink) linkInterface;
            String bradatraId2 = viewLink.getBradatraId();
            String title2 = viewLink.getTitle();
            if (title2 == null) {
                title2 = "";
            }
            intent = companion2.createIntent(context, bradatraId2, title2);
        }
        if (intent != null) {
            context.startActivity(intent);
        }
    }

    @Override
    public int getItemCount() {
        List<LinkEdge> edges = this.linkCollection.getLinks().getEdges();
        // A null edge list counts as zero items.
        return LogExtensionsKt.orZero(edges != null ? Integer.valueOf(edges.size()) : null);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // Every holder this adapter creates is a GenreViewHolder, which is what bindItem expects.
        bindItem((GenreViewHolder) viewHolder, i);
    }
}
