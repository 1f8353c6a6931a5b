/*
 * Reads the AppSdk demographic id and opt-out status on a background thread, then posts them to
 * the UI thread, where they are handed to the CastManager callback together with the cast
 * metadata, entitlement, token, start time and ad source captured at construction. If no AppSdk
 * instance was supplied, run first creates one through NielsenSdkManager.initSdk and keeps it in
 * the nielsen field. The thread must be started with start() for the SDK reads to happen off the
 * UI thread.
 */
package nielsen;

import castdata.CastMetadata;
import castdata.CastTrackLanguages;

import android.app.Activity;
import android.content.Context;

import com.nielsen.app.sdk.AppSdk;

import cast.CastManager;

import kotlin.jvm.internal.Intrinsics;

public final class NielsenMetadataThread
        extends Thread {
    public final Activity activity;
    public final CastManager metadataCallback;
    public final CastMetadata castMetadata;
    public final String entitlement;
    public final String token;
    public final long startTime;
    public final CastTrackLanguages adSource;

    /**
     * Not final: run replaces a null value with a freshly created SDK instance.
     */
    public AppSdk nielsen;

    /**
     * nielsen and metadataCallback may be null; the four checked arguments throw if null.
     */
    public NielsenMetadataThread(AppSdk nielsen,
                                 Activity activity,
                                 CastManager metadataCallback,
                                 CastMetadata castMetadata,
                                 String entitlement,
                                 String token,
                                 long startTime,
                                 CastTrackLanguages adSource) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(castMetadata, "castMetadata");
        Intrinsics.checkNotNullParameter(entitlement, "entitlement");
        Intrinsics.checkNotNullParameter(token, "token");

        this.nielsen = nielsen;
        this.activity = activity;
        this.metadataCallback = metadataCallback;
        this.castMetadata = castMetadata;
        this.entitlement = entitlement;
        this.token = token;
        this.startTime = startTime;
        this.adSource = adSource;
    }

    @Override
    public void run() {
        String demographicId;
        // Existing SDK path: both values are read on this thread and only the callback runs on the
        // UI thread.
        if (nielsen != null) {
            demographicId = String.valueOf(
                    nielsen.getDemographicId()
            );

            String optOutStatus = String.valueOf(nielsen.getOptOutStatus());
            // runOnUiThread queues the callback, or runs it at once if this code is already on the
            // UI thread.
            activity.runOnUiThread(() -> {
                dispatchMetadata(this, demographicId, optOutStatus);
            });
        } else {
            // The application context is used so the new SDK instance does not hold on to the
            // activity.
            Context context = activity.getApplicationContext();
            Intrinsics.checkNotNullExpressionValue(context, "getApplicationContext(...)");

            // The NielsenSdkManager used here is discarded after initSdk; only the returned AppSdk
            // is kept.
            nielsen = new NielsenSdkManager(context)
                    .initSdk();

            // If initSdk produced no instance, the ternary yields null and String.valueOf turns it
            // into the text "null", so the callback still receives non-null strings.
            demographicId = String.valueOf(
                    nielsen != null
                            ? nielsen.getDemographicId()
                            : null
            );
            String optOutStatus = String.valueOf(
                    nielsen != null
                            ? nielsen.getOptOutStatus()
                            : null
            );
            activity.runOnUiThread(() -> {
                dispatchMetadataOnUi(this, demographicId, optOutStatus);
            });
        }
    }

    /**
     * The three checks throw if any argument is null; the callback itself is skipped when
     * metadataCallback is null.
     */
    public static final void dispatchMetadataOnUi(NielsenMetadataThread thread, String demographicId, String optOutStatus) {
        Intrinsics.checkNotNullParameter(thread, "this$0");
        Intrinsics.checkNotNullParameter(demographicId, "$demographicId");
        Intrinsics.checkNotNullParameter(optOutStatus, "$optOutStatus");

        // Reads the fields through the thread object because this method is static and is called
        // from the posted task.
        CastManager callback = thread.metadataCallback;
        if (callback != null) {
            callback.onMetadataReady(
                    thread.castMetadata,
                    thread.entitlement,
                    thread.token,
                    thread.startTime,
                    thread.adSource,
                    demographicId,
                    optOutStatus
            );
        }
    }

    /**
     * Same delivery as dispatchMetadataOnUi, used when the SDK instance already existed before
     * run.
     */
    public static final void dispatchMetadata(NielsenMetadataThread thread, String demographicId, String optOutStatus) {
        Intrinsics.checkNotNullParameter(thread, "this$0");
        Intrinsics.checkNotNullParameter(demographicId, "$demographicId");
        Intrinsics.checkNotNullParameter(optOutStatus, "$optOutStatus");

        CastManager callback = thread.metadataCallback;
        if (callback != null) {
            callback.onMetadataReady(
                    thread.castMetadata,
                    thread.entitlement,
                    thread.token,
                    thread.startTime,
                    thread.adSource,
                    demographicId,
                    optOutStatus
            );
        }
    }
}
