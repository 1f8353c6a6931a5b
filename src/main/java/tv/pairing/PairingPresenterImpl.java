/*
 * Drives the TV pairing screen. checkCode asks the device-auth service which TV a user code
 * belongs to, and approveDevice or denyDevice confirms or rejects it. Each call picks the live or
 * integration base URL and client key from the integration preference. It sends the request
 * through pioneerRequest on the shared DataManager on an IO thread, and delivers results on the
 * main thread to the PairingView through static helpers and small Function1 success handlers.
 * DataManagerHolder must be initialized first, or getDataManager throws.
 */
package tv.pairing;

import android.content.Context;

import app.api.DataManagerHolder;
import app.di.TabNavigation;
import app.ui.binding.ApiService;
import app.ui.binding.RequestAuthHelper;

import com.bradatra.android.mamo.common.preferences.SharedPreferencesHelper;
import com.bradatra.api.service.qrcode.model.TVInfo;
import com.bradatra.api.service.signin.model.BradatraSession;
import com.bradatra.api.service.qrcode.model.UserCode;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

import java.util.Collections;
import java.util.Map;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public final class PairingPresenterImpl implements PairingPresenter {

    /**
     * Companion has no members; the constructor that takes a marker just delegates to the
     * no-argument one.
     */
    public static final PairingPresenterImpl.Companion Companion = new PairingPresenterImpl.Companion(null);
    /** The settings (system properties) naming the device-auth service's address, live and integration. */
    public static final String DEVICE_AUTH_URL = "mamo.deviceAuthUrl";
    public static final String DEVICE_AUTH_TEST_URL = "mamo.deviceAuthTestUrl";

    public final PairingView view;
    public final ApiService systemDataProvider;
    /**
     * Set to the Subscription of the most recent request made by any of the three methods.
     */
    public Subscription subscription;

    @Override
    public void approveDevice(Context context, String userCode) {
        // The POST body is the toString output of a UserCode built from the code.
        String codeJson = (new UserCode(userCode)).toString();

        String url;
        // A system property, when set, replaces the default base URL; the endpoint path is
        // appended after it.
        if(!SharedPreferencesHelper.INSTANCE.isUseIntegration(context)) {
            url = System.getProperty(DEVICE_AUTH_URL, "https://device-auth.eu-west-1.prod.streaming.example") + "/code/confirm";
        }
        else {  // integration
            url = System.getProperty(DEVICE_AUTH_TEST_URL, "https://device-auth.eu-west-1.test.streaming-staging.example") + "/code/confirm";
        }

        String tabHeader;
        // The integration preference is read again to pick the client key that matches the chosen
        // URL.
        if (SharedPreferencesHelper.INSTANCE.isUseIntegration(context)) {
            tabHeader = TabNavigation.INSTANCE.getTestClientKey();
        } else {
            tabHeader = TabNavigation.INSTANCE.getClientKey();
        }

        // Besides URL, method and body, the call passes a fixed client string, the client key,
        // Unit as the response type, the session headers, a device type derived from the model,
        // and the device language. Loading is shown on subscribe and hidden on termination,
        // whether the request succeeds or fails. Success tells the view that approval completed;
        // any error shows a code error for the same code.
        subscription = DataManagerHolder.INSTANCE.getDataManager().getPioneerService().pioneerRequest(
            url,
            "POST",
            codeJson,
            "okhttp/4.12.0",
            tabHeader,
            Unit.class,
            sessionHeaders(context),
            RequestAuthHelper.INSTANCE.getDeviceType(systemDataProvider.getModel(), context),
            systemDataProvider.getLanguage()
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe(() -> onApproveStart(PairingPresenterImpl.this))
            .doOnTerminate(() -> onApproveFinish(PairingPresenterImpl.this))
            .subscribe(o -> notifyApprove(
                            new ApproveSuccess(),
                            o),
                    throwable -> onApproveError(
                            PairingPresenterImpl.this,
                            userCode,
                            (Throwable) throwable));

    }



    /**
     * Sends the same request shape as approveDevice to the /code/deny endpoint; success and error
     * both end in the view's onDenyComplete.
     */
    @Override
    public void denyDevice(Context context, String userCode) {
        String codeJson = (new UserCode(userCode)).toString();


        String url;
        if(!SharedPreferencesHelper.INSTANCE.isUseIntegration(context)) {
            url = System.getProperty(DEVICE_AUTH_URL, "https://device-auth.eu-west-1.prod.streaming.example") + "/code/deny";
        }
        else {  // integration
            url = System.getProperty(DEVICE_AUTH_TEST_URL, "https://device-auth.eu-west-1.test.streaming-staging.example") + "/code/deny";
        }

        String tabHeader;
        if (SharedPreferencesHelper.INSTANCE.isUseIntegration(context)) {
            tabHeader = TabNavigation.INSTANCE.getTestClientKey();
        } else {
            tabHeader = TabNavigation.INSTANCE.getClientKey();
        }

        subscription = DataManagerHolder.INSTANCE.getDataManager().getPioneerService().pioneerRequest(
            url,
            "POST",
            codeJson,
            "okhttp/4.12.0",
            tabHeader,
            Unit.class,
            sessionHeaders(context),
                RequestAuthHelper.INSTANCE.getDeviceType(systemDataProvider.getModel(), context),
                systemDataProvider.getLanguage()
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe(() -> onDenyStart(PairingPresenterImpl.this))
            .subscribe(o -> notifyDeny(
                            new DenySuccess(),
                            o),
                    throwable -> onDenyError(
                            PairingPresenterImpl.this,
                            (Throwable) throwable));
    }



    /**
     * Sends the code as a query parameter of a GET with an empty body and no session headers,
     * expecting a TVInfo. On success the view shows that TVInfo with the code; on failure it shows
     * a code error. Loading is shown while the request runs.
     */
    @Override
    public void checkCode(Context context, String userCode) {
        String url;
        if(!SharedPreferencesHelper.INSTANCE.isUseIntegration(context)) {
            // The code is appended to the query string as given; for example, code ABCD yields
            // "<base>/code/check?userCode=ABCD".
            url = System.getProperty(DEVICE_AUTH_URL, "https://device-auth.eu-west-1.prod.streaming.example") + "/code/check?userCode=" + userCode;
        }
        else {  // integration
            url = System.getProperty(DEVICE_AUTH_TEST_URL, "https://device-auth.eu-west-1.test.streaming-staging.example") + "/code/check?userCode=" + userCode;
        }

        String tabHeader;
        if (SharedPreferencesHelper.INSTANCE.isUseIntegration(context)) {
            tabHeader = TabNavigation.INSTANCE.getTestClientKey();
        } else {
            tabHeader = TabNavigation.INSTANCE.getClientKey();
        }

        subscription = DataManagerHolder.INSTANCE.getDataManager().getPioneerService().pioneerRequest(
            url,
            "GET",
            "",
            "okhttp/4.12.0",
            tabHeader,
            TVInfo.class,
            null,
                RequestAuthHelper.INSTANCE.getDeviceType(systemDataProvider.getModel(), context),
                systemDataProvider.getLanguage()
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe(() -> onCheckStart(PairingPresenterImpl.this))
            .doOnTerminate(() -> onCheckFinish(PairingPresenterImpl.this))
            .subscribe(o -> notifyCheck(
                            new CheckSuccess(userCode),
                            o),
                        throwable -> onCheckError(
                                PairingPresenterImpl.this,
                                userCode,
                                (Throwable) throwable));
    }


    /** The signed-in user's session, sent as the app's other authenticated calls send it. */
    private static Map<String, String> sessionHeaders(Context context) {
        // Returns null when no session is stored; otherwise a one-entry map with the Authorization
        // header set to "Bearer " plus the session token.
        BradatraSession session = SharedPreferencesHelper.INSTANCE.getSession(context);
        return session != null ? Collections.singletonMap("Authorization", "Bearer " + session.getToken()) : null;
    }

    public static final class Companion {
        public Companion() {
        }
        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }

    }

    public PairingPresenterImpl(PairingView view, ApiService systemDataProvider) {
        this.view = view;
        this.systemDataProvider = systemDataProvider;
    }

    public PairingView getView() {
        return view;
    }

    /**
     * These static helpers take the presenter explicitly, and the Rx lambdas pass
     * PairingPresenterImpl.this; each forwards one event to the view.
     */
    public static void onCheckStart(PairingPresenterImpl presenter) {
        presenter.getView().showLoading(true);
    }

    public static void onCheckFinish(PairingPresenterImpl presenter) {
        presenter.getView().showLoading(false);
    }

    /**
     * Passes the emitted value to the given success handler; notifyApprove and notifyDeny do the
     * same.
     */
    public static void notifyCheck(Function1 function1, Object p1){
        function1.invoke(p1);
    }


    public static void onCheckError(PairingPresenterImpl presenter, String userCode, Throwable error) {
        presenter.getView().showCodeError(userCode);
    }

    public static void onApproveError(PairingPresenterImpl presenter, String userCode, Throwable error) {
        presenter.getView().showCodeError(userCode);
    }

    public static void onApproveStart(PairingPresenterImpl presenter) {
        presenter.getView().showLoading(true);
    }

    public static void onApproveFinish(PairingPresenterImpl presenter) {
        presenter.getView().showLoading(false);
    }

    public static void notifyApprove(Function1 function1, Object p1){
        function1.invoke(p1);
    }


    /**
     * A failed deny is reported to the view the same way as a successful one, through
     * onDenyComplete.
     */
    public static void onDenyError(PairingPresenterImpl presenter, Throwable error) {
        presenter.getView().onDenyComplete();
    }

    public static void onDenyStart(PairingPresenterImpl presenter) {
        presenter.getView().showLoading(true);
    }

    public static void notifyDeny(Function1 function1, Object p1){
        function1.invoke(p1);
    }


    /**
     * Success handlers for the three requests: invoke casts the emitted value to the expected
     * response type and returns Unit. CheckSuccess keeps the user code so the view can show it
     * next to the TVInfo.
     */
    private final class CheckSuccess extends Lambda implements Function1 {
        private final String userCode;

        public CheckSuccess(String userCode) {
            super(1);
            this.userCode = userCode;
        }

        public final void handle(TVInfo result) {
            getView().showTvInfo(userCode, result);
        }

        @Override
        public Object invoke(Object p1) {
            handle((TVInfo) p1);
            return Unit.INSTANCE;
        }
    }

    private final class ApproveSuccess extends Lambda implements Function1 {
        public ApproveSuccess() {
            super(1);
        }

        public final void handle(Unit result) {
            getView().onApproveComplete();
        }

        @Override
        public Object invoke(Object p1) {
            handle((Unit) p1);
            return Unit.INSTANCE;
        }
    }

    private final class DenySuccess extends Lambda implements Function1 {
        public DenySuccess() {
            super(1);
        }

        public final void handle(Unit result) {
            getView().onDenyComplete();
        }

        @Override
        public Object invoke(Object p1) {
            handle((Unit) p1);
            return Unit.INSTANCE;
        }
    }

}
