/*
 * Posts an empty body to the preflight heartbeat URL every ten seconds from a single scheduled
 * thread until stopped. Each run asks the playback position provider for the position on the main
 * looper, waits for the answer, and writes it as seconds into the shared header map before
 * building the request. A failed response whose JSON error code is 552 becomes an
 * ApplicationException delivered to the error listener on the main thread. start replaces any
 * running schedule and stop cancels it.
 */
package heartbeat;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.bradatra.api.base.request.model.ApiErrorResponse;
import com.bradatra.api.service.preflight.model.PreFlightResponse;
import com.bradatra.api.utils.LocaleHelper;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import app.services.ServiceLocator;
import core.Logger;

public final class HeartbeatSender {

    public static final String TAG = "c";
    public static final byte[] EMPTY_BODY = {};
    public static final MediaType OCTET_STREAM_TYPE = MediaType.parse("application/octet-stream");

    public final Handler handler;
    /**
     * Filled once in the constructor, then rewritten on the executor thread with the play
     * timestamp before every request.
     */
    public final HashMap headers;
    public final ErrorListener errorListener;
    public final OkHttpClient client;
    public final PlaybackPositionProvider playTimeProvider;
    public final String heartbeatUrl;
    public final ScheduledExecutorService executor;
    /**
     * Holds the current repeating run; null before start and after stop.
     */
    public ScheduledFuture heartbeatTask = null;

    public HeartbeatSender(
            PreFlightResponse preFlightData,
            PlaybackPositionProvider playTimeProvider,
            String accessToken,
            String userAgent,
            ErrorListener errorListener
    ) {
        this.playTimeProvider = playTimeProvider;
        this.errorListener = errorListener;
        handler = new Handler(Looper.getMainLooper());
        final HttpLoggingInterceptor.Level level = ServiceLocator.isDebug() ? HttpLoggingInterceptor.Level.BODY
                : HttpLoggingInterceptor.Level.NONE;
        client = new OkHttpClient.Builder()
                .addInterceptor(new HttpLoggingInterceptor().setLevel(level))
                .build();
        executor = Executors.newSingleThreadScheduledExecutor();
        heartbeatUrl = withTrailingSlash(preFlightData.getHeartbeat());
        headers = preFlightData.getHeaders();
        headers.put("Bradatra-AccessToken", accessToken);
        headers.put("User-Agent", userAgent);
        headers.put("Accept-Language", LocaleHelper.formatLocale(ServiceLocator.getLocale()));
        if (ServiceLocator.accessToken() != null) {
            headers.put("Authorization", "Bearer " + ServiceLocator.accessToken());
        }
        Logger.debug(TAG, "Heartbeat: " + heartbeatUrl);
    }

    public final String withTrailingSlash(String url) {
        return url.charAt(url.length() - 1) != '/' ? url + "/" : url;
    }

    public final void notifyError(ApplicationException e) {
        errorListener.onError(e);
    }

    public final void sendHeartbeat() {
        Logger.debug(TAG, "Post HeartBeat");
        // Read the playback position on the main thread, then update the timestamp header here.
        final FutureTask<Long> positionTask = new FutureTask<>(playTimeProvider::getPosition);
        new Handler(Looper.getMainLooper()).post(positionTask);
        try {
            // get() blocks the executor thread until the main thread has run the provider.
            // Example: 12345 ms becomes BigDecimal 12345, and movePointLeft(3) gives "12.345".
            final BigDecimal position = new BigDecimal(positionTask.get());
            headers.put("Bradatra-Play-Timestamp", String.valueOf(position.movePointLeft(3)));
        } catch (Exception e) {
            Logger.error(TAG, e);
            // If the position cannot be read, this beat sends nothing and the schedule continues
            // with the next one.
            return;
        }
        Request request = new Request.Builder()
                .url(heartbeatUrl)
                .headers(Headers.of(headers))
                .post(RequestBody.create(OCTET_STREAM_TYPE, EMPTY_BODY))
                .build();
        // Catching everything keeps the fixed-rate schedule alive. An exception escaping the task
        // would stop all later runs.
        // This is a blocking call, made on the executor thread.
        try (Response response = client.newCall(request).execute()) {
            if (!response.isSuccessful()) {
                Logger.error(TAG, "Heartbeat failure: " + response);
                // Only a failed response is parsed; a body that is not valid JSON makes Gson
                // throw, and the outer catch logs it.
                final ApiErrorResponse apiErrorResponse = new Gson().fromJson(response.body().string(),
                        ApiErrorResponse.class);
                // Any other code, a null parse result or a missing error object is only logged.
                if (apiErrorResponse != null
                        && apiErrorResponse.getError() != null
                        && 552 == apiErrorResponse.getError().getCode()) {
                    final ApplicationException e = new ApplicationException(apiErrorResponse.getUserMessage());
                    // The listener runs on the main looper, not on the executor thread.
                    handler.post(() -> notifyError(e));
                }
            }
        } catch (Exception e) {
            Logger.error(TAG, e);
        }
    }

    /** Initiates the HeartBeat. */
    public void start() {
        Logger.debug(TAG, "Start");
        // Cancelling first keeps at most one schedule active when start is called twice.
        stop();
        // Initial delay 0 sends the first beat at once; at a fixed rate, a run longer than ten
        // seconds delays the next one instead of overlapping it.
        heartbeatTask = executor.scheduleAtFixedRate(this::sendHeartbeat, 0, 10, TimeUnit.SECONDS);
    }

    /** Stops the HeartBeat. */
    public void stop() {
        if (heartbeatTask != null) {
            Logger.debug(TAG, "Stop");
            // Passing true interrupts a beat in progress, such as one waiting on the position or
            // the network.
            heartbeatTask.cancel(true);
            heartbeatTask = null;
        }
    }

    /**
     * onError is called on the main thread.
     */
    public interface ErrorListener {

        /**
         * Called when an error occurs in the Heartbeat.
         *
         * @param e the exception.
         */
        void onError(Exception e);
    }

    /**
     * getPosition is called on the main thread.
     */
    public interface PlaybackPositionProvider {

        /** Returns the current playback position in milli seconds. */
        long getPosition();
    }
}
