/*
 * Asks the entitlement service whether a playable item may be cast, optionally sending a PIN, and
 * turns the answer into calls on the cast view. Each of the three play entry points builds one
 * success callback and one PIN-error callback, then passes them to loadEntitlement.
 * loadEntitlement runs the request on the IO scheduler and delivers results on the Android main
 * thread. Success goes through ResponseHandler to startPlayback or startBlockedStreamPlayback;
 * failures go through handleEntitlementError. Every subscription goes into one shared
 * CompositeSubscription that unsubscribe clears, and the timestamp stored by setTimestamp is read
 * only when a grant arrives.
 */
package cast;

import android.content.Context;

import com.bradatra.android.mamo.api.DataManager;
import com.bradatra.android.mamo.api.model.CustomEntitlementFeature;
import com.bradatra.android.mamo.api.model.Features;
import com.bradatra.android.mamo.common.chromecast.model.BlockedStreamMediaInfo;
import com.bradatra.android.mamo.common.extensions.ThrowableExtensionsKt;
import com.bradatra.api.service.entitlement.model.EntitlementPinBody;
import com.bradatra.api.service.entitlement.model.EntitlementResponse;

import castdata.CastMetadata;
import castdata.CastTrackLanguages;

import app.ui.binding.ConfigProvider;

import app.api.EntitlementErrorMapper;
import app.api.EntitlementErrorMapper.EntitlementResult;

import app.extensions.EntitlementExtensions;
import app.ui.util.SubscriptionExtensionsKt;

import kotlin.Unit;

import rx.subscriptions.CompositeSubscription;

import app.extensions2.LogExtensionsKt;

import rx.Observable;
import rx.Subscription;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PinEntitlementPresenter implements CastPresenter {

    /**
     * Receives every outcome: cast session start, PIN prompts, the parental control dialog,
     * playback failure and PIN reset results.
     */
    public final CastView view;

    public final DataManager dataManager;

    /**
     * Holds every in-flight entitlement and PIN-reset subscription, so unsubscribe can cancel them
     * all together.
     */
    public CompositeSubscription subscriptions = new CompositeSubscription();

    /**
     * Stays 0 until setTimestamp is called, and is passed unchanged to startCastSession on each
     * grant.
     */
    public long timestamp;

    public PinEntitlementPresenter(CastView view, DataManager dataManager) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(dataManager, "dataManager");
        this.view = view;
        this.dataManager = dataManager;
    }

    @Override
    public void verifyPinAndPlay(final Context context, String pinCode, final CastMetadata castMetadata) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(pinCode, "pinCode");
        Intrinsics.checkNotNullParameter(castMetadata, "castMetadata");

        // A Kotlin one-argument function; its body is only the grant branch, and loadEntitlement
        // decides when it runs.
        final class GrantedCallback extends Lambda implements Function1 {
            public GrantedCallback() {
                super(1);
            }

            public final void handleResponse(EntitlementResponse response) {
                Intrinsics.checkNotNullParameter(response, "it");
                onEntitlementGranted(PinEntitlementPresenter.this, response, castMetadata, context);
            }

            @Override
            public Object invoke(Object value) {
                handleResponse((EntitlementResponse) value);
                return Unit.INSTANCE;
            }
        }

        final class PinErrorCallback extends Lambda implements Function1 {
            public PinErrorCallback() {
                super(1);
            }

            /**
             * isIncorrect comes from handleEntitlementError: true for PinIncorrect, false for
             * PinNotSubmitted.
             */
            public final void handleResult(boolean isIncorrect) {
                getView().startCasting(isIncorrect, castMetadata);
            }

            @Override
            public Object invoke(Object value) {
                handleResult((Boolean) value);
                return Unit.INSTANCE;
            }
        }

        loadEntitlement(
                context,
                pinCode,
                castMetadata.getPlayableId(),
                new GrantedCallback(),
                new PinErrorCallback()
        );
    }

    @Override
    public void playWithoutPin(final Context context, final CastMetadata castMetadata) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(castMetadata, "castMetadata");

        final class GrantedCallback extends Lambda implements Function1 {
            public GrantedCallback() {
                super(1);
            }

            public final void handleResponse(EntitlementResponse response) {
                Intrinsics.checkNotNullParameter(response, "it");
                onEntitlementGranted(PinEntitlementPresenter.this, response, castMetadata, context);
            }

            @Override
            public Object invoke(Object value) {
                handleResponse((EntitlementResponse) value);
                return Unit.INSTANCE;
            }
        }

        final class PinErrorCallback extends Lambda implements Function1 {
            public PinErrorCallback() {
                super(1);
            }

            public final void handleResult(boolean isIncorrect) {
                getView().startCasting(isIncorrect, castMetadata);
            }

            @Override
            public Object invoke(Object value) {
                handleResult((Boolean) value);
                return Unit.INSTANCE;
            }
        }

        loadEntitlement(
                context,
                null,
                castMetadata.getPlayableId(),
                new GrantedCallback(),
                new PinErrorCallback()
        );
    }

    @Override
    public void verifyPinAndPlayBlockedStream(final Context context, String pinCode, final BlockedStreamMediaInfo blockedStreamMediaInfo) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(pinCode, "pinCode");
        Intrinsics.checkNotNullParameter(blockedStreamMediaInfo, "blockedStreamMediaInfo");

        final class GrantedCallback extends Lambda implements Function1 {
            public GrantedCallback() {
                super(1);
            }

            public final void handleResponse(EntitlementResponse response) {
                Intrinsics.checkNotNullParameter(response, "it");
                onBlockedStreamGranted(PinEntitlementPresenter.this, response, blockedStreamMediaInfo, context);
            }

            @Override
            public Object invoke(Object value) {
                handleResponse((EntitlementResponse) value);
                return Unit.INSTANCE;
            }
        }

        final class PinErrorCallback extends Lambda implements Function1 {
            public PinErrorCallback() {
                super(1);
            }

            public final void handleResult(boolean isIncorrect) {
                getView().showParentalControlDialog(isIncorrect, blockedStreamMediaInfo);
            }

            @Override
            public Object invoke(Object value) {
                handleResult((Boolean) value);
                return Unit.INSTANCE;
            }
        }

        loadEntitlement(
                context,
                pinCode,
                blockedStreamMediaInfo.getPlayableId(),
                new GrantedCallback(),
                new PinErrorCallback()
        );
    }

    @Override
    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public long getTimestamp() {
        return timestamp;
    }

    /**
     * Only a null pinCode selects the request without a PIN; an empty string still goes out as a
     * PIN body. onSuccess gets the EntitlementResponse and onPinError gets a Boolean.
     */
    public final void loadEntitlement(
            Context context,
            String pinCode,
            String playableId,
            final Function1 onSuccess,
            final Function1 onPinError
    ) {
        // The second branch calls the Kotlin default-argument variant, passing null for the body
        // together with a mask so the function's declared default is used for that argument.
        Observable request = pinCode != null ?
                EntitlementExtensions.fetchEntitlement(
                        dataManager.getEntitlementService(),
                        getCustomEntitlementFeature(context),
                        playableId,
                        new EntitlementPinBody(pinCode)
                ) :
                EntitlementExtensions.fetchEntitlement$default(
                        dataManager.getEntitlementService(),
                        getCustomEntitlementFeature(context),
                        playableId,
                        null,
                        4,
                        null
                );

        // Wraps onSuccess so each emitted item is cast to EntitlementResponse before it reaches
        // the callback.
        final Function1 responseHandler = new ResponseHandler(onSuccess);
        // The network call runs on the IO scheduler, while both the onNext and onError handlers
        // run on the main thread, where they can touch the view.
        Subscription subscription = request
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(
                        onNext -> invokeEntitlementCallback(
                                responseHandler,
                                onNext
                        ),
                        onError -> handleEntitlementError(
                                PinEntitlementPresenter.this,
                                onPinError,
                                (Throwable) onError
                        )
                );
        Intrinsics.checkNotNullExpressionValue(subscription, "subscribe(...)");
        // Registering the subscription lets unsubscribe cancel a pending request, so its callbacks
        // no longer reach the view.
        SubscriptionExtensionsKt.addSubscription(subscriptions, subscription);
    }

    // Custom entitlement feature from the context's features, falling back to the app config.
    private static CustomEntitlementFeature getCustomEntitlementFeature(Context context) {
        Features features = ConfigProvider.getFeatures(context);
        CustomEntitlementFeature customEntitlement;
        // The app config is also used when features exist but carry no custom entitlement. The
        // value from the app config is returned whether or not it is null.
        if (features == null || (customEntitlement = features.getCustomEntitlement()) == null) {
            customEntitlement = ConfigProvider.getConfig(context).getFeatures().getCustomEntitlement();
        }
        return customEntitlement;
    }

    public static final void invokeEntitlementCallback(Function1 callback, Object value) {
        Intrinsics.checkNotNullParameter(callback, "$tmp0");
        callback.invoke(value);
    }

    /**
     * InvalidResponse reports failure with the status code and server message. PinNotSubmitted and
     * PinIncorrect go to onPincodeError with false and true. Any other result is only logged, so
     * the view gets no call.
     */
    public static final void handleEntitlementError(
            PinEntitlementPresenter presenter,
            Function1 onPincodeError,
            Throwable error
    ) {
        Intrinsics.checkNotNullParameter(presenter, "this$0");
        Intrinsics.checkNotNullParameter(onPincodeError, "$onPincodeError");
        final EntitlementResult result = EntitlementErrorMapper.INSTANCE.toResult(error);
        if (result instanceof EntitlementResult.InvalidResponse) {
            // getStatusCodeOrNull may give null, so onPlaybackFailed must accept a missing code.
            presenter.view.onPlaybackFailed(
                    ThrowableExtensionsKt.getStatusCodeOrNull(error),
                    ThrowableExtensionsKt.getServerMessage(error)
            );
        } else if (result instanceof EntitlementResult.PinNotSubmitted) {
            onPincodeError.invoke(false);
        } else if (result instanceof EntitlementResult.PinIncorrect) {
            onPincodeError.invoke(true);
        } else {
            LogExtensionsKt.logDebug(presenter, "Entitlement fail: " + error);
        }
    }

    /**
     * Static bridge used by the local callbacks, which only forwards to the instance's
     * startPlayback.
     */
    public static final void onEntitlementGranted(
            PinEntitlementPresenter presenter,
            EntitlementResponse response,
            CastMetadata castMetadata,
            Context context
    ) {
        presenter.startPlayback(response, castMetadata, context);
    }

    public static final void onBlockedStreamGranted(
            PinEntitlementPresenter presenter,
            EntitlementResponse response,
            BlockedStreamMediaInfo blockedStreamMediaInfo,
            Context context
    ) {
        presenter.startBlockedStreamPlayback(response, blockedStreamMediaInfo, context);
    }

    /**
     * Uses castMetadata as given, with no track languages, so the session gets null for them.
     * context is not read.
     */
    public final void startPlayback(
            EntitlementResponse response,
            CastMetadata castMetadata,
            Context context
    ) {
        CastView castView = view;
        String token = response.getToken();
        // A grant with no token fails here with a null check before the view is called.
        Intrinsics.checkNotNullExpressionValue(token, "getToken(...)");
        castView.startCastSession(castMetadata, token, getTimestamp(), null);
    }

    /**
     * A blocked stream has no full CastMetadata, so one is built from its playable id, and the
     * initial track languages are passed on.
     */
    public final void startBlockedStreamPlayback(
            EntitlementResponse response,
            BlockedStreamMediaInfo blockedStreamMediaInfo,
            Context context
    ) {
        CastTrackLanguages trackLanguages;
        CastView castView = view;
        // Only the playable id and the true flag are given.
        CastMetadata castMetadata = new CastMetadata(
                blockedStreamMediaInfo.getPlayableId(),
                null,
                null,
                null,
                null,
                null,
                true
        );
        String token = response.getToken();
        Intrinsics.checkNotNullExpressionValue(token, "getToken(...)");
        long timestamp = getTimestamp();
        // The initial text language goes first and the initial audio language second, in the order
        // the constructor takes them.
        trackLanguages = new CastTrackLanguages(
                blockedStreamMediaInfo.getInitialTextTrackLanguage(),
                blockedStreamMediaInfo.getInitialAudioTrackLanguage()
        );
        castView.startCastSession(castMetadata, token, timestamp, trackLanguages);
    }

    @Override
    public void resetPinCode(String userId) {
        Intrinsics.checkNotNullParameter(userId, "userId");

        final class ResetCallback extends Lambda implements Function1 {
            public ResetCallback() {
                super(1);
            }

            @Override
            public Object invoke(Object value) {
                invoke((Void) value);
                return Unit.INSTANCE;
            }

            /**
             * The Void item carries no data; only its arrival matters.
             */
            public final void invoke(Void value) {
                getView().onPlayerAttached();
            }
        }

        final Function1 onReset = new ResetCallback();
        Subscription subscription = dataManager
                .getParentalControlService()
                .resetPinCode(userId)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(
                        onNext -> invokeResetCallback(onReset, onNext),
                        onError -> onResetPinError(PinEntitlementPresenter.this, (Throwable) onError)
                );
        Intrinsics.checkNotNullExpressionValue(subscription, "subscribe(...)");
        SubscriptionExtensionsKt.addSubscription(subscriptions, subscription);
    }

    public static final void invokeResetCallback(Function1 callback, Object value) {
        Intrinsics.checkNotNullParameter(callback, "$tmp0");
        callback.invoke(value);
    }

    /**
     * The error itself is dropped; every failure gives the same onPlayerReset call.
     */
    public static final void onResetPinError(PinEntitlementPresenter presenter, Throwable error) {
        Intrinsics.checkNotNullParameter(presenter, "this$0");
        presenter.view.onPlayerReset();
    }

    @Override
    public void unsubscribe() {
        // clear unsubscribes every held subscription but keeps the composite usable, so later
        // requests can still be added.
        subscriptions.clear();
    }

    /**
     * Used by the local callback classes to reach the view.
     */
    public final CastView getView() {
        return view;
    }
}
