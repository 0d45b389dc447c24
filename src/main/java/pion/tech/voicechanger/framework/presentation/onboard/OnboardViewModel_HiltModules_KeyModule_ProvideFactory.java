/*
 * Turns the OnboardViewModel key marker into a Boolean factory. The get method forwards to
 * KeyModule.provide, and create always returns one shared instance.
 */
package pion.tech.voicechanger.framework.presentation.onboard;

import dagger.internal.Factory;

public final class OnboardViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static OnboardViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return OnboardViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder idiom: the class loads on the first create call, so the instance is made once without
   * locking.
   */
  private static final class InstanceHolder {
    private static final OnboardViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OnboardViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
