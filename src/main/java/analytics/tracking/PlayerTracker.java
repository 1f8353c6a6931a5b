package analytics.tracking;

import app.analytics.BaseTracker;

import kotlin.collections.CollectionsKt;

import app.extensions.AndroidExtensionsKt;

import kotlin.jvm.internal.Intrinsics;

public final class PlayerTracker extends BaseTracker {

    public static final PlayerTracker INSTANCE = new PlayerTracker();

    public final void doubleTapFastForward() {
        // Each call below passes mask 12, defaulting both the label and extras arguments, so only
        // category and action name are sent.
        BaseTracker.trackActionDefault(this, "Player", "double_tap_to_fast_forward", null, null, 12, null);
    }

    public final void enterFullscreen() {
        BaseTracker.trackActionDefault(this, "Player", "enter_fullscreen_button", null, null, 12, null);
    }

    public final void exitFullscreen() {
        BaseTracker.trackActionDefault(this, "Player", "exit_fullscreen_button", null, null, 12, null);
    }

    public final void expandControls() {
        BaseTracker.trackActionDefault(this, "Player", "controls_expand", null, null, 12, null);
    }

    public final void collapseControls() {
        BaseTracker.trackActionDefault(this, "Player", "controls_collapse", null, null, 12, null);
    }

    public final void openAudioPicker() {
        BaseTracker.trackActionDefault(this, "Player", "audio_picker", null, null, 12, null);
    }

    public final void openSubtitlesPicker() {
        BaseTracker.trackActionDefault(this, "Player", "subtitles_picker", null, null, 12, null);
    }

    public final void openQualityPicker() {
        BaseTracker.trackActionDefault(this, "Player", "quality_picker", null, null, 12, null);
    }

    public final void pictureInPicture() {
        BaseTracker.trackActionDefault(this, "Player", "picture_in_picture_button", null, null, 12, null);
    }

    public final void play() {
        BaseTracker.trackActionDefault(this, "Player", "play_button", null, null, 12, null);
    }

    public final void pause() {
        BaseTracker.trackActionDefault(this, "Player", "pause_button", null, null, 12, null);
    }

    public final void trackSeeking() {
        BaseTracker.trackActionDefault(this, "Player", "seeking", null, null, 12, null);
    }

    public final void doubleTapRewind() {
        BaseTracker.trackActionDefault(this, "Player", "double_tap_to_rewind", null, null, 12, null);
    }

    public final void playNextEpisode() {
        BaseTracker.trackActionDefault(this, "Player", "next_episode_play_button", null, null, 12, null);
    }

    public final void closeNextEpisode() {
        BaseTracker.trackActionDefault(this, "Player", "next_episode_close_button", null, null, 12, null);
    }

    public final void selectAudio(String language) {
        Intrinsics.checkNotNullParameter((Object) language, "language");
        // Mask 4 defaults only the label; the language travels as a named extra instead.
        BaseTracker.trackActionDefault(this, "Player", "audio_selected", null, CollectionsKt.listOf(AndroidExtensionsKt.createExtra("language", language)), 4, null);
    }

    public final void selectSubtitles(String language) {
        Intrinsics.checkNotNullParameter((Object) language, "language");
        BaseTracker.trackActionDefault(this, "Player", "subtitles_selected", null, CollectionsKt.listOf(AndroidExtensionsKt.createExtra("language", language)), 4, null);
    }

    public final void selectQuality(String quality) {
        Intrinsics.checkNotNullParameter((Object) quality, "quality");
        BaseTracker.trackActionDefault(this, "Player", "quality_selected", null, CollectionsKt.listOf(AndroidExtensionsKt.createExtra("quality", quality)), 4, null);
    }
}
