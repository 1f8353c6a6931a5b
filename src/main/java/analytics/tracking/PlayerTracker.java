/*
 * Records player-screen interactions as BaseTracker actions, all with "Player" first. The
 * button-style methods take no arguments and send a fixed event name, while the three selection
 * methods require a non-null value and attach it as a single extra with a null label. The class is
 * stateless and used through INSTANCE.
 */
package analytics.tracking;

import app.analytics.BaseTracker;

import kotlin.collections.CollectionsKt;

import app.extensions.AndroidExtensionsKt;

import kotlin.jvm.internal.Intrinsics;

public final class PlayerTracker extends BaseTracker {

    public static final PlayerTracker INSTANCE = new PlayerTracker();

    public final void doubleTapFastForward() {
        // The calls below pass neither label nor extras, so only category and action name are sent.
        trackAction("Player", "double_tap_to_fast_forward", null, null);
    }

    /**
     * These are BaseTracker actions, separate from the fullscreen ad events that
     * PlayerControlTracker sends.
     */
    public final void enterFullscreen() {
        trackAction("Player", "enter_fullscreen_button", null, null);
    }

    public final void exitFullscreen() {
        trackAction("Player", "exit_fullscreen_button", null, null);
    }

    public final void expandControls() {
        trackAction("Player", "controls_expand", null, null);
    }

    public final void collapseControls() {
        trackAction("Player", "controls_collapse", null, null);
    }

    public final void openAudioPicker() {
        trackAction("Player", "audio_picker", null, null);
    }

    public final void openSubtitlesPicker() {
        trackAction("Player", "subtitles_picker", null, null);
    }

    public final void openQualityPicker() {
        trackAction("Player", "quality_picker", null, null);
    }

    public final void pictureInPicture() {
        trackAction("Player", "picture_in_picture_button", null, null);
    }

    public final void play() {
        trackAction("Player", "play_button", null, null);
    }

    public final void pause() {
        trackAction("Player", "pause_button", null, null);
    }

    /**
     * Seeking is logged as one "seeking" action with no position or direction attached.
     */
    public final void trackSeeking() {
        trackAction("Player", "seeking", null, null);
    }

    /**
     * Counterpart of doubleTapFastForward; the two differ only in event name.
     */
    public final void doubleTapRewind() {
        trackAction("Player", "double_tap_to_rewind", null, null);
    }

    /**
     * Playing and closing the next episode are logged under distinct event names with no episode
     * data.
     */
    public final void playNextEpisode() {
        trackAction("Player", "next_episode_play_button", null, null);
    }

    public final void closeNextEpisode() {
        trackAction("Player", "next_episode_close_button", null, null);
    }

    public final void selectAudio(String language) {
        Intrinsics.checkNotNullParameter((Object) language, "language");
        // No label; the language travels as a named extra instead.
        trackAction("Player", "audio_selected", null, CollectionsKt.listOf(AndroidExtensionsKt.createExtra("language", language)));
    }

    public final void selectSubtitles(String language) {
        Intrinsics.checkNotNullParameter((Object) language, "language");
        // Same shape as selectAudio with key "language" and a null label, so the two are told
        // apart only by event name.
        trackAction("Player", "subtitles_selected", null, CollectionsKt.listOf(AndroidExtensionsKt.createExtra("language", language)));
    }

    public final void selectQuality(String quality) {
        Intrinsics.checkNotNullParameter((Object) quality, "quality");
        // Uses key "quality" instead of "language"; the value is sent as given, with no format
        // check.
        trackAction("Player", "quality_selected", null, CollectionsKt.listOf(AndroidExtensionsKt.createExtra("quality", quality)));
    }
}
