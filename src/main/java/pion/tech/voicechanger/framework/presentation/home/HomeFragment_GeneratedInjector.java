/*
 * Declares the one method that injects dependencies into a HomeFragment.
 */
package pion.tech.voicechanger.framework.presentation.home;

public interface HomeFragment_GeneratedInjector {
  void injectHomeFragment(HomeFragment homeFragment);
}
