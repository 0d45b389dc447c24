package pion.tech.voicechanger.framework.presentation.editmultiple

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import pion.tech.voicechanger.NavMainXmlDirections
import pion.tech.voicechanger.R

/**
 * Navigation actions out of the multiple-edit screen: two argument-free actions, toward processing
 * and toward effect editing, plus the global route to the Iap fragment delegated to
 * NavMainXmlDirections. The constructor is private, so only the companion functions are usable.
 */
class EditMultipleFragmentDirections private constructor() {
    companion object {
        fun actionEditMultipleFragmentToProcessVoiceFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_editMultipleFragment_to_processVoiceFragment)

        fun actionEditMultipleFragmentToEditAudioEffectFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_editMultipleFragment_to_editAudioEffectFragment)

        fun actionGlobalToIapFragment(): NavDirections = NavMainXmlDirections.actionGlobalToIapFragment(
        )
    }
}
