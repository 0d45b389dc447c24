/*
 * Runs the language-picker screen as extensions on LanguageFragment. getCurrentLanguage reads the
 * activity's language and fills listLanguage with that language first, initRecyclerView shows the
 * list, okEvent applies or skips the change and navigates, and backEvent handles the system back
 * key. The ad functions fill the screen's ad containers from AdsConstant.listConfigAds and, when
 * the screen was opened from splash, preload the onboarding ads. currentLanguage, inputLanguage,
 * listLanguage, adapter and isReloadAds are LanguageFragment state shared by these functions.
 */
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
    // Registered with this fragment as lifecycle owner, so the callback is removed when the
    // fragment is destroyed.
    activity?.onBackPressedDispatcher?.addCallback(this, true) {
        if (popBack) findNavController().popBackStack()
    }
}

/**
 * For example, with "fr" active the list becomes fr, en, es, ar, pt, de and so on in
 * getListLanguage order. With a code not in the list, such as "xx", both currentLanguage and
 * inputLanguage become "en" and English leads.
 */
fun LanguageFragment.getCurrentLanguage() {
    val allLanguages = getListLanguage()
    // The host must be MainActivity, or the cast throws ClassCastException.
    currentLanguage = (activity as MainActivity).currentLanguage()
    // inputLanguage keeps the language the screen opened with. okEvent compares it with
    // currentLanguage to tell whether the user changed the selection.
    inputLanguage = currentLanguage
    // Fall back to English when the current language is not in the list
    var isCurrentLanguageMissing = true
    // Linear search over the entries; it stops at the first matching localeCode.
    for (i in allLanguages.indices) {
        if (allLanguages[i].localeCode == currentLanguage) {
            isCurrentLanguageMissing = false
            break
        }
    }
    if (isCurrentLanguageMissing) {
        currentLanguage = "en"
        inputLanguage = "en"
    }
    // After the fallback, currentLanguage always matches some entry ("en" is in the list), so this
    // filter is never empty. The chosen language goes first and the rest keep their list order.
    val chosenLanguage = allLanguages.filter { it.localeCode == currentLanguage }[0]
    // This appends to listLanguage without clearing it, so it expects an empty list. Every entry
    // is copied with isSelected false.
    listLanguage.add(chosenLanguage.copy(isSelected = false))
    // Skips the chosen code so it is not listed twice; starting from an empty listLanguage the
    // result has 19 rows, one per entry of getListLanguage.
    allLanguages.forEach {
        if (it.localeCode != currentLanguage) {
            listLanguage.add(it.copy(isSelected = false))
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
            thumbnail = "https://flagcdn.com/w320/us.png", nameCountry = "English",
            localeCode = "en", isSelected = false
        )
    )
    add(
        LanguageSettingModel(
            thumbnail = "https://flagcdn.com/w320/es.png", nameCountry = "Español",
            localeCode = "es", isSelected = false
        )
    )
    add(
        LanguageSettingModel(
            thumbnail = "https://flagcdn.com/w320/sa.png", nameCountry = "عربي",
            localeCode = "ar", isSelected = false
        )
    )
    add(
        LanguageSettingModel(
            thumbnail = "https://flagcdn.com/w320/pt.png", nameCountry = "Português",
            localeCode = "pt", isSelected = false
        )
    )
    add(
        LanguageSettingModel(
            thumbnail = "https://flagcdn.com/w320/fr.png", nameCountry = "Français",
            localeCode = "fr", isSelected = false
        )
    )
    add(
        LanguageSettingModel(
            thumbnail = "https://flagcdn.com/w320/de.png", nameCountry = "Deutsch",
            localeCode = "de", isSelected = false
        )
    )
    add(
        LanguageSettingModel(
            thumbnail = "https://flagcdn.com/w320/cn.png", nameCountry = "中國人",
            localeCode = "zh", isSelected = false
        )
    )
    add(
        LanguageSettingModel(
            thumbnail = "https://flagcdn.com/w320/kr.png", nameCountry = "한국인",
            localeCode = "ko", isSelected = false
        )
    )
    add(
        LanguageSettingModel(
            thumbnail = "https://flagcdn.com/w320/jp.png", nameCountry = "日本人",
            localeCode = "ja", isSelected = false
        )
    )
    add(
        LanguageSettingModel(
            thumbnail = "https://flagcdn.com/w320/ru.png", nameCountry = "P\u0443\u0441\u0441\u043a\u0438\u0439",
            localeCode = "ru", isSelected = false
        )
    )
    add(
        LanguageSettingModel(
            thumbnail = "https://flagcdn.com/w320/vn.png", nameCountry = "Việt Nam",
            localeCode = "vi", isSelected = false
        )
    )
    add(
        LanguageSettingModel(
            thumbnail = "https://flagcdn.com/w320/th.png", nameCountry = "ไทย",
            localeCode = "th", isSelected = false
        )
    )
    add(
        LanguageSettingModel(
            thumbnail = "https://flagcdn.com/w320/tr.png", nameCountry = "Türkçe",
            localeCode = "tr", isSelected = false
        )
    )
    add(
        LanguageSettingModel(
            thumbnail = "https://flagcdn.com/w320/in.png", nameCountry = "हिंदी",
            localeCode = "hi", isSelected = false
        )
    )
    add(
        LanguageSettingModel(
            thumbnail = "https://flagcdn.com/w320/uz.png", nameCountry = "O'zbek",
            localeCode = "uz", isSelected = false
        )
    )
    add(
        LanguageSettingModel(
            thumbnail = "https://flagcdn.com/w320/it.png", nameCountry = "Italiano",
            localeCode = "it", isSelected = false
        )
    )
    // The code here is "in", so an Indonesian locale reported as "id" would not match and would
    // fall back to English.
    add(
        LanguageSettingModel(
            thumbnail = "https://flagcdn.com/w320/id.png", nameCountry = "Indonesia",
            localeCode = "in", isSelected = false
        )
    )
    add(
        LanguageSettingModel(
            thumbnail = "https://flagcdn.com/w320/my.png", nameCountry = "Malaysia",
            localeCode = "ms", isSelected = false
        )
    )
    // This code has three letters; only an exact "phi" from currentLanguage() selects it.
    add(
        LanguageSettingModel(
            thumbnail = "https://flagcdn.com/w320/ph.png", nameCountry = "Filipino",
            localeCode = "phi", isSelected = false
        )
    )
}

fun LanguageFragment.initRecyclerView() {
    binding.rcvLanguage.layoutManager = LinearLayoutManager(context)
    binding.rcvLanguage.adapter = adapter
    // Disables item animations, so resubmitting the list does not animate the changed rows.
    binding.rcvLanguage.itemAnimator = null
    // Submits a copy of whatever listLanguage holds now, so getCurrentLanguage must have filled it
    // first or the list shows empty.
    submitToAdapter()
}

/**
 * Chooses this screen's ad layout from the "Language" entry of AdsConstant.listConfigAds unless
 * MainActivity.isBlockNativeLanguage is set. With the config on and type banner_collapsible, one
 * collapsible banner goes in the bottom group; with the config on and any other type, one native
 * goes there; with the config off or missing, the bottom group gets three prioritized natives and
 * the top group gets one more.
 */
fun LanguageFragment.loadNativeAds() {
    Log.d("CHECKNATIVELANGUAGE", "loadNativeAds: alo alo5")

    // isBlockNativeLanguage is a flag on MainActivity rather than on the fragment, so the skip
    // applies to whichever LanguageFragment next calls this.
    if (!MainActivity.isBlockNativeLanguage) {
        // A missing "Language" config counts as off and takes the else branch.
        if (AdsConstant.listConfigAds["Language"]?.isOn == true) {
            // Any type other than exactly "banner_collapsible", including null, takes the native
            // branch.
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
                nativeId1 = "AM_Language1_Native1",
                nativeId2 = "AM_Language1_Native2",
                nativeId3 = "AM_Language1_Native3",
                viewGroupAds = binding.viewGroupAds,
                layoutAds = binding.layoutAds
            ) {
                isClickAds = true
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

/**
 * For example, opened from settings with inputLanguage "en" and currentLanguage now "fr", a tap
 * sets PrefUtil.isChangeLanguageFromSetting and calls setLocale("fr"); with both still "en", it
 * sets isSkipLanguageAfterSplash and pops back to splash. fromSetting is read at tap time, not
 * when the listener is set.
 */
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
                if (fromSetting) PrefUtil.isChangeLanguageFromSetting =
                    true else PrefUtil.isChangeLanguageFromSplash = true
                (activity as MainActivity).setLocale(currentLanguage)
            }
        } catch (e: Throwable) {
        }
    }
}

fun LanguageFragment.preloadOnBoardAds() {
    // Read on every call, so opening this screen from settings or any screen other than splash
    // skips all preloading.
    val fromSplash =
        findNavController().previousBackStackEntry?.destination?.id == R.id.splashFragment
    // Preloading happens only when this screen was opened directly from splash.
    if (fromSplash) {
        // When "onboarding" is on, one collapsible unit is preloaded. Otherwise twelve natives are
        // preloaded, three units for each of four slots.
        if (AdsConstant.listConfigAds["onboarding"]?.isOn == true) {
            // The "onboarding" config must be explicitly on; a null or off entry takes the
            // twelve-native branch.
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
            // Targets the same viewGroupAds and layoutAds containers that loadNativeAds fills.
            show3NativeUsePriority(
                "Language2",
                nativeId1 = "AM_Language2_Native1",
                nativeId2 = "AM_Language2_Native2",
                nativeId3 = "AM_Language2_Native3",
                viewGroupAds = binding.viewGroupAds,
                layoutAds = binding.layoutAds
            ) {}
        }
    }
}

fun LanguageFragment.submitToAdapter() {
    // Passes a fresh copy, so the adapter never holds the same mutable instance as listLanguage.
    val listSubmit = mutableListOf<LanguageSettingModel>().apply {
        addAll(listLanguage)
    }
    // Because a new list object is passed each time, ListAdapter diffs it rather than ignoring it
    // as the list it already holds.
    adapter.submitList(listSubmit)
}
