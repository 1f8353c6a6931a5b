/*
 * Drives the TV Guide tab of the tab host against files served by TestHost's server. It covers the
 * first grid load, day picking, a lifecycle round trip, failed loads with retry, and taps on the
 * grid. openGuide builds the activity with a signed-in intent, selects tab 1 and polls until the
 * EpgView holds data. It stores the controller, activity and view in fields the other helpers
 * read, so those helpers need the guide opened first. Waiting is done by polling loops around
 * TestHost.idle; frames also draws the window each step, because the grid's animated scroll
 * advances only when drawn. Moving epg.json aside makes a guide load fail, and moving it back lets
 * the retry succeed.
 */
package app.epg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.bradatra.android.mamo.api.model.Broadcast;
import com.bradatra.android.mamo.api.model.ViewableInterface;
import com.bradatra.android.mamo.ui.epg.EpgView;
import com.bradatra.android.mamo.ui.epg.datepicker.EpgDatePickerIntroductoryOverlay;
import com.bradatra.android.mamo.ui.root.BottomNavigationActivity;
import com.bradatra.android.mamo.ui.viewable.ViewableViewActivity;
import com.bradatra.android.mamo.ui.views.TouchInterceptingLayout;
import com.bradatra.android.mamo.ui.views.actionsmenu.FloatingActionsMenu;
import com.bradatra.android.mamo.ui.views.actionsmenu.FloatingActionsMenuPopup;
import com.google.android.material.tabs.TabLayout;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import androidx.databinding.DataBindingUtil;

import app.databinding.EpgPageBinding;
import app.localization.LocalizationExtensionsKt;
import app.misc.StringIds;
import start.TestHost;
import ui.picker.PickerDialog;

/** The TV Guide tab, reached from the start as a user with a stored session. */
@RunWith(RobolectricTestRunner.class)
public class EpgTest {
    /**
     * Directory of the served data files, as returned by startServer; tests rename epg.json in it
     * to make guide requests fail.
     */
    private Path data;
    private Activity tabs;
    /**
     * Kept so a test can take the activity through pause, stop, restart and resume.
     */
    private ActivityController<BottomNavigationActivity> controller;
    /**
     * Found only after the tab's page exists; null until openGuide or the test itself looks it up.
     */
    private EpgView epg;

    @Before
    public void startServer() throws Exception {
        data = TestHost.startServer();
    }

    @After
    public void stopServer() {
        TestHost.stopServer();
    }

    @Test
    public void theGuideShowsTodayScrolledToNowWithTheIntroOnce() throws Exception {
        openGuide();
        // A zero size would mean the grid was never laid out, and the pixel taps and frame bitmap
        // elsewhere depend on its layout.
        assertTrue(epg.getWidth() > 0 && epg.getHeight() > 0);
        // Four channel edges are what the served guide holds; broadcastAt indexes rows into this
        // list.
        assertEquals(4, epg.getEpgData().getEdges().size());
        assertNearNow(epg.getTimeFromCurrentPosition());
        // Counted over the whole decor view tree, so a second overlay added anywhere fails this.
        assertEquals(1, count(tabs.getWindow().getDecorView(), EpgDatePickerIntroductoryOverlay.class));
        // After the overlay has shown once, shouldShow is false, which is why later day loads
        // don't add it again.
        assertFalse(EpgDatePickerIntroductoryOverlay.shouldShow(tabs));
    }

    @Test
    public void theDatePickerLoadsAnotherDayAndGoLiveReturnsToNow() throws Exception {
        openGuide();
        // pickDay returns now plus one day, in seconds.
        long tomorrow = pickDay(1);
        // The scroll only has to land within the hour before that moment, not on it.
        assertTrue(epg.getTimeFromCurrentPosition() > tomorrow - TimeUnit.HOURS.toSeconds(1));
        // Polls up to 100 times at 100 ms, about 10 s of clock, until row 0 has a broadcast
        // running at that moment tomorrow.
        for (int i = 0; i < 100 && broadcastAt(0, tomorrow) == null; i++) TestHost.idle(100);
        assertNotNull(broadcastAt(0, tomorrow));
        // The intro is shown once, not again for the new day.
        assertEquals(1, count(tabs.getWindow().getDecorView(), EpgDatePickerIntroductoryOverlay.class));
        // Popup item 1 is the go-live action (item 0 opens the date picker), and frames lets its
        // animated scroll run to the end.
        actionsMenuItem(1).performClick();
        frames(1000);
        assertNearNow(epg.getTimeFromCurrentPosition());
    }

    @Test
    public void afterLeavingAndComingBackTheDatePickerStillLoadsAnotherDay() throws Exception {
        // As in the failed-day test, the day must not change between opening the guide and
        // checking tomorrow's row.
        TestHost.awayFromMidnight(15);
        openGuide();
        // The user leaves the guide, e.g. for the player, and comes back to it.
        controller.pause().stop().restart().start().resume();
        // Lets the work posted by the resume run before the picker is opened.
        TestHost.idle(500);
        long tomorrow = pickDay(1);
        for (int i = 0; i < 100 && broadcastAt(0, tomorrow) == null; i++) TestHost.idle(100);
        assertNotNull(broadcastAt(0, tomorrow));
    }

    @Test
    public void aFailedDayShowsItsErrorAndRetryLoadsIt() throws Exception {
        // The guide opens on the hour around now: in a day's last minutes it would load tomorrow too.
        TestHost.awayFromMidnight(15);
        openGuide();
        // Renaming the guide file makes the next guide request fail. Today is already loaded by
        // openGuide, so only the picked day's load fails until the file is moved back.
        Path guide = data.resolve("epg.json");
        Path saved = data.resolve("epg.saved");
        Files.move(guide, saved);
        long tomorrow = pickDay(1);
        // Null straight after the pick shows tomorrow was not already in the grid from the opening
        // load.
        assertEquals(null, broadcastAt(0, tomorrow));
        // The page binding is fetched from the TouchInterceptingLayout, the root view it is bound
        // to.
        EpgPageBinding page = DataBindingUtil.getBinding(TestHost.find(tabs.getWindow().getDecorView(), TouchInterceptingLayout.class));
        for (int i = 0; i < 100 && page.listLayout.getVisibility() != View.VISIBLE; i++) TestHost.idle(100);
        assertEquals(View.VISIBLE, page.listLayout.getVisibility());
        // The expected message is read through the same localization lookup the app uses, so it
        // matches whatever strings the splash stored.
        assertEquals(LocalizationExtensionsKt.getLocalizedString(tabs, StringIds.error_message_general), page.secondaryText.getText().toString());
        assertEquals(View.VISIBLE, page.primaryText.getVisibility());
        Files.move(saved, guide);
        // primaryText is the error layout's retry action.
        page.primaryText.performClick();
        for (int i = 0; i < 100 && broadcastAt(0, tomorrow) == null; i++) TestHost.idle(100);
        assertNotNull(broadcastAt(0, tomorrow));
        assertEquals(View.VISIBLE, epg.getVisibility());
        // The loading message goes once the day is in.
        for (int i = 0; i < 20 && page.listLayout.getAlpha() != 0f; i++) TestHost.idle(100);
        // Alpha, not visibility, is checked: the layout is expected to fade to 0 while its
        // visibility may stay unchanged.
        assertEquals(0f, page.listLayout.getAlpha(), 0f);
    }

    @Test
    public void afterTodaysFirstLoadFailedItsErrorShowsAndRetryLoadsToday() throws Exception {
        // Today is read at the end as at the start: the day must not turn in between.
        TestHost.awayFromMidnight(1);
        // The file is moved before the activity is built, so the very first guide load fails.
        Path guide = data.resolve("epg.json");
        Path saved = data.resolve("epg.saved");
        Files.move(guide, saved);
        // openGuide can't be used here because it asserts the grid has data.
        tabs = Robolectric.buildActivity(BottomNavigationActivity.class, TestHost.startSignedIn()).setup().get();
        TestHost.idle(500);
        ((TabLayout) tabs.findViewById(com.bradatra.android.mamo.R.id.tabLayout)).getTabAt(1).select();
        // A fixed wait rather than a poll, since the state expected is the absence of data.
        TestHost.idle(2000);
        epg = TestHost.find(tabs.getWindow().getDecorView(), EpgView.class);
        assertEquals(null, epg.getEpgData());
        EpgPageBinding page = DataBindingUtil.getBinding(TestHost.find(tabs.getWindow().getDecorView(), TouchInterceptingLayout.class));
        assertEquals(View.VISIBLE, page.listLayout.getVisibility());
        assertEquals(LocalizationExtensionsKt.getLocalizedString(tabs, StringIds.error_message_general), page.secondaryText.getText().toString());
        assertEquals(View.VISIBLE, page.primaryText.getVisibility());
        Files.move(saved, guide);
        // Here retry is found by its visible text through TestHost.tap, which returns whether it
        // found something to tap.
        assertTrue(TestHost.tap(page.listLayout, "Retry"));
        for (int i = 0; i < 100 && epg.getEpgData() == null; i++) TestHost.idle(100);
        // The current time is read again after the retry; awayFromMidnight(1) keeps it on the same
        // day as the first attempt.
        assertNotNull(broadcastAt(0, TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis())));
    }

    @Test
    public void tapsPlayOpenTheChannelOrSayNotEntitled() throws Exception {
        openGuide();
        // Taps are in density-scaled dp. Row 1's y is row 0's plus 64, and x is 45 × 4 dp past 96.
        // Because assertNearNow puts the left edge about 45 minutes before now, that point is
        // roughly now, the on-air programme.
        float density = tabs.getResources().getDisplayMetrics().density;
        // channel-1 is entitled: its on-air programme, 45 minutes from the left edge, plays it.
        tap(density * (96 + 45 * 4), density * (32 + 32));
        // Takes the next activity intent the app started; the activity itself is not built.
        Intent player = TestHost.nextStartedActivity();
        assertNotNull(player);
        assertTrue(player.getComponent().getClassName(), player.getComponent().getClassName().endsWith("PlayerActivity"));
        // Its logo opens its page.
        tap(density * 48, density * (32 + 32));
        Intent page = TestHost.nextStartedActivity();
        assertNotNull(page);
        assertEquals(ViewableViewActivity.class.getName(), page.getComponent().getClassName());
        // channel-2 is not: its programme says so.
        tap(density * (96 + 45 * 4), density * (32 + 64 + 32));
        // The dialog comes from posted work, so the clock is advanced before reading the latest
        // dialog.
        TestHost.idle(200);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Only the start of the title is checked, against the channel's name.
        assertTrue(Shadows.shadowOf(dialog).getTitle().toString().startsWith("Channel Two "));
    }

    /** From the launcher with a stored session to the tab host, then the TV Guide tab until its grid holds today. */
    private void openGuide() throws Exception {
        // setup() takes the activity through create, start, resume and visible in one call.
        controller = Robolectric.buildActivity(BottomNavigationActivity.class, TestHost.startSignedIn()).setup();
        tabs = controller.get();
        TestHost.idle(500);
        ((TabLayout) tabs.findViewById(com.bradatra.android.mamo.R.id.tabLayout)).getTabAt(1).select();
        // Polls up to 100 × 100 ms and searches for the EpgView anew each round, since it exists
        // only once the tab's page is built.
        for (int i = 0; i < 100 && (epg == null || epg.getEpgData() == null); i++) {
            TestHost.idle(100);
            epg = TestHost.find(tabs.getWindow().getDecorView(), EpgView.class);
        }
        assertNotNull(epg.getEpgData());
        // A further second before tests read the scroll position or the intro overlay.
        TestHost.idle(1000);
    }

    /** Opens the date picker from the actions menu and picks the day that many days from today; gives that day's time now. */
    private long pickDay(int days) throws Exception {
        // The floating menu's button opens its popup; popup item 0 then opens the date picker
        // dialog.
        TestHost.find(tabs.getWindow().getDecorView(), FloatingActionsMenu.class).getMenuButton().performClick();
        TestHost.idle(500);
        actionsMenuItem(0).performClick();
        TestHost.idle(500);
        PickerDialog dialog = (PickerDialog) ShadowDialog.getLatestDialog();
        // The picker's list starts epg_load_days_back days in the past, so today sits at that
        // position. With 7 days back, tomorrow (days = 1) is position 8.
        int position = tabs.getResources().getInteger(app.misc.IntegerRes.epg_load_days_back) + days;
        // findViewHolderForAdapterPosition gives null for a row that isn't laid out, which would
        // throw here.
        dialog.getBinding().pickerRecyclerView.findViewHolderForAdapterPosition(position).itemView.performClick();
        frames(2000);
        // Seconds, matching broadcast start and stop. It is read after the frames, so it is the
        // moment the picked day's row is checked at.
        return TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()) + TimeUnit.DAYS.toSeconds(days);
    }

    /** Runs the clock for that time, drawing the window at each frame as a display does: the grid's animated scroll moves as it is drawn. */
    private void frames(long millis) throws InterruptedException {
        View window = tabs.getWindow().getDecorView();
        // The bitmap needs the window laid out, since createBitmap throws on a zero width or
        // height.
        Canvas canvas = new Canvas(Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888));
        // Steps of 50 ms: 1000 ms gives 20 rounds of idling and drawing.
        for (long waited = 0; waited < millis; waited += 50) {
            TestHost.idle(50);
            window.draw(canvas);
        }
    }

    private View actionsMenuItem(int index) {
        // Items are the popup's children in order; the tests use index 0 for the date picker and 1
        // for go-live.
        return TestHost.find(tabs.getWindow().getDecorView(), FloatingActionsMenuPopup.class).getChildAt(index);
    }

    /** The broadcast of that channel row that runs at the time, or null. */
    private Broadcast broadcastAt(int row, long time) {
        // Throws if the grid has no data yet; callers poll on this method only after some data is
        // present.
        ViewableInterface.Channel channel = epg.getEpgData().getEdges().get(row).getNode();
        for (Broadcast broadcast : channel.getBroadcasts()) {
            // A half-open interval, so of two back-to-back broadcasts only the later one matches
            // their shared boundary.
            if (broadcast.getStart() <= time && time < broadcast.getStop()) return broadcast;
        }
        return null;
    }

    /**
     * Expects the position about 45 minutes before now, within 10 minutes either way. With now at
     * 36000 s, 33300 s is the target and anything strictly between 32700 and 33900 passes.
     */
    private static void assertNearNow(long time) {
        long now = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis());
        long early = now - TimeUnit.MINUTES.toSeconds(45);
        assertTrue("at " + time + ", now " + now, Math.abs(time - early) < TimeUnit.MINUTES.toSeconds(10));
    }

    /**
     * Down and up at one point, 50 ms apart, dispatched straight to the EpgView so its own touch
     * handling picks the target; coordinates are pixels relative to the view.
     */
    private void tap(float x, float y) {
        long time = SystemClock.uptimeMillis();
        epg.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        epg.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /**
     * Depth-first over the tree, counting the view itself as well as every descendant.
     */
    private static int count(View view, Class<?> type) {
        int found = type.isInstance(view) ? 1 : 0;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) found += count(((ViewGroup) view).getChildAt(i), type);
        }
        return found;
    }
}
