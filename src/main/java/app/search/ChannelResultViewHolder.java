/*
 * Binds a channel search result into a card. It picks the dark or light logo URL from the current
 * theme and loads it into the logo view. The title shows only outside grid mode, and row clicks go
 * to an optional listener along with the bound item.
 */
package app.search;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.CardImageBinding;

import app.extensions.ViewExtensionsKt;

import app.ui.binding.ConfigProvider;

import com.bradatra.android.mamo.api.model.ViewableInterface;
import com.bradatra.android.mamo.common.views.BradatraTextView;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class ChannelResultViewHolder extends RecyclerView.ViewHolder {

  /**
   * May be null, in which case clicks do nothing.
   */
  public final Function1<? super ViewableInterface, Unit> clickListener;
  public final ImageView logoView;
  public final TextView titleView;

  public ChannelResultViewHolder(CardImageBinding binding, Function1<? super ViewableInterface, Unit> clickListener) {
    super(binding.getRoot());
    Intrinsics.checkNotNullParameter(binding, "binding");

    this.clickListener = clickListener;

    BradatraTextView titleText = binding.searchResultTitleTv;
    Intrinsics.checkNotNullExpressionValue(titleText, "searchResultTitleTv");
    titleView = titleText;

    ImageView imageView = binding.cardImage.logoIv;
    Intrinsics.checkNotNullExpressionValue(imageView, "logoIv");
    logoView = imageView;
  }

  /**
   * Each bind installs a new click handler that captures that bind's item, so a recycled holder
   * always reports its latest item.
   */
  public static final void onItemClicked(ChannelResultViewHolder this$0, ViewableInterface viewable, View view) {
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    Intrinsics.checkNotNullParameter(viewable, "$viewable");
    Function1 function1 = this$0.clickListener;
    if (function1 != null) {
      function1.invoke(viewable);
    }
  }

  public final void bind(ViewableInterface viewable, boolean isGrid) {
    Intrinsics.checkNotNullParameter(viewable, "viewable");

    Context context = logoView.getContext();
    Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
    // The viewable must be a Channel; any other type fails this cast with a ClassCastException.
    String imageUrl = ConfigProvider.isDarkTheme(context)
        ? ((ViewableInterface.Channel) viewable).getLogoDark()
        : ((ViewableInterface.Channel) viewable).getLogoLight();

    ViewExtensionsKt.loadImageWithOptions(
        logoView,
        imageUrl,
        false,
        0,
        0,
        null,
        null
    );

    titleView.setText(viewable.getTitle());
    // Grid cards hide the title and keep only the logo; list rows show both.
    ViewExtensionsKt.setVisibleOrGone(
        titleView,
        !isGrid
    );
    itemView.setOnClickListener(view -> onItemClicked(this, viewable, view));
  }
}
