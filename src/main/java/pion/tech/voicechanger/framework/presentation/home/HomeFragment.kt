package pion.tech.voicechanger.framework.presentation.home

import android.os.Build
import android.view.View

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts

import dagger.hilt.android.AndroidEntryPoint

import pion.tech.voicechanger.R
import pion.tech.voicechanger.databinding.FragmentHomeBinding
import pion.tech.voicechanger.framework.presentation.home.pager.adapter.HomeViewAdapter

@AndroidEntryPoint
class HomeFragment : Hilt_HomeFragment<FragmentHomeBinding>(FragmentHomeBinding::inflate) {
    lateinit var adapter: HomeViewAdapter
    var currentScreen = 0
    var isNotificationRequested = false
    /**
     * Registered while the fragment is constructed, as the Activity Result API requires. When the
     * permission is granted, it shows an ad and then opens audio selection; a denial does nothing.
     */
    val requestPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) showInterAndDoAction {
                safeNavInter(
                    R.id.homeFragment,
                    HomeFragmentDirections.actionHomeFragmentToChooseAudioFragment()
                )
            }
        }

    override fun subscribeObserver(view: View) {
    }

    override fun init(view: View) {
        preloadAds()
        // Clears earlier choices, so the effect list starts on its first effect.
        commonViewModel.mainEffectSelected = null
        commonViewModel.currentSingerSelected = null
        commonViewModel.currentSingerDownloadFileAudioSuccess.value = null
        backEvent()
        homeEvent()
        toolEvent()
        saveEvent()
        settingEvent()
        iapEvent()
        initViewPager()
    }

    override fun onResume() {
        super.onResume()
        // POST_NOTIFICATIONS exists only on API 33+. It is requested once per screen, since each
        // request pauses and resumes it, and the result is ignored.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && !isNotificationRequested) {
            isNotificationRequested = true
            notificationPermission.launch(android.Manifest.permission.POST_NOTIFICATIONS)
        }
    }

    var notificationPermission: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { }
}
