/*
 * Builds the OkHttpClient from two inputs: the Cache and the NetworkEventInterceptor, both taken
 * from providers. The factory stores the module and those providers, and get pulls a value from
 * each before calling ApiModule.provideHttpClient. The interceptor provider itself depends on
 * NetworkEvent, Context and Gson, so asking for a client can start that whole chain. Whether one
 * client is reused across calls is decided by the providers passed in, not here.
 */
package pion.tech.voicechanger.framework.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import pion.tech.voicechanger.framework.network.NetworkEventInterceptor;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApiModule_ProvideHttpClientFactory implements Factory<OkHttpClient> {
  private final ApiModule module;

  private final Provider<Cache> cacheProvider;

  private final Provider<NetworkEventInterceptor> networkEventInterceptorProvider;

  public ApiModule_ProvideHttpClientFactory(ApiModule module, Provider<Cache> cacheProvider,
      Provider<NetworkEventInterceptor> networkEventInterceptorProvider) {
    this.module = module;
    this.cacheProvider = cacheProvider;
    this.networkEventInterceptorProvider = networkEventInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // The cache provider is evaluated before the interceptor provider, following Java's
    // left-to-right argument order.
    return provideHttpClient(module, cacheProvider.get(), networkEventInterceptorProvider.get());
  }

  public static ApiModule_ProvideHttpClientFactory create(ApiModule module,
      Provider<Cache> cacheProvider,
      Provider<NetworkEventInterceptor> networkEventInterceptorProvider) {
    return new ApiModule_ProvideHttpClientFactory(module, cacheProvider, networkEventInterceptorProvider);
  }

  public static OkHttpClient provideHttpClient(ApiModule instance, Cache cache,
      NetworkEventInterceptor networkEventInterceptor) {
    // A null client from the module raises NullPointerException here, so ApiInterface construction
    // never sees a null OkHttpClient.
    return Preconditions.checkNotNullFromProvides(instance.provideHttpClient(cache, networkEventInterceptor));
  }
}
