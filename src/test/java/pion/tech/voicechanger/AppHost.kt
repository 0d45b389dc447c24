package pion.tech.voicechanger

import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ActivityScenario
import java.time.Duration
import pion.datlt.libads.utils.AdsConstant
import pion.tech.voicechanger.framework.MainActivity
import pion.tech.voicechanger.util.Constant
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.util.ReflectionHelpers
import pion.tech.voicechanger.host.MediaStoreProvider

/**
 * Starts the app as the phone does (its Application, then MainActivity from the launcher) and
 * drives it: idles the main looper, reads the current screen, clicks views.
 */
class AppHost {
    lateinit var scenario: ActivityScenario<MainActivity>

    init {
        // A new process starts with these at their initial values.
        MainActivity.remoteConfigState.value = MainActivity.Companion.RemoteConfigState.NONE
        MainActivity.isSkipLanguageAfterSplash = false
        MainActivity.isBlockNativeLanguage = false
        Constant.isPremium = false
        Constant.isLogicF0On = false
        AdsConstant.isPremium = false
    }

    fun launch(): AppHost {
        registerMediaLibrary()
        scenario = ActivityScenario.launch(MainActivity::class.java)
        idle()
        return this
    }

    /**
     * The phone's media library: MediaStoreProvider answers the "media" authority from the files in
     * the shared storage, and MediaPlayer gets each real file's measured duration (by path, file://
     * or content://media uri). Both read the disk when asked, so files that a test or the app
     * places later are seen with no further call.
     */
    private fun registerMediaLibrary() {
        // As on the phone, the public folders (Music, Movies, …) lie in the shared storage.
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath())
        Robolectric.setupContentProvider(MediaStoreProvider::class.java, MediaStoreProvider.AUTHORITY)
        ShadowMediaPlayer.setMediaInfoProvider { source ->
            MediaStoreProvider.fileOf(Uri.parse(ReflectionHelpers.getField<String>(source, "dataSource")))
                ?.let { MediaStoreProvider.durationMillis(it) }?.takeIf { it > 0 }
                ?.let { ShadowMediaPlayer.MediaInfo(it.toInt(), 0) }
        }
    }

    fun idle(millis: Long = 700) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))
    }

    fun <T> onActivity(block: (MainActivity) -> T): T {
        var result: T? = null
        scenario.onActivity { result = block(it) }
        @Suppress("UNCHECKED_CAST")
        return result as T
    }

    val navHost: NavHostFragment
        get() = onActivity { it.supportFragmentManager.findFragmentById(R.id.fragmentContainerMain) as NavHostFragment }

    val destination: Int get() = navHost.navController.currentDestination!!.id

    val screen: Fragment get() = navHost.childFragmentManager.primaryNavigationFragment!!

    fun <V : View> view(id: Int): V = screen.requireView().findViewById(id)

    fun click(view: View) {
        view.performClick()
        idle()
    }

    fun click(id: Int) = click(view<View>(id))

    fun pressBack() {
        onActivity { it.onBackPressedDispatcher.onBackPressed() }
        idle()
    }

    /** The texts that the screen shows. */
    fun visibleTexts(): List<String> = onActivity { texts(it.window.decorView) }

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
