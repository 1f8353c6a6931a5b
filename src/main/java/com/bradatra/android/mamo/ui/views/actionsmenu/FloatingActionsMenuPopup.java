package com.bradatra.android.mamo.ui.views.actionsmenu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.core.text.TextUtilsCompat;

import app.databinding.FloatingActionItemBinding;

import app.extensions.ViewExtensionsKt;

import java.util.Locale;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.jvm.functions.Function0;

import app.localization.LocalizationExtensionsKt;

import menu.PurchaseTracker;
import sections.ViewableSection;

import res.R;

/**
 * FloatingActionsMenuPopup is a container layout displayed next to the anchor View. It holds the
 * {@link ViewableSection} to be shown with their individual texts and click accessibilities.
 */
public final class FloatingActionsMenuPopup extends ViewGroup {

    public final FloatingActionsMenu menu;
    /**
     * This is the gap between rows and between the lowest row and the menu button.
     */
    public final int fabOffset;

    private PurchaseTracker getAnimator() {
        return menu.getAnimator();
    }

    private int getItemSize() {
        return menu.getItemSize();
    }

    private int getFabSize() {
        return menu.getFabSize();
    }

    public FloatingActionsMenuPopup(Context context, FloatingActionsMenu floatingActionsMenu) {
        super(context);
        menu = floatingActionsMenu;
        fabOffset = ViewExtensionsKt.getDimensionPixelSize(this, R.dimen.fab_offset);
    }

    /**
     * Stack the items upwards above the menu button. While the menu is collapsed the items are
     * transparent, moved down and not clickable.
     */
    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        // The bottom fabSize + fabOffset is left for the menu button, and rows stack upward from
        // there. For example, height 500, fab 56 and offset 16 put the first row's bottom at 428.
        int verticalOffset = getMeasuredHeight() - getFabSize() - fabOffset;

        for (View childView : ViewExtensionsKt.getChildViews(this)) {
            // Rows are right-aligned in the popup.
            int left = getMeasuredWidth() - childView.getMeasuredWidth();
            int top = verticalOffset - childView.getMeasuredHeight();
            childView.layout(
                    left,
                    top,
                    left + childView.getMeasuredWidth(),
                    top + childView.getMeasuredHeight()
            );
            verticalOffset -= childView.getMeasuredHeight() + fabOffset;
            childView.setAlpha(getAnimator().isExpanded() ? 1 : 0);
            // When collapsed, each row is shifted down by the distance from its bottom to the
            // popup's bottom, so it waits at the bottom edge.
            childView.setTranslationY(
                    getAnimator().isExpanded()
                    ? 0
                    : getMeasuredHeight() - (top + childView.getMeasuredHeight())
            );
            childView.setClickable(getAnimator().isExpanded());
        }
    }

    /**
     * Measure and store the View space that this popup requires to show all its content in an
     * appropriate manner.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureChildren(widthMeasureSpec, heightMeasureSpec);

        int totalWidth = 0;
        int totalHeight = 0;
        for (View childView : ViewExtensionsKt.getChildViews(this)) {
            if (childView.getVisibility() != GONE) {
                totalWidth = Math.max(totalWidth, childView.getMeasuredWidth());
                totalHeight += childView.getMeasuredHeight() + fabOffset;
            }
        }
        // Adds 20% with integer math, then room for the button. For example, two 48 px rows with
        // offset 16 give 128, then 153, then 209 with a 56 px fab.
        totalHeight = totalHeight * 12 / 10;
        totalHeight += getFabSize();

        setMeasuredDimension(totalWidth, totalHeight);
    }

    /**
     * Inflate a row for the item showing its title and view. Clicking the row runs the item's click
     * action.
     */
    public final void addItemView(ViewableSection item) {
        FloatingActionItemBinding binding = FloatingActionItemBinding.inflate(
                LayoutInflater.from(getContext()),
                this,
                true
        );

        binding.title.setText(LocalizationExtensionsKt.getLocalizedString(binding.getRoot().getContext(), item.getTitleRes()));
        // A view can have only one parent, so the item's view is detached first. Otherwise addView
        // would throw.
        ViewParent parent = item.getView().getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(item.getView());
        }
        binding.container.addView(
                item.getView(),
                new FrameLayout.LayoutParams(getItemSize(), getItemSize())
        );
        binding.getRoot().setOnClickListener(view -> item.getOnClick().invoke());
    }

    /**
     * Anchor this popup layout to a View using the screen positions of the anchor and of this
     * popup's parent.
     * @param anchor view to which this popup is anchored.
     * @param doAfter {@link Function0} indicating what to do after the layout pass is over.
     */
    public final void anchorTo(View anchor, Function0 doAfter) {
        Pair<Integer, Integer> anchorPosition = ViewExtensionsKt.getScreenPosition(anchor);
        int anchorX = anchorPosition.component1();
        int anchorY = anchorPosition.component2();

        ViewGroup parent = null;
        if (getParent() instanceof ViewGroup) {
            parent = (ViewGroup) getParent();
        }
        Pair<Integer, Integer> parentPosition =
                (parent != null)
                ? ViewExtensionsKt.getScreenPosition(parent)
                : TuplesKt.to(0, 0);

        int parentX = parentPosition.component1();
        int parentY = parentPosition.component2();

        LayoutParams params = getLayoutParams();

        // RTL is taken from the default locale, not from this view's layout direction.
        final boolean isRtl = TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == LAYOUT_DIRECTION_RTL;
        setX(
                isRtl
                ? anchorX
                : anchorX - getMeasuredWidth() - parentX + (getFabSize() - (getFabSize() - getItemSize()) / 2f)
        );
        // Aligns the popup's bottom with the button's bottom. setX and setY are relative to the
        // parent, hence the parent's screen position is subtracted.
        setY(anchorY - getMeasuredHeight() - parentY + getFabSize());

        // Setting the params again requests a layout, so the global layout callback below gets a
        // pass to run on.
        setLayoutParams(params);
        ViewExtensionsKt.doOnGlobalLayout(this, new LayoutCallback(doAfter));
    }
}
