/*
 * Splash screen that loads the app icon with Glide, starts the Facebook SDK, and then waits for
 * the shared remote-config state to reach DONE before it leaves. On DONE it first starts the ad
 * preload for the language screen. It then navigates to home or to the language screen. Both steps
 * run in the observer, so they happen only after remote config has finished, and they can happen
 * again if DONE is delivered again while the view is alive.
 */
package pion.tech.voicechanger.framework.presentation.splash

import android.view.View
import com.bumptech.glide.RequestManager
import dagger.hilt.android.AndroidEntryPoint
import pion.tech.voicechanger.R
import pion.tech.voicechanger.databinding.FragmentSplashBinding
import pion.tech.voicechanger.framework.MainActivity
import pion.tech.voicechanger.util.PrefUtil

/**
 * Shows the app icon while the remote config loads, then opens the language screen on the first
 * run (no onboarding date stored yet) and home otherwise.
 */
@AndroidEntryPoint
class SplashFragment(private val glide: RequestManager) :
    Hilt_SplashFragment<FragmentSplashBinding>(FragmentSplashBinding::inflate) {

    override fun init(view: View) {
        glide.load(R.drawable.img_app_icon).into(binding.iconApp)
        startFacebookMMP()
    }

    override fun subscribeObserver(view: View) {
        // Observes with the view's lifecycle owner, so the callback stops when the splash view is
        // destroyed. States other than DONE are ignored.
        MainActivity.remoteConfigState.observe(viewLifecycleOwner) { state ->
            if (state == MainActivity.Companion.RemoteConfigState.DONE) {
                // Runs before navigation, so the preload for the language screen is already
                // requested when that screen opens.
                preloadNativeLanguage()
                // Either condition sends the user home, e.g. a stored date with the skip flag off
                // still goes home. Only a run with no date and no skip flag gets the language
                // screen.
                if (MainActivity.isSkipLanguageAfterSplash || PrefUtil.currentDate != null) {
                    safeNav(R.id.splashFragment, SplashFragmentDirections.actionSplashFragmentToHomeFragment())
                } else {
                    safeNav(R.id.splashFragment, SplashFragmentDirections.actionSplashFragmentToLanguageFragment())
                }
            }
        }
    }
}
