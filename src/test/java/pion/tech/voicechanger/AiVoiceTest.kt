/*
 * End-to-end tests of the editor's AI voice tab, run against a local VoiceServer. Each test opens
 * the app as a returning user, puts a 2-second 440 Hz tone in Music, and picks it through Tools →
 * Voice changer. The tests cover the singer list, conversion and saving for a premium user, the
 * locked-singer dialog for a free user, a demo that fails to load, and a server that cannot be
 * reached.
 */
package pion.tech.voicechanger

import android.Manifest
import android.media.MediaPlayer
import android.os.Environment
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import com.dortaza.fmodsound.FmodSound
import com.example.libiap.IAPConnector
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import pion.tech.voicechanger.framework.presentation.editaudioeffect.EditAudioEffectFragment
import pion.tech.voicechanger.framework.presentation.editaudioeffect.GetAllSingerUiState
import pion.tech.voicechanger.framework.presentation.processvoice.ProcessVoiceFragment
import pion.tech.voicechanger.host.VoiceServer

@RunWith(RobolectricTestRunner::class)
class AiVoiceTest {
    /**
     * JUnit builds a new instance for each test, so each test gets its own server, which
     * stopServer closes afterwards.
     */
    private val server = VoiceServer()

    @After
    fun stopServer() = server.close()

    /** The editor, on its AI tab, for a 440 Hz tone chosen from Tools → Voice changer. */
    private fun editor(premium: Boolean = false): AppHost {
        val app = AppHost().launchHome(Manifest.permission.READ_MEDIA_AUDIO)
        // The purchase is reported before the tone is picked, so the editor opens after premium is
        // set.
        if (premium) IAPConnector.notifyPurchaseForTest("voice_changer_yearly")
        tone("a440.wav", 2.0, 440)
        // Position 0 is the only audio in the list, the tone made just before.
        app.chooseFromTools(0)
        return app
    }

    private val AppHost.singers: RecyclerView get() = view(R.id.rcvListSinger)

    private fun AppHost.singerNames(): List<String> {
        // More than one row means the server's singers have arrived after the first row.
        waitFor("singers") { singers.adapter!!.itemCount > 1 }
        // row scrolls to each position before reading it, so rows beyond the screen still give
        // their names.
        return (0 until singers.adapter!!.itemCount).map { row(singers, it).findViewById<TextView>(R.id.tv_name).text.toString() }
    }

    @Test
    fun aiTabListsTheServersSingersAfterNone() {
        val app = editor()
        // The first row is None, followed by the server's singers in the order given.
        assertEquals(listOf("None", "Aria", "Bass Baritone", "Falsetto"), app.singerNames())
    }

    @Test
    fun premiumUserGetsTheConvertedVoiceAndNoneRestoresTheRawAudio() {
        val app = editor(premium = true)
        val editor = app.screen as EditAudioEffectFragment
        // The path of the unconverted tone, kept to tell raw audio from converted audio later.
        val raw = editor.currentEditSession!!.audioMedia.path
        app.singerNames()
        app.click(app.row(app.singers, 1))
        // The test polls until FmodSound's path differs from the raw path, which marks a finished
        // conversion.
        app.waitFor("converted voice") { FmodSound.voicePath != raw }
        assertEquals("AI voice applied", ShadowToast.getTextOfLatestToast())
        val converted = File(FmodSound.voicePath!!)
        // The edit session must point at the same converted file that FmodSound plays.
        assertEquals(converted.path, editor.commonViewModel.currentVoiceEditSession!!.audioMedia.path)
        // The converted file keeps the 2-second length within 0.1 s, measured from its 8 kHz
        // samples.
        assertEquals(2.0, samples(converted).seconds(), 0.1)

        // Row 0 is None, and choosing it restores the raw path at once, with no wait needed.
        app.click(app.row(app.singers, 0))
        assertEquals(raw, FmodSound.voicePath)
        // Leaving the app and coming back does not apply the finished conversion again.
        app.scenario.moveToState(Lifecycle.State.CREATED)
        app.scenario.moveToState(Lifecycle.State.RESUMED)
        // Gives any pending work a second of both real and looper time before checking that the
        // path is still raw.
        repeat(10) { Thread.sleep(100); app.idle(100) }
        assertEquals(raw, FmodSound.voicePath)
        app.click(app.row(app.singers, 1)) // converted before: applied from the cache, then saved
        assertEquals(converted.path, FmodSound.voicePath)
        app.click(R.id.btnOk)
        val process = app.screen as ProcessVoiceFragment
        app.waitFor("saving") { process.isAllDone }
        // single() demands exactly one saved file, so nothing else may write to that folder during
        // the test.
        val saved = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC), "PionVoiceChanger").listFiles()!!.single()
        // The saved file may drift by 0.15 s, more than the 0.1 s allowed for the converted one.
        assertEquals(2.0, samples(saved).seconds(), 0.15)
    }

    @Test
    fun freeUserGetsTheDialogWhoseBuyButtonOpensIap() {
        val app = editor()
        val raw = FmodSound.voicePath
        app.singerNames()
        // For a free user, tapping singer 2 opens the dialog that is read below instead of
        // converting.
        app.click(app.row(app.singers, 2))
        app.click(ShadowDialog.getLatestDialog().findViewById(R.id.tvWatchAd)) // no ad is shown: nothing unlocks
        repeat(10) { Thread.sleep(100); app.idle(100) }
        // The path is unchanged a second later, so the watch-ad button changed nothing.
        assertEquals(raw, FmodSound.voicePath)

        // Tapping again opens a fresh dialog, which getLatestDialog then returns.
        app.click(app.row(app.singers, 2))
        val dialog = ShadowDialog.getLatestDialog()
        val play = dialog.findViewById<ImageView>(R.id.ivPlay)
        app.click(play) // the singer's demo from the server
        // The play icon switching to ic_pause shows that the demo started playing.
        app.waitFor("demo playing") { shadowOf(play.drawable).createdFromResId == R.drawable.ic_pause }
        app.click(dialog.findViewById(R.id.tvBuyVip))
        // The buy button leads straight to the IAP screen.
        assertEquals(R.id.iapFragment, app.destination)
    }

    @Test
    fun demoThatFailsToLoadGivesThePlayButtonBack() {
        val app = editor()
        app.singerNames()
        app.click(app.row(app.singers, 2))
        val dialog = ShadowDialog.getLatestDialog()
        var demo: ShadowMediaPlayer? = null
        // Captures the MediaPlayer that the dialog creates for the demo, so the test can fail it
        // by hand.
        ShadowMediaPlayer.setCreateListener { _, player -> demo = player }
        // A plain performClick with no idle, so the error below arrives while the demo is still
        // loading.
        dialog.findViewById<View>(R.id.ivPlay).performClick()
        demo!!.invokeErrorListener(MediaPlayer.MEDIA_ERROR_UNKNOWN, MediaPlayer.MEDIA_ERROR_IO) // the network fails while loading
        app.idle()
        // After the error the play button is shown again and the loading spinner is hidden.
        assertEquals(View.VISIBLE, dialog.findViewById<View>(R.id.ivPlay).visibility)
        assertEquals(View.GONE, dialog.findViewById<View>(R.id.spinKit).visibility)
    }

    @Test
    fun serverDownLeavesTheTabEmptyWithoutLoading() {
        // Closed before launch, so the singer request fails from the start.
        server.close()
        val app = editor()
        val model = (app.screen as EditAudioEffectFragment).commonViewModel
        // The state returns to None once the failed request ends, with nothing left loading.
        app.waitFor("request ended") { model.getAllSingerUiState.value == GetAllSingerUiState.None }
        // A failed request keeps the user on the editor.
        assertEquals(R.id.editAudioEffectFragment, app.destination)
        // Not even the None row is listed, so the list stays fully empty.
        assertEquals(0, app.singers.adapter!!.itemCount)
    }
}
