/*
 * Extension functions that wire each settings button. Back pops one entry, language opens the
 * language screen through safeNav, and policy and subscription management open external pages.
 * Developer shows an info dialog, and the GDPR button opens the consent form and is visible only
 * when consent is required. The reset and inspector buttons are hidden whenever their functions
 * run.
 */
package pion.tech.voicechanger.framework.presentation.setting

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.activity.addCallback
import androidx.navigation.fragment.findNavController

import pion.datlt.libads.AdsController
import pion.datlt.libads.utils.isNeedToShowConsent
import pion.datlt.libads.utils.showPolicyForm
import pion.tech.voicechanger.R
import pion.tech.voicechanger.util.gone
import pion.tech.voicechanger.util.setPreventDoubleClickScaleView
import pion.tech.voicechanger.util.show
import pion.tech.voicechanger.util.showDialogDeveloperInfo

fun SettingFragment.backEvent() {

    // Tied to this fragment's lifecycle, so the callback is dropped with it; system back and the
    // back button both pop the stack.
    activity?.onBackPressedDispatcher?.addCallback(this, true) {
        onBackPressed()
    }

    binding.btnBack.setPreventDoubleClickScaleView {
        onBackPressed()
    }
}

fun SettingFragment.languageEvent() {

    binding.btnLanguage.setPreventDoubleClickScaleView {
        // The guard on R.id.settingFragment stops a double tap from pushing the language screen
        // twice.
        safeNav(
            R.id.settingFragment, SettingFragmentDirections.actionSettingFragmentToLanguageFragment()
        )
    }
}

fun SettingFragment.onBackPressed() {
    // Pops exactly one entry, unlike SavedFragment, which pops down to home.
    findNavController().popBackStack()
}

fun SettingFragment.openBrowser(url: String) {
    var url = url
    if (!url.startsWith("http://") && !url.startsWith("https://")) url = "http://$url"
    val browser = Intent(Intent.ACTION_VIEW, Uri.parse(url))
    try {
        startActivity(browser)
    } catch (e: Exception) {
        // Any failure to start the activity, including no app to open the URL, is only printed.
        e.printStackTrace()
    }
}

fun SettingFragment.policyEvent() {
    binding.btnPolicy.setPreventDoubleClickScaleView {
        openBrowser("https://policy.example/app-policy")
    }
}

fun SettingFragment.developerEvent() {
    binding.btnDeveloper.setPreventDoubleClickScaleView {
        // Skipped when the fragment is detached and has no context.
        context?.let { ctx -> ctx.showDialogDeveloperInfo(lifecycle) }
    }
}

fun SettingFragment.iapManagerEvent() {
    binding.btnIapManager.setPreventDoubleClickScaleView {
        try {
            // Opens the subscription-management page for this app's package in whatever app
            // handles the URL.
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/account/subscriptions?&package=pion.tech.voicechanger")
                )
            )
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
    }
}

fun SettingFragment.gdprEvent() {
    binding.btnGDPR.setPreventDoubleClickScaleView {
        try {
            // Both callbacks are empty and any exception is swallowed, so the screen ignores the
            // form's outcome.
            showPolicyForm(AdsController.instance, {
            }, {
            })
        } catch (e: Exception) {
        }
    }

    // Visibility is decided once at init from the consent requirement.
    if (isNeedToShowConsent(AdsController.instance)) {
        binding.btnGDPR.show()
    } else {
        binding.btnGDPR.gone()
    }
}

/**
 * These three functions only hide their buttons, and nothing in these functions shows them again.
 */
fun SettingFragment.resetGDPR() {
    binding.btnResetGDPR.gone()
}

fun SettingFragment.resetIapEvent() {
    binding.btnResetIap.gone()
}

fun SettingFragment.openInspectorEvent() {
    binding.btnOpenInspector.gone()
}
