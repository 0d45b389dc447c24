/*
 * Supplies an OkHttp Cache built by ApiModule.provideCache from a Context. The factory holds the
 * module and a Context provider, and each get call fetches a Context and invokes the module method
 * afresh.
 */
package pion.tech.voicechanger.framework.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApiModule_ProvideCacheFactory implements Factory<Cache> {
  private final ApiModule module;

  private final Provider<Context> applicationProvider;

  public ApiModule_ProvideCacheFactory(ApiModule module, Provider<Context> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Cache get() {
    // The Context comes from the provider at call time rather than at construction, so the factory
    // can be created before any Context exists.
    return provideCache(module, applicationProvider.get());
  }

  public static ApiModule_ProvideCacheFactory create(ApiModule module,
      Provider<Context> applicationProvider) {
    return new ApiModule_ProvideCacheFactory(module, applicationProvider);
  }

  public static Cache provideCache(ApiModule instance, Context application) {
    // A null Cache from the module is turned into a NullPointerException here instead of reaching
    // the HTTP client setup.
    return Preconditions.checkNotNullFromProvides(instance.provideCache(application));
  }
}
