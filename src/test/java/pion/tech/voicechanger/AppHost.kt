/*
 * Test harness that starts MainActivity under Robolectric with a media library built from the
 * files on disk. It gives tests one place to idle the main looper, find the current screen and its
 * views, click, go back and read visible texts. init resets the process-wide flags, and launch
 * then registers the media library and starts the activity. The top-level helpers call the
 * machine's sox, ffmpeg and ffprobe to make tones, decode files to 8 kHz samples and measure
 * length and pitch, so those tools must be installed.
 */
package pion.tech.voicechanger

import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import java.io.File
import java.time.Duration
import pion.datlt.libads.utils.AdsConstant
import pion.tech.voicechanger.framework.MainActivity
import pion.tech.voicechanger.framework.presentation.chooseaudio.ChooseAudioFragment
import pion.tech.voicechanger.util.Constant
import pion.tech.voicechanger.util.PrefUtil
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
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
    /**
     * Set only by launch. Reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var scenario: ActivityScenario<MainActivity>

    /**
     * These fields live for the whole test JVM, so without this reset a flag set by one test would
     * carry into the next.
     */
    init {
        // A new process starts with these at their initial values.
        MainActivity.remoteConfigState.value = MainActivity.Companion.RemoteConfigState.NONE
        MainActivity.isSkipLanguageAfterSplash = false
        MainActivity.isBlockNativeLanguage = false
        Constant.isPremium = false
        Constant.isLogicFoOn = false
        AdsConstant.isPremium = false
    }

    fun launch(): AppHost {
        // Registered before the activity starts, so any media query during start-up already finds
        // the provider.
        registerMediaLibrary()
        scenario = ActivityScenario.launch(MainActivity::class.java)
        // Runs 700 ms of looper time so start-up posts settle before the caller looks at the
        // screen.
        idle()
        return this
    }

    /** Starts the app as a returning user (onboarded before): on home, with these permissions granted. */
    fun launchHome(vararg permissions: String): AppHost {
        // Any non-null date makes SplashFragment go straight to home.
        PrefUtil.currentDate = "2020-01-01"
        launch()
        // Granted only after the start, so anything asked for during start-up was still missing.
        // Screens reached later see these permissions as held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*permissions)
        return this
    }

    /**
     * The phone's media library: MediaStoreProvider answers the "media" authority from the files in
     * the shared storage, and MediaPlayer gets each real file's measured duration (by path, file://
     * or content://media uri, or streamed from a web address). Both read the disk when asked, so
     * files that a test or the app places later are seen with no further call.
     */
    private fun registerMediaLibrary() {
        // As on the phone, the public folders (Music, Movies, …) lie in the shared storage.
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath())
        // The provider is reached through the content resolver under its authority, just as the
        // app queries it.
        Robolectric.setupContentProvider(MediaStoreProvider::class.java, MediaStoreProvider.AUTHORITY)
        ShadowMediaPlayer.setMediaInfoProvider { source ->
            val data = ReflectionHelpers.getField<String>(source, "dataSource")
            // A web address streams, as on the phone: ffprobe measures it there.
            val millis = if (data.startsWith("http")) streamMillis(data)
            else MediaStoreProvider.fileOf(Uri.parse(data))?.let { MediaStoreProvider.durationMillis(it) }
            // A zero or unknown length gives null, so no MediaInfo is provided for that source.
            millis?.takeIf { it > 0 }?.let { ShadowMediaPlayer.MediaInfo(it.toInt(), 0) }
        }
    }

    fun idle(millis: Long = 700) {
        // Advances the paused main looper's clock by the given time, running every task that falls
        // due, including delayed posts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))
    }

    fun waitFor(what: String, condition: () -> Boolean) {
        // Up to 400 tries, each with 50 ms of real time and 50 ms of looper time, about 20 s in
        // all, before it fails with the label.
        repeat(400) {
            if (condition()) return
            // Real sleep lets other threads progress, and idle then runs what they posted to the
            // main thread.
            Thread.sleep(50)
            idle(50)
        }
        throw AssertionError("timed out: $what")
    }

    fun <T> onActivity(block: (MainActivity) -> T): T {
        // scenario.onActivity runs the block on the main thread before it returns, so result is
        // set by then. The cast allows T to be nullable.
        var result: T? = null
        scenario.onActivity { result = block(it) }
        @Suppress("UNCHECKED_CAST")
        return result as T
    }

    val navHost: NavHostFragment
        get() = onActivity { it.supportFragmentManager.findFragmentById(R.id.fragmentContainerMain) as NavHostFragment }

    /**
     * Throws when the graph has no current destination yet.
     */
    val destination: Int get() = navHost.navController.currentDestination!!.id

    /**
     * Throws before the first navigation, while no primary fragment exists.
     */
    val screen: Fragment get() = navHost.childFragmentManager.primaryNavigationFragment!!

    fun <V : View> view(id: Int): V = screen.requireView().findViewById(id)

    fun row(list: RecyclerView, position: Int): View {
        // A RecyclerView binds only rows on screen, so it scrolls and idles first. Otherwise the
        // holder lookup returns null and !! throws.
        list.scrollToPosition(position)
        idle()
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** Tools → Voice changer, then the files at these positions of the device's list. */
    fun chooseFromTools(vararg positions: Int) {
        click(R.id.btnTool)
        click(R.id.btnVoiceChanger)
        val chooser = screen as ChooseAudioFragment
        // Waits until the chooser has filled its list before it touches rows.
        waitFor("audio list") { chooser.adapter.currentList.isNotEmpty() }
        // Each position is scrolled to and clicked in turn, e.g. (0) picks the first file.
        positions.forEach { click(row(view(R.id.rcvAudio), it)) }
        click(R.id.btnOk)
    }

    fun click(view: View) {
        // performClick runs the listener at once, and idle then settles navigation and posted
        // work.
        view.performClick()
        idle()
    }

    fun click(id: Int) = click(view<View>(id))

    fun pressBack() {
        // Goes through the dispatcher, so back callbacks that screens register, such as home's
        // exit dialog, receive it.
        onActivity { it.onBackPressedDispatcher.onBackPressed() }
        idle()
    }

    /** The texts that the screen shows. */
    fun visibleTexts(): List<String> = onActivity { texts(it.window.decorView) }

    /**
     * isShown also checks the ancestors, so hidden subtrees are skipped whole. Blank texts are
     * dropped.
     */
    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}

/** A finger's drag across the middle of the view. */
fun View.drag(fromX: Float, toX: Float) {
    // Down, move and up each take the current time and the view's vertical middle, forming one
    // gesture that is dispatched to this view only.
    val y = height / 2f
    listOf(MotionEvent.ACTION_DOWN to fromX, MotionEvent.ACTION_MOVE to toX, MotionEvent.ACTION_UP to toX).forEach { (action, x) ->
        val time = SystemClock.uptimeMillis()
        // Each event is recycled after it is dispatched.
        MotionEvent.obtain(time, time, action, x, y, 0).also { dispatchTouchEvent(it) }.recycle()
    }
}

/** A sine tone in the phone's Music folder. */
fun tone(name: String, seconds: Double, hz: Int): File {
    val file = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC).apply { mkdirs() }, name)
    // A 44.1 kHz mono sine, e.g. tone("a440.wav", 2.0, 440) has 88200 samples. The file format
    // follows the extension.
    run("sox", "-n", "-r", "44100", "-c", "1", file.path, "synth", "$seconds", "sine", "$hz")
    return file
}

private fun streamMillis(url: String): Long =
    (String(run("ffprobe", "-v", "error", "-show_entries", "format=duration", "-of", "csv=p=0", url)).trim().toDouble() * 1000).toLong()

/** Runs a tool of the machine (sox, ffmpeg, …) and returns its output. */
fun run(vararg command: String): ByteArray {
    // stderr is discarded, so a failing tool shows only its command line in the check message.
    val process = ProcessBuilder(*command).redirectError(ProcessBuilder.Redirect.DISCARD).start()
    // All output is read before waitFor, since a tool blocked on a full pipe would never exit.
    val out = process.inputStream.readBytes()
    check(process.waitFor() == 0) { command.joinToString(" ") }
    return out
}

/** The file's sound as 8 kHz mono samples. */
fun samples(file: File): ShortArray {
    val bytes = run("ffmpeg", "-v", "error", "-i", file.path, "-f", "s16le", "-ac", "1", "-ar", "8000", "-")
    // Little-endian 16-bit: the high byte keeps its sign and the low byte is masked with 0xff so
    // it is not sign-extended, e.g. 0x34 then 0x12 gives 0x1234. An odd last byte is dropped.
    return ShortArray(bytes.size / 2) { ((bytes[2 * it + 1].toInt() shl 8) or (bytes[2 * it].toInt() and 0xff)).toShort() }
}

/**
 * At 8000 samples per second, e.g. 16000 samples are 2.0 s.
 */
fun ShortArray.seconds() = size / 8000.0

/** The pitch of a tone: sign changes per second over the middle half, halved. */
fun ShortArray.pitch(): Double {
    // Only the middle half is used, skipping the first and last quarter of the samples.
    val middle = copyOfRange(size / 4, size * 3 / 4)
    val changes = (1 until middle.size).count { (middle[it - 1] < 0) != (middle[it] < 0) }
    // A sine crosses zero twice per cycle, so a 440 Hz tone makes about 880 sign changes per
    // second and gives about 440.
    return changes / middle.seconds() / 2
}
