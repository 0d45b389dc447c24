/*
 * Supplies a TrustManager array from ApiModule.provideUnTrustManager. The factory holds only the
 * module and calls it again on every get.
 */
package pion.tech.voicechanger.framework.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.net.ssl.TrustManager;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApiModule_ProvideUnTrustManagerFactory implements Factory<TrustManager[]> {
  private final ApiModule module;

  public ApiModule_ProvideUnTrustManagerFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public TrustManager[] get() {
    return provideUnTrustManager(module);
  }

  public static ApiModule_ProvideUnTrustManagerFactory create(ApiModule module) {
    return new ApiModule_ProvideUnTrustManagerFactory(module);
  }

  public static TrustManager[] provideUnTrustManager(ApiModule instance) {
    // checkNotNullFromProvides checks only the array reference; an empty array or null elements
    // pass through unchecked.
    return Preconditions.checkNotNullFromProvides(instance.provideUnTrustManager());
  }
}
