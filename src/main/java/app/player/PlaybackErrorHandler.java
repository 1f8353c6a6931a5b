/*
 * Turns playback failures into listener callbacks that carry an integer error type, and retries
 * source and network failures on a four-second timer that fires on the main thread.
 * handleException records the exception's cause as lastError and sends ExoPlaybackException to
 * handlePlaybackException, which chooses retry, reset, fatal or plain reporting from the cause's
 * class. retryCount is shared by scheduleRetry, retry, notifyState and cancelRetries: state
 * notices are sent only while it is zero, and once three retries have run, retry reports type 2
 * instead of retrying again.
 */
package app.player;

import android.content.Context;
import android.media.MediaCodec;

import androidx.media3.common.ParserException;
import androidx.media3.datasource.HttpDataSource;
import androidx.media3.exoplayer.ExoPlaybackException;
import androidx.media3.exoplayer.drm.DrmSession;
import androidx.media3.exoplayer.drm.UnsupportedDrmException;
import androidx.media3.exoplayer.source.BehindLiveWindowException;

import app.extensions2.LogExtensionsKt;

import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import rx.Observable;
import rx.Subscription;

public final class PlaybackErrorHandler {

    private static final long RETRY_DELAY_SECONDS = 4;

    public final Context context;
    public final Listener listener;

    /**
     * Retries made since the last reset; it gates notifyState and caps retry at three attempts.
     */
    public int retryCount;
    /**
     * Cause of the latest exception passed to handleException, sent by reportError and
     * notifyState; it is null when that exception had no cause.
     */
    public Throwable lastError;
    /**
     * Pending retry timer, replaced by each scheduleRetry so that at most one is waiting.
     */
    public Subscription retrySubscription;

    public static final Companion companion = new Companion(null);

    public PlaybackErrorHandler(Context context, Listener listener) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.context = context;
        this.listener = listener;
    }

    public final void notifyState(int state) {
        // Only the first failure of a sequence is announced: after one retry the count is 1, so
        // the notice from a later scheduleRetry is not sent.
        if (this.retryCount == 0) {
            this.listener.onStateError(state, this.lastError);
        }
    }

    public final void cancelRetries() {
        // Zeroing the count as well as dropping the timer makes the next failure announce its
        // state again and start a fresh run of three retries.
        this.retryCount = 0;
        Subscription subscription = this.retrySubscription;
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }

    public final void notifyFatal(Throwable cause) {
        this.listener.onError(4, cause);
    }

    public final void handleException(Exception exception) {
        Intrinsics.checkNotNullParameter(exception, "exception");
        // Stored before routing, so each reportError path below reports this cause and not the
        // wrapper.
        this.lastError = exception.getCause();
        if (exception instanceof ExoPlaybackException) {
            handlePlaybackException((ExoPlaybackException) exception);
        } else {
            reportError(1);
        }
    }

    public final void handleHttpError(HttpDataSource.InvalidResponseCodeException e) {
        // Response code 412 is reported as type 3, and any other code as type 5.
        reportError(e.responseCode == 412 ? 3 : 5);
    }

    public final void handleSourceError() {
        notifyState(7);
        scheduleRetry();
    }

    public final void handlePlaybackException(ExoPlaybackException e) {
        LogExtensionsKt.logInfo(this, "handlePlaybackException: " + e.getCause());
        Throwable cause = e.getCause();
        if (cause instanceof ParserException) {
            handleSourceError();
            return;
        }
        // InvalidResponseCodeException is a subclass of HttpDataSourceException, so it must be
        // tested first; otherwise bad status codes would be retried instead of reported.
        if (cause instanceof HttpDataSource.InvalidResponseCodeException) {
            handleHttpError((HttpDataSource.InvalidResponseCodeException) cause);
            return;
        }
        if (cause instanceof HttpDataSource.HttpDataSourceException) {
            scheduleRetry();
            return;
        }
        if (cause instanceof BehindLiveWindowException) {
            this.listener.onReset();
            return;
        }
        // DRM and codec crypto failures go out as type 4 with the cause itself rather than
        // lastError.
        if (cause instanceof DrmSession.DrmSessionException) {
            notifyFatal(cause);
        } else if (cause instanceof UnsupportedDrmException) {
            notifyFatal(cause);
        } else if (cause instanceof MediaCodec.CryptoException) {
            notifyFatal(cause);
        } else {
            reportError(1);
        }
    }

    public final void reportError(int type) {
        this.listener.onError(type, this.lastError);
    }

    public final void scheduleRetry() {
        Subscription subscription = this.retrySubscription;
        if (subscription != null) {
            subscription.unsubscribe();
        }
        // Because of observeOn, retry and listener.onRetry run on the Android main thread four
        // seconds later.
        this.retrySubscription = Observable.timer(RETRY_DELAY_SECONDS, TimeUnit.SECONDS).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(l -> {
            retry();
        });
        notifyState(7);
    }

    public final void resetRetryCount() {
        this.retryCount = 0;
    }

    public final void retry() {
        int i = this.retryCount;
        // With counts 0, 1 and 2 each call triggers onRetry; at count 3 it reports type 2, and
        // keeps doing so until resetRetryCount or cancelRetries runs.
        if (i < 3) {
            LogExtensionsKt.logInfo(this, "Retry attempt " + i);
            this.retryCount++;
            this.listener.onRetry();
            return;
        }
        reportError(2);
    }

    public interface Listener {
        void onError(int errorType, Throwable cause);

        void onRetry();

        void onStateError(int state, Throwable cause);

        void onReset();
    }

    public static final class Companion {

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {
        }

    }
}
