/*
 * Factory for OnboardViewModel, which has no dependencies. The factory itself is a shared
 * singleton, and each get call builds a new view model.
 */
package pion.tech.voicechanger.framework.presentation.onboard;

import dagger.internal.Factory;

public final class OnboardViewModel_Factory implements Factory<OnboardViewModel> {
  @Override
  public OnboardViewModel get() {
    return newInstance();
  }

  public static OnboardViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OnboardViewModel newInstance() {
    return new OnboardViewModel();
  }

  /**
   * Built on the first create call.
   */
  private static final class InstanceHolder {
    private static final OnboardViewModel_Factory INSTANCE = new OnboardViewModel_Factory();
  }
}
