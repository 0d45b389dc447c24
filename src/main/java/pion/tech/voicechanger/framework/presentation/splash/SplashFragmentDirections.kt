/*
 * Supplies argument-free navigation actions out of the splash screen, each returned as a
 * NavDirections value that a NavController can follow.
 */
package pion.tech.voicechanger.framework.presentation.splash

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import pion.tech.voicechanger.NavMainXmlDirections
import pion.tech.voicechanger.R

/**
 * The private constructor leaves the companion functions as the only entry point.
 */
class SplashFragmentDirections private constructor() {
  companion object {
    fun actionSplashFragmentToHomeFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_splashFragment_to_homeFragment)

    fun actionSplashFragmentToLanguageFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_splashFragment_to_languageFragment)

    /**
     * Reuses the graph-wide action instead of a splash-specific action ID.
     */
    fun actionGlobalToIapFragment(): NavDirections = NavMainXmlDirections.actionGlobalToIapFragment()
  }
}
