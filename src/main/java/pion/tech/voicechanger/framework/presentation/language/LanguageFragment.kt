/*
 * Presents a selectable language list and handles the ads on that screen. init runs its setup
 * steps in a fixed order. The adapter's tap callback rewrites listLanguage, resubmits it and
 * reveals the OK button. onResume reloads ads when isClickAds is set.
 */
package pion.tech.voicechanger.framework.presentation.language

import android.view.View

import dagger.hilt.android.AndroidEntryPoint

import pion.tech.voicechanger.databinding.FragmentLanguageBinding
import pion.tech.voicechanger.framework.presentation.language.adapter.LanguageSettingModel
import pion.tech.voicechanger.framework.presentation.language.adapter.SettingLanguageAdapter
import pion.tech.voicechanger.util.show

@AndroidEntryPoint
class LanguageFragment : Hilt_LanguageFragment<FragmentLanguageBinding>(FragmentLanguageBinding::inflate) {

    var isClickAds = false
    var isReloadAds = false
    val listLanguage: MutableList<LanguageSettingModel> = mutableListOf()
    /**
     * Starts as "en"; the tap callback overwrites it with the chosen localeCode.
     */
    var currentLanguage: String = "en"
    var inputLanguage: String = "en"

    // Marks the tapped language as the only selected one and refreshes the list
    val adapter = SettingLanguageAdapter {
        currentLanguage = it.localeCode

        for (i in 0 until listLanguage.size) {
            // Rebuilds each entry with copy so that only items whose localeCode matches
            // currentLanguage stay selected; tapping "fr" while "en" is selected clears "en" and
            // sets "fr".
            listLanguage[i] = listLanguage[i].copy(isSelected = listLanguage[i].localeCode == currentLanguage)
        }

        submitToAdapter()
        showReloadAds()
        binding.btnOk.show()
    }

    override fun init(view: View) {
        backEvent()
        getCurrentLanguage()
        initRecyclerView()
        okEvent()
        loadNativeAds()
        preloadOnBoardAds()
    }

    override fun onResume() {
        super.onResume()
        // Ads are reloaded on return only when isClickAds is true.
        if (isClickAds) {
            showReloadAds()
        }
    }

    override fun subscribeObserver(view: View) {

    }

}
