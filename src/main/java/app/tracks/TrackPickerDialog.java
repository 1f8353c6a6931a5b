/*
 * Full-screen dialog that lists the tracks of one type from a PlayerControl and applies the one
 * the user taps. showTracks builds the list, adding an entry with indices -1 for subtitles and for
 * video with several tracks, then sets the header, marks the active entry and shows the dialog. A
 * tap flows from TrackAdapter through TrackClickHandler to selectTrack, which tells the player,
 * notifies the stored listener and dismisses the dialog. Tapping the background dismisses it
 * without selecting anything.
 */
package app.tracks;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Unit;

import app.res.StyleRes;
import app.res.StringRes;

import app.localization.LocalizationExtensionsKt;

import player.control.PlayerControl;

import app.R.drawable;
import app.R.id;
import app.R.layout;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TrackPickerDialog extends Dialog {
    public final PlayerControl player;

    /**
     * Replaced by every showTracks call, including one that returns early, and invoked after each
     * selection.
     */
    public Function1 onTrackSelectedListener;
    
    /* constructor */
    public TrackPickerDialog(Context context, PlayerControl player) {
        super(context, StyleRes.FullScreenDialog);

        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(player, "player");

        this.player = player;

        this.setContentView(layout.dialog_track_picker);

        // The background layout dismisses the dialog on click, so tapping outside the list
        // cancels.
        RelativeLayout dialogBackgroundLayout = this.findViewById(id.trackDialogBgLayout);

        dialogBackgroundLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                dismissOnClick(TrackPickerDialog.this, view);
            }
        });
    }

    public final void showTracks(int trackType, Function1 onTrackSelected, boolean showDisclaimer) {
        List items = new ArrayList();

        this.onTrackSelectedListener = onTrackSelected;

        // When the player reports that it is not seekable, nothing is shown, but the listener has
        // already been replaced.
        if (!this.player.isSeekable()) 
            return;

        RelativeLayout contents = this.findViewById(id.dialog_track_picker_contents);

        int iconRes;
        int titleRes;

        // Type 1 gets the audio icon and header, type 2 the quality ones and type 3 the subtitle
        // ones. Any other value throws IllegalArgumentException before anything is shown.
        if (trackType != 1) {
            if (trackType != 2) {
                if (trackType != 3) {
                    throw new IllegalArgumentException("Wrong track type: " + trackType);
                }

                iconRes = drawable.ic_player_subtitles;
                titleRes = StringRes.track_subtitles_header;

                if (showDisclaimer) 
                    ((TextView) contents.findViewById(id.pickerBottomDisclaimerTv)).setVisibility(View.VISIBLE);

                String noSubtitles
                = LocalizationExtensionsKt.getLocalizedString(this.getContext(), StringRes.player_no_subtitles);

                // Prepends a no-subtitles entry. Its -1 indices make selectTrack send a null
                // track, and mask 112 leaves its language, channel count and bitrate null.
                items.add(new TrackItem(trackType, -1, -1, noSubtitles, null, null, null, 112, null));
            } else {
                iconRes = drawable.ic_player_quality;
                titleRes = StringRes.track_video_header;

                // The adaptive entry is added only when there are at least two video tracks; with
                // a single track, the list holds just that track.
                if (this.player.getTracks(trackType).size() > 1) {
                    String adaptive
                    = LocalizationExtensionsKt.getLocalizedString(this.getContext(), StringRes.bitrate_adaptive);

                    items.add(new TrackItem(trackType, -1, -1, adaptive, null, null, null, 112, null));
                }
            }
        } else {
            iconRes = drawable.ic_player_audio;
            titleRes = StringRes.track_audio_header;
        }

        items.addAll((Collection) this.player.getTracks(trackType));

        ((AppCompatImageView) contents.findViewById(id.trackHeaderIv)).setImageResource(iconRes);

        ((TextView) contents.findViewById(id.trackHeaderTv)).setText(
            LocalizationExtensionsKt.getLocalizedString(this.getContext(), titleRes)
        );

        // With no entries, the header has been set but the dialog is not shown.
        if (items.size() < 1) 
            return;

        Object selected = this.player.createMediaPeriod(trackType, items);

        // Falls back to the first entry when no track is active.
        TrackItem item = (TrackItem) (selected != null ? selected : items.get(0));

        // Single-argument Function1 handed to TrackAdapter. invoke casts the argument to TrackItem
        // and returns Unit, as Kotlin callers expect.
        class TrackClickHandler extends Lambda implements Function1 {
            TrackClickHandler() {
                super(1);
            }

            public final void handleTrack(TrackItem track) {
                Intrinsics.checkNotNullParameter(track, "it");

                onTrackClicked(TrackPickerDialog.this, track);
            }

            @Override
            public Object invoke(Object track) {
                handleTrack((TrackItem) track);

                return Unit.INSTANCE;
            }
        }

        TrackClickHandler clickHandler = new TrackClickHandler();
        TrackAdapter adapter = new TrackAdapter(items, item, clickHandler);

        ((RecyclerView) contents.findViewById(id.pickerRecyclerView)).setAdapter(adapter);

        this.show();
    }

    public final void selectTrack(TrackItem track) {
        // A -1 track index, used by the added entries, is sent to the player as a null track for
        // that type.
        if (track.getTrackIndex() == -1) {
            this.player.selectTrackRenderer(
                track.getTrackType(), 
                null
            );
        } else {
            this.player.selectTrackRenderer(
                track.getTrackType(), 
                track
            );
        }

        // The player is updated before the listener runs, and the dialog is dismissed last.
        Function1 listener 
        = this.onTrackSelectedListener;
        
        if (listener != null) 
            listener.invoke(track);
    
        this.dismiss();
    }
    
    public static final void onTrackClicked(TrackPickerDialog track, TrackItem trackItem) {
        track.selectTrack(trackItem);
    }

    public static final void dismissOnClick(TrackPickerDialog trackView, View view) {
        Intrinsics.checkNotNullParameter(trackView, "this$0");

        trackView.dismiss();
    }
}
