package app.download2;

import com.bradatra.api.clientapi.RestServices;

import org.jetbrains.annotations.NotNull;

import pc.ServiceLocator;
import sk.a_2;
import tk.m_2;
import tk.n_2;

/**
 * Zero-argument function object that supplies the RestServices from the service locator each time
 * it is invoked.
 */
public final class RestServicesProvider extends n_2 implements a_2 {
  public static final RestServicesProvider INSTANCE;
  
  @Override
  @NotNull
  public final RestServices invoke() {
     RestServices services = ServiceLocator.getRestServices();
     m_2.e(services, "getRestServices(...)");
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
