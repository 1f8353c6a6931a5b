/*
 * Runs the trailer action, which records each tap with the tracker and then takes one of three
 * routes. With no trailer list it opens a web video page for the action's URL and title. With
 * trailers and a signed-in user it maps them to playback metadata and starts the player. Otherwise
 * it sends the user to the welcome screen, naming this viewable screen as the destination. The web
 * and welcome routes share a final step that adds one extra and starts the intent.
 */
package com.bradatra.android.mamo.ui.viewable.section.actions.trailer;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import analytics.tracking.ViewableViewTracker;

import app.ui.util.AppContextKt;
import app.databinding.ViewableActionTrailerSectionBinding;
import app.details.DetailsMapper;
import app.details.PlaybackMetadata;
import app.misc.StringIds;
import player2.PlayerProperties;

import com.bradatra.android.mamo.common.trailer.VideoWebActivity;
import com.bradatra.android.mamo.ui.viewable.ViewableViewActivity;
import com.bradatra.android.mamo.ui.welcome.WelcomeActivity;

import sections.ViewableSection;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import com.bradatra.android.mamo.ui.viewable.models.TrailerAction;

public final class TrailerActionSection extends FrameLayout implements ViewableSection, View.OnClickListener {
    public final TrailerAction trailerAction;
    public ViewableActionTrailerSectionBinding binding;

    @Override
    public int getTitleRes() {
        return StringIds.viewable_trailer_action;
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
     * Gives the menu the same route as a tap, passing this section as the non-null view.
     */
    public final Function0<Unit> onClick = new Function0<Unit>() {
        @Override
        public Unit invoke() {
            onClick(TrailerActionSection.this);
            return Unit.INSTANCE;
        }
    };

    public TrailerActionSection(Context context, TrailerAction trailerAction) {
        super(context);

        // Throws NullPointerException on a null action before it is stored, so later clicks can
        // rely on the field.
        trailerAction.getClass();
        this.trailerAction = trailerAction;

        ViewableActionTrailerSectionBinding ib = ViewableActionTrailerSectionBinding.inflate(
            LayoutInflater.from(context),
            this,
            false
        );

        binding = ib;
        addView(ib.getRoot());

        setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(v, "v");

        ViewableViewTracker.INSTANCE.trailerButton();

        // Set by the web and welcome branches and used by the shared tail; the player branch
        // returns before reading them.
        Context context;
        Intent intent;
        String str;
        String extraKey;

        // An empty trailer list takes the web route whatever the sign-in state, because it is
        // checked first.
        if (trailerAction.getTrailers().isEmpty()) {
            context = getContext();
            intent = new Intent(getContext(), VideoWebActivity.class);
            intent.putExtra(
                "intent.extra.url",
                trailerAction.getUrl()
            );
            str = trailerAction.getTitle();
            extraKey = "intent.extra.title";

        } else if (trailerAction.isSignedIn()) {
            DetailsMapper detailsMapper = DetailsMapper.INSTANCE;
            Context context1 = getContext();
            context1.getClass();
            PlaybackMetadata metadata = detailsMapper.mapTrailers(
                context1,
                trailerAction.getTrailers()
            );

            // When mapping yields no metadata, the tap does nothing beyond the tracking call.
            if (metadata != null) {
                Context context2 = getContext();
                context2.getClass();

                // A null viewable id becomes an empty string for the player properties, but the raw
                // value is still passed to startPlayer.
                String assetId = metadata.getViewableId();
                // mask 12: the third and fourth arguments take their default values
                PlayerProperties playerProperties = new PlayerProperties(
                    metadata.getType(),
                    assetId == null ? "" : assetId,
                    null,
                    null,
                    metadata.getTrailerIds(),
                    12,
                    null
                );

                AppContextKt.startPlayer(
                    context2,
                    metadata.getViewableId(),
                    playerProperties,
                    "trailer"
                );
            }

            // Returns so the shared extra-and-start tail below is skipped, since startPlayer has
            // already launched playback.
            return;

        } else {
            context = getContext();
            intent = new Intent(getContext(), WelcomeActivity.class);
            // The destination is passed as a simple class name, so the welcome screen receives a
            // string rather than a class.
            str = ViewableViewActivity.class.getSimpleName();
            extraKey = "intent_data_destination_activity";
        }

        // Adds one extra per route: the title for the web page, or the destination for the welcome
        // screen.
        intent.putExtra(
            extraKey,
            str
        );
        context.startActivity(intent);
    }
}
