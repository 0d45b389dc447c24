/*
 * Builds MainFragmentFactory objects for Dagger from a Glide RequestManager provider. The get
 * method takes the current RequestManager and passes it to newInstance, which constructs a new
 * factory on each call.
 */
package pion.tech.voicechanger.framework.presentation.common;

import com.bumptech.glide.RequestManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainFragmentFactory_Factory implements Factory<MainFragmentFactory> {
  private final Provider<RequestManager> glideProvider;

  public MainFragmentFactory_Factory(Provider<RequestManager> glideProvider) {
    this.glideProvider = glideProvider;
  }

  @Override
  public MainFragmentFactory get() {
    return newInstance(glideProvider.get());
  }

  /**
   * Creates a factory around the given provider; the provider is not called until get runs.
   */
  public static MainFragmentFactory_Factory create(Provider<RequestManager> glideProvider) {
    return new MainFragmentFactory_Factory(glideProvider);
  }

  public static MainFragmentFactory newInstance(RequestManager glide) {
    return new MainFragmentFactory(glide);
  }
}
