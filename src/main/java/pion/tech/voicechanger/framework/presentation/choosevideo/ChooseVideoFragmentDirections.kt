/*
 * Navigation targets reachable from the video chooser: a direct action to the effect editor, and
 * the app-wide global action to the Iap screen.
 */
package pion.tech.voicechanger.framework.presentation.choosevideo

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import pion.tech.voicechanger.NavMainXmlDirections
import pion.tech.voicechanger.R

class ChooseVideoFragmentDirections private constructor() {
  companion object {
    fun actionChooseVideoFragmentToEditVideoEffectFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_chooseVideoFragment_to_editVideoEffectFragment)

    fun actionGlobalToIapFragment(): NavDirections =
        NavMainXmlDirections.actionGlobalToIapFragment()
  }
}
