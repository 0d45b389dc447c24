/*
 * Sets up the app's single host activity. On creation it goes fullscreen and immersive, inflates a
 * layout holding the navigation host, and starts the remote config fetch, the ads controller with
 * resume ads, a purchase listener and the FMOD sound engine. It then deletes the temp folder and
 * routes navigation according to language-change flags kept in preferences. Remote config progress
 * is published through a LiveData in the companion object, moving from NONE to LOADING to DONE, so
 * other screens can observe it. Fragments call showLoading, hideLoading, setLocale and
 * currentLanguage on this activity.
 */
package pion.tech.voicechanger.framework

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.dortaza.fmodsound.FmodSound
import com.example.libiap.IAPConnector
import com.example.libiap.SubscribeInterface
import com.example.libiap.model.ProductModel
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.util.Locale
import m.i.n.i
import pion.datlt.libads.AdsController
import pion.datlt.libads.utils.AdsConstant
import pion.tech.voicechanger.R
import pion.tech.voicechanger.framework.presentation.editaudioeffect.pager.aivoice.dialog.LoadingDialog
import pion.tech.voicechanger.util.Constant
import pion.tech.voicechanger.util.PrefUtil
import pion.tech.voicechanger.util.gone
import pion.tech.voicechanger.util.show

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        i.onCreate(this)
        super.onCreate(savedInstanceState)
        // The fullscreen flag and hideSystemUI together hide the status and navigation bars; the
        // sticky immersive flag lets a swipe reveal them only briefly.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        hideSystemUI(window)
        // Must come before initAds and initActionLanguage, since both reach the NavHostFragment in
        // this layout through getNavHost.
        setContentView(R.layout.activity_main)
        initRemoteConfig()
        initAds()
        initPurchaseIap()
        FmodSound.initFmod()

        // Resolves to a TempFolder directory inside the app's internal files directory.
        val path = applicationContext.filesDir.toString() + "/TempFolder"
        val directory = File(path)
        // The folder is removed with the files an earlier session left in it.
        if (directory.exists()) {
            directory.deleteRecursively()
        }
        initActionLanguage()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with initFmod in onCreate.
        FmodSound.releaseFmod()
    }

    private val remoteConfig = Firebase.remoteConfig

    companion object {
        /**
         * Held in the companion, so it is shared by every observer and outlives a single activity
         * instance; postValue may be called from any thread and is delivered on the main thread.
         */
        val remoteConfigState = MutableLiveData(RemoteConfigState.NONE)
        enum class RemoteConfigState {
            NONE,
            LOADING,
            DONE
        }

        /**
         * Set only in initActionLanguage; these live in memory, so a new process starts with both
         * false.
         */
        var isSkipLanguageAfterSplash = false
        var isBlockNativeLanguage = false
    }

    private fun getDataRemoteConfig() {
        val configAds = remoteConfig.getString("config_ads")
        AdsController.configAds = configAds
        // DONE is posted after AdsController.configAds is assigned, so observers reacting to DONE
        // already see the fetched config.
        remoteConfigState.postValue(RemoteConfigState.DONE)
    }

    private fun getNavHost(): NavController {
        // The fragment exists only after setContentView, and the cast throws if the container
        // holds anything other than a NavHostFragment.
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.fragmentContainerMain) as NavHostFragment
        return navHostFragment.navController
    }

    private fun hideSystemUI(window: Window) {
        // Reapplied in onResume and onWindowFocusChanged because the system clears these flags
        // when the bars are revealed or focus changes, for example after a dialog closes.
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_FULLSCREEN
                or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
    }

    private fun initActionLanguage() {
        // The splash flag is checked first, so if both flags are set only it is handled and
        // cleared. Each flag is reset so its route runs once per language change. The settings
        // case pops back to the existing splash destination, keeping it on the stack, and sets
        // isSkipLanguageAfterSplash.
        if (PrefUtil.isChangeLanguageFromSplash) {
            isBlockNativeLanguage = true
            PrefUtil.isChangeLanguageFromSplash = false
            getNavHost().navigate(R.id.onboardFragment)

        } else if (PrefUtil.isChangeLanguageFromSetting) {
            isSkipLanguageAfterSplash = true
            isBlockNativeLanguage = true
            getNavHost().popBackStack(R.id.splashFragment, false)
            PrefUtil.isChangeLanguageFromSetting = false

        }
    }

    private fun initAds() {
        val listIdAds = arrayListOf(
            getString(R.string.admob_application_id),
            getString(R.string.mintergral_application_id)

        )
        AdsController.init(
            activity = this,
            isDev = false,
            listIdAds = listIdAds,
            packageName = packageName,
            nameCaps = arrayListOf("admob_id.json", "mintergral_id.json"),
            navController = getNavHost()
        )
        // The viewShowOpenApp overlay is shown while the resume open ad is on screen. It is hidden
        // at once if showing fails, or 1000 ms after the ad is dismissed.
        AdsController.instance.initResumeAds(
            lifecycle = lifecycle,
            listIdInter = listOf("AM_Appresume_openads"),
            onAdShowed = {
                findViewById<View>(R.id.viewShowOpenApp).show()

            },
            onAdFailedToShow = {
                findViewById<View>(R.id.viewShowOpenApp).gone()

            },
            onAdDismiss = {
                Handler(Looper.getMainLooper()).postDelayed({
                    findViewById<View>(R.id.viewShowOpenApp).gone()
                }, 1000)
            },
            nativeAd = {

            }
        )
    }

    private fun initPurchaseIap() {
        IAPConnector.addIAPListener(object : SubscribeInterface {
            // Errors are ignored, and no premium state changes.
            override fun subscribeError(error: String) {
            }

            override fun subscribeSuccess(productModel: ProductModel) {
                // Premium is written to all three stores, so the ads library, app code and
                // persisted preferences agree on the next launch.
                Constant.isPremium = true
                AdsConstant.isPremium = true
                PrefUtil.isPremium = true
                // After 500 ms, the launcher intent with CLEAR_TOP and CLEAR_TASK restarts the
                // task so screens rebuild with premium on; the !! throws if the package has no
                // launch intent.
                Handler(Looper.getMainLooper()).postDelayed({
                    val intent =
                        baseContext.packageManager.getLaunchIntentForPackage(baseContext.packageName)
                    intent!!.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    startActivity(intent)
                }, 500)

            }

        })
    }

    private fun initRemoteConfig() {
        // LOADING is posted before the fetch starts, so observers can wait for DONE.
        remoteConfigState.postValue(RemoteConfigState.LOADING)
        val configSettings = remoteConfigSettings {
            // Fetches made within 30 seconds of the last fetch are served from the cache.
            minimumFetchIntervalInSeconds =
                30 // minimum interval between fetches, in seconds
        }
        remoteConfig.setConfigSettingsAsync(
            configSettings
        )
        // With these defaults, getString and getBoolean return the XML values until a fetch
        // activates newer ones.
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
        // Bound to this activity, so the listener is dropped once the activity stops. Values are
        // read only on success; a failure still ends loading, with the defaults.
        remoteConfig.fetchAndActivate().addOnCompleteListener(this) { task ->
            if (task.isSuccessful) {
                getDataRemoteConfig()
                // Read only after a successful fetch; otherwise Constant.isLogicFoOn keeps
                // whatever value it already held.
                Constant.isLogicFoOn = remoteConfig.getBoolean("is_logic_fo_on")
                Log.d("sagawgawawggwa", "initRemoteConfig: ${Constant.isLogicFoOn}")
            }
        }.addOnFailureListener {
            remoteConfigState.postValue(RemoteConfigState.DONE)
        }
    }

    fun currentLanguage(): String {
        // Prefers the per-app locale set through setLocale, for example "fr" from fr-FR; with none
        // set, it falls back to the system default language code.
        return if (AppCompatDelegate.getApplicationLocales()[0] != null) {
            AppCompatDelegate.getApplicationLocales()[0]?.language.toString()
        } else {
            Locale.getDefault().language
        }

    }
    fun showLoading() {
        LoadingDialog.getInstance().show(supportFragmentManager)
    }

    fun hideLoading() {
        LoadingDialog.getInstance().dismiss()

    }

    override fun onResume() {
        super.onResume()
        hideSystemUI(window)
    }


    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        hideSystemUI(window)

    }

    fun setLocale(languageCode: String) {
        // Takes a BCP 47 tag such as "en" or "pt-BR". Changing the app locale recreates the
        // activity, so onCreate runs again and initActionLanguage rechecks the language flags.
        AppCompatDelegate.setApplicationLocales(LocaleListCompat.forLanguageTags(languageCode))
    }

}
