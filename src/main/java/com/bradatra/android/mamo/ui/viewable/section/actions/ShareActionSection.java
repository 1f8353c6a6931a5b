/*
 * Offers a share action that records the tap with the tracker, then opens the system chooser with
 * the action's URL as plain text, titled with the localized share string. A tap on the frame and
 * the menu callback both end in the same onClick, so either route tracks and shares the same way.
 */
package com.bradatra.android.mamo.ui.viewable.section.actions;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import analytics.tracking.ViewableViewTracker;

import app.databinding.ViewableActionShareSectionBinding;
import app.localization.LocalizationExtensionsKt;
import app.misc.StringIds;

import sections.ViewableSection;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import com.bradatra.android.mamo.ui.viewable.models.ShareAction;

public final class ShareActionSection extends FrameLayout implements ViewableSection, View.OnClickListener {
    public final ShareAction shareAction;
    public final ViewableActionShareSectionBinding binding;

    @Override
    public int getTitleRes() {
        return StringIds.viewable_share_action;
    }

    @Override
    public View getView() {
        return binding.icon;
    }

    @Override
    public Function0<Unit> getOnClick() {
        return onClick;
    }

    /**
     * Passes the section itself as the view, so the non-null check in onClick passes when the menu
     * calls in.
     */
    public final Function0<Unit> onClick = new Function0<Unit>() {
        @Override
        public Unit invoke() {
            onClick(ShareActionSection.this);
            return Unit.INSTANCE;
        }
    };

    public ShareActionSection(Context context, ShareAction shareAction) {
        super(context);

        this.shareAction = shareAction;
        // Inflated unattached and added on the next step, so the inflated root becomes a child of
        // this frame.
        binding= ViewableActionShareSectionBinding.inflate(
            LayoutInflater.from(context),
            this,
            false
        );

        addView(binding.getRoot());

        // The whole frame handles taps, not only the icon that getView returns.
        setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(v, "v");

        ViewableViewTracker.INSTANCE.shareButton();

        Context context = getContext();
        // ACTION_SEND with EXTRA_TEXT and the text/plain type lets any app that accepts shared
        // text be chosen; the chooser title reuses getTitleRes.
        context.startActivity(
            Intent.createChooser(
                new Intent("android.intent.action.SEND").putExtra(
                    "android.intent.extra.TEXT",
                    shareAction.getUrl()
                ).setType("text/plain"),
                LocalizationExtensionsKt.getLocalizedString(
                    context,
                    getTitleRes()
                )
            )
        );
    }
}
