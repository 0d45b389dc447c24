/*
 * Supplies an SSLSocketFactory by delegating to ApiModule.provideSSLSocketFactory, holding only
 * the module.
 */
package pion.tech.voicechanger.framework.di;

import dagger.internal.Factory;

import javax.net.ssl.SSLSocketFactory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApiModule_ProvideSSLSocketFactoryFactory implements Factory<SSLSocketFactory> {
  private final ApiModule module;

  public ApiModule_ProvideSSLSocketFactoryFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public SSLSocketFactory get() {
    return provideSSLSocketFactory(module);
  }

  public static ApiModule_ProvideSSLSocketFactoryFactory create(ApiModule module) {
    return new ApiModule_ProvideSSLSocketFactoryFactory(module);
  }

  public static SSLSocketFactory provideSSLSocketFactory(ApiModule instance) {
    // This path skips checkNotNullFromProvides, unlike the other providers here, so whatever the
    // module returns, null included, is passed on unchanged.
    return instance.provideSSLSocketFactory();
  }
}
