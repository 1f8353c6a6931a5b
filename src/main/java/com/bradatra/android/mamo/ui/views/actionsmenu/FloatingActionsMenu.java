package com.bradatra.android.mamo.ui.views.actionsmenu;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import app.util.TimeRangeListener;

import com.bradatra.android.mamo.ui.views.RotatingDrawable;
import com.bradatra.android.mamo.ui.views.TouchInterceptingLayout;

import app.ui.binding.ConfigProvider;

import app.extensions.AndroidExtensionsKt;
import app.extensions.ViewExtensionsKt;

import kotlin.UninitializedPropertyAccessException;
import kotlin.Unit;

import menu.PurchaseTracker;
import sections.ViewableSection;

import res.R;

/**
 * Holds exactly one menu button that toggles a popup of items. PurchaseTracker drives expand and
 * collapse and notifies the registered listeners.
 */
public final class FloatingActionsMenu extends FrameLayout {

    public final FloatingActionsMenuPopup popup;
    public final PurchaseTracker animator;

    public View menuButton;

    public TouchInterceptingLayout interceptingLayout;
    public ViewGroup popupHolderLayout;
    public int fabSize;
    public int itemSize;

    public FloatingActionsMenu(Context context) {
        this(context, null);
    }

    public FloatingActionsMenu(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Creates the menu together with its popup. If the {@code fab_icon} attribute is set, a default
     * menu button with a {@link RotatingDrawable} of that icon is created.
     */
    public FloatingActionsMenu(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // The popup must exist first, because PurchaseTracker takes it.
        popup = new FloatingActionsMenuPopup(context, this);
        // Sizes are read before any button is made, since setFab uses fabSize for its layout
        // params.
        fabSize = ViewExtensionsKt.getDimensionPixelSize(this, R.dimen.fab_size_normal);
        itemSize = ViewExtensionsKt.getDimensionPixelSize(this, R.dimen.fab_size_mini);
        animator = new PurchaseTracker(popup);

        TypedArray attributes = context.obtainStyledAttributes(
                attrs,
                R.styleable.FloatingActionsMenu,
                0,
                0
        );
        // -1 means fab_icon is unset. Then no button is created here, and initFab must supply one.
        if (attributes.getResourceId(R.styleable.FloatingActionsMenu_fab_icon, -1) != -1) {
            VectorDrawableCompat icon = VectorDrawableCompat.create(
                    getResources(),
                    attributes.getResourceId(R.styleable.FloatingActionsMenu_fab_icon, -1),
                    context.getTheme()
            );

            if (icon != null) {
                createFabWithIcon(icon);
            }
        }
        // The TypedArray is recycled only after both reads of fab_icon.
        attributes.recycle();
    }

    /**
     * Attach the main FAB from the XML layout to this FloatingActionsMenu view. The view has to
     * implement {@link TimeRangeListener} so it can animate along with the menu.
     */
    public final void initFab(View fab) {
        // A button without TimeRangeListener could not follow the expand and collapse animations,
        // so it is rejected.
        if (!(fab instanceof TimeRangeListener)) {
            throw new IllegalStateException(
                    "Can't init fab, need to pass View which implements " +
                    TimeRangeListener.class.getSimpleName()
            );
        }
        animator.addListener((TimeRangeListener) fab);
        setFab(fab);
    }

    /**
     * Add an item into the FloatingActionsMenu to be shown in the popup when it opens.
     * @param item {@link ViewableSection}.
     */
    public final void addItem(ViewableSection item) {
        popup.addItemView(item);
    }

    /**
     * Collapse the FloatingActionsMenu and hide the popup holding the items.
     */
    public final void collapse() {
        animator.collapse();
    }

    /**
     * Get the {@link PurchaseTracker} used to open and close the {@link FloatingActionsMenuPopup}.
     */
    public final PurchaseTracker getAnimator() {
        return animator;
    }

    /**
     * Get the main button used to both start and close the FloatingActionsMenu.
     */
    public final View getMenuButton() {
        if (menuButton != null) {
            return menuButton;
        }
        // Mirrors a Kotlin lateinit: reading the button before one is set throws.
        throw new UninitializedPropertyAccessException("lateinit property menuButton has not been initialized");
    }

    /**
     * Set the reference to the {@link TouchInterceptingLayout} from the XML layout of which which to
     * intercept touch events.
     */
    public final void setInterceptingLayout(TouchInterceptingLayout layout) {
        interceptingLayout = layout;
        if (interceptingLayout != null) {
            // This replaces any callback already on the layout. While expanded, a down touch
            // outside the items collapses the menu.
            interceptingLayout.setOnInterceptTouchCallback((event) -> {
                return handleOutsideTouch((MotionEvent) event);
            });
        }
    }

    /**
     * Set the layout which holds the {@link #popup}; the popup is added to it after its next
     * global layout pass.
     */
    public final void setPopupHolderLayout(ViewGroup layout) {
        popupHolderLayout = layout;
        if (popupHolderLayout != null) {
            // The popup is added only after the holder's next global layout pass. Until then it
            // has no parent, and anchorTo uses (0, 0) as the parent offset.
            ViewExtensionsKt.doOnGlobalLayout(
                    popupHolderLayout,
                    viewGroup -> {
                        ((ViewGroup) viewGroup).addView(popup);
                        return Unit.INSTANCE;
                    }
            );
        }
    }

    /**
     * Set the size of the menu button.
     */
    public final void setFabSize(int fabSize) {
        // setFab reads fabSize only once. A button already added keeps its old size, while the
        // popup reads the new value on its next measure and layout.
        this.fabSize = fabSize;
    }

    /**
     * Get the size of the menu button.
     */
    public final int getFabSize() {
        return fabSize;
    }

    /**
     * Set the size of the item buttons.
     */
    public final void setItemSize(int itemSize) {
        this.itemSize = itemSize;
    }

    /**
     * Get the size of the item buttons.
     */
    public final int getItemSize() {
        return itemSize;
    }

    /**
     * Get the {@link TouchInterceptingLayout}.
     */
    public final TouchInterceptingLayout getInterceptingLayout() {
        return interceptingLayout;
    }

    /**
     * Get the {@link #popup}'s parent layout {@link ViewGroup}.
     */
    public final ViewGroup getPopupHolderLayout() {
        return popupHolderLayout;
    }

    /**
     * Create a default Floating Action Button with the given icon and a tinted background.
     * @param icon drawable for the FAB button.
     */
    public final void createFabWithIcon(Drawable icon) {
        ImageButton fab = new ImageButton(getContext());
        // The color from the remote config is applied to the fabForeground layer of fab_bg.
        fab.setBackground(AndroidExtensionsKt.tintLayerDrawable(
                        fab.getContext(),
                        R.drawable.fab_bg,
                        R.id.fabForeground,
                        ConfigProvider.getRemoteConfig(fab.getContext()).getFabColor()
                )
        );
        RotatingDrawable rotatingDrawable = new RotatingDrawable(icon);
        fab.setImageDrawable(rotatingDrawable);
        // Registering the icon makes it rotate along with the expand and collapse animations.
        animator.addListener(rotatingDrawable);

        setFab(fab);
    }

    /**
     * Inflate the FAB into the view and add an on click listener to toggle the {@link
     * FloatingActionsMenu}
     * @param fab {@link View} of the Floating Action Button
     */
    private void setFab(View fab) {
        // Only one button is allowed. A second setFab, for example initFab after fab_icon, throws.
        if (menuButton != null) {
            throw new IllegalStateException("Menu button is already initialized");
        }

        menuButton = fab;
        menuButton.setOnClickListener(view -> toggle());
        // The button is square, fabSize by fabSize.
        addView(menuButton, new LayoutParams(fabSize, fabSize));
    }

    /**
     * Handle an outside touch event and perform a {@link #collapse()} if detecting a touch that is
     * outside of the popup and the animation is open.
     * @param event {@link MotionEvent}.
     * @return {@code true} if action is consumed.
     */
    public final boolean handleOutsideTouch(MotionEvent event) {
        // Only ACTION_DOWN is checked, so the decision is made at the start of a gesture. A touch
        // on an item row passes through to that row.
        if (event.getAction() == MotionEvent.ACTION_DOWN && animator.isExpanded()) {
            for (View childView : ViewExtensionsKt.getChildViews(popup)) {
                if (ViewExtensionsKt.isTouchInside(event, childView)) {
                    return false;
                }
            }
            // Returning true intercepts the touch, so the touch that closes the menu does not
            // reach the views underneath.
            collapse();
            return true;
        }
        return false;
    }

    /**
     * Toggle the {@link FloatingActionsMenu} to open or close. Anchoring its position depending on
     * where the main FloatingActionButton is in the View hierarchy and trigger the animation of the
     * {@link #animator}.
     */
    public final void toggle() {
        // The popup is positioned first, and the animation is toggled only after the resulting
        // layout pass, so it starts from the new place.
        popup.anchorTo(
                getMenuButton(),
                () -> {
                    animator.toggle();
                    return Unit.INSTANCE;
                }
        );
    }
}
