/*
 * Loads reseller branding off the main thread and publishes one logo string, picked for the
 * current theme, through LiveData that the UI observes. loadLogo subscribes to the branding
 * request on the IO scheduler and delivers results on the main thread. The result goes to an
 * anonymous callback that writes the dark or light logo into logoData. Every request is added to
 * one CompositeSubscription, and onCleared clears it.
 */
package branding;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.bradatra.android.mamo.api.DataManager;
import com.bradatra.android.mamo.api.model.Logo;
import com.bradatra.android.mamo.api.model.ResellerBranding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import app.ui.binding.PartnerTheme;
import app.ui.binding.Theme;

public final class BrandingViewModel extends ViewModel {

    public final DataManager dataManager;
    public final PartnerTheme partnerTheme;
    public CompositeSubscription disposables = new CompositeSubscription();
    /**
     * The mutable side that only this class writes; logoLiveData is the same object exposed with
     * the read-only type, and getLogo returns it.
     */
    public MutableLiveData<String> logoData = new MutableLiveData<>();
    public final LiveData<String> logoLiveData = logoData;

    public BrandingViewModel(DataManager dataManager, PartnerTheme partnerTheme) {
        Intrinsics.checkNotNullParameter(dataManager, "dataManager");
        Intrinsics.checkNotNullParameter(partnerTheme, "partnerTheme");
        this.dataManager = dataManager;
        this.partnerTheme = partnerTheme;
    }

    /**
     * clear() unsubscribes every pending branding request, so no callback writes logoData after
     * the ViewModel is gone; the composite stays usable.
     */
    @Override public void onCleared() {
        disposables.clear();
    }

    public final LiveData<String> getLogo() {
        return this.logoLiveData;
    }

    /**
     * Each call adds a new subscription without cancelling earlier ones, so overlapping calls can
     * both emit and the last result to arrive sets the logo.
     */
    public final void loadLogo() {
        Function1<ResellerBranding, Unit> onBranding = new Function1<ResellerBranding, Unit>() {
            @Override public Unit invoke(ResellerBranding branding) {
                updateLogo(branding);
                return Unit.INSTANCE;
            }

            // A light theme shows the dark logo, any other theme the light one.
            public final void updateLogo(ResellerBranding branding) {
                String logo;
                // The theme is read when the branding arrives, not when loadLogo was called.
                if (partnerTheme.getTheme() == Theme.LIGHT) {
                    MutableLiveData<String> mutableLogo = logoData;
                    Logo logo2 = branding.getLogo();
                    // A branding with no Logo object publishes null, as an error does.
                    logo = logo2 != null ? logo2.getDark() : null;
                    mutableLogo.setValue(logo);
                    return;
                }
                MutableLiveData<String> mutableLogo2 = logoData;
                Logo logo3 = branding.getLogo();
                logo = logo3 != null ? logo3.getLight() : null;
                mutableLogo2.setValue(logo);
            }
        };
        disposables.add(dataManager.getMetaDataService()
                .getResellerBranding()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(value -> onBranding.invoke((ResellerBranding) value), (Throwable error) -> {
                    // On failure observers receive null, so a logo shown before is not kept.
                    logoData.setValue(null);
                }));
    }
}
