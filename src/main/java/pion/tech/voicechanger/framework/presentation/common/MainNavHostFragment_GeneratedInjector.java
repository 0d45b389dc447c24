/*
 * Declares the one method that injects dependencies into a MainNavHostFragment.
 */
package pion.tech.voicechanger.framework.presentation.common;

public interface MainNavHostFragment_GeneratedInjector {
  void injectMainNavHostFragment(MainNavHostFragment mainNavHostFragment);
}
