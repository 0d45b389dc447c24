/*
 * Builds navigation directions out of the language screen. It offers two local actions, to home
 * and to onboarding, and hands the global IAP action to NavMainXmlDirections.
 */
package pion.tech.voicechanger.framework.presentation.language

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import pion.tech.voicechanger.NavMainXmlDirections
import pion.tech.voicechanger.R

/**
 * The private constructor means callers use only the companion's factory functions.
 */
class LanguageFragmentDirections private constructor() {
  companion object {
    fun actionLanguageFragmentToHomeFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_languageFragment_to_homeFragment)

    fun actionLanguageFragmentToOnboardFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_languageFragment_to_onboardFragment)

    fun actionGlobalToIapFragment(): NavDirections = NavMainXmlDirections.actionGlobalToIapFragment()
  }
}
