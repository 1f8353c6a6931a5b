/*
 * Runs the player activity under Robolectric against the local stub server and checks ads in
 * playback: the preroll, midroll and postroll of one item each shown in the ad player with its
 * overlay before the content goes on, the content alone when the plan is empty or its call fails,
 * a VAST document that names a DTD, and server-side ads whose tracking beacons the server records
 * with their arrival times. Each test first starts the server and signs in. play() builds the
 * activity and keeps its controller, which the teardown winds down before the server stops. The
 * helpers poll by calling TestHost.idle(100) for up to 100 rounds, about ten seconds, and then
 * assert.
 */
package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import app.databinding.AdsOverlayBaseBinding;

import com.bradatra.android.ads.player.AdsVideoPlayer;
import com.bradatra.android.mamo.ui.WebActivity;
import com.bradatra.android.mamo.ui.player.PlayerActivity;
import com.bradatra.android.mamo.ui.player.PlayerFragment;
import com.bradatra.android.mamo.ui.player.PlayerOverlayView;
import com.bradatra.android.player.BradatraPlayerView;

import androidx.media3.common.Player;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import player2.PlayerProperties;
import playback.ViewableType;
import start.TestHost;

/**
 * Ads in playback, from the start: the player opened for an item as the app opens it, its ads plan
 * and VAST documents from stubs/server. The host plays the ad clip for its length, as a device would
 * (stubs/host's ShadowPlayingVideoView), and the content follows.
 */
@RunWith(RobolectricTestRunner.class)
public class AdsPlaybackTest {
    /**
     * The stub data directory startServer returns; tests edit or delete its files to change what
     * the server gives for that test.
     */
    private Path data;
    /**
     * Set only by play(); it stays null in a test that fails before playing, which is why the
     * teardown checks it.
     */
    private ActivityController<PlayerActivity> controller;

    @Before
    public void startApp() throws Exception {
        data = TestHost.startServer();
        TestHost.startSignedIn();
    }

    @After
    public void stopServer() {
        // The activity is paused, stopped and destroyed while the server still runs, so its player
        // does not fail on requests to a stopped server during teardown.
        if (controller != null) controller.pause().stop().destroy();
        TestHost.stopServer();
    }

    private PlayerActivity play(String viewableId) throws Exception {
        // The viewable id goes both into the intent and into the player properties as the item to
        // play; the other properties are fixed values shared by every test here.
        Intent intent = PlayerActivity.Companion.createIntent(RuntimeEnvironment.getApplication(), viewableId,
                new PlayerProperties(ViewableType.VOD, viewableId, null, null, null, 28, null), "Movie");
        // setup() takes the activity through create, start and resume, so the player fragment and
        // its views exist when the helpers look them up.
        controller = Robolectric.buildActivity(PlayerActivity.class, intent).setup();
        return controller.get();
    }

    private View screen() {
        return controller.get().getWindow().getDecorView();
    }

    private AdsOverlayBaseBinding overlay() {
        // The first fragment of the activity is cast to PlayerFragment; its binding holds the ads
        // overlay the assertions read.
        PlayerFragment fragment = (PlayerFragment) controller.get().getSupportFragmentManager().getFragments().get(0);
        return fragment.getBinding().adsOverlay;
    }

    private boolean contentPlays() {
        BradatraPlayerView player = TestHost.find(screen(), BradatraPlayerView.class);
        // All three checks are needed: while an ad plays, the content view can be hidden or its
        // player paused, so each one alone could misreport.
        return player.getVisibility() == View.VISIBLE && player.getPlayer() != null && player.getPlayer().isPlaying();
    }

    /** Waits until the ad player, over the content, plays the ad of that title; gives the player. */
    private AdsVideoPlayer adPlaying(String title) throws Exception {
        for (int i = 0; i < 100; i++) {
            AdsVideoPlayer ad = TestHost.find(screen(), AdsVideoPlayer.class);
            // Matching the overlay's action button text against the title keeps a wait for the
            // next ad from being met by the one before it.
            if (ad != null && ad.isPlaying() && title.contentEquals(overlay().actionButton.getText())) {
                return ad;
            }
            TestHost.idle(100);
        }
        throw new AssertionError("no ad " + title + " plays");
    }

    private void waitForContent() throws Exception {
        // The loop stops as soon as the content plays; the assertion after it reports the timeout
        // when it never does.
        for (int i = 0; i < 100 && !contentPlays(); i++) {
            TestHost.idle(100);
        }
        assertTrue(contentPlays());
        // Content playing is not enough: the ad player must also be gone from the view tree and
        // the overlay hidden.
        assertNull(TestHost.find(screen(), AdsVideoPlayer.class));
        assertEquals(View.GONE, overlay().overlayLayout.getVisibility());
        // The player's own controls are back.
        assertEquals(View.VISIBLE, TestHost.find(screen(), PlayerOverlayView.class).getVisibility());
    }

    @Test
    public void aPrerollPlaysFirstWithItsOverlayThenTheContent() throws Exception {
        play("movie-ads");
        AdsVideoPlayer ad = adPlaying("Preroll one");
        // The path is the assertion's message, so a failure shows which clip the ad player got.
        assertTrue(ad.getVideoPath(), ad.getVideoPath().endsWith("/media/ads/ad-1.mp4"));
        assertFalse(contentPlays());
        assertEquals(View.VISIBLE, overlay().overlayLayout.getVisibility());
        assertEquals("1/1", overlay().secondaryText.getText().toString());
        assertEquals(2, overlay().secondProgress.getMax());
        // The ad may be skipped after a second: its button counts down, then lets the viewer skip.
        assertEquals(View.VISIBLE, overlay().skipButton.getVisibility());
        assertFalse(overlay().skipButton.isEnabled());
        // 1.5 s of idling passes the one-second skip offset, so the countdown is over and the
        // progress bar has moved.
        TestHost.idle(1500);
        assertTrue(overlay().skipButton.isEnabled());
        assertTrue(overlay().secondProgress.getProgress() > 0);
        // The ad's link opens its page, and the ad waits.
        overlay().actionButton.performClick();
        // The click starts the web page activity; its URL extra is checked only by its ending.
        Intent page = TestHost.nextStartedActivity();
        assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
        assertTrue(page.getStringExtra("intent.extra.url").endsWith("/ads/v1/vast/preroll-1.xml"));
        // Opening the page pauses the ad rather than ending it.
        assertFalse(ad.isPlaying());

        // Skipping ends the preroll, and waitForContent checks that the content takes over.
        overlay().skipButton.performClick();
        waitForContent();
    }

    @Test
    public void aVastDocumentNamingItsDtdPlaysItsAdWithoutFetchingTheDtd() throws Exception {
        Path vast = data.resolve("vast/preroll-1.xml");
        // A DOCTYPE naming a relative system file is put before the root element of the stub VAST
        // file; the ad can play only if parsing goes on without reading that file.
        Files.writeString(vast, Files.readString(vast).replace("<VAST ", "<!DOCTYPE VAST SYSTEM \"vast.dtd\">\n<VAST "));
        play("movie-ads");
        adPlaying("Preroll one");
    }

    @Test
    public void aMidrollPlaysAtItsOffsetAndTheContentGoesOn() throws Exception {
        play("movie-ads");
        // The midroll comes only after the preroll ends and the content has run up to the offset.
        adPlaying("Preroll one");
        waitForContent();
        AdsVideoPlayer ad = adPlaying("Midroll one");
        long position = TestHost.find(screen(), BradatraPlayerView.class).getPlayer().getCurrentPosition();
        // The content's position, read while the midroll plays, shows where it stopped: between
        // 4000 and 6000 ms, around the stub plan's offset.
        assertTrue(String.valueOf(position), position >= 4000 && position < 6000);
        assertFalse(contentPlays());
        // This one may not be skipped.
        assertEquals(View.GONE, overlay().skipButton.getVisibility());
        waitForContent();
        // The content goes on from where the midroll stopped it, not from its start.
        assertTrue(TestHost.find(screen(), BradatraPlayerView.class).getPlayer().getCurrentPosition() >= position);
    }

    @Test
    public void aPostrollPlaysAtTheEnd() throws Exception {
        play("movie-ads");
        adPlaying("Preroll one");
        waitForContent();
        adPlaying("Midroll one");
        waitForContent();
        adPlaying("Postroll one");
        // 2.5 s of idling outlasts the postroll, after which the ad player leaves the view tree;
        // no content follows it.
        TestHost.idle(2500);
        assertNull(TestHost.find(screen(), AdsVideoPlayer.class));
    }

    @Test
    public void anItemWithAnEmptyPlanPlaysAtOnce() throws Exception {
        // movie-1 has an empty ads plan, so the content is waited for without any ad first.
        play("movie-1");
        waitForContent();
        assertEquals(View.GONE, overlay().overlayLayout.getVisibility());
    }

    @Test
    public void aFailedAdsCallPlaysTheContent() throws Exception {
        // With the plan file gone the ads call fails, and the content must still play.
        Files.delete(data.resolve("ads.json"));
        play("movie-ads");
        waitForContent();
    }

    @Test
    public void serverSideAdsPlayTheReportsManifestAndTheirBeaconsReachTheServerAtTheirTimes() throws Exception {
        play("movie-ssai");
        waitForContent();
        // The content player also plays the server's ad, so there is no separate ad player to
        // find.
        Player player = TestHost.find(screen(), BradatraPlayerView.class).getPlayer();
        // The manifest of the tracking session the client-side report opened.
        assertTrue(player.getCurrentMediaItem().localConfiguration.uri.toString().contains("/media/vod/manifest.mpd?sessionId="));
        // Waits until the content is a second in, before the ad's start.
        for (int i = 0; i < 100 && player.getCurrentPosition() < 1000; i++) {
            TestHost.idle(100);
        }
        // None a second in, before the ad's start at 2 s.
        JsonArray beacons = JsonParser.parseString(TestHost.call("GET", "ralnetix/v1/beacons", null)).getAsJsonArray();
        assertEquals(0, beacons.size());
        // Waits past 5 s, after the ad has ended, so all its beacons have been sent.
        for (int i = 0; i < 100 && player.getCurrentPosition() < 5000; i++) {
            TestHost.idle(100);
        }
        beacons = JsonParser.parseString(TestHost.call("GET", "ralnetix/v1/beacons", null)).getAsJsonArray();
        // Exactly three beacons in this order; the message shows the array on failure.
        assertEquals(beacons.toString(), 3, beacons.size());
        assertEquals("ad-1/start", beacons.get(0).getAsJsonObject().get("beacon").getAsString());
        assertEquals("ad-1/midpoint", beacons.get(1).getAsJsonObject().get("beacon").getAsString());
        assertEquals("ad-1/complete", beacons.get(2).getAsJsonObject().get("beacon").getAsString());
        long start = beacons.get(0).getAsJsonObject().get("receivedAtMillis").getAsLong();
        // At least 1.5 s between the first and last arrival shows each beacon was sent as playback
        // reached its point in the ad, not all at once.
        assertTrue(beacons.get(2).getAsJsonObject().get("receivedAtMillis").getAsLong() - start >= 1500);
    }
}
