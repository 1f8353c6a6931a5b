package app.download2;

import com.bradatra.api.clientapi.RestServices;

import org.jetbrains.annotations.NotNull;

import app.services.ServiceLocator;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Zero-argument function object that supplies the RestServices from the service locator each time
 * it is invoked.
 */
public final class RestServicesProvider extends Lambda implements Function0 {
  public static final RestServicesProvider INSTANCE;
  
  @Override
  @NotNull
  public final RestServices invoke() {
     RestServices services = ServiceLocator.getRestServices();
     Intrinsics.checkNotNullExpressionValue(services, "getRestServices(...)");
     return services;
  }
  
  static {
     INSTANCE = new RestServicesProvider();
  }
  
  public RestServicesProvider() {
     // Passes arity 0 to the function base class.
     super(0);
  }
}
