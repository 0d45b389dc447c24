/*
 * Supplies the Retrofit GsonConverterFactory produced by ApiModule.provideGsonClient. It takes no
 * inputs besides the module, and each get call invokes the module method again.
 */
package pion.tech.voicechanger.framework.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.converter.gson.GsonConverterFactory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApiModule_ProvideGsonClientFactory implements Factory<GsonConverterFactory> {
  private final ApiModule module;

  public ApiModule_ProvideGsonClientFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public GsonConverterFactory get() {
    return provideGsonClient(module);
  }

  public static ApiModule_ProvideGsonClientFactory create(ApiModule module) {
    return new ApiModule_ProvideGsonClientFactory(module);
  }

  public static GsonConverterFactory provideGsonClient(ApiModule instance) {
    // If the module returns null, checkNotNullFromProvides throws NullPointerException, so a
    // converter is always present.
    return Preconditions.checkNotNullFromProvides(instance.provideGsonClient());
  }
}
