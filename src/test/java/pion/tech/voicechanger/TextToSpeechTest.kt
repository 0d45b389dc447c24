/*
 * Tests the text-to-speech tool on top of Robolectric's TextToSpeech shadow. Typed text is
 * synthesized to a file, and that file opens in the audio effect editor through the common view
 * model's edit session, from which it can be processed and saved. speak polls up to 100 times,
 * sleeping 100 ms of real time and idling 100 ms in each round, which gives the editor about ten
 * seconds to appear. The last tests check that the engine is shut down on leaving and that empty
 * text never reaches synthesizeToFile.
 */
package pion.tech.voicechanger

import android.os.Environment
import android.widget.EditText
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowTextToSpeech
import pion.tech.voicechanger.framework.presentation.common.BaseFragment
import pion.tech.voicechanger.framework.presentation.editaudioeffect.EditAudioEffectFragment
import pion.tech.voicechanger.framework.presentation.processvoice.ProcessVoiceFragment

@RunWith(RobolectricTestRunner::class)
class TextToSpeechTest {

    private fun openTextToSpeech(): AppHost {
        val app = AppHost().launchHome()
        app.click(R.id.btnTool)
        app.click(R.id.btnTextToSpeech)
        assertEquals(R.id.textToSpeechFragment, app.destination)
        return app
    }

    /** Types the text, taps Change voice and waits for the editor; returns the voice file's length. */
    private fun AppHost.speak(text: String): Long {
        view<EditText>(R.id.edtTextToSpeech).setText(text)
        click(R.id.btnChangeVoice)
        repeat(100) {
            if (destination == R.id.editAudioEffectFragment) {
                // The edit session in the common view model carries the synthesized file. Its
                // length is checked so that a zero-byte output fails here rather than later.
                val session = (screen as BaseFragment<*>).commonViewModel.currentVoiceEditSession!!
                assertTrue(File(session.audioMedia.path).length() > 0)
                return session.audioMedia.duration
            }
            Thread.sleep(100)
            idle(100)
        }
        throw AssertionError("the editor did not open")
    }

    @Test
    fun typedTextBecomesAVoiceFileThatTheEditorOpens() {
        val app = openTextToSpeech()
        val short = app.speak("Hello")
        app.pressBack()
        // Back from the editor asks for confirmation, and tvExit returns to the text screen so a
        // second phrase can be spoken.
        app.click(ShadowDialog.getLatestDialog().findViewById(R.id.tvExit))
        assertEquals(R.id.textToSpeechFragment, app.destination)
        val long = app.speak("Hello, this is a much longer sentence for the voice changer to read aloud.")
        // short in 1 until long requires a positive duration for the short phrase that is strictly
        // below the long one's, so duration must follow text length.
        assertTrue("short $short ms, long $long ms", short in 1 until long)

        // saved with the Girl preset into Music/PionVoiceChanger
        val editor = app.screen as EditAudioEffectFragment
        app.click(R.id.btnList)
        val effects = editor.adapter.listEffectViewHolder!!
        // indexOfFirst returns -1 if no preset is named Girl, and the !! in the view holder lookup
        // below then throws.
        val girl = effects.listEffectToBind.indexOfFirst { it.voiceEffect?.name == "Girl" }
        effects.binding.rcvListEffect.scrollToPosition(girl)
        // Scrolling and then idling lays the Girl row out, so it has a view holder to click.
        app.idle()
        app.click(effects.binding.rcvListEffect.findViewHolderForAdapterPosition(girl)!!.itemView)
        app.click(R.id.btnOk)
        val process = app.screen as ProcessVoiceFragment
        // Waits for up to 200 rounds of 50 ms. Once isAllDone is true, the remaining rounds do
        // nothing.
        repeat(200) { if (!process.isAllDone) { Thread.sleep(50); app.idle(50) } }
        val saved = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC), "PionVoiceChanger")
        // single() needs exactly one file in the folder, so a leftover or duplicate output fails
        // too.
        assertTrue(saved.listFiles().orEmpty().single().length() > 0)
    }

    @Test
    fun leavingTheScreenShutsTheEngineDown() {
        val app = openTextToSpeech()
        app.pressBack()
        // Leaving the tool must call shutdown on the last TextToSpeech instance the shadow
        // created.
        assertTrue(shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).isShutdown)
    }

    @Test
    fun emptyTextSynthesizesNothing() {
        val app = openTextToSpeech()
        app.click(R.id.btnChangeVoice)
        app.idle(1000)
        // A null last text means synthesizeToFile was never called for the empty field, and the
        // screen stays where it was.
        assertNull(shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).lastSynthesizeToFileText)
        assertEquals(R.id.textToSpeechFragment, app.destination)
    }
}
