/*
 * Supplies a blocking API stub on each get call. It takes a channel and headers from their
 * providers and passes them to ApiModule.newCall, and provideCallFactory rejects a null stub with
 * an error.
 */
package app.network;

import api.ApiServiceGrpc;
import inject.Checks;
import inject.ProviderFactory;
import provider.InstanceProvider;
import rpc.Headers;
import rpc.RpcChannel;

public final class CallFactory implements ProviderFactory<ApiServiceGrpc.BlockingStub> {
  public final ApiModule module;

  public final InstanceProvider<RpcChannel> clientProvider;

  public final InstanceProvider<Headers> headersProvider;

  public CallFactory(ApiModule module, InstanceProvider<RpcChannel> clientProvider,
      InstanceProvider<Headers> headersProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.headersProvider = headersProvider;
  }

  @Override
  public ApiServiceGrpc.BlockingStub get() {
    // Both providers are queried on every call, so each stub uses whatever channel and headers
    // they return at that moment.
    return provideCallFactory(module, clientProvider.get(), headersProvider.get());
  }

  public static CallFactory create(ApiModule module, InstanceProvider<RpcChannel> clientProvider,
      InstanceProvider<Headers> headersProvider) {
    return new CallFactory(module, clientProvider, headersProvider);
  }

  public static ApiServiceGrpc.BlockingStub provideCallFactory(ApiModule instance, RpcChannel client,
      Headers headers) {
    // A null stub from newCall fails here instead of reaching the caller.
    return Checks.requireNonNullProvided(instance.newCall(client, headers), "Cannot return null from a non-@Nullable @Provides method");
  }
}
