/*
 * Backs a RecyclerView with a list of ExternalLink rows, each showing a title and an icon chosen
 * from the link's type string. onCreateViewHolder inflates a row through data binding, and the
 * holder keeps references to its title and icon views. onBindViewHolder clears those views and
 * then fills them from the link at that position. A tap on a row hands the link to the onItemClick
 * callback. The list is kept by reference and never notified, so callers must call the adapter's
 * notify methods after changing it.
 */
package externallinks;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bradatra.android.mamo.api.model.ExternalLink;
import com.bradatra.android.mamo.common.views.BradatraTextView;

import app.databinding.ImageTextBinding;
import app.extensions2.LogExtensionsKt;
import app.extensions.AndroidExtensionsKt;
import layouts.LayoutIds;
import app.misc.DrawableRes;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ExternalLinksAdapter extends RecyclerView.Adapter<ExternalLinksAdapter.ExternalLinkViewHolder> {
    public final List<ExternalLink> externalLinks;
    /**
     * Public and non-final, so it can be replaced later; clicks read this field at tap time, so a
     * replacement also affects rows already bound.
     */
    public Function1<? super ExternalLink, Unit> onItemClick;

    /**
     * Caches the row's title and icon views once, so binding does not look them up again.
     */
    public static final class ExternalLinkViewHolder extends RecyclerView.ViewHolder {
        public final ImageView iconView;
        public final BradatraTextView titleView;

        public ExternalLinkViewHolder(ImageTextBinding binding) {
            super(binding.getRoot());

            Intrinsics.checkNotNullParameter(binding, "binding");
            BradatraTextView bradatraTextView = binding.titleText;
            Intrinsics.checkNotNullExpressionValue(bradatraTextView, "rowExternalLinkTv");
            this.titleView = bradatraTextView;

            ImageView imageView = binding.logoView;
            Intrinsics.checkNotNullExpressionValue(imageView, "rowExternalLinkIv");
            this.iconView = imageView;
        }

        public final ImageView getIconView() {
            return this.iconView;
        }

        public final BradatraTextView getTitleView() {
            return this.titleView;
        }
    }

    public ExternalLinksAdapter(List<ExternalLink> externalLinks, Function1<? super ExternalLink, Unit> onItemClick) {
        Intrinsics.checkNotNullParameter(externalLinks, "externalLinks");
        Intrinsics.checkNotNullParameter(onItemClick, "onItemClick");
        this.externalLinks = externalLinks;
        this.onItemClick = onItemClick;
    }

    @Override
    public void onBindViewHolder(ExternalLinkViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        final ExternalLink link = externalLinks.get(position);
        // Recycled holders still carry the previous row's text and icon; clearing first means a
        // link whose type matches no case shows no icon.
        resetHolder(holder);
        holder.getTitleView().setText(link.getTitle());
        // The type must be non-null, because the switch below calls hashCode on it.
        String type = link.getType();

        // Hash codes pick a case and equals confirms it, so a different string with the same hash
        // breaks out and leaves the icon empty.
        switch (type.hashCode()) {
            case 116079:
                if (type.equals("url")) {
                    holder.getIconView().setImageDrawable(AndroidExtensionsKt.loadDrawable(holder.itemView.getContext(), DrawableRes.ic_open_browser));
                    break;
                }
                break;
            case 96619420:
                if (type.equals("email")) {
                    holder.getIconView().setImageDrawable(AndroidExtensionsKt.loadDrawable(holder.itemView.getContext(), DrawableRes.ic_setting_mail));
                    break;
                }
                break;
            case 106642798:
                if (type.equals("phone")) {
                    holder.getIconView().setImageDrawable(AndroidExtensionsKt.loadDrawable(holder.itemView.getContext(), DrawableRes.ic_phone));
                    break;
                }
                break;
        }
        // A fresh listener is set on every bind and captures this position's link, so a recycled
        // row opens the link it now shows.
        holder.itemView.setOnClickListener(v -> onItemClicked(ExternalLinksAdapter.this, link, v));
    }

    public final void resetHolder(ExternalLinkViewHolder holder) {
        holder.getTitleView().setText((CharSequence) null);
        holder.getIconView().setImageDrawable(null);
    }

    @Override
    public int getItemCount() {
        return LogExtensionsKt.orZero(externalLinks.size());
    }

    @Override
    public ExternalLinkViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // The parent supplies layout params while attach is false, because RecyclerView adds the
        // row itself.
        ViewDataBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                LayoutIds.row_external_link_view,
                parent,
                false);

        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        ImageTextBinding inflatedBinding = (ImageTextBinding) binding;
        return new ExternalLinkViewHolder(inflatedBinding);
    }

    /**
     * Static bridge for the row click listener; it reads onItemClick at click time rather than at
     * bind time.
     */
    public static final void onItemClicked(ExternalLinksAdapter adapter, ExternalLink item, View view) {
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(item, "$item");
        adapter.onItemClick.invoke(item);
    }
}
