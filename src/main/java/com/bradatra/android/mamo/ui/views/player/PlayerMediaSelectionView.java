/*
 * A two-button player overlay: one button opens a combined subtitle and audio picker, the other a
 * quality picker, each through TrackSelectionDialog on the current PlayerControl. Once a seekable
 * player is attached, its state callbacks enable or disable the buttons, with icons matching,
 * according to how many tracks exist. Picks are logged through PlayerTracker, and quality picks
 * also notify a lazily resolved NielsenSdkManager. Until a player is set, both dialog methods and
 * updateTrackButtons do nothing and return null.
 */
package com.bradatra.android.mamo.ui.views.player;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import analytics.tracking.PlayerTracker;

import app.databinding.ImagePairBinding;
import app.di.DrawableRes;
import app.di.LayoutIds;
import app.tracks.TrackItem;

import java.util.ArrayList;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import nielsen.NielsenSdkManager;

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;
import org.koin.mp.KoinPlatformTools;

import player.control.PlayerControl;

import androidx.media3.common.Tracks;

import trackselection.TrackSelectionDialog;
import trackselection.TrackType;

public final class PlayerMediaSelectionView extends FrameLayout implements KoinComponent {

  /**
   * Holds a NielsenSdkProvider, so Koin is only queried when getNielsenSdkManager is first called.
   */
  public final Lazy nielsenSdkLazy;
  public ImagePairBinding binding;
  /**
   * Stays null until setPlayer accepts a seekable player; every method that reads it checks for
   * null first.
   */
  public PlayerControl player;

  public PlayerMediaSelectionView(Context context, AttributeSet attr) {
    this(context, attr, 0);
  }

  public PlayerMediaSelectionView(Context context, AttributeSet attr, int style) {
    super(context, attr, style);
    // The last argument, true, attaches the inflated layout as a child of this FrameLayout, so no
    // separate addView is needed.
    ViewDataBinding inflated = DataBindingUtil.inflate(LayoutInflater.from(context), LayoutIds.view_player_media_selection, this, true);

    binding = (ImagePairBinding) inflated;
    nielsenSdkLazy = LazyKt.lazy(KoinPlatformTools.INSTANCE.defaultLazyMode(), new NielsenSdkProvider(this, null, null));

    // One dialog covers both subtitles and audio, so opening it logs both picker events before the
    // dialog is shown.
    binding.firstImage.setOnClickListener(view -> {
      PlayerTracker playertracker = PlayerTracker.INSTANCE;
      playertracker.openSubtitlesPicker();
      playertracker.openAudioPicker();
      showSubtitlesAndAudioDialog();
    });

    binding.secondImage.setOnClickListener(view -> {
      PlayerTracker.INSTANCE.openQualityPicker();
      showQualityDialog();
    });
  }

  /**
   * Passing the player already held returns at once, so its listener is not added a second time. A
   * player that is not seekable is neither stored nor listened to, which leaves any earlier player
   * in place.
   */
  public final void setPlayer(PlayerControl player) {
    PlayerControl current;

    current = this.player;

    if (!Intrinsics.areEqual(current, player)) {
      if (player.isSeekable()) {
        this.player = player;

        // Reacts to player state changes by refreshing or disabling the track buttons.
        final class PlayerStateListener extends Lambda implements Function1 {

          public PlayerStateListener() {
            super(1);
          }

          /**
           * State 2 and state 4 both disable the buttons, and state 3 recounts tracks and
           * re-enables them where possible. Any other value leaves the buttons as they are.
           */
          public final void onStateChanged(int state) {
            switch (state) {
              case 2:
                disableTrackButtons();
                break;

              case 3:
                updateTrackButtons();
                break;

              case 4:
                onTrackUnavailable();
                break;
            }
          }

          @Override
          public Object invoke(Object state) {
            // The callback receives a boxed value, so it is unboxed to an int before dispatch.
            onStateChanged(((Number) state).intValue());
            return Unit.INSTANCE;
          }
        }

        player.addListener(new PlayerStateListener());
      }
    }
  }

  @Override
  public Koin getKoin() {
    return KoinComponent.DefaultImpls.getKoin(this);
  }

  /**
   * Both buttons stay disabled until updateTrackButtons runs again and finds enough tracks.
   */
  public final void disableTrackButtons() {
    ImageView imageview;

    imageview = binding.secondImage;

    imageview.setEnabled(false);
    imageview.setImageResource(DrawableRes.ic_player_quality_disabled);

    imageview = binding.firstImage;

    imageview.setEnabled(false);
    imageview.setImageResource(DrawableRes.ic_player_subtitles_disabled);
  }

  /**
   * Returns Unit when the dialog is shown and null when no player is set. Picks made in this
   * dialog go to the shared TrackSelectionHandler, which logs them by track type.
   */
  public final Unit showSubtitlesAndAudioDialog() {
    TrackSelectionDialog dialog;
    PlayerControl playercontrol;
    Unit result;
    Context context;
    TrackType[] trackType;

    playercontrol = player;

    if (playercontrol != null) {
      context = getContext();

      trackType = new TrackType[2];
      trackType[0] = TrackType.SUBTITLE;
      trackType[1] = TrackType.AUDIO;

      dialog = new TrackSelectionDialog(context, playercontrol, trackType);

      dialog.show(TrackSelectionHandler.INSTANCE);

      result = Unit.INSTANCE;
    } else {
      result = null;
    }

    return result;
  }

  public final Unit showQualityDialog() {
    TrackSelectionDialog dialog;
    PlayerControl playercontrol;
    Unit result;
    Context context;
    TrackType[] trackType;

    playercontrol = player;

    if (playercontrol != null) {
      context = getContext();

      trackType = new TrackType[1];
      trackType[0] = TrackType.QUALITY;

      // Tracks the chosen quality and reports it to Nielsen.
      final class QualitySelectionListener extends Lambda implements Function1 {

        public QualitySelectionListener() {
          super(1);
        }

        public final void onTrackSelected(TrackItem track) {
          String language = track.getLanguage();
          // The language is preferred and the label is only a fallback, so a track with no
          // language but a label of "720p" is logged as "720p".
          String label = language == null ? track.getLabel() : language;
          PlayerTracker.INSTANCE.selectQuality(label);
          // Runs on every quality pick; the first pick is what makes the Lazy resolve the manager
          // through Koin.
          getNielsenSdkManager().stopOrEnd("choose quality", false);
        }

        @Override
        public Object invoke(Object track) {
          onTrackSelected((TrackItem) track);
          return Unit.INSTANCE;
        }
      }

      dialog = new TrackSelectionDialog(context, playercontrol, trackType);

      dialog.show(new QualitySelectionListener());

      result = Unit.INSTANCE;
    } else {
      result = null;
    }

    return result;
  }

  /**
   * Triggers the Koin lookup on first call; later calls return the same instance.
   */
  private final NielsenSdkManager getNielsenSdkManager() {
    return (NielsenSdkManager) nielsenSdkLazy.getValue();
  }

  private final void onTrackUnavailable() {
    disableTrackButtons();
  }

  /**
   * Returns Unit whenever a player is set, even if it is not seekable, in which case both buttons
   * keep their current state.
   */
  public final Unit updateTrackButtons() {
    ImageView imageview;
    PlayerControl playercontrol;
    boolean enabled;
    boolean hasAudioChoice;
    Unit result;

    playercontrol = player;

    if (playercontrol != null) {
      if (playercontrol.isSeekable()) {
        imageview = binding.secondImage;

        // The quality button needs more than one entry to choose between: with one entry it is
        // disabled and shows the disabled icon.
        enabled = playercontrol.getTracks(2).size() > 1;

        imageview.setImageResource(enabled
            ? DrawableRes.ic_player_quality
            : DrawableRes.ic_player_quality_disabled);
        imageview.setEnabled(enabled);

        imageview = binding.firstImage;

        // Groups of type 1 are the audio groups of the current tracks.
        Iterable groups = playercontrol.getPlayer().getCurrentTracks().getGroups();
        ArrayList audioGroups = new ArrayList<>();
        for (Object group : groups) {
          if (((Tracks.Group) group).getType() == 1) {
            audioGroups.add(group);
          }
        }

        // For example, two audio groups give a real choice, while a single group does not.
        hasAudioChoice = audioGroups.size() > 1;

        // Subtitle tracks or more than one audio group make the picker useful.
        enabled = !playercontrol.getTracks(3).isEmpty() | hasAudioChoice;

        imageview.setImageResource(enabled
            ? DrawableRes.ic_player_subtitles
            : DrawableRes.ic_player_subtitles_disabled);
        imageview.setEnabled(enabled);
      }

      result = Unit.INSTANCE;
    } else {
      result = null;
    }

    return result;
  }
}
