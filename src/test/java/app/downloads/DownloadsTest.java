/*
 * Tests the app's downloader end to end under Robolectric against the stub server. Each test signs
 * in, lets the splash screen start its next activity (kept as the tab host's intent) and makes a
 * download manager used to start downloads and read their stored records. Downloads start either
 * through startDownload or through the details page's controls, and runUntil acts as the system by
 * handing each started-service intent to a DownloaderService controller while the host idles. The
 * tests then check the files on disk, the licence expiry, the notification, the list's rows and
 * the actions of their menu, network and storage limits, and offline playback through play().
 * Teardown destroys any player and service before stopping the server.
 */
package app.downloads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import app.api.DataManagerHolder;
import app.download2.DownloadExtensionsKt;
import app.downloads.ids.ViewIds;
import app.localization.LocalizationExtensionsKt;
import app.misc.StringIds;
import app.misc.StringResources;

import com.bradatra.android.downloader.BradatraDownloadManager;
import com.bradatra.android.downloader.database.DownloadedAsset;
import com.bradatra.android.downloader.service.DownloaderService;
import com.bradatra.android.mamo.api.internal.MamoGsonFactory;
import com.bradatra.android.mamo.api.model.ViewableInterface;
import com.bradatra.android.mamo.ui.downloads.DownloadsListActivity;
import com.bradatra.android.mamo.ui.root.BottomNavigationActivity;
import com.bradatra.android.mamo.ui.splash.SplashActivity;
import com.bradatra.android.mamo.ui.viewable.section.actions.DownloadActionSection;
import com.google.android.material.tabs.TabLayout;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowStatFs;

import start.DeviceFacts;
import start.TestHost;

import ui.startpage.BlockAction;

/**
 * Downloads as a signed-in user gets them: the movie's download (started as its download control
 * starts it) fetches the entitlement, the offline licence and the segments of the chosen quality
 * in the download service; the downloads list shows it and its menu acts on it.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadsTest {
    /**
     * The stub data directory; tests move, delete or rewrite files in it so the server fails or
     * answers differently, and some restore them later in the test.
     */
    private Path data;
    private Application app;
    /**
     * The intent the splash screen started, reused to build the tab host activity.
     */
    private Intent tabHost;
    /**
     * Starts and stops downloads and reads their stored records; it is made after sign-in.
     */
    private BradatraDownloadManager downloads;
    /**
     * Made by runUntil at the first service start it delivers and remade when the service stopped
     * itself; null until a start is delivered.
     */
    private ServiceController<DownloaderService> service;
    /**
     * Set by play(); a test that ends playback itself destroys it and sets this to null, so the
     * teardown does not destroy it again.
     */
    private org.robolectric.android.controller.ActivityController<com.bradatra.android.mamo.ui.player.PlayerActivity> player;
    /**
     * Incremented before each startCommand, so each delivered start has its own id.
     */
    private int startId;

    @Before
    public void startTheApp() throws Exception {
        data = TestHost.startServer();
        app = RuntimeEnvironment.getApplication();
        // Signing in comes before the splash screen, so its next activity is the tab host rather
        // than a sign-in screen.
        TestHost.signIn();
        Robolectric.buildActivity(SplashActivity.class).setup();
        tabHost = TestHost.nextStartedActivity();
        assertNotNull(tabHost);
        downloads = new BradatraDownloadManager(app, true);
    }

    @After
    public void stopTheApp() {
        if (player != null) {
            player.pause().stop().destroy();
        }
        // The decoders a player used go with the test.
        androidx.media3.exoplayer.mediacodec.MediaCodecUtil.clearDecoderInfoCache();
        if (service != null) {
            service.destroy();
        }
        TestHost.stopServer();
    }

    @Test
    public void aMovieDownloadsItsLicenceAndSegmentsWithTheNotificationAndTheListShowsIt() throws Exception {
        // Records every percentage the manager reports; the test checks only that some arrived.
        java.util.List<Integer> progress = new java.util.ArrayList<>();
        BradatraDownloadManager.addCallback(new com.bradatra.android.downloader.BradatraDownloadManagerCallback() {
            public void onDownloadAddedToQueue(String assetId) { }
            public void onDownloadStarted(String assetId) { }
            public void onDownloadProgress(String assetId, int percent) { progress.add(percent); }
            public void onDownloadComplete(String assetId) { }
            public void onDownloadStopped(String assetId) { }
            public void onDownloadFailed(String assetId, Throwable throwable) { }
        });
        startDownload(2);
        // The download runs only through runUntil, which delivers the service starts the manager
        // asks for.
        assertTrue(runUntil(() -> state() == DownloadedAsset.STATE_COMPLETE));

        DownloadedAsset asset = downloads.getDownloadedAsset("movie-1");
        assertEquals(100, asset.getProgress());
        assertFalse(progress.isEmpty());
        // Quality 2 of two video qualities is the higher one; the other is not fetched.
        File media = new File(app.getFilesDir(), "downloads/movie-1/media/vod");
        assertTrue(new File(media, "manifest.mpd").exists());
        assertTrue(new File(media, "chunk-0-4.m4s").exists());
        assertTrue(new File(media, "chunk-3-4.m4s").exists());
        assertFalse(new File(media, "chunk-1-1.m4s").exists());
        // The offline licence the server issued (30 days) is stored with its expiry.
        assertTrue(new File(asset.getLicenseUri()).exists());
        // The expiry is in epoch seconds, so the current time is divided by 1000; a 30-day licence
        // issued moments ago leaves 2592000 minus a few seconds, which integer division by 86400
        // makes 29, hence the range 29 to 30.
        long daysLeft = (asset.getLicenseExpiration() - System.currentTimeMillis() / 1000L) / 86400L;
        assertTrue(daysLeft >= 29 && daysLeft <= 30);

        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        assertNotNull(notifications.getNotificationChannel("Downloader"));
        // The first notification posted, which the download service shows.
        Notification shown = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("Downloader", shown.getChannelId());
        assertEquals("The First Movie", shown.extras.getString(Notification.EXTRA_TITLE));

        DownloadsListActivity list = openList();
        DownloadItemViewHolder row = row(list);
        assertEquals("The First Movie", row.titleTv.getText().toString());
        assertEquals(label(StringResources.StringIds.download_item_status_downloaded), row.statusTv.getText().toString());
        // A finished item plays offline: a tap opens the player, which plays it with its stored licence.
        row.itemView.performClick();
        // play(false) waits up to about six seconds for the player to report playing.
        assertTrue(play(false).getPlayer().isPlaying());
    }

    @Test
    public void theDownloadsTabShowsItsPageWhoseRowOpensTheDownloadsList() throws Exception {
        ShadowChoreographer.setPaused(true);
        BottomNavigationActivity tabs = Robolectric.buildActivity(BottomNavigationActivity.class, tabHost).setup().get();
        TabLayout tabLayout = tabs.findViewById(com.bradatra.android.mamo.R.id.tabLayout);
        // The stub partner config's fourth tab, "Downloads", asks for start-page/downloads.
        tabLayout.getTabAt(3).select();
        BlockAction.ViewHolder row = null;
        // Each round looks the page and its row up anew, since the tab's fragment and its rows may
        // appear only after some idling; up to 100 rounds of 50 ms.
        for (int i = 0; i < 100 && (row = downloadsRow(downloadsPage(tabs))) == null; i++) {
            TestHost.idle(50);
        }
        assertNotNull(row);
        // The row's next-page view starts the list activity, whose intent is checked rather than
        // built.
        row.getNextPageView().performClick();
        Intent next = TestHost.nextStartedActivity();
        assertEquals(DownloadsListActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aPausedDownloadResumesAndIsDeletedFromTheList() throws Exception {
        startDownload(1);
        // Paused while its service waits on a slow network: a client that has sent only part of its
        // request holds the stub server until it goes.
        assertTrue(runUntil(this::startPending));
        // The raw socket goes to the stub server's port; closing it at the end of the try block
        // releases the server so the resumed download can finish.
        try (java.net.Socket slow = new java.net.Socket("localhost", new java.net.URL(TestHost.url("")).getPort())) {
            slow.getOutputStream().write("GET /media/vod/manifest.mpd HTTP/1.1\r\n".getBytes(StandardCharsets.US_ASCII));
            slow.getOutputStream().flush();
            TestHost.idle(100);
            // The stop is asked while the service is held waiting on the network.
            downloads.stopDownload("movie-1");
            // Delivers the queued start and the stop, and waits for the paused record.
            assertTrue(runUntil(() -> state() == DownloadedAsset.STATE_PAUSED));
        }

        DownloadsListActivity list = openList();
        assertEquals(label(StringResources.StringIds.download_item_status_paused), row(list).statusTv.getText().toString());
        // Resume is in the menu only while the item is paused.
        chooseFromMenu(list, ViewIds.downloadsDotsViewMenuResume);
        assertTrue(runUntil(() -> state() == DownloadedAsset.STATE_COMPLETE));

        chooseFromMenu(list, ViewIds.downloadsDotsViewMenuDelete);
        // Deleting removes the stored record and, as the next line checks, the downloaded files.
        assertTrue(runUntil(() -> downloads.getDownloadedAsset("movie-1") == null));
        assertFalse(new File(app.getFilesDir(), "downloads/movie-1/media/vod/manifest.mpd").exists());
    }

    @Test
    public void aListTheUserLeavesAndReturnsToFollowsTheDownloadToItsEnd() throws Exception {
        startDownload(2);
        org.robolectric.android.controller.ActivityController<DownloadsListActivity> list = Robolectric.buildActivity(DownloadsListActivity.class).setup();
        TestHost.idle(500);
        // Pausing and resuming the list stands for the user leaving and coming back while the
        // download runs.
        list.pause().resume();
        TestHost.idle(500);
        assertTrue(runUntil(() -> state() == DownloadedAsset.STATE_COMPLETE));
        // Lets the list redraw after the download completes, before its row is read.
        TestHost.idle(200);
        assertEquals(label(StringResources.StringIds.download_item_status_downloaded), row(list.get()).statusTv.getText().toString());
    }

    @Test
    public void aFailedSegmentFailsTheDownloadAndRetryFinishesIt() throws Exception {
        // The segment is moved aside so the server cannot serve it, then moved back before the
        // retry.
        Path segment = data.resolve("media/vod/chunk-2-3.m4s");
        Path saved = data.resolve("media/vod/chunk-2-3.saved");
        Files.move(segment, saved);
        startDownload(2);
        assertTrue(runUntil(() -> state() == DownloadedAsset.STATE_FAILED));

        DownloadsListActivity list = openList();
        assertEquals(label(StringResources.StringIds.download_item_status_failed), row(list).statusTv.getText().toString());
        Files.move(saved, segment);
        chooseFromMenu(list, ViewIds.downloadsDotsViewMenuRetry);
        assertTrue(runUntil(() -> state() == DownloadedAsset.STATE_COMPLETE));
        // The downloaded copy has the same size as the server's file.
        assertEquals(Files.size(segment), new File(app.getFilesDir(), "downloads/movie-1/media/vod/chunk-2-3.m4s").length());
    }

    @Test
    public void aDownloadLargerThanTheFreeSpaceReportsNoStorageSpace() throws Exception {
        // The list's last file is missing: it is asked for only as earlier ones are saved, so the
        // download stops part way with its leading files on disk, as the details page's control starts it.
        Path segment = data.resolve("media/vod/chunk-3-4.m4s");
        Path saved = data.resolve("media/vod/chunk-3-4.saved");
        Files.move(segment, saved);
        // A stored quality lets the details page's control start the download without asking which
        // quality.
        DownloadExtensionsKt.setDownloadQuality(com.bradatra.android.mamo.common.preferences.SharedPreferencesHelper.INSTANCE, app, 2);
        DownloadActionSection section = TestHost.find(details("movie-1"), DownloadActionSection.class);
        section.getView().performClick();
        // The download fails on the missing file with its earlier files saved, and the file is
        // then restored for the resume.
        assertTrue(runUntil(() -> state() == DownloadedAsset.STATE_FAILED));
        Files.move(saved, segment);
        // One block (4 KB) is free, less than the rest of the download; the control resumes it.
        ShadowStatFs.registerStats(app.getFilesDir(), 1 << 20, 1, 1);
        section.getView().performClick();
        String noSpace = label(strings.R.string.downloads_state_not_enough_storage);
        // The control's label shows the storage message once the resume finds too little space.
        assertTrue(runUntil(() -> noSpace.equals(section.binding.labelText.getText().toString())));
        // The stored record stays failed rather than being downloaded.
        assertEquals(DownloadedAsset.STATE_FAILED, state());
    }

    @Test
    public void wifiOnlyKeepsAFailedDownloadFromRetryingOnAMobileNetwork() throws Exception {
        // Deleting the segment makes the first attempt fail, so there is a failed item to retry.
        Files.delete(data.resolve("media/vod/chunk-2-3.m4s"));
        startDownload(2);
        assertTrue(runUntil(() -> state() == DownloadedAsset.STATE_FAILED));
        // A metered (mobile) network; the setting allows downloads over Wi-Fi only, as it starts.
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities mobile = ShadowNetworkCapabilities.newInstance();
        shadowOf(mobile).addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR);
        // Gives the active network only the cellular transport, so the app sees a mobile network.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), mobile);

        DownloadsListActivity list = openList();
        chooseFromMenu(list, ViewIds.downloadsDotsViewMenuRetry);
        TestHost.idle(500);
        // No service start was asked, so the retry was held back rather than started and failed
        // again.
        assertNull(shadowOf(app).peekNextStartedService());
        assertEquals(DownloadedAsset.STATE_FAILED, state());
    }

    @Test
    public void theMobileDataSwitchKeepsItsSettingWhenItsQuestionIsDismissedWhileDownloading() throws Exception {
        // The download service runs, as the device reports it while a download goes on.
        android.app.ActivityManager.RunningServiceInfo running = new android.app.ActivityManager.RunningServiceInfo();
        running.service = new android.content.ComponentName(app, DownloaderService.class);
        // The activity manager now lists the download service as running.
        shadowOf(app.getSystemService(android.app.ActivityManager.class)).setServices(java.util.Collections.singletonList(running));
        ShadowChoreographer.setPaused(true);
        BottomNavigationActivity tabs = Robolectric.buildActivity(BottomNavigationActivity.class, tabHost).setup().get();
        ((TabLayout) tabs.findViewById(com.bradatra.android.mamo.R.id.tabLayout)).getTabAt(4).select();
        TestHost.idle(500);
        android.widget.Switch wifiOnly = TestHost.find(tabs.getWindow().getDecorView(),
                com.bradatra.android.mamo.downloads.ui.settings.view.SettingsDownloadView.class).binding.wifiSwitch;
        boolean before = wifiOnly.isChecked();
        wifiOnly.performClick();
        // Cancelling the question the click brings up, rather than answering it.
        ShadowDialog.getLatestDialog().cancel();
        TestHost.idle(200);
        assertEquals(before, wifiOnly.isChecked());
        // The switch means Wi-Fi only, so mobile downloads being allowed exactly when it was off
        // shows the stored setting is also unchanged.
        assertEquals(!before, com.bradatra.android.downloader.util.BradatraDownloadPreferences.isMobileDownloadAllowed(app));
    }

    @Test
    public void anExpiredLicenceShowsAsExpiredUntilRenewed() throws Exception {
        // The server issues a licence that ran out an hour ago.
        Path playables = data.resolve("playables.json");
        String text = new String(Files.readAllBytes(playables), StandardCharsets.UTF_8);
        // Only the licence length in the stub playables file is changed, to minus an hour; the
        // original text is kept to restore it before renewal.
        Files.write(playables, text.replace("\"offlineLicenseSeconds\": 2592000", "\"offlineLicenseSeconds\": -3600").getBytes(StandardCharsets.UTF_8));
        startDownload(2);
        assertTrue(runUntil(() -> state() == DownloadedAsset.STATE_COMPLETE));

        DownloadsListActivity list = openList();
        // The record completed, but its expiry is past, so the row shows it as expired.
        assertEquals(label(StringResources.StringIds.download_item_status_download_expired), row(list).statusTv.getText().toString());
        // The device's DRM refuses the expired licence: the player shows its error and plays nothing.
        row(list).itemView.performClick();
        com.bradatra.android.player.BradatraPlayerView view = play(true);
        assertFalse(view.getPlayer().isPlaying());
        // The player activity's binding is a private field, read by reflection to reach the error
        // header.
        app.databinding.RequestBinding screen = org.robolectric.util.ReflectionHelpers.getField(player.get(), "binding");
        assertEquals(View.VISIBLE, screen.headerBinding.getRoot().getVisibility());
        assertEquals(label(StringIds.downloads_renew_license), screen.headerBinding.primaryText.getText().toString());
        // The refused player is ended here so the next play() builds a new one, and set to null so
        // the teardown skips it.
        player.pause().stop().destroy();
        player = null;

        // With the original file back, the renewal gets a licence of the normal length.
        Files.write(playables, text.getBytes(StandardCharsets.UTF_8));
        chooseFromMenu(list, ViewIds.downloadsDotsViewMenuRenewLicense);
        // The expiry is in seconds and compared with the current time in seconds; it passes once
        // the renewed licence is stored.
        assertTrue(runUntil(() -> downloads.getDownloadedAsset("movie-1").getLicenseExpiration() > System.currentTimeMillis() / 1000L));
        TestHost.idle(200);
        assertEquals(label(StringResources.StringIds.download_item_status_downloaded), row(list).statusTv.getText().toString());
        row(list).itemView.performClick();
        assertTrue(play(false).getPlayer().isPlaying());
    }

    @Test
    public void theItemMenuOpensTheDetailsPageAndEditModeDeletesTheSelectedItems() throws Exception {
        startDownload(2);
        assertTrue(runUntil(() -> state() == DownloadedAsset.STATE_COMPLETE));
        DownloadsListActivity list = openList();
        chooseFromMenu(list, ViewIds.downloadsDotsViewMenuGoToDetails);
        Intent details = TestHost.nextStartedActivity();
        assertEquals(com.bradatra.android.mamo.ui.viewable.ViewableViewActivity.class.getName(), details.getComponent().getClassName());
        // The details screen gets the item's id as its extra.
        assertEquals("movie-1", details.getStringExtra("extra.viewable.id"));

        // Edit, select the row, delete.
        shadowOf(list).clickMenuItem(ViewIds.menuWatchlistEdit);
        // In edit mode a tap on the row selects it instead of opening the player.
        row(list).itemView.performClick();
        TestHost.idle(100);
        shadowOf(list).clickMenuItem(ViewIds.menuWatchlistDelete);
        assertTrue(runUntil(() -> downloads.getDownloadedAsset("movie-1") == null));
    }

    @Test
    public void theDetailsPagesDownloadControlAsksTheQualityAndThePinThenDownloads() throws Exception {
        View page = details("movie-pin");
        // The details page is given 1.5 s to load before its download control is found and tapped.
        TestHost.find(page, com.bradatra.android.mamo.ui.viewable.section.actions.DownloadActionSection.class).getView().performClick();
        TestHost.idle(200);
        // No quality is chosen yet: the control offers one; the item needs the parental PIN first.
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // The PIN question is an AndroidX dialog, unlike the platform dialog for the quality, so
        // its class tells that the quality was accepted and the PIN asked.
        assertTrue(runUntil(() -> ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog && ShadowDialog.getLatestDialog().isShowing()));
        // While the PIN is asked, the stored record is in the failed state.
        assertEquals(DownloadedAsset.STATE_FAILED, state("movie-pin"));
        // Entering the item's PIN lets the download go on to completion.
        TestHost.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), com.bradatra.android.mamo.common.parentalcontrol.PinCodeView.class).append("1234");
        assertTrue(runUntil(() -> state("movie-pin") == DownloadedAsset.STATE_COMPLETE));
        assertTrue(new File(app.getFilesDir(), "downloads/movie-pin/media/vod/chunk-3-4.m4s").exists());
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w400dp-h2000dp")
    public void aShowsDownloadedEpisodesShowAsOneRowInTheList() throws Exception {
        // A stored quality keeps the episode controls from asking which quality.
        DownloadExtensionsKt.setDownloadQuality(com.bradatra.android.mamo.common.preferences.SharedPreferencesHelper.INSTANCE, app, 1);
        View page = details("show-1");
        RecyclerView episodes = TestHost.find(page, com.bradatra.android.mamo.ui.viewable.section.tab.episode.EpisodeTab.class).findViewById(com.bradatra.android.mamo.R.id.episodeRv);
        for (int i = 0; i < 2; i++) {
            TestHost.find(episodes.getChildAt(i), com.bradatra.android.mamo.downloads.ui.downloaderControl.DownloaderControlView.class).performClick();
        }
        // Both episodes are downloaded in the same runUntil, as the service takes each start.
        assertTrue(runUntil(() -> state("episode-1-1") == DownloadedAsset.STATE_COMPLETE && state("episode-1-2") == DownloadedAsset.STATE_COMPLETE));

        RecyclerView rows = TestHost.find(openList().getWindow().getDecorView(), RecyclerView.class);
        rows.measure(0, 0);
        // Measuring and laying out at a fixed size makes the list bind its first holder before it
        // is read.
        rows.layout(0, 0, 1080, 1920);
        // The two episodes of one show make a single row, a group holder with the show's title.
        assertEquals(1, rows.getAdapter().getItemCount());
        DownloadGroupViewHolder show = (DownloadGroupViewHolder) rows.findViewHolderForAdapterPosition(0);
        assertEquals("The Long Show", show.binding.titleText.getText().toString());
    }

    /**
     * Brings up the player the app asked for on a device without a network, so that it plays the
     * downloaded copy, and runs it until it plays (or, when the licence is to be refused, until the
     * player shows its error: media3 may report a clear stream as playing while it waits for keys),
     * or the time that would take.
     */
    private com.bradatra.android.player.BradatraPlayerView play(boolean refused) throws InterruptedException {
        // The intent the row's tap started, checked to be the player's before it is built.
        Intent intent = TestHost.nextStartedActivity();
        assertEquals(com.bradatra.android.mamo.ui.player.PlayerActivity.class.getName(), intent.getComponent().getClassName());
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        android.net.NetworkInfo network = connectivity.getActiveNetworkInfo();
        // With no active network the player uses the downloaded copy; the network is saved first
        // and restored after the wait.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        DeviceFacts.decoders();
        player = Robolectric.buildActivity(com.bradatra.android.mamo.ui.player.PlayerActivity.class, intent).setup();
        com.bradatra.android.player.BradatraPlayerView view = TestHost.find(player.get().getWindow().getDecorView(), com.bradatra.android.player.BradatraPlayerView.class);
        // Up to 30 rounds of 200 ms; when refusal is expected, the wait ends on the error header,
        // since the player may report playing while it waits for keys.
        for (int i = 0; i < 30 && !(refused ? errorShown() : view.player != null && view.getPlayer().isPlaying()); i++) {
            TestHost.idle(200);
        }
        // The network is restored before returning, whether or not the wait ended on time.
        shadowOf(connectivity).setActiveNetworkInfo(network);
        return view;
    }

    private boolean errorShown() {
        // The same private binding field, read by reflection; its header is visible when the
        // player shows its error.
        app.databinding.RequestBinding screen = org.robolectric.util.ReflectionHelpers.getField(player.get(), "binding");
        return screen.headerBinding.getRoot().getVisibility() == View.VISIBLE;
    }

    private View details(String id) throws InterruptedException {
        Intent intent = com.bradatra.android.mamo.ui.viewable.ViewableViewActivity.createIntent(app, id);
        android.app.Activity page = Robolectric.buildActivity(com.bradatra.android.mamo.ui.viewable.ViewableViewActivity.class, intent).setup().get();
        // 1.5 s of idling lets the page load its item and sections before the caller looks for
        // controls.
        TestHost.idle(1500);
        return page.getWindow().getDecorView();
    }

    /** Starts the movie's download as its download control does, with the viewable the server gives. */
    private void startDownload(int quality) {
        // The movie is fetched from the metadata service, blocking for the first result, and
        // serialised with the app's Gson, so the download stores the viewable as the server gave
        // it.
        ViewableInterface.VideoViewable.Movie movie = (ViewableInterface.VideoViewable.Movie) DataManagerHolder.INSTANCE
                .getDataManager().getMetaDataService().getViewable("movie-1").toBlocking().first();
        String json = MamoGsonFactory.INSTANCE.getExcludingGson().toJson(movie, ViewableInterface.VideoViewable.Movie.class);
        downloads.startDownloadWithQuality("movie-1", null, null, quality, json, movie.getTitle(), movie.getTypeName(), null);
    }

    private boolean startPending() {
        // Peeking leaves the intent queued, so runUntil can still deliver it later.
        Intent next = shadowOf(app).peekNextStartedService();
        return next != null && DownloaderService.ACTION_START.equals(next.getAction());
    }

    private int state() {
        return state("movie-1");
    }

    private int state(String id) {
        DownloadedAsset asset = downloads.getDownloadedAsset(id);
        // Integer.MIN_VALUE stands for no stored record, as after a delete.
        return asset != null ? asset.getState() : Integer.MIN_VALUE;
    }

    /**
     * Runs the main looper as the clock moves and brings each service start the app asks for to
     * the download service, as Android does, until the condition holds or twenty seconds pass.
     */
    private boolean runUntil(BooleanSupplier done) throws InterruptedException {
        // 400 rounds of 50 ms of idling, the twenty seconds of the comment above.
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            Intent next;
            // Drains the queued service starts, checking the condition before each, so a start
            // asked after the condition holds stays queued for the caller.
            while (!done.getAsBoolean() && (next = shadowOf(app).getNextStartedService()) != null) {
                // Starts meant for any other service are taken off the queue and dropped.
                if (!DownloaderService.class.getName().equals(next.getComponent().getClassName())) {
                    continue;
                }
                // A new service instance is made when there is none or the last one stopped
                // itself, as the system would create it again.
                if (service == null || shadowOf(service.get()).isStoppedBySelf()) {
                    service = Robolectric.buildService(DownloaderService.class, next).create();
                }
                // Each start is delivered with its own intent, no flags and a new start id.
                service.withIntent(next).startCommand(0, ++startId);
            }
            if (!done.getAsBoolean()) {
                TestHost.idle(50);
            }
        }
        return done.getAsBoolean();
    }

    private DownloadsListActivity openList() throws InterruptedException {
        // The list is given 500 ms to load its rows.
        DownloadsListActivity list = Robolectric.buildActivity(DownloadsListActivity.class).setup().get();
        TestHost.idle(500);
        return list;
    }

    private DownloadItemViewHolder row(DownloadsListActivity list) {
        RecyclerView rows = TestHost.find(list.getWindow().getDecorView(), RecyclerView.class);
        rows.measure(0, 0);
        // The fixed layout makes the list bind its first holder; the result is null when the list
        // has no rows.
        rows.layout(0, 0, 1080, 1920);
        return (DownloadItemViewHolder) rows.findViewHolderForAdapterPosition(0);
    }

    /** Opens the row's menu as a tap on it does and chooses the entry, which shows only when it applies. */
    private void chooseFromMenu(DownloadsListActivity list, int itemId) throws InterruptedException {
        DownloadItemViewHolder row = row(list);
        (row.dotsMenuIv.getVisibility() == android.view.View.VISIBLE ? row.dotsMenuIv : row.itemView).performClick();
        TestHost.idle(100);
        // The menu is the latest popup window; its entries are read from its ListView.
        ListView entries = TestHost.find(shadowOf(app).getLatestPopupWindow().getContentView(), ListView.class);
        for (int i = 0; i < entries.getAdapter().getCount(); i++) {
            if (((MenuItem) entries.getAdapter().getItem(i)).getItemId() == itemId) {
                // The entry's listener is called directly with its position, as a tap would call
                // it.
                entries.getOnItemClickListener().onItemClick(entries, null, i, i);
                TestHost.idle(200);
                return;
            }
        }
        // The entry was not in the menu, such as an action that does not apply to the item's
        // state.
        throw new AssertionError("the menu has no such entry");
    }

    /** The view of the Downloads tab's page, or null. */
    private static View downloadsPage(BottomNavigationActivity tabs) {
        for (androidx.fragment.app.Fragment page : tabs.getSupportFragmentManager().getFragments()) {
            // The page is the visible fragment whose arguments name it "downloads"; null until the
            // tab's fragment is shown.
            if (page.isVisible() && page.getArguments() != null && "downloads".equals(page.getArguments().getString("identifier"))) {
                return page.getView();
            }
        }
        return null;
    }

    /** The row of the page that opens the downloads, or null. */
    private static BlockAction.ViewHolder downloadsRow(View view) {
        // Depth-first search: the first BlockAction holder among a list's attached rows wins, and
        // otherwise each child view is searched in order.
        if (view instanceof RecyclerView) {
            RecyclerView rows = (RecyclerView) view;
            for (int i = 0; i < rows.getChildCount(); i++) {
                RecyclerView.ViewHolder holder = rows.getChildViewHolder(rows.getChildAt(i));
                if (holder instanceof BlockAction.ViewHolder) {
                    return (BlockAction.ViewHolder) holder;
                }
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                BlockAction.ViewHolder row = downloadsRow(((ViewGroup) view).getChildAt(i));
                if (row != null) {
                    return row;
                }
            }
        }
        return null;
    }

    private String label(int id) {
        // Labels are read through the app's localization, so the expected texts match what the
        // screens show.
        return LocalizationExtensionsKt.getLocalizedString(app, id);
    }
}
