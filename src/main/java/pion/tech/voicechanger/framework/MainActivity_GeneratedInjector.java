/*
 * Declares the single hook through which a component supplies dependencies to a MainActivity
 * instance.
 */
package pion.tech.voicechanger.framework;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
