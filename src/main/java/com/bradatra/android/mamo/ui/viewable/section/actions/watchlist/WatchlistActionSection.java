/*
 * Icon button that adds the viewable to My List or removes it. The constructor inflates the layout
 * and draws the icon from the model's initial inMyList. A tap, or the menu through the onClick
 * function, runs onClick(View). That call picks add or remove from the current inMyList, sends the
 * request on an IO thread and handles the answer on the main thread. Only a successful answer
 * updates inMyList and the icon; a failure leaves both unchanged and shows a toast.
 */
package com.bradatra.android.mamo.ui.viewable.section.actions.watchlist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import analytics.tracking.ViewableViewTracker;

import app.api.ErrorMapper;
import app.databinding.ViewableActionWatchlistSectionBinding;
import app.di.DrawableRes;
import app.misc.StringIds;

import sections.ViewableSection;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import com.bradatra.android.mamo.api.QueryService;
import com.bradatra.android.mamo.api.model.MyListPayload;
import com.bradatra.android.mamo.ui.viewable.models.MyListItem;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Action section that puts the viewable on My List or takes it off. The icon shows whether it is
 * on the list; it changes once the backend has accepted the change.
 */
public final class WatchlistActionSection extends FrameLayout implements ViewableSection, View.OnClickListener {
    /**
     * Kept for its viewableId; its inMyList is read only once, in the constructor.
     */
    public final MyListItem myListItem;
    public final ViewableActionWatchlistSectionBinding binding;
    /**
     * The state the icon shows; changed only after the backend accepts a request.
     */
    public boolean inMyList;

    @Override
    public int getTitleRes() {
        return StringIds.viewable_watchlist_action;
    }

    @Override
    public View getView() {
        // Only the icon is handed out as the section's view, not this whole frame.
        return binding.actionIcon;
    }

    @Override
    public Function0<Unit> getOnClick() {
        return onClick;
    }

    /**
     * Lets the menu toggle My List the same way as a direct tap on this view.
     */
    public final Function0<Unit> onClick = new Function0<Unit>() {
        @Override
        public Unit invoke() {
            // Runs the same path as a direct tap, with this section standing in as the tapped
            // view.
            onClick(WatchlistActionSection.this);
            return Unit.INSTANCE;
        }
    };

    public WatchlistActionSection(Context context, MyListItem myListItem) {
        super(context);

        this.myListItem = myListItem;
        this.inMyList = myListItem.getInMyList();
        binding = ViewableActionWatchlistSectionBinding.inflate(
            LayoutInflater.from(context),
            this,
            false
        );

        // Inflated without attaching, so the root is added explicitly.
        addView(binding.getRoot());
        // Draws the initial icon before any request, so it matches the model from the start.
        showState();

        // The whole frame is the tap target, not only the icon.
        setOnClickListener(this);
    }

    private void showState() {
        binding.actionIcon.setImageResource(inMyList ? DrawableRes.ic_check : DrawableRes.ic_add_white_24dp);
    }

    @Override
    public void onClick(View v) {
        // Throws at once on a null view, before any request is sent.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(v, "v");

        String viewableId = myListItem.getViewableId();
        // Captured as final so the success handler sets the state that matches the request
        // actually sent.
        final boolean remove = inMyList;
        // Reports the intended action: true for an add, false for a remove.
        ViewableViewTracker.INSTANCE.watchlistButton(!remove);

        Observable<MyListPayload> request = remove
            ? QueryService.Companion.getInstance().removeFromMyList(viewableId)
            : QueryService.Companion.getInstance().addToMyList(viewableId);
        request
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                payload -> {
                    // Set to !remove rather than toggled; a successful add, for example, always
                    // leaves the item on the list.
                    inMyList = !remove;
                    showState();
                },
                error -> Toast.makeText(getContext(),
                    ErrorMapper.INSTANCE.getUserMessage(getContext(), error), Toast.LENGTH_SHORT).show());
    }
}
