/*
 * Drives the settings screen: BaseFragment inflates the binding through
 * FragmentSettingBinding::inflate, and init runs each action setup in a fixed sequence before
 * filling the version label.
 */
package pion.tech.voicechanger.framework.presentation.setting

import android.view.View

import pion.tech.voicechanger.R
import pion.tech.voicechanger.databinding.FragmentSettingBinding
import pion.tech.voicechanger.framework.presentation.common.BaseFragment

class SettingFragment :
    BaseFragment<FragmentSettingBinding>(FragmentSettingBinding::inflate) {

    override fun init(view: View) {

        backEvent()

        languageEvent()

        policyEvent()

        developerEvent()

        iapManagerEvent()

        gdprEvent()

        resetGDPR()

        openInspectorEvent()
        resetIapEvent()

        // The version is a fixed literal appended to the resource text, giving "<current_version>
        // 1.1.6", so it must be edited by hand on each release.
        binding.txvVersion.text = getString(R.string.current_version) + " 1.1.6"
    }

    override fun subscribeObserver(view: View) {
    }


}
