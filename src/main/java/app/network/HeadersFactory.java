package app.network;

import inject.Checks;
import inject.ProviderFactory;
import rpc.Headers;

public final class HeadersFactory implements ProviderFactory<Headers> {
  public final ApiModule module;

  public HeadersFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public Headers get() {
    // Each call builds a new header set; nothing here caches it.
    return provideHeaders(module);
  }

  public static HeadersFactory create(ApiModule module) {
    return new HeadersFactory(module);
  }

  /**
   * Fails on a null result instead of handing null to consumers of the headers.
   */
  public static Headers provideHeaders(ApiModule instance) {
    return Checks.requireNonNullProvided(instance.createHeaders(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
