/*
 * Drives the player activity under Robolectric against the stub server that TestHost starts, and
 * asserts on the media3 Player found in the view tree and on what the server recorded. Each test
 * starts the server and a signed-in app in startApp, then opens the player through play. play
 * builds the activity from the app's own intent and idles until both the activity and its player
 * report playing, or until the wait runs out. Tests change the server's JSON and manifest files
 * through editData before the player requests them, so an edit must come before play unless the
 * test means to change data mid-playback. The controller field is shared between play, the tests
 * and stopServer, so an activity still open is finished before the server stops.
 */
package app.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.media3.common.Player;

import app.databinding.RequestBinding;

import com.bradatra.android.mamo.common.parentalcontrol.ParentalControlLayout;
import com.bradatra.android.mamo.ui.player.PlayerActivity;
import com.bradatra.android.mamo.ui.views.player.NextEpisodeOverlay;
import com.bradatra.android.mamo.ui.views.player.PlayerControllerView;
import com.bradatra.android.mamo.ui.views.player.PlayerMediaSelectionView;
import com.bradatra.android.mamo.ui.views.player.PlayerZappingView;
import com.bradatra.android.mamo.api.model.ViewableInterface;
import com.bradatra.android.player.BradatraPlayerView;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import nielsen.NielsenSdkManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import player2.PlayerProperties;
import player2.ZappingAdapter;
import playback.ViewableType;
import start.TestHost;
import stubs.server.StubServer;

/** The player, started as the app starts it for an item, plays the stub's DASH media. */
@RunWith(RobolectricTestRunner.class)
public class PlaybackTest {
    /**
     * Root of the stub server's data files, as returned by TestHost.startServer; editData and the
     * tests resolve file names against it.
     */
    private Path data;
    /**
     * The activity last opened by play; a test that destroys it itself sets this to null so
     * stopServer does not drive a destroyed activity again.
     */
    private ActivityController<PlayerActivity> controller;

    @Before
    public void startApp() throws Exception {
        data = TestHost.startServer();
        // The start: the splash stores the partner config and the localization, then opens the tab host.
        TestHost.startSignedIn();
    }

    @After
    public void stopServer() {
        // The player's subscriptions to the app's event bus end with its activity.
        if (controller != null) controller.pause().stop().destroy();
        TestHost.stopServer();
    }

    /** Opens the player for a viewable with the intent the app builds for it (AppContextKt.startPlayer). */
    private PlayerActivity play(ViewableType type, String viewableId, String typeName) throws Exception {
        // The viewable id goes both into the intent and into the PlayerProperties, next to the
        // type; the type name is passed separately to the intent.
        Intent intent = PlayerActivity.Companion.createIntent(RuntimeEnvironment.getApplication(), viewableId,
                new PlayerProperties(type, viewableId, null, null, null, 28, null), typeName);
        // setup takes the activity through create, start and resume in one step.
        controller = Robolectric.buildActivity(PlayerActivity.class, intent).setup();
        // Until it plays, or the time it would take.
        for (int i = 0; i < 30 && !(controller.get().isPlaying() && player(controller.get()).isPlaying()); i++) {
            TestHost.idle(200);
        }
        // One more idle lets callbacks queued by the start of playback run before the caller
        // inspects anything.
        TestHost.idle(200);
        return controller.get();
    }

    /**
     * Looks the player view up again on each call, so a test can tell when the activity has
     * swapped in another Player.
     */
    private static Player player(PlayerActivity activity) {
        return TestHost.find(activity.getWindow().getDecorView(), BradatraPlayerView.class).getPlayer();
    }

    /**
     * Reads the activity's private binding field by reflection to reach its header views; it
     * throws if the field is renamed, and the cast fails if its type is not RequestBinding.
     */
    private static RequestBinding screen(PlayerActivity activity) throws Exception {
        java.lang.reflect.Field field = PlayerActivity.class.getDeclaredField("binding");
        field.setAccessible(true);
        return (RequestBinding) field.get(activity);
    }

    /**
     * Replaces every occurrence of from with to, reading and writing the file as UTF-8. The
     * assertTrue fails the test when from is absent, so an outdated search string cannot leave the
     * data unchanged without notice.
     */
    private void editData(String file, String from, String to) throws Exception {
        Path path = data.resolve(file);
        String text = new String(Files.readAllBytes(path), StandardCharsets.UTF_8);
        assertTrue(text.contains(from));
        Files.write(path, text.replace(from, to).getBytes(StandardCharsets.UTF_8));
    }

    @Test
    public void aMoviePlaysFromTheStartAndResumesAtItsWatchOffset() throws Exception {
        Player player = player(play(ViewableType.VOD, "movie-1", "Movie"));
        assertEquals(Player.STATE_READY, player.getPlaybackState());
        assertTrue(player.isPlaying());
        // A position under 2 s shows playback began at the start rather than at a stored offset.
        assertTrue(player.getCurrentPosition() < 2000);
        // The first activity is finished and forgotten before the edit, so the second play opens a
        // fresh activity that reads the new offset.
        controller.pause().stop().destroy();
        controller = null;

        // The offset goes from 0 to 5, and the assertion below expects at least 5000 ms, so the
        // test treats the offset as seconds.
        editData("viewables.json", "\"id\": \"movie-1\", \"kind\": \"VOD\", \"duration\": 5400, \"watchOffset\": 0",
                "\"id\": \"movie-1\", \"kind\": \"VOD\", \"duration\": 5400, \"watchOffset\": 5");
        player = player(play(ViewableType.VOD, "movie-1", "Movie"));
        assertEquals(Player.STATE_READY, player.getPlaybackState());
        assertTrue(player.getCurrentPosition() >= 5000);
    }

    @Test
    public void aMovieLeftAndReturnedToGoesOnWhereItWas() throws Exception {
        PlayerActivity activity = play(ViewableType.VOD, "movie-1", "Movie");
        // After 3 s of idling, the position should have passed 2 s even allowing for startup.
        TestHost.idle(3000);
        long left = player(activity).getCurrentPosition();
        assertTrue(left >= 2000);
        // Pause and stop without destroy keep the same activity, so the position is read again
        // from the same instance after restart.
        controller.pause().stop();
        controller.restart().start().resume();
        for (int i = 0; i < 30 && !player(activity).isPlaying(); i++) {
            TestHost.idle(200);
        }
        // The 1000 ms of slack allows for a small step back on resume; for example, a position
        // left at 3200 passes from 2200 onward.
        assertTrue(player(activity).getCurrentPosition() >= left - 1000);
    }

    @Test
    public void aClosedPlayerGivesBackTheAudioFocusAndItsReceivers() throws Exception {
        play(ViewableType.VOD, "movie-1", "Movie");
        android.app.Application app = RuntimeEnvironment.getApplication();
        controller.pause().stop();
        // The audio focus must already be abandoned once the activity is stopped, before it is
        // destroyed.
        assertNotNull(shadowOf((android.media.AudioManager) app.getSystemService(android.content.Context.AUDIO_SERVICE)).getLastAbandonedAudioFocusRequest());
        controller.destroy();
        controller = null;
        // After destroy, no receiver may remain for either the becoming-noisy broadcast or the
        // alarm broadcast.
        assertTrue(shadowOf(app).getReceiversForIntent(new Intent(android.media.AudioManager.ACTION_AUDIO_BECOMING_NOISY)).isEmpty());
        assertTrue(shadowOf(app).getReceiversForIntent(new Intent("com.android.deskclock.ALARM_ALERT")).isEmpty());
    }

    @Test
    public void pauseAndPlayFromTheControls() throws Exception {
        PlayerActivity activity = play(ViewableType.VOD, "movie-1", "Movie");
        // The ImageView found inside the controller view is the toggle this test clicks.
        ImageView button = TestHost.find(TestHost.find(activity.getWindow().getDecorView(), PlayerControllerView.class), ImageView.class);
        button.performClick();
        TestHost.idle(500);
        // playWhenReady is checked because it flips on the click itself, while isPlaying also
        // depends on buffering.
        assertFalse(player(activity).getPlayWhenReady());
        button.performClick();
        TestHost.idle(500);
        assertTrue(player(activity).getPlayWhenReady());
        assertEquals(Player.STATE_READY, player(activity).getPlaybackState());
    }

    @Test
    public void theQualityPickerOpensAndAChoiceApplies() throws Exception {
        PlayerActivity activity = play(ViewableType.VOD, "movie-1", "Movie");
        androidx.media3.exoplayer.ExoPlayer player = (androidx.media3.exoplayer.ExoPlayer) player(activity);
        // The selector's parameters are captured now; a choice that applies replaces them, so the
        // comparison below tells whether it took effect.
        Object before = player.getTrackSelector().getParameters();
        PlayerMediaSelectionView selection = TestHost.find(activity.getWindow().getDecorView(), PlayerMediaSelectionView.class);
        // The quality button must be enabled before its click can open the picker.
        assertTrue(selection.binding.secondImage.isEnabled());
        selection.binding.secondImage.performClick();
        // The picker is a Dialog, so ShadowDialog returns it as the latest one shown.
        Dialog picker = ShadowDialog.getLatestDialog();
        assertTrue(picker.isShowing());
        RadioGroup qualities = picker.findViewById(com.bradatra.android.mamo.R.id.trackPickerQualityRadioGroup);
        // The stream's two video qualities.
        assertEquals(2, qualities.getChildCount());
        // Clicking the second quality must both close the picker and change the selector's
        // parameters.
        qualities.getChildAt(1).performClick();
        TestHost.idle(500);
        assertFalse(picker.isShowing());
        assertNotEquals(before, player.getTrackSelector().getParameters());
    }

    @Test
    public void theNextEpisodeCardShowsNearTheEndOfAnEpisodeAndItsPlayPlaysTheNextEpisode() throws Exception {
        // The stub's episodes last 8 s, less than the 15 s before the end at which the card shows.
        PlayerActivity activity = play(ViewableType.SHOW, "show-1", "Show");
        assertEquals(Player.STATE_READY, player(activity).getPlaybackState());
        // With such short episodes the card is already visible when play returns, so the test does
        // not idle toward the end.
        NextEpisodeOverlay card = TestHost.find(activity.getWindow().getDecorView(), NextEpisodeOverlay.class);
        assertEquals(View.VISIBLE, card.getVisibility());
        assertNotNull(TestHost.findText(card, "The Second Step"));

        // The card's play button is looked up by the app's view id.
        card.findViewById(app.di.AppResources.ViewIds.nextEpisodeOverlayPlay).performClick();
        TestHost.idle(3000);
        // Three seconds later, the playback state has moved to episode-1-2, and the stub must hold
        // heartbeats for it.
        assertEquals("episode-1-2", activity.getPlaybackState().getPlayableId());
        assertTrue(player(activity).isPlaying());
        String beats = TestHost.call("GET", "api/playback/v1/heartbeat/episode-1-2", null);
        assertTrue(JsonParser.parseString(beats).getAsJsonArray().size() > 0);
    }

    @Test
    public void aLiveChannelPlaysWithoutReloadingAndZapsToTheNext() throws Exception {
        PlayerActivity activity = play(ViewableType.LIVE_CHANNEL, "channel-1", "Channel");
        Player player = player(activity);
        assertEquals(Player.STATE_READY, player.getPlaybackState());
        // The channel must be played as a live item, which is the case the rest of the test relies
        // on.
        assertTrue(player.isCurrentMediaItemLive());
        // The live window moves every segment; the player goes on without being authorised again.
        TestHost.idle(8000);
        // assertSame shows the same Player instance kept going through the window moves, which is
        // how the test sees that nothing was reloaded.
        assertSame(player, player(activity));
        assertTrue(player.isPlaying());

        PlayerZappingView zapping = TestHost.find(activity.getWindow().getDecorView(), PlayerZappingView.class);
        ZappingAdapter channels = (ZappingAdapter) zapping.getBinding().recyclerView.getAdapter();
        // The stub lists three channels.
        assertEquals(3, channels.getItemCount());
        // Zaps to the channel after the current one; with channel-1 current, this is channel-2, as
        // asserted below.
        int next = channels.indexOfChannel(channels.currentChannel) + 1;
        ViewableInterface.Channel channel = (ViewableInterface.Channel) channels.channels.get(next);
        zapping.selectChannel(next, channel);
        TestHost.idle(4000);
        assertEquals("channel-2", activity.getPlaybackState().getPlayableId());
        assertEquals(Player.STATE_READY, player(activity).getPlaybackState());
    }

    @Test
    public void aLiveChannelThatComesWithItsBroadcastPlaysOn() throws Exception {
        // Inserts a broadcastById object just before the channel's broadcasts list, so the channel
        // arrives with a broadcast of its own; its start and stop are 3600 s apart.
        editData("viewables.json", "\"broadcasts\": [\n        {\"id\": \"b-1\"",
                "\"broadcastById\": {\"id\": \"b-1\", \"title\": \"Morning News\", \"start\": 1700000000, \"stop\": 1700003600},\n"
                        + "      \"broadcasts\": [\n        {\"id\": \"b-1\"");
        PlayerActivity activity = play(ViewableType.LIVE_CHANNEL, "channel-1", "Channel");
        TestHost.idle(3000);
        assertTrue(activity.isPlaying() && player(activity).isPlaying());
    }

    @Test
    public void aChannelZappedToBeforeItsGuideCameShowsItsProgrammeOnceTheGuideComes() throws Exception {
        // The zapping list comes while channel-2 has no guide yet; then its guide comes.
        Path epg = data.resolve("epg.json");
        // The original guide is kept so it can be written back after the player has loaded the
        // zapping list.
        String guide = new String(Files.readAllBytes(epg), StandardCharsets.UTF_8);
        // Renaming the channel-2 key to channel-0 leaves channel-2 without a schedule when the
        // player first asks for the guide.
        editData("epg.json", "\"channel-2\": [", "\"channel-0\": [");
        PlayerActivity activity = play(ViewableType.LIVE_CHANNEL, "channel-1", "Channel");
        // The guide is restored only after play returns, so only later requests see channel-2's
        // schedule.
        Files.write(epg, guide.getBytes(StandardCharsets.UTF_8));
        PlayerZappingView zapping = TestHost.find(activity.getWindow().getDecorView(), PlayerZappingView.class);
        ZappingAdapter channels = (ZappingAdapter) zapping.getBinding().recyclerView.getAdapter();
        int next = channels.indexOfChannel(channels.currentChannel) + 1;
        zapping.selectChannel(next, (ViewableInterface.Channel) channels.channels.get(next));
        TestHost.idle(6000);
        assertEquals("channel-2", activity.getPlaybackState().getPlayableId());
        String title = activity.getPlaybackState().getTitle();
        // Either of the two titles is accepted; the assertion message shows the actual title on
        // failure.
        assertTrue(title, "Cartoons".equals(title) || "Documentary".equals(title));
    }

    /** How many entitlements the server's heartbeats of the playable came with: one a (re)load of its manifest. */
    private static long entitlements(String playableId) throws Exception {
        // Counts the distinct entitlementId values among the playable's heartbeats. For example,
        // beats carrying a, a and b give 2, meaning the manifest was loaded twice.
        return JsonParser.parseString(TestHost.call("GET", "api/playback/v1/heartbeat/" + playableId, null)).getAsJsonArray()
                .asList().stream().map(beat -> beat.getAsJsonObject().get("entitlementId")).distinct().count();
    }

    @Test
    public void aLiveChannelWithALongWindowReloadsOnceWhenItsProgrammeEnds() throws Exception {
        // A 90 s live window, and channel-1 airs programmes of a minute: its manifest is to be
        // reloaded at the end of the minute.
        editData("media/live/manifest.mpd", "timeShiftBufferDepth=\"PT20S\"", "timeShiftBufferDepth=\"PT90S\"");
        // Replaces the whole guide with a single one-minute programme on channel-1, together with
        // a catch-up of 7 days.
        Files.write(data.resolve("epg.json"), "{\"schedules\": {\"channel-1\": [{\"title\": \"News\", \"description\": \"A minute of news.\", \"minutes\": 1}]}, \"catchupDays\": 7}"
                .getBytes(StandardCharsets.UTF_8));
        PlayerActivity activity = play(ViewableType.LIVE_CHANNEL, "channel-1", "Channel");
        // Polls for up to 80 s for a second entitlement, then idles 5 s more, so that a third
        // load, if any, would show up and fail the equality.
        for (int i = 0; i < 80 && entitlements("channel-1") < 2; i++) {
            TestHost.idle(1000);
        }
        TestHost.idle(5000);
        assertEquals(2, entitlements("channel-1"));
        assertTrue(activity.isPlaying() && player(activity).isPlaying());
    }

    private static ParentalControlLayout pinDialog() throws Exception {
        // The short idle lets a dialog opened by the previous step appear before it is fetched.
        TestHost.idle(300);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The PIN view lives in the latest dialog's window, so each attempt fetches the dialog
        // again.
        return TestHost.find(dialog.getWindow().getDecorView(), ParentalControlLayout.class);
    }

    @Test
    public void aPinProtectedMovieAsksForThePin() throws Exception {
        PlayerActivity activity = play(ViewableType.VOD, "movie-pin", "Movie");
        ParentalControlLayout pin = pinDialog();
        assertEquals(View.GONE, pin.binding.wrongPinText.getVisibility());

        // A wrong PIN is typed; after 2 s the dialog must show the wrong-PIN text.
        pin.binding.pinCodeView.append("9999");
        TestHost.idle(2000);
        pin = pinDialog();
        assertEquals(View.VISIBLE, pin.binding.wrongPinText.getVisibility());

        // "Forgot PIN" asks to confirm, then has the backend mail a new one.
        pin.binding.forgotPinButton.performClick();
        TestHost.idle(300);
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestHost.idle(1500);
        // The stub keeps the newly issued PIN per user, so the test reads it for the signed-in
        // user's id.
        String newPin = StubServer.pinOf(TestHost.signIn().getUserId());
        assertNotNull(newPin);

        // The old PIN is refused now, the new one plays.
        pin.binding.pinCodeView.append("1234");
        TestHost.idle(2000);
        pin = pinDialog();
        assertEquals(View.VISIBLE, pin.binding.wrongPinText.getVisibility());
        // Playback must still not have started while only wrong PINs have been typed.
        assertFalse(activity.isPlaying());
        pin.binding.pinCodeView.append(newPin);
        TestHost.idle(4000);
        assertEquals(Player.STATE_READY, player(activity).getPlaybackState());
    }

    @Test
    public void aNotEntitledMovieShowsTheServersMessageAndPlaysNothing() throws Exception {
        PlayerActivity activity = play(ViewableType.VOD, "movie-not-bought", "Movie");
        RequestBinding screen = screen(activity);
        assertEquals(View.VISIBLE, screen.headerBinding.getRoot().getVisibility());
        // The header shows the server's refusal word for word.
        assertEquals("Not entitled to movie-not-bought", screen.headerBinding.primaryText.getText().toString());
        assertFalse(activity.isPlaying());
    }

    @Test
    public void aFailedPreflightShowsAnErrorAndPlaysNothing() throws Exception {
        // Removes the playlist line from movie-1's playable and leaves only its license.
        editData("playables.json", "\"playlist\": \"${serverUrl}media/vod/manifest.mpd\",\n      \"license\": \"${serverUrl}api/drm/v1/license/movie-1\",",
                "\"license\": \"${serverUrl}api/drm/v1/license/movie-1\",");
        PlayerActivity activity = play(ViewableType.VOD, "movie-1", "Movie");
        RequestBinding screen = screen(activity);
        assertEquals(View.VISIBLE, screen.headerBinding.getRoot().getVisibility());
        // Only a non-empty message is required, not any particular wording.
        assertTrue(screen.headerBinding.primaryText.getText().length() > 0);
        assertFalse(activity.isPlaying());
    }

    @Test
    public void theHeartbeatReachesTheServerWhilePlayingAnd552StopsPlayback() throws Exception {
        PlayerActivity activity = play(ViewableType.LIVE_CHANNEL, "channel-1", "Channel");
        TestHost.idle(1000);
        String beats = TestHost.call("GET", "api/playback/v1/heartbeat/channel-1", null);
        assertTrue(JsonParser.parseString(beats).getAsJsonArray().size() > 0);

        // The entitlement ends while it plays: the next beat is answered 552 and playback stops.
        editData("playables.json", "\"channel-1\": {\n      \"entitled\": true", "\"channel-1\": {\n      \"entitled\": false");
        // 11 s of idling leaves time for the next beat to be sent and answered.
        TestHost.idle(11000);
        assertEquals(View.VISIBLE, screen(activity).headerBinding.getRoot().getVisibility());
        // Passes if either the activity or the player has stopped playing.
        assertFalse(activity.isPlaying() && player(activity).isPlaying());
    }

    @Test
    public void nielsenReceivesThePlayAndStopCalls() throws Exception {
        play(ViewableType.LIVE_CHANNEL, "channel-1", "Channel");
        // Takes the SDK manager from Koin's global container, the same instance the app uses; the
        // Kotlin class lookup is what Koin's get expects when called from Java.
        NielsenSdkManager nielsen = (NielsenSdkManager) org.koin.core.context.GlobalContext.INSTANCE.get()
                .get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(NielsenSdkManager.class), null, null);
        // The SDK records each call as a string, and a play call is expected while the channel
        // plays.
        List<String> calls = nielsen.nielsenSdk.getRecordedCalls();
        assertTrue(calls.toString(), calls.stream().anyMatch(call -> call.startsWith("play")));
        controller.pause().stop();
        TestHost.idle(500);
        calls = nielsen.nielsenSdk.getRecordedCalls();
        // After stop, the last recorded call must be stop or end.
        String last = calls.get(calls.size() - 1);
        assertTrue(calls.toString(), last.equals("stop") || last.equals("end"));
    }
}
