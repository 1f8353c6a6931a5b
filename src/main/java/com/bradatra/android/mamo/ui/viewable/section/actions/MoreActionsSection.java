/*
 * Builds a floating overflow menu that lists the given action sections as items. Each item shows
 * the section's title and an icon chosen from the section's type, and it runs the section's own
 * click callback. The menu's popup is placed in the activity's coordinator layout and its touches
 * go through the activity's intercepting layout, so release must be called to pull the popup back
 * out when this section goes away.
 */
package com.bradatra.android.mamo.ui.viewable.section.actions;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import app.databinding.ViewableMoreActionsBinding;
import app.di.DrawableRes;
import app.extensions.ViewExtensionsKt;
import app.misc.DimenRes;

import com.bradatra.android.mamo.commonMobile.views.MoreMorphView;
import com.bradatra.android.mamo.ui.viewable.ViewableViewActivity;
import com.bradatra.android.mamo.ui.viewable.section.actions.trailer.TrailerActionSection;
import com.bradatra.android.mamo.ui.viewable.section.actions.watchlist.WatchlistActionSection;
import com.bradatra.android.mamo.ui.views.actionsmenu.FloatingActionsMenu;

import actionsmenu.ActionMenuItem;
import sections.ViewableSection;

import java.util.List;

public final class MoreActionsSection extends FrameLayout {
    public final ViewableMoreActionsBinding binding;

    public final void collapseMenu() {
        binding.actionsMenu.collapse();
    }

    /**
     * Collapses the menu and takes its popup out of the page's popup holder, so a detached section
     * leaves nothing behind on the page.
     */
    public final void release() {
        collapseMenu();
        binding.actionsMenu.popupHolderLayout.removeView(binding.actionsMenu.popup);
    }

    public MoreActionsSection(
        final ViewableViewActivity activity,
        List<? extends ViewableSection> sections
    ) {
        super(activity);
        // Inflated with attach set to true, so the root is already a child of this frame and needs
        // no addView, unlike the other sections.
        ViewableMoreActionsBinding ib = ViewableMoreActionsBinding.inflate(
            LayoutInflater.from(getContext()),
            this,
            true
        );
        binding = ib;

        final FloatingActionsMenu actionsMenu = ib.actionsMenu;

        actionsMenu.setFabSize(ViewExtensionsKt.getDimensionPixelSize(actionsMenu, DimenRes.watchlist_download_icon_size));
        // The popup lives in the activity's coordinator layout rather than inside this frame;
        // release removes it from this same holder.
        actionsMenu.setPopupHolderLayout(activity.getBinding().coordinatorLayout);
        actionsMenu.setInterceptingLayout(activity.getBinding().touchInterceptingLayout);

        Context context = actionsMenu.getContext();
        context.getClass();

        actionsMenu.initFab(new MoreMorphView(context, null, 0, 6, null));

        // Items are added in list order, so the order of the sections sets the menu order; an
        // empty list adds no items.
        for (ViewableSection viewableSection : sections) {
            int iconRes;
            // Share, trailer, download and watchlist sections each get their own icon; any other
            // section type falls back to the share icon.
            if (!(viewableSection instanceof ShareActionSection)) {
                iconRes = viewableSection instanceof TrailerActionSection ? DrawableRes.ic_trailer
                    : viewableSection instanceof DownloadActionSection ? DrawableRes.ic_download_action
                    : viewableSection instanceof WatchlistActionSection ? DrawableRes.ic_add_white_24dp
                    : DrawableRes.ic_share;
            } else {
                iconRes = DrawableRes.ic_share;
            }

            Context context2 = actionsMenu.getContext();
            context2.getClass();


            // The item runs the same callback the section exposes, so tapping it forwards to that
            // section's click handling.
            actionsMenu.addItem(
                new ActionMenuItem(
                    context2,
                    viewableSection.getTitleRes(),
                    iconRes,
                    viewableSection.getOnClick()
                )
            );
        }
    }
}
