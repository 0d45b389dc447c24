/*
 * Dagger factory for EditAudioEffectViewModel, which needs an ApiInterface and the Application. It
 * keeps one provider per argument, and get pulls both values and passes them to newInstance, so
 * each call yields a new view model.
 */
package pion.tech.voicechanger.framework.presentation.editaudioeffect;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import pion.tech.voicechanger.framework.network.ApiInterface;

public final class EditAudioEffectViewModel_Factory implements Factory<EditAudioEffectViewModel> {
  private final Provider<ApiInterface> apiInterfaceProvider;

  private final Provider<Application> applicationProvider;

  public EditAudioEffectViewModel_Factory(Provider<ApiInterface> apiInterfaceProvider,
      Provider<Application> applicationProvider) {
    this.apiInterfaceProvider = apiInterfaceProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public EditAudioEffectViewModel get() {
    // The order must match the constructor: ApiInterface first, then Application.
    return newInstance(apiInterfaceProvider.get(), applicationProvider.get());
  }

  public static EditAudioEffectViewModel_Factory create(
      Provider<ApiInterface> apiInterfaceProvider, Provider<Application> applicationProvider) {
    return new EditAudioEffectViewModel_Factory(apiInterfaceProvider, applicationProvider);
  }

  /**
   * Builds the view model straight from already resolved values, bypassing the providers.
   */
  public static EditAudioEffectViewModel newInstance(ApiInterface apiInterface,
      Application application) {
    return new EditAudioEffectViewModel(apiInterface, application);
  }
}
