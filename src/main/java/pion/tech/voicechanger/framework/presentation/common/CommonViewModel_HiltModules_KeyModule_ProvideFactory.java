/*
 * Exposes the KeyModule's true flag as a Boolean factory. The create method returns one shared
 * instance, held lazily by a nested holder class.
 */
package pion.tech.voicechanger.framework.presentation.common;

import dagger.internal.Factory;

public final class CommonViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CommonViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CommonViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Loaded on the first create call, so the single instance is built once without locking.
   */
  private static final class InstanceHolder {
    private static final CommonViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CommonViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
