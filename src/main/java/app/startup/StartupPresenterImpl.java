/*
 * Runs the startup loads for a StartupView. Each load subscribes to a DataManager service on an IO
 * thread and delivers on the Android main thread. It forwards each result or error to the view. A
 * partner-config success goes through handleFetchingPartnerConfigSuccess. So does a failure when
 * the view already holds a config. That method either reports a forced Android update, or binds
 * the config through ConfigBinder and tells the view that loading finished. Both loads write their
 * Subscription into the one shared field, so a later call replaces the reference from an earlier
 * one.
 */
package app.startup;

import com.bradatra.android.mamo.api.DataManager;
import com.bradatra.android.mamo.api.model.ForceUpdate;
import com.bradatra.android.mamo.api.model.PartnerConfig;
import com.bradatra.api.service.config.model.LocalizationResponse;

import binding.ConfigBinder;

import rx.schedulers.Schedulers;

import kotlin.Unit;

import rx.Observable;
import rx.Subscription;

import kotlin.jvm.functions.Function1;

import rx.android.schedulers.AndroidSchedulers;

public final class StartupPresenterImpl implements StartupPresenter {
    public final StartupView view;
    public final DataManager dataManager;
    public Subscription subscription;

    public StartupPresenterImpl(StartupView view, DataManager dataManager) {
        super();
        this.view = view;
        this.dataManager = dataManager;
    }

    public final StartupView getView() {
        return view;
    }

    @Override
    public void loadPartnerConfig() {
        Observable observable = dataManager.getPioneerService().getPartnerConfig().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        Function1 callback = new PartnerConfigFunction(this);
        // Successes travel PartnerConfigFunction, then onPartnerConfigFetched, then
        // handleFetchingPartnerConfigSuccess. Errors go to handlePartnerConfigFailure, which may
        // still take the success path.
        subscription = observable.subscribe(o -> callbackPartnerConfig(callback, o), error -> handlePartnerConfigFailure((Throwable) error));
    }

    public static final void onPartnerConfigFetched(StartupPresenterImpl startupPresenter, PartnerConfig partnerConfig) {
        startupPresenter.handleFetchingPartnerConfigSuccess(partnerConfig);
    }

    public static final void handleLocalizationError(StartupPresenterImpl startupPresenter, Throwable throwable) {
        StartupView view = startupPresenter.view;
        view.onLocalizationError(throwable);
    }

    @Override
    public void loadLocalization() {
        Observable<LocalizationResponse> observable = dataManager.getConfigService().getLocalization().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        // Localization has no fallback. A success only reaches onLocalizationLoaded, and an error
        // goes straight to onLocalizationError.
        Function1 callback = response -> {
            getView().onLocalizationLoaded((LocalizationResponse) response);
            return Unit.INSTANCE;
        };
        subscription = observable.subscribe(o -> callbackLocalization(callback, o), error -> handleLocalizationError(this, (Throwable) error));
    }

    public static final void callbackPartnerConfig(Function1 callback, Object value) {
        callback.invoke(value);
    }

    public static final void callbackLocalization(Function1 callback, Object value) {
        callback.invoke(value);
    }

    public final void handlePartnerConfigFailure(Throwable error) {
        // Falls back to a config the view already holds, so a failed fetch still proceeds as a
        // success. Only when the view holds none is the error shown.
        PartnerConfig partnerConfig = view.getPartnerConfig();
        if (partnerConfig != null) {
            handleFetchingPartnerConfigSuccess(partnerConfig);
        } else {
            view.onPartnerConfigError(error);
        }
    }

    public final void handleFetchingPartnerConfigSuccess(PartnerConfig partnerConfig) {
        ForceUpdate it;
        String android;
        // A non-null Android value in forceUpdate stops startup here. Nothing is bound, and
        // onPartnerConfigLoaded and onLoadingFinished are not called.
        if (
        ((it = partnerConfig.getForceUpdate()) != null ) && ((android = it.getAndroid()) != null) ) {
            view.onForceUpdate(android);
            return;
        }
        ConfigBinder configBinder = ConfigBinder.INSTANCE;
        // The bindings are computed from the same config they are then applied to.
        configBinder.bind(partnerConfig, configBinder.getBindings(partnerConfig));

        StartupView startupView = view;
        startupView.onPartnerConfigLoaded(partnerConfig);
        // In this class, onLoadingFinished is called only here, never after localization loads.
        startupView.onLoadingFinished();
    }


}
