/*
 * Declares the one method that injects dependencies into an OnboardFragment.
 */
package pion.tech.voicechanger.framework.presentation.onboard;

public interface OnboardFragment_GeneratedInjector {
  void injectOnboardFragment(OnboardFragment onboardFragment);
}
