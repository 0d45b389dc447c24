/*
 * Gives typed navigation actions out of the video effect editor, built from navigation resource
 * ids.
 */
package pion.tech.voicechanger.framework.presentation.editvideoeffect

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import pion.tech.voicechanger.NavMainXmlDirections
import pion.tech.voicechanger.R

class EditVideoEffectFragmentDirections private constructor() {
  companion object {
    /**
     * This carries no arguments, so only the action id is used.
     */
    fun actionEditVideoEffectFragmentToProcessVideoFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_editVideoEffectFragment_to_processVideoFragment)

    /**
     * Delegates to the graph-wide global action to IapFragment.
     */
    fun actionGlobalToIapFragment(): NavDirections = NavMainXmlDirections.actionGlobalToIapFragment()
  }
}
