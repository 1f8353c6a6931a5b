/*
 * Shared setup for the tests. startServer copies the stub data into a temporary folder and points
 * both the stub server and the app's partner-config address at it. It also sets the device facts
 * and clears state the app keeps for the process; stopServer removes the properties again. The
 * other helpers run the main looper in 50 ms steps with real sleeps in between, so work on other
 * threads can finish while the app's clock moves. The rest are small searches of the view tree.
 * The port is static, so url and call reach the server from the latest startServer.
 */
package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.bradatra.android.mamo.api.data.PioneerService;
import com.bradatra.android.mamo.common.preferences.SharedPreferencesHelper;
import com.bradatra.android.mamo.ui.splash.SplashActivity;
import com.bradatra.api.service.signin.model.BradatraSession;
import com.google.gson.Gson;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;

import app.time.ServerTimeSync;

import org.robolectric.RuntimeEnvironment;

import stubs.server.StubServer;
import tracking.EventTracker;
import tracking.TrackingManager;

/**
 * What the tests share as the app's host: stubs/server on a free port with a copy of its data (so a
 * test may change what the backend answers), the device's facts, a user who signs in, and the main
 * looper run as the clock moves while the app's background calls finish.
 */
public final class TestHost {
    /**
     * Port of the server last started. url reads it, and stopServer leaves it unchanged.
     */
    private static int port;

    private TestHost() {
    }

    /** Starts the server on a copy of stubs/server/data and returns that copy's folder. */
    public static Path startServer() throws Exception {
        // A new folder on every call, so one test's edits never reach the next.
        Path data = Files.createTempDirectory("stub-data");
        copy(new File("stubs/server/data").toPath(), data);
        // Set before the server starts, so it serves from the copy, not from stubs/server/data.
        System.setProperty(StubServer.DATA_PROPERTY, data.toString());
        port = StubServer.start(0);
        // Built only after the port is known, since url depends on it.
        System.setProperty(PioneerService.PARTNER_CONFIG_URL, url("partner-config"));
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS);
        DeviceFacts.apply(app);
        // Each test starts the app as a new process would: what the app keeps for the process starts anew.
        SplashActivity.Companion.setShowVideoSplash(true);
        // The tracker lives for the whole process, so listeners and handlers that an earlier test
        // registered are removed.
        EventTracker tracker = TrackingManager.getTracker();
        tracker.userEventsListeners.clear();
        tracker.playerEventsListeners.clear();
        tracker.errorEventsListeners.clear();
        tracker.handlers.clear();
        // Cleared so the app registers its time sync again, as on a fresh start.
        ServerTimeSync.registered = false;
        return data;
    }

    private static void copy(Path from, Path to) throws Exception {
        // Files.walk lists a folder before what it contains, so each directory exists before files
        // are copied into it. try-with-resources closes the stream.
        try (java.util.stream.Stream<Path> files = Files.walk(from)) {
            for (Path file : (Iterable<Path>) files::iterator) {
                // Resolving through a string lets the two paths belong to different file systems.
                // The root itself maps to the target folder, which already exists.
                Path target = to.resolve(from.relativize(file).toString());
                if (Files.isDirectory(file)) Files.createDirectories(target);
                else Files.copy(file, target);
            }
        }
    }

    public static void stopServer() {
        StubServer.stop();
        // Removing both properties means a later start does not read the stopped server's address
        // or data folder.
        System.clearProperty(PioneerService.PARTNER_CONFIG_URL);
        System.clearProperty(StubServer.DATA_PROPERTY);
    }

    /** An address of the running server, e.g. url("api/metadata/v1/search"). */
    public static String url(String path) {
        return "http://localhost:" + port + "/" + path;
    }

    /** Calls the server as a test's own client; gives the answer's body, or null for an error status. */
    public static String call(String method, String path, String body) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url(path)).openConnection();
        connection.setRequestMethod(method);
        // With no body, the request is sent without output, as for GET.
        if (body != null) {
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        // getResponseCode sends the request. Any status of 400 or more gives null, and the error
        // body is not read.
        if (connection.getResponseCode() >= 400) return null;
        try (InputStream in = connection.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** Signs the stub's first account in, as the log-in form does, and stores its session as the app does. */
    public static BradatraSession signIn() throws Exception {
        // If the login fails, call gives null, Gson turns that into a null session, and that null
        // is passed to saveSession.
        String answer = call("POST", "api/auth/v1/login", "{\"identity\":\"viewer@example.com\",\"accessKey\":\"viewer-password\"}");
        BradatraSession session = new Gson().fromJson(answer, BradatraSession.class);
        SharedPreferencesHelper.saveSession(RuntimeEnvironment.getApplication(), session);
        return session;
    }

    /**
     * The start with a stored session up to the tab host: the stub's first account signs in and the
     * splash loads the config and the localization; gives the tab host's intent (asserted there).
     * Frames come as the clock moves from here on (the EPG's intro pulses until dismissed).
     */
    public static Intent startSignedIn() throws Exception {
        signIn();
        // Paused before the splash is built, so every later activity in the test also gets frames
        // only as the looper clock moves.
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
        org.robolectric.Robolectric.buildActivity(SplashActivity.class).setup();
        Intent next = nextStartedActivity();
        org.junit.Assert.assertNotNull(next);
        return next;
    }

    /**
     * The start with a stored session: the stub's first account signs in, the splash loads the
     * config and opens the tab host, which comes up with frames drawn as the clock moves (the EPG's
     * intro pulses until dismissed).
     */
    public static com.bradatra.android.mamo.ui.root.BottomNavigationActivity startTabHost() throws Exception {
        com.bradatra.android.mamo.ui.root.BottomNavigationActivity tabs = org.robolectric.Robolectric
                .buildActivity(com.bradatra.android.mamo.ui.root.BottomNavigationActivity.class, startSignedIn()).setup().get();
        // Half a second of looper and wall time lets the tab host's first server answers arrive.
        idle(500);
        return tabs;
    }

    /** Runs the main looper as the clock moves for about the given time, letting background calls finish. */
    public static void idle(long millis) throws InterruptedException {
        // Works in 50 ms steps and rounds up: idle(120) runs three steps, 150 ms in all; idle(0)
        // runs none.
        for (long waited = 0; waited < millis; waited += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
    }

    /**
     * Waits for the UTC day (the app's and the stub's days) to turn when fewer than that many minutes
     * of it are left, so a test that places times around now keeps them within one day.
     */
    public static void awayFromMidnight(long minutes) throws InterruptedException {
        // Milliseconds left in the current UTC day, since epoch time counts whole days of
        // 86,400,000 ms. At 23:58:00 UTC, left is 120,000.
        long left = Duration.ofDays(1).toMillis() - System.currentTimeMillis() % Duration.ofDays(1).toMillis();
        // With minutes set to 5, the limit is 300,000, so at 23:58:00 it sleeps 121 seconds and
        // wakes just after midnight.
        if (left < Duration.ofMinutes(minutes).toMillis()) Thread.sleep(left + 1000);
    }

    /** Runs the main looper until the app starts another activity, or ten seconds pass. */
    public static Intent nextStartedActivity() throws InterruptedException {
        // At most 200 rounds: ten seconds of looper time and about ten of wall time.
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            // Taking the intent removes it from the queue, so each started activity is returned
            // only once.
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) return next;
            Thread.sleep(50);
        }
        return null;
    }

    /** The first view of that class in the tree, or null. */
    public static <T extends View> T find(View view, Class<T> type) {
        // Checks the view itself first, then its children depth-first, in child order.
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps the first view showing exactly that text that takes taps (itself or a view around it), as a user would; false when none does. */
    public static boolean tap(View view, String text) {
        // contentEquals compares characters only, so styled text with the same characters matches.
        if (view instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) view).getText())) {
            // Climbs from the matching text view through its parents until one has a click
            // listener, and taps that one.
            for (View tapped = view; tapped != null; tapped = tapped.getParent() instanceof View ? (View) tapped.getParent() : null) {
                if (tapped.hasOnClickListeners()) {
                    // Gives back what performClick returns.
                    return tapped.performClick();
                }
            }
        }
        // A matching text with no clickable ancestor does not end the search; the other views are
        // still tried.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (tap(group.getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /** The first text view that shows exactly that text, or null. */
    public static android.widget.TextView findText(View view, String text) {
        // The same exact match as tap, but no listener is needed.
        if (view instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) view).getText())) {
            return (android.widget.TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                android.widget.TextView found = findText(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
