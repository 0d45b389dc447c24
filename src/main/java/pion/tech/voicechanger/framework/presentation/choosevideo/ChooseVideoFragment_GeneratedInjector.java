/*
 * Declares the one method that injects dependencies into a ChooseVideoFragment.
 */
package pion.tech.voicechanger.framework.presentation.choosevideo;

public interface ChooseVideoFragment_GeneratedInjector {
  void injectChooseVideoFragment(ChooseVideoFragment chooseVideoFragment);
}
