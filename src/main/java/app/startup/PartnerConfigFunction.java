/*
 * Wraps a StartupPresenterImpl as a one-argument Kotlin function so that it can serve as the
 * success callback for a partner-config fetch. invoke casts its argument to PartnerConfig and
 * passes it through StartupPresenterImpl.onPartnerConfigFetched to the presenter's success
 * handler.
 */
package app.startup;

import com.bradatra.android.mamo.api.model.PartnerConfig;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReference;

public final class PartnerConfigFunction extends FunctionReference implements Function1 {
    public PartnerConfigFunction(Object receiver) {
        // Arity 1, owner class, method name and JVM signature describe the referenced method; the
        // receiver is the presenter that calls go to.
        super(1, receiver, StartupPresenterImpl.class, "handleFetchingPartnerConfigSuccess", "handleFetchingPartnerConfigSuccess(Lcom/bradatra/android/mamo/api/model/PartnerConfig;)V", 0);
    }

    public final void handlePartnerConfig(PartnerConfig partnerConfig) {
        StartupPresenterImpl.onPartnerConfigFetched((StartupPresenterImpl) receiver, partnerConfig);
    }

    @Override
    public Object invoke(Object p1) {
        handlePartnerConfig((PartnerConfig) p1);
        return Unit.INSTANCE;
    }
}
