/*
 * Declares one method that supplies a SplashFragment instance with its injected dependencies.
 */
package pion.tech.voicechanger.framework.presentation.splash;

public interface SplashFragment_GeneratedInjector {
  void injectSplashFragment(SplashFragment splashFragment);
}
