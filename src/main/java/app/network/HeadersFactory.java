/*
 * Supplies request metadata built by the module's createHeaders on each get call, and fails with
 * an error if that returns null.
 */
package app.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.grpc.Metadata;

public final class HeadersFactory implements Factory<Metadata> {
  public final ApiModule module;

  public HeadersFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public Metadata get() {
    return provideHeaders(module);
  }

  public static HeadersFactory create(ApiModule module) {
    return new HeadersFactory(module);
  }

  public static Metadata provideHeaders(ApiModule instance) {
    return Preconditions.checkNotNull(instance.createHeaders(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
