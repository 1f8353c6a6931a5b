/*
 * A no-argument Kotlin function object that fetches RestServices from the ServiceLocator on every
 * invoke. DataManagerHolder passes its single instance into the DataManager it builds.
 */
package app.api;

import app.services.ServiceLocator;

import com.bradatra.api.clientapi.RestServices;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RestServicesProvider extends Lambda<RestServices> implements Function0<RestServices> {

    public static final RestServicesProvider INSTANCE = new RestServicesProvider();

    public RestServicesProvider() {
        super(0);
    }

    @Override
    public final RestServices invoke() {
        RestServices restServices = ServiceLocator.getRestServices();
        return restServices;
    }
}
