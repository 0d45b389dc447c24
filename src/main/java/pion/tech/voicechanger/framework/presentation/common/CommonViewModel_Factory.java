/*
 * Dagger factory for CommonViewModel, whose only dependency is an ApiInterface. The get method
 * reads that value from its provider and hands it to newInstance, so each call constructs a
 * separate view model.
 */
package pion.tech.voicechanger.framework.presentation.common;

import dagger.internal.Factory;

import javax.inject.Provider;

import pion.tech.voicechanger.framework.network.ApiInterface;

public final class CommonViewModel_Factory implements Factory<CommonViewModel> {
  private final Provider<ApiInterface> apiInterfaceProvider;

  public CommonViewModel_Factory(Provider<ApiInterface> apiInterfaceProvider) {
    this.apiInterfaceProvider = apiInterfaceProvider;
  }

  @Override
  public CommonViewModel get() {
    return newInstance(apiInterfaceProvider.get());
  }

  /**
   * Wraps a provider in a new factory; no instance is cached here.
   */
  public static CommonViewModel_Factory create(Provider<ApiInterface> apiInterfaceProvider) {
    return new CommonViewModel_Factory(apiInterfaceProvider);
  }

  public static CommonViewModel newInstance(ApiInterface apiInterface) {
    return new CommonViewModel(apiInterface);
  }
}
