/*
 * Supplies ApiInterface instances by combining a Gson and an OkHttpClient through
 * ApiModule.provideApiInterface. The constructor and the static create method only store the
 * module and the two providers, so nothing is built until get is called. Each get call asks both
 * providers for a value and invokes the module method again, so whether instances are shared
 * depends on those providers.
 */
package pion.tech.voicechanger.framework.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import pion.tech.voicechanger.framework.network.ApiInterface;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApiModule_ProvideApiInterfaceFactory implements Factory<ApiInterface> {
  private final ApiModule module;

  private final Provider<Gson> gsonProvider;

  private final Provider<OkHttpClient> clientProvider;

  public ApiModule_ProvideApiInterfaceFactory(ApiModule module, Provider<Gson> gsonProvider,
      Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public ApiInterface get() {
    // Gson is requested before OkHttpClient, because Java evaluates arguments left to right; this
    // matters only if either provider has side effects.
    return provideApiInterface(module, gsonProvider.get(), clientProvider.get());
  }

  public static ApiModule_ProvideApiInterfaceFactory create(ApiModule module,
      Provider<Gson> gsonProvider, Provider<OkHttpClient> clientProvider) {
    return new ApiModule_ProvideApiInterfaceFactory(module, gsonProvider, clientProvider);
  }

  public static ApiInterface provideApiInterface(ApiModule instance, Gson gson,
      OkHttpClient client) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null, so
    // callers never receive a null ApiInterface.
    return Preconditions.checkNotNullFromProvides(instance.provideApiInterface(gson, client));
  }
}
