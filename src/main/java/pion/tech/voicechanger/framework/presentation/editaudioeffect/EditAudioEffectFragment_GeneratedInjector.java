/*
 * Declares the one method that injects dependencies into an EditAudioEffectFragment.
 */
package pion.tech.voicechanger.framework.presentation.editaudioeffect;

public interface EditAudioEffectFragment_GeneratedInjector {
  void injectEditAudioEffectFragment(EditAudioEffectFragment editAudioEffectFragment);
}
