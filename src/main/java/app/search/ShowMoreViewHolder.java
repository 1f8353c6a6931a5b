/*
 * Row holding a show-more button: bindExpanded sizes the container and arms the button, and a tap
 * disables the button before running the optional callback, so repeat taps do nothing until the
 * next bindExpanded.
 */
package app.search;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.FrameButtonBinding;
import app.layout.LayoutDimenResources;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public class ShowMoreViewHolder extends RecyclerView.ViewHolder {
    public final TextView showMoreButton;
    public final FrameLayout seeAllContainer;
    public final Function0<Unit> onShowMoreClick;

    public ShowMoreViewHolder(FrameButtonBinding binding, Function0<Unit> onShowMoreClick) {
        super(binding.getRoot());
        this.onShowMoreClick = onShowMoreClick;
        this.showMoreButton = binding.showMoreBtn;
        this.seeAllContainer = binding.seeAllView;
    }

    public static final void handleShowMoreClick(ShowMoreViewHolder this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Disabled first so a second tap cannot trigger the callback twice; only bindExpanded
        // enables it again.
        this$0.showMoreButton.setEnabled(false);
        Function0<Unit> function0 = this$0.onShowMoreClick;
        if (function0 != null) {
            function0.invoke();
        }
    }

    public void bindExpanded(boolean isExpanded) {
        int height = this.itemView.getContext().getResources().getDimensionPixelSize(LayoutDimenResources.poster_height_small);
        // Expanded rows get the fixed small-poster height in pixels; collapsed rows wrap their
        // content.
        this.seeAllContainer.getLayoutParams().height = isExpanded ? height : ViewGroup.LayoutParams.WRAP_CONTENT;
        this.showMoreButton.setEnabled(true);
        showMoreButton.setOnClickListener(v -> handleShowMoreClick(ShowMoreViewHolder.this, v));
    }
}
