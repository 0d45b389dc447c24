/*
 * Builds the navigation targets for the process-video screen: a global route to the IAP screen,
 * taken from NavMainXmlDirections, and an argument-free action to the saved screen.
 */
package pion.tech.voicechanger.framework.presentation.processvideo

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import pion.tech.voicechanger.NavMainXmlDirections
import pion.tech.voicechanger.R

class ProcessVideoFragmentDirections private constructor() {
  companion object {
    fun actionGlobalToIapFragment(): NavDirections = NavMainXmlDirections.actionGlobalToIapFragment()

    fun actionProcessVideoFragmentToSavedFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_processVideoFragment_to_savedFragment)
  }
}
