package pion.tech.voicechanger.framework.presentation.language

import android.util.Log
import androidx.activity.addCallback
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import pion.datlt.libads.utils.AdsConstant
import pion.datlt.libads.utils.adsuntils.safePreloadAds
import pion.datlt.libads.utils.adsuntils.show3NativeUsePriority
import pion.datlt.libads.utils.adsuntils.showLoadedBannerCollapsible
import pion.datlt.libads.utils.adsuntils.showLoadedNative
import pion.tech.voicechanger.R
import pion.tech.voicechanger.framework.MainActivity
import pion.tech.voicechanger.framework.presentation.language.adapter.LanguageSettingModel
import pion.tech.voicechanger.util.PrefUtil
import pion.tech.voicechanger.util.setPreventDoubleClickScaleView

fun LanguageFragment.backEvent() {
    // This is read once, when the callback is registered. The callback is enabled and consumes
    // every back press, so back only does something when the previous screen is settings.
    val popBack =
        findNavController().previousBackStackEntry?.destination?.id == R.id.settingFragment
    activity?.onBackPressedDispatcher?.addCallback(this, true) {
        if (popBack) findNavController().popBackStack()
    }
}

fun LanguageFragment.getCurrentLanguage() {
    val sharedData = getListLanguage()
    // The host must be MainActivity, or the cast throws ClassCastException.
    currentLanguage = (activity as MainActivity).currentLanguage()
    // inputLanguage keeps the language the screen opened with. okEvent compares it with
    // currentLanguage to tell whether the user changed the selection.
    inputLanguage = currentLanguage
    // Fall back to English when the current language is not in the list
    var checkHaveCurrentLanguage = true
    for (i in sharedData.indices) {
        if (sharedData[i].localeCode == currentLanguage) {
            checkHaveCurrentLanguage = false
            break
        }
    }
    if (checkHaveCurrentLanguage) {
        currentLanguage = "en"
        inputLanguage = "en"
    }
    // After the fallback, currentLanguage always matches some entry ("en" is in the list), so this
    // filter is never empty. The chosen language goes first and the rest keep their list order.
    val chosenLanguage = sharedData.filter { it.localeCode == currentLanguage }[0]
    // This appends to listLanguage without clearing it, so it expects an empty list. Every entry
    // is copied with isAppLanguage false.
    listLanguage.add(chosenLanguage.copy(isAppLanguage = false))
    sharedData.forEach {
        if (it.localeCode != currentLanguage) {
            listLanguage.add(it.copy(isAppLanguage = false))
        }
    }
}

/**
 * Builds a new list on each call. The localeCode values must match the codes returned by
 * currentLanguage() exactly, and "en" must stay in the list for the fallback.
 */
fun LanguageFragment.getListLanguage() = mutableListOf<LanguageSettingModel>().apply {
    add(
        LanguageSettingModel(
            flagImg = "https://flagcdn.com/w320/us.png", name = "English",
            localeCode = "en", isAppLanguage = false
        )
    )
    add(
        LanguageSettingModel(
            flagImg = "https://flagcdn.com/w320/es.png", name = "Español",
            localeCode = "es", isAppLanguage = false
        )
    )
    add(
        LanguageSettingModel(
            flagImg = "https://flagcdn.com/w320/sa.png", name = "عربي",
            localeCode = "ar", isAppLanguage = false
        )
    )
    add(
        LanguageSettingModel(
            flagImg = "https://flagcdn.com/w320/pt.png", name = "Português",
            localeCode = "pt", isAppLanguage = false
        )
    )
    add(
        LanguageSettingModel(
            flagImg = "https://flagcdn.com/w320/fr.png", name = "Français",
            localeCode = "fr", isAppLanguage = false
        )
    )
    add(
        LanguageSettingModel(
            flagImg = "https://flagcdn.com/w320/de.png", name = "Deutsch",
            localeCode = "de", isAppLanguage = false
        )
    )
    add(
        LanguageSettingModel(
            flagImg = "https://flagcdn.com/w320/cn.png", name = "中國人",
            localeCode = "zh", isAppLanguage = false
        )
    )
    add(
        LanguageSettingModel(
            flagImg = "https://flagcdn.com/w320/kr.png", name = "한국인",
            localeCode = "ko", isAppLanguage = false
        )
    )
    add(
        LanguageSettingModel(
            flagImg = "https://flagcdn.com/w320/jp.png", name = "日本人",
            localeCode = "ja", isAppLanguage = false
        )
    )
    add(
        LanguageSettingModel(
            flagImg = "https://flagcdn.com/w320/ru.png", name = "P\u0443\u0441\u0441\u043a\u0438\u0439",
            localeCode = "ru", isAppLanguage = false
        )
    )
    add(
        LanguageSettingModel(
            flagImg = "https://flagcdn.com/w320/vn.png", name = "Việt Nam",
            localeCode = "vi", isAppLanguage = false
        )
    )
    add(
        LanguageSettingModel(
            flagImg = "https://flagcdn.com/w320/th.png", name = "ไทย",
            localeCode = "th", isAppLanguage = false
        )
    )
    add(
        LanguageSettingModel(
            flagImg = "https://flagcdn.com/w320/tr.png", name = "Türkçe",
            localeCode = "tr", isAppLanguage = false
        )
    )
    add(
        LanguageSettingModel(
            flagImg = "https://flagcdn.com/w320/in.png", name = "हिंदी",
            localeCode = "hi", isAppLanguage = false
        )
    )
    add(
        LanguageSettingModel(
            flagImg = "https://flagcdn.com/w320/uz.png", name = "O'zbek",
            localeCode = "uz", isAppLanguage = false
        )
    )
    add(
        LanguageSettingModel(
            flagImg = "https://flagcdn.com/w320/it.png", name = "Italiano",
            localeCode = "it", isAppLanguage = false
        )
    )
    add(
        LanguageSettingModel(
            flagImg = "https://flagcdn.com/w320/id.png", name = "Indonesia",
            localeCode = "in", isAppLanguage = false
        )
    )
    add(
        LanguageSettingModel(
            flagImg = "https://flagcdn.com/w320/my.png", name = "Malaysia",
            localeCode = "ms", isAppLanguage = false
        )
    )
    add(
        LanguageSettingModel(
            flagImg = "https://flagcdn.com/w320/ph.png", name = "Filipino",
            localeCode = "phi", isAppLanguage = false
        )
    )
}

fun LanguageFragment.initRecyclerView() {
    binding.rcvLanguage.layoutManager = LinearLayoutManager(context)
    binding.rcvLanguage.adapter = adapter
    // Disables item animations, so resubmitting the list does not animate the changed rows.
    binding.rcvLanguage.itemAnimator = null
    submitToAdapter()
}

fun LanguageFragment.loadNativeAds() {
    Log.d("CHECKNATIVELANGUAGE", "loadNativeAds: alo alo5")

    if (!MainActivity.isBlockNativeLanguage) {
        // A missing "Language" config counts as off and takes the else branch.
        if (AdsConstant.listConfigAds["Language"]?.isOn == true) {
            if (AdsConstant.listConfigAds["Language"]?.type == "banner_collapsible") {
                showLoadedBannerCollapsible(
                    "Language",
                    adUnitId = "AM_Language_Collapsible",
                    collapsibleGravity = "bottom",
                    ratioView = "360:70",
                    viewAdsInflateIn = binding.viewGroupAds,
                    viewShimmer = binding.layoutAds
                )
            } else {
                showLoadedNative(
                    "Language",
                    adUnitId = "Min_Language_Native",
                    viewAdsInflateIn = binding.viewGroupAds,
                    viewShimmer = binding.layoutAds,
                ) {}
            }
        } else {
            // With the config off, two slots are filled: the bottom group from three prioritized
            // units, and the top group from a separate native.
            show3NativeUsePriority(
                "Language1",
                adUnitId1 = "AM_Language1_Native1",
                adUnitId2 = "AM_Language1_Native2",
                adUnitId3 = "AM_Language1_Native3",
                viewAdsInflateIn = binding.viewGroupAds,
                viewShimmer = binding.layoutAds
            ) {
                clickAds = true
            }

            showLoadedNative(
                "Language3",
                adUnitId = "AM_language3_native",
                viewAdsInflateIn = binding.viewGroupAdsTop,
                viewShimmer = binding.layoutAdsTop,
            ) {}
        }
    } else {
        // The block is one-shot: this call skips loading and clears the flag, so the next call
        // loads ads.
        MainActivity.isBlockNativeLanguage = false
    }

}

fun LanguageFragment.okEvent() {
    binding.btnOk.setPreventDoubleClickScaleView {
        val fromSetting =
            navController.previousBackStackEntry?.destination?.id == R.id.settingFragment
        try {
            // Equal values mean the selection was not changed, so no locale change is applied.
            if (currentLanguage == inputLanguage) {
                if (fromSetting) {
                    MainActivity.isSkipLanguageAfterSplash = true
                    // Pops back to splash, keeping it, and the flag tells splash to skip this
                    // screen.
                    findNavController().popBackStack(R.id.splashFragment, false)
                } else {
                    safeNav(
                        R.id.languageFragment,
                        LanguageFragmentDirections.actionLanguageFragmentToOnboardFragment()
                    )
                }
            } else {
                // Records which screen started the change before setLocale is applied.
                if (fromSetting) PrefUtil.changeLanguageFromSetting =
                    true else PrefUtil.changeLanguageFromSplash = true
                (activity as MainActivity).setLocale(currentLanguage)
            }
        } catch (e: Throwable) {
        }
    }
}

fun LanguageFragment.preloadOnBoardAds() {
    val backStackEntry = findNavController()
    val fromSplash =
        backStackEntry.previousBackStackEntry?.destination?.id == R.id.splashFragment
    // Preloading happens only when this screen was opened directly from splash.
    if (fromSplash) {
        // When "onboarding" is on, one collapsible unit is preloaded. Otherwise twelve natives are
        // preloaded, three units for each of four slots.
        if (AdsConstant.listConfigAds["onboarding"]?.isOn == true) {
            safePreloadAds(
                "onboarding",
                adUnitId = "AM_Onboarding_Collapsible",
            )

        } else {
            safePreloadAds(
                "onboard1",
                adUnitId = "AM_Onboarding_Native1",
            )
            safePreloadAds(
                "onboard1",
                adUnitId = "AM_Onboarding_Native2",
            )
            safePreloadAds(
                "onboard1",
                adUnitId = "AM_Onboarding_Native3",
            )

            safePreloadAds(
                "onboard2",
                adUnitId = "AM_Onboard_Native1"
            )
            safePreloadAds(
                "onboard2",
                adUnitId = "AM_Onboard_Native2"
            )
            safePreloadAds(
                "onboard2",
                adUnitId = "AM_Onboard_Native3"
            )

            safePreloadAds(
                "onboardfull",
                adUnitId = "AM_Onboardfull_Native1"
            )
            safePreloadAds(
                "onboardfull",
                adUnitId = "AM_Onboardfull_Native2"
            )
            safePreloadAds(
                "onboardfull",
                adUnitId = "AM_Onboardfull_Native3"
            )

            safePreloadAds(
                "onboard3",
                adUnitId = "AM_Wellcome_Native1"
            )

            safePreloadAds(
                "onboard3",
                adUnitId = "AM_Wellcome_Native2"
            )

            safePreloadAds(
                "onboard3",
                adUnitId = "AM_Wellcome_Native3"
            )
        }
    }
}

fun LanguageFragment.showReloadAds() {
    if (!isReloadAds){
        // A missing "Language" config fails this check, so only an explicit off triggers the
        // reload. isReloadAds limits it to one reload per fragment instance.
        if (AdsConstant.listConfigAds["Language"]?.isOn == false) {
            isReloadAds = true
            show3NativeUsePriority(
                "Language2",
                adUnitId1 = "AM_Language2_Native1",
                adUnitId2 = "AM_Language2_Native2",
                adUnitId3 = "AM_Language2_Native3",
                viewAdsInflateIn = binding.viewGroupAds,
                viewShimmer = binding.layoutAds
            ) {}
        }
    }
}

fun LanguageFragment.submitToAdapter() {
    // Passes a fresh copy, so the adapter never holds the same mutable instance as listLanguage.
    val listSubmit = mutableListOf<LanguageSettingModel>().apply {
        addAll(listLanguage)
    }
    adapter.submitList(listSubmit)
}
