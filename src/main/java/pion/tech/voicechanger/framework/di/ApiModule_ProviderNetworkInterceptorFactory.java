/*
 * Supplies the NetworkEventInterceptor that the HTTP client factory installs. It gathers three
 * inputs from providers, a NetworkEvent, a Context and a Gson, and hands them to
 * ApiModule.providerNetworkInterceptor. Since NetworkEvent itself needs a CoroutineScope, one get
 * call here can pull values through two levels of providers. Nothing is created in the constructor
 * or create; all work happens in get.
 */
package pion.tech.voicechanger.framework.di;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pion.tech.voicechanger.framework.network.NetworkEvent;
import pion.tech.voicechanger.framework.network.NetworkEventInterceptor;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApiModule_ProviderNetworkInterceptorFactory implements Factory<NetworkEventInterceptor> {
  private final ApiModule module;

  private final Provider<NetworkEvent> networkEventProvider;

  private final Provider<Context> contextProvider;

  private final Provider<Gson> gsonProvider;

  public ApiModule_ProviderNetworkInterceptorFactory(ApiModule module,
      Provider<NetworkEvent> networkEventProvider, Provider<Context> contextProvider,
      Provider<Gson> gsonProvider) {
    this.module = module;
    this.networkEventProvider = networkEventProvider;
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public NetworkEventInterceptor get() {
    // Providers are queried in the order NetworkEvent, Context, Gson, because Java evaluates
    // arguments left to right.
    return providerNetworkInterceptor(module, networkEventProvider.get(), contextProvider.get(), gsonProvider.get());
  }

  public static ApiModule_ProviderNetworkInterceptorFactory create(ApiModule module,
      Provider<NetworkEvent> networkEventProvider, Provider<Context> contextProvider,
      Provider<Gson> gsonProvider) {
    return new ApiModule_ProviderNetworkInterceptorFactory(module, networkEventProvider, contextProvider, gsonProvider);
  }

  public static NetworkEventInterceptor providerNetworkInterceptor(ApiModule instance,
      NetworkEvent networkEvent, Context context, Gson gson) {
    // If the module returns null, a NullPointerException is thrown here, so the HTTP client
    // factory always gets a real interceptor.
    return Preconditions.checkNotNullFromProvides(instance.providerNetworkInterceptor(networkEvent, context, gson));
  }
}
