/*
 * Runs the whole app outside a test suite. main starts the stub server and passes the run length,
 * graphics mode and backend addresses into the sandbox as system properties. It then runs Host as
 * a single JUnit test under Robolectric. Host keeps its own back stack of activity controllers.
 * Every 100 ms of looper time it brings up each activity and service the app has started, tears
 * down finishing activities and reports whichever one is on top. The run ends when the time is up
 * or no activity is left, and the exit code is 0 only when Host passed.
 */
package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import stubs.server.StubServer;

/**
 * The start (README): starts stubs/server on a free localhost port, then runs the app the way Android
 * would, under Robolectric (its host here): the Application class the manifest names, the launcher
 * activity from its intent filter, the main looper running, and each activity the app starts
 * brought up in turn (each service it starts, such as the downloader's, gets its start commands).
 * It prints each screen that comes to the front and saves a PNG of it in
 * target/screens (NATIVE graphics; where the machine lacks Robolectric's native library, it prints only).
 * Usage: AppStart [seconds to run, default 20]
 */
public final class AppStart {
    public static void main(String[] args) throws Exception {
        // Robolectric loads Host afresh in its sandbox: what main decides reaches it as system properties
        System.setProperty("start.seconds", args.length > 0 ? args[0] : "20");
        String arch = System.getProperty("os.arch");
        // Only these two architecture names get NATIVE graphics and PNGs. Every other machine runs
        // LEGACY and only prints screen names.
        boolean pictures = arch.equals("amd64") || arch.equals("x86_64");
        System.setProperty("robolectric.graphicsMode", pictures ? "NATIVE" : "LEGACY");
        // Port 0 asks for a free port, and the port actually bound comes back; the three addresses
        // below are built from it.
        int port = StubServer.start(0);
        System.setProperty("mamo.partnerConfigUrl", "http://localhost:" + port + "/partner-config");
        System.setProperty("mamo.deviceAuthUrl", "http://localhost:" + port + "/device-auth");
        System.setProperty("mamo.deviceAuthTestUrl", "http://localhost:" + port + "/device-auth");
        System.out.println("stubs/server on port " + port);
        // Blocks until Host.run returns, which the seconds set above bound.
        Result result = JUnitCore.runClasses(Host.class);
        StubServer.stop();
        // Failures are printed with their full stack traces, after the server has stopped.
        for (Failure f : result.getFailures()) {
            System.out.println(f.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    public static class Host {
        /**
         * Back stack in start order: the last entry is the top, the one on screen.
         */
        private final List<ActivityController<? extends Activity>> running = new ArrayList<>();
        /**
         * The activity last passed to show. It is compared with the top each round, so a screen is
         * reported only when it changes.
         */
        private Activity front;
        /**
         * Service controllers keyed by class name, so repeated starts of one service reach the
         * same instance.
         */
        private final java.util.Map<String, org.robolectric.android.controller.ServiceController<? extends android.app.Service>> services = new java.util.HashMap<>();
        /**
         * Shared by all services and only ever incremented, so each start command gets a new id,
         * beginning at 1.
         */
        private int startId;
        /**
         * Counts the screens shown; it numbers the PNG files.
         */
        private int shown;

        @Test
        public void run() throws Exception {
            Application app = RuntimeEnvironment.getApplication();
            // Frames come as the clock moves, as on a device; else a looping animation never lets the looper idle.
            org.robolectric.shadows.ShadowChoreographer.setPaused(true);
            // The user allows notifications when the app asks, as a person at the device would.
            shadowOf(app).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS);
            // Network, storage and agent facts are set before the launcher activity is built, so
            // its first lifecycle steps already see them.
            DeviceFacts.apply(app);
            Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            if (launch == null) throw new IllegalStateException("the manifest names no launcher activity");
            bringUp(launch);
            // Wall-clock deadline: the default of 20 gives now plus 20,000 ms. The looper clock
            // moves separately, 100 ms per round.
            long end = System.currentTimeMillis() + Integer.parseInt(System.getProperty("start.seconds")) * 1000L;
            while (System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Intent next;
                while ((next = shadowOf(app).getNextStartedActivity()) != null) bringUp(next);
                while ((next = shadowOf(app).getNextStartedService()) != null) startService(next);
                // Only activities that called finish are destroyed here. They are removed from the
                // list in a second pass, so the list is not changed while it is iterated.
                for (ActivityController<? extends Activity> c : running) {
                    if (c.get().isFinishing() && !c.get().isDestroyed()) c.pause().stop().destroy();
                }
                running.removeIf(c -> c.get().isDestroyed());
                Activity top = running.isEmpty() ? null : running.get(running.size() - 1).get();
                // Reports a new top, for example the activity below one that just finished; a null
                // top prints the end message.
                if (top != front) show(top);
                if (top == null) break;
                // A wall-clock pause, so threads outside the looper, such as network calls, get
                // time to answer.
                Thread.sleep(50);
            }
        }

        private void bringUp(Intent intent) throws Exception {
            // An intent with no component names no activity to build, so it is reported and
            // skipped.
            if (intent.getComponent() == null) {
                System.out.println("intent for no activity of the app: " + intent);
                return;
            }
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            // Only FLAG_ACTIVITY_CLEAR_TASK empties the stack. Every other flag is ignored, and
            // the new activity is always pushed.
            boolean newTask = (intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0;
            if (newTask) {
                for (ActivityController<? extends Activity> c : running) if (!c.get().isDestroyed()) c.pause().stop().destroy();
                running.clear();
            } else if (!running.isEmpty()) {
                // The previous top is paused and stopped but kept. When the new one finishes, the
                // loop reports it as top again, though it is not resumed.
                running.get(running.size() - 1).pause().stop();
            }
            // setup runs create, start and resume, and makes the window visible.
            running.add(Robolectric.buildActivity(cls, intent).setup());
            // Showing here sets front, so the main loop does not report the same screen a second
            // time.
            show(running.get(running.size() - 1).get());
        }

        private void startService(Intent intent) throws Exception {
            if (intent.getComponent() == null) return;
            String name = intent.getComponent().getClassName();
            org.robolectric.android.controller.ServiceController<? extends android.app.Service> service = services.get(name);
            // A service that stopped itself is built again with onCreate before it gets the new
            // start.
            if (service == null || shadowOf(service.get()).isStoppedBySelf()) {
                @SuppressWarnings("unchecked")
                Class<? extends android.app.Service> cls = (Class<? extends android.app.Service>) Class.forName(name);
                service = Robolectric.buildService(cls, intent).create();
                services.put(name, service);
            }
            // Flags 0 and the next id. The intent is set on the controller each time, so
            // onStartCommand sees this start's extras.
            service.withIntent(intent).startCommand(0, ++startId);
        }

        private void show(Activity activity) throws Exception {
            front = activity;
            if (activity == null) {
                System.out.println("no activity left: the app has ended");
                return;
            }
            shown++;
            // For example, the third screen, a SplashActivity, is saved as 03-SplashActivity.png.
            // Two digits keep the files in order up to 99.
            String name = String.format("%02d-%s", shown, activity.getClass().getSimpleName());
            System.out.println("screen: " + activity.getClass().getName());
            // In LEGACY mode nothing is drawn: the screen name is printed and nothing more.
            if (!"NATIVE".equals(System.getProperty("robolectric.graphicsMode"))) return;
            // One frame passes first, as on a display, so what the data bindings set on it shows.
            shadowOf(Looper.getMainLooper()).idleFor(org.robolectric.shadows.ShadowChoreographer.getFrameDelay());
            View root = activity.getWindow().getDecorView();
            // A window that has had no layout pass yet is measured and laid out to the display's
            // size, so the bitmap below is not zero-sized.
            if (root.getWidth() == 0) {
                android.util.DisplayMetrics m = activity.getResources().getDisplayMetrics();
                root.measure(View.MeasureSpec.makeMeasureSpec(m.widthPixels, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(m.heightPixels, View.MeasureSpec.EXACTLY));
                root.layout(0, 0, m.widthPixels, m.heightPixels);
            }
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File dir = new File("target/screens");
            // Relative to the working directory; an existing folder is left as it is.
            dir.mkdirs();
            File png = new File(dir, name + ".png");
            // A file of the same name from an earlier run is overwritten.
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("  saved " + png.getPath());
        }
    }
}
