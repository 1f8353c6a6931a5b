/*
 * Lays out a row of action buttons for a viewable, showing as many as fit in the parent's width
 * and putting the rest into a MoreActionsSection. The model arrives through onEvent and
 * setViewableActions, which only store it. The layout is built in onAttachedToWindow: that method
 * clears the row, asks calculateVisibleSplit how many actions go inline, builds them through
 * createActionView and, on overflow, wraps the rest in a more section. onDetachedFromWindow
 * releases that section. viewableActions must be set before attach, because the split calculation
 * calls getActions on it.
 */
package com.bradatra.android.mamo.ui.viewable.section;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import app.events.EventCallback;

import com.bradatra.android.mamo.common.localization.LocalizedStringDatabase;
import com.bradatra.android.mamo.ui.viewable.ViewableViewActivity;
import com.bradatra.android.mamo.ui.viewable.section.actions.DownloadActionSection;
import com.bradatra.android.mamo.ui.viewable.section.actions.MoreActionsSection;
import com.bradatra.android.mamo.ui.viewable.section.actions.ShareActionSection;
import com.bradatra.android.mamo.ui.viewable.section.actions.trailer.TrailerActionSection;
import com.bradatra.android.mamo.ui.viewable.section.actions.watchlist.WatchlistActionSection;

import kotlin.Pair;
import kotlin.TuplesKt;

import app.databinding.ViewableActionsSectionBinding;

import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import sections.ViewableSection;

import com.bradatra.android.mamo.ui.viewable.models.ButtonGroupItem;
import com.bradatra.android.mamo.ui.viewable.models.DownloadAction;
import com.bradatra.android.mamo.ui.viewable.models.ListItem;
import com.bradatra.android.mamo.ui.viewable.models.MyListItem;
import com.bradatra.android.mamo.ui.viewable.models.ShareAction;
import com.bradatra.android.mamo.ui.viewable.models.TrailerAction;
import com.bradatra.android.mamo.ui.viewable.models.ViewableAction;

import kotlin.ranges.RangesKt;

import app.extensions.ViewExtensionsKt;
import app.misc.DimenRes;
import app.di.AppDimens;

public final class ViewableActionsSection extends FrameLayout implements EventCallback {
    /**
     * Pixel width of one action, read once; it is both the divisor in calculateVisibleSplit and
     * the width given to each child.
     */
    public final int actionWidth;
    public final LocalizedStringDatabase database;
    public ViewableActionsSectionBinding binding;
    public final ViewableViewActivity activity;
    public MoreActionsSection moreActionsSection;
    /**
     * Records whether the last attach built a more section; onDetachedFromWindow checks it.
     */
    public boolean hasMoreActions;
    public ButtonGroupItem viewableActions;

    public ViewableActionsSection(ViewableViewActivity activity, LocalizedStringDatabase database) {
        super(activity);
        this.activity = activity;
        this.database = database;
        this.actionWidth = ViewExtensionsKt.getDimensionPixelSize(this, DimenRes.viewable_action_width);
        ViewableActionsSectionBinding inflate = ViewableActionsSectionBinding.inflate(LayoutInflater.from(getContext()), this, true);
        this.binding = inflate;
    }

    // Returns how many actions are shown inline and whether the rest go into a "more" section.
    public final Pair<Integer, Boolean> calculateVisibleSplit() {
        // Before the view has a parent this is null, and getAvailableWidth then yields 0.
        ViewParent parent = getParent();
        int availableWidth = getAvailableWidth(parent);
        // actionWidth must be positive here because it is the divisor.
        int fitCount = availableWidth / this.actionWidth;
        ButtonGroupItem buttonGroupItem = this.viewableActions;
        int size = buttonGroupItem.getActions().size();
        Boolean bool = Boolean.FALSE;
        // Example: available width 1000 and actionWidth 250 give fitCount 4. With 6 actions the
        // result is (3, true), so three show inline and the more button takes the fourth slot.
        // With 4 or 2 actions the result is (size, false).
        if (size != fitCount) {
            if (size > fitCount) {
                // With fitCount 0 or 1, max(fitCount - 1, 0) is 0, so every action goes into the
                // more section.
                return TuplesKt.to(Integer.valueOf(Math.max(fitCount - 1, 0)), Boolean.TRUE);
            }
            return TuplesKt.to(Integer.valueOf(size), bool);
        }
        return TuplesKt.to(Integer.valueOf(size), bool);
    }

    /**
     * Maps each model subtype to its own section view; any other subtype throws
     * IllegalStateException, so every action in the model must be one of these four.
     */
    public final View createActionView(ViewableAction viewableAction) {
        FrameLayout frameLayout;
        if (viewableAction instanceof MyListItem) {
            Context context = getContext();
            frameLayout = new WatchlistActionSection(context, (MyListItem) viewableAction);
        } else {
            if (viewableAction instanceof DownloadAction) {
                Context context = getContext();
                // Only the download action needs the string database.
                frameLayout = new DownloadActionSection(context, (DownloadAction) viewableAction, this.database);
            } else if (viewableAction instanceof TrailerAction) {
                Context context = getContext();
                frameLayout = new TrailerActionSection(context, (TrailerAction) viewableAction);
            } else if (viewableAction instanceof ShareAction) {
                Context context = getContext();
                frameLayout = new ShareActionSection(context, (ShareAction) viewableAction);
            } else {
                throw new IllegalStateException("This action is not implemented".toString());
            }
        }
        return frameLayout;
    }

    /**
     * Subtracts the row edge margin on both sides; for example, a 1080 px parent with a 24 px
     * margin leaves 1032 px. A parent that is not a View gives 0.
     */
    public final int getAvailableWidth(ViewParent viewParent) {
        View view;
        if (viewParent instanceof View) {
            view = (View) viewParent;
        } else {
            view = null;
        }
        if (view != null) {
            return view.getWidth() - (ViewExtensionsKt.getDimensionPixelSize(view, AppDimens.viewable_row_margin_edges) * 2);
        }
        return 0;
    }

    public final View applyLayoutParams(View view, int width, boolean weighted) {
        // The -2 height is WRAP_CONTENT.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, -2);
        // The weight is only set when actions overflow, so inline buttons and the more button
        // share any spare width.
        if (weighted) {
            layoutParams.weight = 1.0f;
        }
        view.setLayoutParams(layoutParams);
        return view;
    }

    public final LocalizedStringDatabase getDatabase() {
        return this.database;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Clears the views from any earlier attach so re-attaching does not add duplicates.
        this.binding.rootLayout.removeAllViews();
        ButtonGroupItem buttonGroupItem = this.viewableActions;
        Pair<Integer, Boolean> calculateVisibleSplit = calculateVisibleSplit();
        int intValue = calculateVisibleSplit.getFirst().intValue();
        boolean booleanValue = calculateVisibleSplit.getSecond().booleanValue();
        this.hasMoreActions = booleanValue;
        Iterator<Integer> it = RangesKt.until(0, intValue).iterator();
        while (it.hasNext()) {
            int nextInt = ((IntIterator) it).nextInt();
            // Bounds check on the index; null entries are skipped below, so the inline row can
            // hold fewer views than the split count.
            if (nextInt < buttonGroupItem.getActions().size()) {
                ViewableAction viewableAction = (ViewableAction) buttonGroupItem.getActions().get(nextInt);
                if (viewableAction != null) {
                    this.binding.rootLayout.addView(applyLayoutParams(createActionView(viewableAction), this.actionWidth, booleanValue));
                }
            }
        }
        if (booleanValue) {
            // The overflow is everything from the split index to the end; for example, 6 actions
            // split at 3 gives indices 3 to 5.
            List moreActions = buttonGroupItem.getActions().subList(intValue, buttonGroupItem.getActions().size());
            ArrayList actionViews = new ArrayList(CollectionsKt.collectionSizeOrDefault(moreActions, 10));
            Iterator actionIterator = moreActions.iterator();
            while (actionIterator.hasNext()) {
                actionViews.add(createActionView((ViewableAction) actionIterator.next()));
            }
            ArrayList sections = new ArrayList();
            Iterator viewIterator = actionViews.iterator();
            while (viewIterator.hasNext()) {
                Object next = viewIterator.next();
                // Only views that are ViewableSection are handed to the more section; any other
                // view is left out of it.
                if (next instanceof ViewableSection) {
                    sections.add(next);
                }
            }
            MoreActionsSection moreActionsSection = new MoreActionsSection(this.activity, sections);
            applyLayoutParams(moreActionsSection, this.actionWidth, booleanValue);
            // Kept in a field so onDetachedFromWindow can release it.
            this.moreActionsSection = moreActionsSection;
            this.binding.rootLayout.addView(moreActionsSection);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        MoreActionsSection moreActionsSection;
        // The field keeps a section from an earlier attach, so hasMoreActions stops that stale
        // section from being released after a layout with no overflow.
        if (this.hasMoreActions && (moreActionsSection = this.moreActionsSection) != null) {
            moreActionsSection.release();
        }
        super.onDetachedFromWindow();
    }

    @Override
    public void onEvent(ListItem item, String str) {
        // The item must be a ButtonGroupItem or the cast throws; the string is passed on but not
        // used.
        setViewableActions((ButtonGroupItem) item, str);
    }

    public void setViewableActions(ButtonGroupItem model, String str) {
        // Only stores the model, with no re-layout, so a change made after attach shows on the
        // next attach.
        this.viewableActions = model;
    }
}
