/*
 * Extension functions on HomeFragment wire up the home screen: back handling with an exit dialog,
 * switching between pager pages 0 and 1, and buttons that lead to premium, settings, saved files,
 * text-to-speech and the audio or video pickers. Most navigation runs inside one of three wrappers
 * around show3LoadedInter, each tied to its own ad placement key but sharing the same three
 * interstitial ids, so the real work sits in the action lambda. Feature buttons first request the
 * storage or media permission that fits the device's API level and only continue when every
 * permission is granted. preloadAds warms the exit native ad and the interstitials of one
 * placement. currentScreen is state kept in step across the fragment, its binding and the pager.
 */
package pion.tech.voicechanger.framework.presentation.home

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.addCallback
import androidx.viewpager2.widget.ViewPager2
import com.dortaza.fmodsound.VoiceEffect
import com.permissionx.guolindev.PermissionX
import kotlin.system.exitProcess
import pion.datlt.libads.utils.AdsConstant
import pion.datlt.libads.utils.adsuntils.safePreloadAds
import pion.datlt.libads.utils.adsuntils.show3LoadedInter
import pion.tech.voicechanger.R
import pion.tech.voicechanger.framework.presentation.home.pager.adapter.HomeViewAdapter
import pion.tech.voicechanger.util.gone
import pion.tech.voicechanger.util.setPreventDoubleClick
import pion.tech.voicechanger.util.setPreventDoubleClickScaleView
import pion.tech.voicechanger.util.show
import pion.tech.voicechanger.util.showExitDialog

fun HomeFragment.backEvent() {
    // Registered with the fragment as lifecycle owner and enabled at once, so back presses go to
    // onBackPressed while the fragment is alive and the callback is dropped when its lifecycle
    // ends.
    activity?.onBackPressedDispatcher?.addCallback(this, true) {
        onBackPressed()
    }
}

fun HomeFragment.homeEvent() {
    binding.btnHome.setPreventDoubleClick {
        // Tapping the tab already shown does nothing, so no interstitial is shown for a switch
        // that changes nothing; the page only changes once the ad flow runs the action.
        if (binding.viewPager.currentItem != 0) {
            showInterWhenClickTabAndDoAction {
                currentScreen = 0
                binding.currentScreen = 0
                binding.viewPager.setCurrentItem(currentScreen, false)
            }
        }
    }
}

fun HomeFragment.iapEvent() {
    binding.btnPremium.setPreventDoubleClickScaleView {
        // Premium opens through plain safeNav with no interstitial.
        safeNav(
            R.id.homeFragment,
            R.id.action_homeFragment_to_iapFragment
        )
    }
}

fun HomeFragment.initViewPager() {
    adapter = HomeViewAdapter(this)
    binding.viewPager.adapter = adapter
    // Swiping is turned off, so pages change only through btnHome and btnTool, which both pass
    // through the tab ad flow.
    binding.viewPager.isUserInputEnabled = false
    // Restores the saved page, e.g. currentScreen 1 reopens on the tool page; smoothScroll false
    // jumps without animation.
    binding.viewPager.setCurrentItem(currentScreen, false)
    binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            // Fires for programmatic changes too, keeping the field and the binding variable equal
            // for every page switch.
            currentScreen = position
            binding.currentScreen = position
        }
    })
    // Selecting the item the pager already shows may not call onPageSelected, so the next line
    // sets the binding directly rather than relying on the callback.
    binding.viewPager.setCurrentItem(currentScreen, false)
    binding.currentScreen = currentScreen
}

fun HomeFragment.onBackPressed() {
    // With no context the press is still consumed by the callback, but no dialog appears.
    context?.let {
        // viewExit stays visible while the dialog is open and is hidden again by onCancel.
        binding.viewExit.show()
        // onExit ends the whole process with exitProcess(0) rather than finishing the activity;
        // onCancel only hides the overlay.
        it.showExitDialog(
            this,
            onExit = {
                exitProcess(0)
            },
            onCancel = {
                binding.viewExit.gone()
            },
            lifecycle
        )
    }
}

fun HomeFragment.onClickAiMore() {
    // Unlike onClickVoiceChanger this asks for no permission and leaves mainEffectSelected as it
    // is.
    showInterWhenChooseEffectAndDoAction {
        safeNavInter(
            R.id.homeFragment,
            R.id.action_homeFragment_to_chooseAudioFragment
        )
    }
}

fun HomeFragment.onClickEffectMain(voiceEffect: VoiceEffect) {
    showInterWhenChooseEffectAndDoAction {
        // Set inside the action, so the effect is stored only when the ad flow actually goes on to
        // navigate.
        commonViewModel.mainEffectSelected = voiceEffect
        val action = HomeFragmentDirections.actionHomeFragmentToChooseAudioFragment()
        safeNavInter(R.id.homeFragment, action)
    }
}

fun HomeFragment.onClickTextToSpeech() {
    // From API 30 text-to-speech needs no permission; below it WRITE_EXTERNAL_STORAGE must be
    // granted, and a denial simply does nothing.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        showInterAndDoAction {
            commonViewModel.mainEffectSelected = null
            val action = HomeFragmentDirections.actionHomeFragmentToTextToSpeechFragment()
            safeNavInter(R.id.homeFragment, action)
        }
    } else {
        PermissionX.init(requireActivity())
            .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            .request { allGranted, grantedList, deniedList ->
                if (allGranted) {
                    showInterAndDoAction {
                        commonViewModel.mainEffectSelected = null
                        val action = HomeFragmentDirections.actionHomeFragmentToTextToSpeechFragment()
                        safeNavInter(R.id.homeFragment, action)
                    }
                }
            }
    }
}

fun HomeFragment.onClickVideoVoiceChanger() {
    // Cleared before the context check, so it is reset even when the fragment is detached and
    // nothing else happens.
    commonViewModel.mainEffectSelected = null
    if (context == null) return

    // Three tiers: API 33 and up asks for READ_MEDIA_VIDEO, 30 to 32 for READ_EXTERNAL_STORAGE,
    // older devices for read and write; an API 31 device takes the middle branch.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        PermissionX.init(requireActivity())
            .permissions(Manifest.permission.READ_MEDIA_VIDEO)
            .request { allGranted, grantedList, deniedList ->
                if (allGranted) {
                    showInterAndDoAction {
                        safeNavInter(
                            R.id.homeFragment,
                            HomeFragmentDirections.actionHomeFragmentToChooseVideoFragment()
                        )
                    }
                }
            }
    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        PermissionX.init(requireActivity())
            .permissions(Manifest.permission.READ_EXTERNAL_STORAGE)
            .request { allGranted, grantedList, deniedList ->
                if (allGranted) {
                    showInterAndDoAction {
                        safeNavInter(
                            R.id.homeFragment,
                            HomeFragmentDirections.actionHomeFragmentToChooseVideoFragment()
                        )
                    }
                }
            }
    } else {
        PermissionX.init(requireActivity())
            .permissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            .request { allGranted, grantedList, deniedList ->
                if (allGranted) {
                    showInterAndDoAction {
                        safeNavInter(
                            R.id.homeFragment,
                            HomeFragmentDirections.actionHomeFragmentToChooseVideoFragment()
                        )
                    }
                }
            }
    }
}

fun HomeFragment.onClickVoiceChanger() {
    // Both selections are reset, so the picker starts with no singer and no effect.
    commonViewModel.currentSingerSelected = null
    commonViewModel.mainEffectSelected = null
    if (context == null) return

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        // On API 33 and up the permission is checked directly; if it is missing this call only
        // launches the request and does not navigate, leaving the next step to the launcher's
        // result callback.
        if (requireContext().checkSelfPermission(Manifest.permission.READ_MEDIA_AUDIO) == PackageManager.PERMISSION_GRANTED) {
            showInterWhenChooseEffectAndDoAction {
                safeNavInter(
                    R.id.homeFragment,
                    HomeFragmentDirections.actionHomeFragmentToChooseAudioFragment()
                )
            }
        } else {
            requestPermissionLauncher.launch(Manifest.permission.READ_MEDIA_AUDIO)
        }
    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        // Lower API levels use PermissionX, and navigation happens only when all requested
        // permissions are granted.
        PermissionX.init(requireActivity())
            .permissions(Manifest.permission.READ_EXTERNAL_STORAGE)
            .request { allGranted, grantedList, deniedList ->
                if (allGranted) {
                    // The voice changer uses the choose-effect placement, while the video flow
                    // uses tool-choosefunction.
                    showInterWhenChooseEffectAndDoAction {
                        safeNavInter(
                            R.id.homeFragment,
                            HomeFragmentDirections.actionHomeFragmentToChooseAudioFragment()
                        )
                    }
                }
            }
    } else {
        PermissionX.init(requireActivity())
            .permissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            .request { allGranted, grantedList, deniedList ->
                if (allGranted) {
                    showInterWhenChooseEffectAndDoAction {
                        safeNavInter(
                            R.id.homeFragment,
                            HomeFragmentDirections.actionHomeFragmentToChooseAudioFragment()
                        )
                    }
                }
            }
    }
}

fun HomeFragment.preloadAds() {
    safePreloadAds("exitapp", "AM_exitapp_native", true)

    // Only the first enabled home interstitial placement gets its three ads preloaded
    val toolChooseFun = AdsConstant.listConfigAds["tool-choosefunction"]
    // Comparing with true treats a missing config entry the same as one switched off. If
    // tool-choosefunction is off and Home-chooseeffect is on, the three ids load under
    // Home-chooseeffect; if none is on, no home interstitial is preloaded.
    if (toolChooseFun?.isOn == true) {
        safePreloadAds("tool-choosefunction", "AM_Home_1ID_Interstitial1")
        safePreloadAds("tool-choosefunction", "AM_Home_1ID_Interstitial2")
        safePreloadAds("tool-choosefunction", "AM_Home_1ID_Interstitial3")
    } else {
        val chooseEffect = AdsConstant.listConfigAds["Home-chooseeffect"]
        if (chooseEffect?.isOn == true) {
            safePreloadAds("Home-chooseeffect", "AM_Home_1ID_Interstitial1")
            safePreloadAds("Home-chooseeffect", "AM_Home_1ID_Interstitial2")
            safePreloadAds("Home-chooseeffect", "AM_Home_1ID_Interstitial3")
        } else {
            val chooseTab = AdsConstant.listConfigAds["Home-choosetab"]
            if (chooseTab?.isOn == true) {
                safePreloadAds("Home-choosetab", "AM_Home_1ID_Interstitial1")
                safePreloadAds("Home-choosetab", "AM_Home_1ID_Interstitial2")
                safePreloadAds("Home-choosetab", "AM_Home_1ID_Interstitial3")
            }
        }
    }
}

fun HomeFragment.saveEvent() {
    binding.btnSaved.setPreventDoubleClickScaleView {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // On API 33 and up both video and audio read access are required; older devices only
            // need READ_EXTERNAL_STORAGE, with no separate API 30 tier as in the video flow.
            PermissionX.init(requireActivity())
                .permissions(Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO)
                .request { allGranted, grantedList, deniedList ->
                    if (allGranted) {
                        // Saved goes through the tab placement, like the tab buttons.
                        showInterWhenClickTabAndDoAction {
                            safeNavInter(
                                R.id.homeFragment,
                                HomeFragmentDirections.actionHomeFragmentToSavedFragment()
                            )
                        }
                    }
                }
        } else {
            PermissionX.init(requireActivity())
                .permissions(Manifest.permission.READ_EXTERNAL_STORAGE)
                .request { allGranted, grantedList, deniedList ->
                    if (allGranted) {
                        showInterWhenClickTabAndDoAction {
                            safeNavInter(
                                R.id.homeFragment,
                                HomeFragmentDirections.actionHomeFragmentToSavedFragment()
                            )
                        }
                    }
                }
        }
    }
}

fun HomeFragment.settingEvent() {
    binding.btnSetting.setPreventDoubleClickScaleView {
        // Settings, like premium, opens with no interstitial.
        safeNav(
            R.id.homeFragment,
            HomeFragmentDirections.actionHomeFragmentToSettingFragment()
        )
    }
}

fun HomeFragment.showInterAndDoAction(action: () -> Unit) {
    // Uses the tool-choosefunction placement and passes no canReload, so the library default
    // applies there, unlike the two wrappers below.
    show3LoadedInter(
        "tool-choosefunction",
        "AM_Home_1ID_Interstitial1",
        "AM_Home_1ID_Interstitial2",
        "AM_Home_1ID_Interstitial3",
        nextScreen = R.id.homeFragment,
        isShowLoadingView = true,
        timeDelayShowInter = 500L,
        isScreenType = false,
        action = { action() },
        onFinish = {}
    )
}

fun HomeFragment.showInterWhenChooseEffectAndDoAction(action: () -> Unit) {
    // Same ids and settings as the tab wrapper; only the placement key differs, so each is
    // switched by its own config entry.
    show3LoadedInter(
        "Home-chooseeffect",
        "AM_Home_1ID_Interstitial1",
        "AM_Home_1ID_Interstitial2",
        "AM_Home_1ID_Interstitial3",
        canReload = true,
        nextScreen = R.id.homeFragment,
        isShowLoadingView = true,
        timeDelayShowInter = 500L,
        isScreenType = false,
        action = { action() },
        onFinish = {}
    )
}

fun HomeFragment.showInterWhenClickTabAndDoAction(action: () -> Unit) {
    // Used for tab switches and Saved, with canReload enabled like the choose-effect wrapper.
    show3LoadedInter(
        "Home-choosetab",
        "AM_Home_1ID_Interstitial1",
        "AM_Home_1ID_Interstitial2",
        "AM_Home_1ID_Interstitial3",
        canReload = true,
        nextScreen = R.id.homeFragment,
        isShowLoadingView = true,
        timeDelayShowInter = 500L,
        isScreenType = false,
        action = { action() },
        onFinish = {}
    )
}

fun HomeFragment.toolEvent() {
    binding.btnTool.setPreventDoubleClick {
        // Index 1 is the tool page; tapping it while already shown is ignored, mirroring
        // homeEvent.
        if (binding.viewPager.currentItem != 1) {
            showInterWhenClickTabAndDoAction {
                currentScreen = 1
                binding.currentScreen = 1
                binding.viewPager.setCurrentItem(currentScreen, false)
            }
        }
    }
}
