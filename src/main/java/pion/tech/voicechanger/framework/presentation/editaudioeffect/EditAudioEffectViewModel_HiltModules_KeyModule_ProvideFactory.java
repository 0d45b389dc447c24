/*
 * Wraps KeyModule.provide as a Boolean factory whose get always returns true. Every create call
 * hands back the same instance.
 */
package pion.tech.voicechanger.framework.presentation.editaudioeffect;

import dagger.internal.Factory;

public final class EditAudioEffectViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static EditAudioEffectViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return EditAudioEffectViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Lazy holder: the shared instance is built when create first touches this class.
   */
  private static final class InstanceHolder {
    private static final EditAudioEffectViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EditAudioEffectViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
