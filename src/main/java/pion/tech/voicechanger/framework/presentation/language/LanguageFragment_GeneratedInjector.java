/*
 * Declares the one method that injects dependencies into a LanguageFragment.
 */
package pion.tech.voicechanger.framework.presentation.language;

public interface LanguageFragment_GeneratedInjector {
  void injectLanguageFragment(LanguageFragment languageFragment);
}
