/*
 * Declares the one method that injects dependencies into a ChooseAudioFragment.
 */
package pion.tech.voicechanger.framework.presentation.chooseaudio;

public interface ChooseAudioFragment_GeneratedInjector {
  void injectChooseAudioFragment(ChooseAudioFragment chooseAudioFragment);
}
