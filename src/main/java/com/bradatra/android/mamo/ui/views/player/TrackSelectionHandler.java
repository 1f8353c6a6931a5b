/*
 * Logs a subtitle or audio pick from the combined track dialog through PlayerTracker. It is named
 * by the track's language, or by its label when there is no language.
 */
package com.bradatra.android.mamo.ui.views.player;

import analytics.tracking.PlayerTracker;

import app.tracks.TrackItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class TrackSelectionHandler extends Lambda
    implements Function1 {

  /**
   * The single shared instance that PlayerMediaSelectionView passes to its subtitle and audio
   * dialog.
   */
  public static final TrackSelectionHandler INSTANCE = new TrackSelectionHandler();

  public TrackSelectionHandler() {
    super(1);
  }

  @Override
  public Object invoke(Object track) {
    onTrackSelected((TrackItem) track);

    return Unit.INSTANCE;
  }

  public final void onTrackSelected(TrackItem track) {
    String language;
    PlayerTracker playertracker;

    playertracker = PlayerTracker.INSTANCE;

    language = track.getLanguage();

    if (language == null) {
      language = track.getLabel();
    }

    // Type 1 is logged as audio and type 3 as subtitles; any other type is not logged.
    switch (track.getTrackType()) {
      case 1:
        playertracker.selectAudio(language);
        break;

      case 3:
        playertracker.selectSubtitles(language);
        break;
    }
  }
}
