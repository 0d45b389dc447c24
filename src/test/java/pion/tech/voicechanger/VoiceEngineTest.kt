/*
 * Records a real voice through the app's record dialog, then exercises the audio layer under the
 * editor and save screens: rendering presets to files, failing renders, the player's position
 * reports and FFmpegKit sessions. startAndRecord launches the app through AppHost and returns the
 * recorded file. save renders that file as the save screen would and gathers the listener's calls
 * in an Outcome. durationMillis measures every length with the host's ffprobe. Each test builds
 * its own app and recording, and the player test removes its listener from FmodSound when it ends.
 */
package pion.tech.voicechanger

import android.view.View
import com.arthenica.ffmpegkit.FFmpegKit
import com.dortaza.fmodsound.FmodPlayerCallback
import com.dortaza.fmodsound.FmodSound
import com.dortaza.fmodsound.SaveSoundListener
import com.dortaza.fmodsound.VoiceEffect
import java.io.File
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import pion.tech.voicechanger.framework.presentation.common.BaseFragment
import pion.tech.voicechanger.util.createAmbientSoundFile
import pion.tech.voicechanger.util.createFinalVoiceChangerFile
import pion.tech.voicechanger.util.createTempMp3File
import pion.tech.voicechanger.util.showDialogRecord

/** The audio engine under the editor and the save screen, on a voice recorded through the app's record dialog. */
@RunWith(RobolectricTestRunner::class)
class VoiceEngineTest {

    /**
     * Records for about millis ms in 100 ms steps, so 1500 gives 15 steps. Thread.sleep lets real
     * time pass, which the recorder uses for the recording's length, and app.idle(100) gives the
     * app the same 100 ms each step. recorded is set only by the dialog's callback, so the !!
     * fails the test if no file has arrived by the time the Stop click returns.
     */
    private fun startAndRecord(millis: Long): Pair<AppHost, File> {
        val app = AppHost().launchHome()
        var recorded: File? = null
        app.onActivity { it.showDialogRecord(it.lifecycle) { file, _ -> recorded = file } }
        val dialog = ShadowDialog.getLatestDialog()
        app.click(dialog.findViewById<View>(R.id.btnRecord))
        repeat((millis / 100).toInt()) { Thread.sleep(100); app.idle(100) }
        app.click(dialog.findViewById<View>(R.id.btnStop))
        return app to recorded!!
    }

    private fun durationMillis(file: File): Long {
        val probe = ProcessBuilder("ffprobe", "-v", "error", "-show_entries", "format=duration", "-of", "csv=p=0",
            file.path).start()
        return (probe.inputStream.bufferedReader().readText().trim().toDouble() * 1000).toLong()
    }

    /**
     * result stays "" until onSaveDone or onSaveFailed is called, so a render that never answers
     * can be told apart from either outcome; progress keeps every report in order.
     */
    private class Outcome : SaveSoundListener {
        val progress = mutableListOf<Int>()
        var result = ""
        override fun onSaveDone() { result = "done" }
        override fun onProgress(progress: Int) { this.progress += progress }
        override fun onSaveFailed() { result = "failed" }
    }

    /** Renders as the save screen does, after the editor has selected the effect (volumes 1, its ambient file). */
    private fun AppHost.save(voice: String, effect: VoiceEffect): Pair<Outcome, File> {
        // An identity lambda returns the activity itself, which then serves as the Context for the
        // file helpers.
        val context = onActivity { it }
        // The helper's callback fills ambientSoundPath, using "" when it passes null; the render
        // treats "" as no ambient sound.
        context.createAmbientSoundFile("${effect.ambientSoundName}") { effect.ambientSoundPath = it ?: "" }
        val final = createFinalVoiceChangerFile(context)
        val outcome = Outcome()
        // pitch gets the effect's speed, which is a playback-rate factor, so a preset changes the
        // rendered length as well as the pitch.
        FmodSound.saveVoiceWithEffect(inputVoice = voice, inputVoiceVolume = 1f,
            ambient = effect.ambientSoundPath.orEmpty(), ambientVolume = 1f,
            tempVoicePath = createTempMp3File(context), finalFilePath = final, params = effect.params,
            pitch = effect.speed, outputGain = 1f, listener = outcome)
        return outcome to File(final)
    }

    @Test
    fun presetsRenderDifferentFilesAndTheSpeedSetsTheLength() {
        val (app, voice) = startAndRecord(1500)
        val voiceMillis = durationMillis(voice)
        // Checks that the recording is long enough (1500 ms asked, 100 ms of slack) before the
        // renders are compared with it.
        assertTrue("recorded $voiceMillis ms", voiceMillis >= 1400)
        // apply runs getAllVoiceEffect on the screen's shared view model before listAllVoiceEffect
        // is read.
        val catalogue = (app.screen as BaseFragment<*>).commonViewModel.apply { getAllVoiceEffect() }.listAllVoiceEffect
        val rendered = listOf("None", "Monster", "Girl").map { name ->
            val (outcome, file) = app.save(voice.path, catalogue.first { it.name == name })
            assertEquals(name, "done", outcome.result)
            // FmodSound reports 100 only after the final mix has been written, so the last value
            // must be 100.
            assertEquals(name, 100, outcome.progress.last())
            file
        }
        val (none, monster, girl) = rendered
        // None plays at its own speed; Monster's speed 0.8 makes it 1 / 0.8 times as long.
        // (mp3 frames add up to some 100 ms of padding to each file)
        assertEquals(voiceMillis.toDouble(), durationMillis(none).toDouble(), 150.0)
        // Worked numbers: a 1500 ms voice at speed 0.8 renders to 1875 ms, a ratio of 1.25, and
        // the 0.08 tolerance accepts ratios from about 1.17 to 1.33.
        assertEquals(1 / 0.8, durationMillis(monster).toDouble() / durationMillis(none), 0.08)
        // Girl's length is never checked; the test requires only that its bytes differ from both
        // other presets.
        assertFalse(none.readBytes().contentEquals(girl.readBytes()))
        assertFalse(monster.readBytes().contentEquals(girl.readBytes()))
    }

    @Test
    fun aMissingOrUnreadableVoiceFailsTheSave() {
        val app = AppHost().launchHome()
        val none = VoiceEffect(params = listOf())
        // Plain text saved under an .mp3 name, so the file exists but cannot be decoded.
        val unreadable = File(app.onActivity { it.filesDir }, "broken.mp3").apply { writeText("not audio") }
        // The two inputs fail at different steps: the missing path fails before any tool runs, and
        // the text file fails when ffmpeg cannot decode it. Both must end in onSaveFailed.
        listOf("/no/such/voice.mp3", unreadable.path).forEach { voice ->
            assertEquals(voice, "failed", app.save(voice, none).first.result)
        }
    }

    @Test
    fun playerReportsItsPositionWithinTheCutRangeWhilePlaying() {
        val (app, voice) = startAndRecord(2000)
        val updates = mutableListOf<Triple<Boolean, Int, Int>>()
        // Every update is kept, but the asserts read only the latest one.
        FmodSound.setPlayerListener(object : FmodPlayerCallback {
            override fun onPlayerUpdate(isPlaying: Boolean, position: Int, duration: Int) {
                updates += Triple(isPlaying, position, duration)
            }
        })
        // setVoice starts playing at once, with the whole file as the cut range.
        FmodSound.setVoice(voice.path)
        app.idle(500)
        // Ticks arrive every 100 ms, so after 500 ms the latest update should show about 500 ms
        // played, within 100.
        val (playing, position, duration) = updates.last()
        assertTrue(playing)
        assertEquals(500.0, position.toDouble(), 100.0)
        assertEquals(durationMillis(voice).toDouble(), duration.toDouble(), 50.0)

        // For a 2000 ms voice, 0.25..0.75 gives the range 500..1500, so the reported duration is
        // 1000; the position restarts at 0 and reads about 300 after 300 ms.
        FmodSound.setCutAudio(0.25f, 0.75f)
        app.idle(300)
        assertEquals(duration / 2.0, updates.last().third.toDouble(), 2.0)
        assertEquals(300.0, updates.last().second.toDouble(), 100.0)
        // 1500 ms more is longer than the 700 ms left in that range, so the last tick has already
        // paused at the range's end.
        app.idle(1500)
        // Playing stops at the end of the cut range; play() starts it again from its start.
        val (endPlaying, endPosition, cutLength) = updates.last()
        assertFalse(endPlaying)
        assertEquals(cutLength, endPosition)
        FmodSound.play()
        app.idle(200)
        // play reset the position to 0 because it had reached the end, so 200 ms later it lies
        // between 100 and 300.
        assertTrue(updates.last().first && updates.last().second in 100..300)
        FmodSound.unSetPlayerListener()
    }

    @Test
    fun ffmpegKitSessionsReportFfmpegsResult() {
        val (app, voice) = startAndRecord(500)
        val wav = File(app.onActivity { it.cacheDir }, "converted.wav")
        val converted = CompletableFuture<Boolean>()
        // FFmpegKit splits the command string into arguments; the callback comes on another
        // thread, so the future waits up to 10 s for it.
        FFmpegKit.executeAsync("-i ${voice.path} ${wav.path}") { converted.complete(it.returnCode.isValueSuccess) }
        assertTrue(converted.get(10, TimeUnit.SECONDS))
        assertTrue(durationMillis(wav) > 0)
        // A missing input makes ffmpeg exit non-zero, which isValueSuccess reports as false; -y
        // stops ffmpeg from asking before it overwrites the wav written above.
        val missing = FFmpegKit.executeWithArguments(arrayOf("-y", "-i", "/no/such/video.mp4", "-vn", wav.path))
        assertFalse(missing.returnCode.isValueSuccess)
    }
}
