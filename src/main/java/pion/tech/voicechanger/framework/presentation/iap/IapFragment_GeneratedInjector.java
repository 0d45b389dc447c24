/*
 * Declares the one method that injects dependencies into an IapFragment.
 */
package pion.tech.voicechanger.framework.presentation.iap;

public interface IapFragment_GeneratedInjector {
  void injectIapFragment(IapFragment iapFragment);
}
