/*
 * Exercises the audio voice changer from home through the chooser, the editor, processing and
 * Saved. Input is tone files given a name, a length in seconds and a frequency, and results are
 * checked by the pitch and length measured on the saved output. One chosen file opens
 * EditAudioEffectFragment directly, while several open the multiple-edit list, whose rows lead
 * into the same editor. OK starts ProcessVoiceFragment, whose rows each end as Done or Failed, and
 * output lands in Music/PionVoiceChanger. FmodSound exposes the editor's live volumes, voice path
 * and effect chain, which the tests read back.
 */
package pion.tech.voicechanger

import android.Manifest
import android.app.Dialog
import android.media.MediaPlayer
import android.os.Environment
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.SeekBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.dortaza.fmodsound.FmodSound
import java.io.File
import kotlin.math.abs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import pion.tech.voicechanger.customview.AudioCutter
import pion.tech.voicechanger.framework.presentation.chooseaudio.ChooseAudioFragment
import pion.tech.voicechanger.framework.presentation.editaudioeffect.EditAudioEffectFragment
import pion.tech.voicechanger.framework.presentation.processvoice.ProcessVoiceFragment

@RunWith(RobolectricTestRunner::class)
class VoiceChangerTest {

    /**
     * Both permissions are granted at launch: reading audio for the chooser's list and recording
     * for the recorder dialog.
     */
    private fun home() = AppHost().launchHome(Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.RECORD_AUDIO)

    /** OK on the editor, then waits for every row to end; returns the rows' texts. */
    private fun AppHost.saveAll(): List<String> {
        click(R.id.btnOk)
        assertEquals(R.id.processVoiceFragment, destination)
        val process = screen as ProcessVoiceFragment
        waitFor("saving") { process.isAllDone }
        val rows = view<RecyclerView>(R.id.rcvProcess)
        // Rows are read by adapter position, so the result keeps adapter order, and each row must
        // be reachable by row().
        return (0 until process.adapter.itemCount).map { row(rows, it).findViewById<TextView>(R.id.txvProgress).text.toString() }
    }

    /**
     * The files are sorted by modification time, oldest first. orEmpty gives an empty list when
     * the folder is missing or not a directory.
     */
    private fun savedFiles() = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC), "PionVoiceChanger")
        .listFiles().orEmpty().sortedBy { it.lastModified() }

    @Test
    fun homeEffectOpensChooserThenEditorWithThatEffect() {
        val app = home()
        tone("low.wav", 2.0, 220)
        tone("high.wav", 2.0, 880)
        app.click(app.row(app.view(R.id.rcvListVoiceEffect), 0)) // Monster
        assertEquals(R.id.chooseAudioFragment, app.destination)
        val chooser = app.screen as ChooseAudioFragment
        // Two tones were written, so the list is complete once it holds two entries.
        app.waitFor("audio list") { chooser.adapter.currentList.size == 2 }
        val list = app.view<RecyclerView>(R.id.rcvAudio)
        val players = mutableListOf<MediaPlayer>()
        // Every MediaPlayer the app creates is recorded in order, so players[0] is the first
        // preview's player and players[1] the second's.
        ShadowMediaPlayer.setCreateListener { player, _ -> players += player }
        // END is the state the shadow reports once a player has been released.
        fun released(player: MediaPlayer) = shadowOf(player).state == ShadowMediaPlayer.State.END
        app.click(app.row(list, 1).findViewById(R.id.btnPlayPause))
        app.waitFor("first preview") { chooser.adapter.currentList[1].isPlaying }
        app.click(app.row(list, 0).findViewById(R.id.btnPlayPause))
        app.waitFor("preview") { chooser.adapter.currentList[0].isPlaying }
        assertTrue(released(players[0])) // the previous preview's player
        app.click(app.row(list, 0))
        // Tapping the row body, not its play button, marks the file as selected.
        assertTrue(chooser.listAllAudioMedia[0].isSelect)
        app.click(R.id.btnOk)
        assertEquals(R.id.editAudioEffectFragment, app.destination)
        assertTrue(released(players[1])) // stopped when the chooser left the screen
        val editor = app.screen as EditAudioEffectFragment
        // An effect picked on home opens the editor on page 1 with that effect already in the
        // session.
        assertEquals(1, app.view<ViewPager2>(R.id.viewPager).currentItem)
        assertEquals("Monster", editor.currentEditSession!!.effect!!.name)
    }

    @Test
    fun editorPlaysCutsAndSavesThePresetWithItsVolumes() {
        val app = home()
        val input = tone("a440.wav", 3.0, 440)
        app.chooseFromTools(0)
        val editor = app.screen as EditAudioEffectFragment
        val progress = app.view<SeekBar>(R.id.sbPlayer)
        // Playback starts on its own. The wait lets the bar move past 20, so the pause below has a
        // position to hold.
        app.waitFor("playing") { editor.binding.isPlaying == true && progress.progress > 20 }
        app.click(R.id.btnPlay)
        val paused = progress.progress
        app.idle(500)
        // Half a second after the pause, the bar must not have moved.
        assertEquals(paused, progress.progress)
        // The 3 s tone shows as 00:03.
        assertEquals("00:03", app.view<TextView>(R.id.txvDuration).text)

        app.click(R.id.btnList)
        val effects = editor.adapter.listEffectViewHolder!!
        val boy = effects.listEffectToBind.indexOfFirst { it.voiceEffect?.name == "Boy" }
        app.click(app.row(effects.binding.rcvListEffect, boy))
        // Waits until the adapter shows exactly listEffectToBind. Its entry with no voiceEffect is
        // the volume row searched next.
        app.waitFor("effect list") { effects.adapter.currentList == effects.listEffectToBind }
        val config = app.row(effects.binding.rcvListEffect, effects.listEffectToBind.indexOfFirst { it.voiceEffect == null })
        config.findViewById<SeekBar>(R.id.sbVoice).progress = 50
        config.findViewById<SeekBar>(R.id.sbSound).progress = 30
        // Progress 50 and 30 reach the engine as 0.5 and 0.3, so each slider's progress is divided
        // by 100.
        assertEquals(0.5f, FmodSound.voiceVolume)
        assertEquals(0.3f, FmodSound.ambientVolume)

        app.click(R.id.btnCutAudio)
        val dialog = ShadowDialog.getLatestDialog()
        val cutter = dialog.findViewById<AudioCutter>(R.id.cutter)
        val thumb = cutter.height / 7f // the thumbs' width: they are 10:56 at 80 % of the height
        // The left thumb is dragged from its own position to a third of the width, and the right
        // thumb to two thirds. On the 3 s tone this keeps the middle 1 s, which the saved length
        // is checked against.
        cutter.drag(thumb, cutter.width / 3f)
        cutter.drag(cutter.width - 1.5f * thumb, cutter.width * 2 / 3f)
        app.click(dialog.findViewById(R.id.btnTrim))

        app.pressBack()
        // Back asks for confirmation, and tvNo keeps the editor open.
        app.click(ShadowDialog.getLatestDialog().findViewById(R.id.tvNo))
        assertEquals(R.id.editAudioEffectFragment, app.destination)

        // There is one session, so there is one row, and it must end Done.
        assertEquals(listOf("Done"), app.saveAll())
        val saved = samples(savedFiles().single())
        assertEquals(1.0, saved.seconds(), 0.15)
        // The saved file has Boy's pitch of about 805 Hz, while the input still measures 440 Hz,
        // so the effect leaves the source unchanged.
        assertEquals(440 * 1.83, saved.pitch(), 40.0)
        assertEquals(440.0, samples(input).pitch(), 10.0)
        app.click(R.id.btnOk)
        // OK on the finished process screen opens Saved.
        assertEquals(R.id.savedFragment, app.destination)
    }

    @Test
    fun customChainFromTheCustomTabIsWhatIsSaved() {
        val app = home()
        tone("a440.wav", 1.0, 440)
        app.chooseFromTools(0)
        val editor = app.screen as EditAudioEffectFragment
        assertEquals(0, app.view<ViewPager2>(R.id.viewPager).currentItem) // the AI tab: no server, no singers
        app.click(R.id.btnCustom)
        assertTrue(app.view<HorizontalScrollView>(R.id.scroll_layout).scrollX > 0) // the last tab is scrolled into view
        val custom = editor.adapter.customEffectViewHolder!!
        // Row 4 of the custom list is Pitch Shift, the order listed in the last test.
        val pitchShift = app.row(custom.binding.rcvListCustom, 4)
        app.click(pitchShift.findViewById(R.id.cbIsActive))
        ((pitchShift.findViewById<ViewGroup>(R.id.tableLayout).getChildAt(0) as ViewGroup).getChildAt(1) as SeekBar).progress = 0
        // Any custom change turns the session's effect into one named custom.
        assertEquals("custom", editor.currentEditSession!!.effect!!.name)

        assertEquals(listOf("Done"), app.saveAll())
        assertEquals(220.0, samples(savedFiles().single()).pitch(), 10.0)
    }

    private fun AppHost.savedCount(): Int =
        screen.requireView().findViewById<RecyclerView>(R.id.rcvAudio)?.adapter?.itemCount ?: -1

    @Test
    fun severalFilesAreAllSavedAndOneThatFailsShowsFailed() {
        val app = home()
        tone("a.wav", 1.0, 300)
        tone("b.wav", 1.0, 500)
        // c.wav is kept so it can be deleted after its session exists, which makes only its row
        // fail.
        val gone = tone("c.wav", 1.0, 700)
        app.chooseFromTools(0, 1, 2)
        assertEquals(R.id.editMultipleFragment, app.destination)
        val rows = app.view<RecyclerView>(R.id.rcvAudioEffect)
        // Waits until the list holds one row per chosen file.
        app.waitFor("sessions") { rows.adapter!!.itemCount == 3 }
        app.click(app.row(rows, 0))
        assertEquals(R.id.editAudioEffectFragment, app.destination)
        // Opened from the list, the editor shows the multiple-files title.
        assertEquals("Edit multiple files", app.view<TextView>(R.id.txvNameScreen).text)
        app.pressBack()
        app.click(ShadowDialog.getLatestDialog().findViewById(R.id.tvExit))
        // Leaving the editor returns to the list with all three sessions still there to save.
        assertEquals(R.id.editMultipleFragment, app.destination)

        gone.delete()
        app.click(R.id.btnConfirm)
        val process = app.screen as ProcessVoiceFragment
        app.waitFor("saving") { process.isAllDone }
        val texts = (0 until 3).map { app.row(app.view(R.id.rcvProcess), it).findViewById<TextView>(R.id.txvProgress).text.toString() }
        // Row order is not fixed, so the texts are sorted before comparing.
        assertEquals(listOf("Done", "Done", "Failed"), texts.sorted())
        // Only non-empty files count, so an empty file left by the failed row does not change the
        // check.
        assertEquals(2, savedFiles().count { it.length() > 0 })
        app.click(R.id.btnOk)
        assertEquals(R.id.savedFragment, app.destination)
        // Saved fills its list after opening, so the count is polled until it reaches two.
        app.waitFor("saved list") { app.savedCount() == 2 }
    }

    @Test
    fun recordingOpensInTheEditor() {
        val app = home()
        app.click(R.id.btnTool)
        app.click(R.id.btnVoiceChanger)
        app.click(R.id.btnVoiceRecord)
        val dialog = ShadowDialog.getLatestDialog()
        app.click(dialog.findViewById(R.id.btnRecord))
        // Twelve rounds of a 100 ms real sleep plus a 100 ms idle give the recorder at least 1.2 s
        // of wall time.
        repeat(12) { Thread.sleep(100); app.idle(100) }
        app.click(dialog.findViewById(R.id.btnStop))
        assertEquals(R.id.editAudioEffectFragment, app.destination)
        val audio = (app.screen as EditAudioEffectFragment).currentEditSession!!.audioMedia
        // The recording is loaded into FmodSound as the voice.
        assertEquals(audio.path, FmodSound.voicePath)
        // as long as the recording ran: 1.2 s and the time the host took to stop it
        assertTrue(samples(File(audio.path)).seconds() in 1.0..4.0)
    }

    /** Tools → Voice changer → record: the recorder dialog. */
    private fun AppHost.openRecorder(): Dialog {
        // Navigates only when not already on the chooser, so a loop can reopen the dialog from
        // where the last one left the app.
        if (destination != R.id.chooseAudioFragment) { click(R.id.btnTool); click(R.id.btnVoiceChanger) }
        click(R.id.btnVoiceRecord)
        return ShadowDialog.getLatestDialog()
    }

    @Test
    fun stopOrCancelRightAfterRecordStillClosesTheRecorder() {
        val app = home()
        // Cancel and then Stop are each tried once, with the recorder reopened each time.
        for (button in listOf(R.id.btnCancel, R.id.btnStop)) {
            val dialog = app.openRecorder()
            dialog.findViewById<View>(R.id.btnRecord).performClick()
            // The two performClick calls run with no idle between them, so the second tap comes
            // right after recording starts.
            dialog.findViewById<View>(button).performClick() // too short: the recorder's stop() throws
            app.idle()
            assertFalse(dialog.isShowing)
        }
        // The failing stop shows this toast, and the app stays on the chooser.
        assertEquals("Record error", ShadowToast.getTextOfLatestToast())
        assertEquals(R.id.chooseAudioFragment, app.destination)
    }

    @Test
    fun aSecondRecordPressKeepsTheRunningTake() {
        val app = home()
        val dialog = app.openRecorder()
        app.click(dialog.findViewById(R.id.btnRecord))
        repeat(12) { Thread.sleep(100); app.idle(100) }
        // A second Record press during a take must not restart it, so the file still holds at
        // least the first 1.2 s.
        app.click(dialog.findViewById(R.id.btnRecord))
        app.click(dialog.findViewById(R.id.btnStop))
        val audio = (app.screen as EditAudioEffectFragment).currentEditSession!!.audioMedia
        assertTrue(samples(File(audio.path)).seconds() >= 1.0)
    }

    @Test
    fun aSaveFolderThatCannotBeMadeShowsFailed() {
        val app = home()
        tone("a.wav", 1.0, 440)
        File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC), "PionVoiceChanger").writeText("") // a file in its place
        app.chooseFromTools(0)
        // The save folder cannot be made where a file already sits, so the only row ends Failed.
        assertEquals(listOf("Failed"), app.saveAll())
    }

    @Test
    fun okWithNoFileSelectedSaysSo() {
        val app = home()
        tone("a.wav", 1.0, 440)
        // With no positions given, nothing is selected when OK is pressed.
        app.chooseFromTools()
        assertEquals(R.id.chooseAudioFragment, app.destination)
        assertEquals("You have not selected any file", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun chooserRefusesAFourthFile() {
        val app = home()
        (1..4).forEach { tone("t$it.wav", 0.5, 200 * it) }
        app.chooseFromTools(0, 1, 2, 3)
        // The fourth selection is refused with a toast, and the first three go on to the
        // multiple-edit list.
        assertEquals("You can select only 3 files", ShadowToast.getTextOfLatestToast())
        assertEquals(R.id.editMultipleFragment, app.destination)
        assertEquals(3, app.view<RecyclerView>(R.id.rcvAudioEffect).adapter!!.itemCount)
    }

    @Test
    fun effectGivenInTheEditorOpenedFromSeveralIsSavedForThatFileOnly() {
        val app = home()
        tone("a.wav", 1.0, 300)
        tone("b.wav", 1.0, 500)
        app.chooseFromTools(0, 1)
        val rows = app.view<RecyclerView>(R.id.rcvAudioEffect)
        app.waitFor("sessions") { rows.adapter!!.itemCount == 2 }
        app.click(app.row(rows, 1))
        app.click(R.id.btnList)
        val effects = (app.screen as EditAudioEffectFragment).adapter.listEffectViewHolder!!
        app.click(app.row(effects.binding.rcvListEffect, effects.listEffectToBind.indexOfFirst { it.voiceEffect?.name == "Boy" }))
        assertEquals(listOf("Done", "Done"), app.saveAll())
        val hz = mapOf("a" to 300.0, "b" to 500.0)
        // The second session is the one opened and given Boy. Its audio name is matched against
        // the keys of hz to choose which pitch gets multiplied.
        val opened = (app.screen as ProcessVoiceFragment).adapter.listSession[1].sessionModel.audioMedia.name
        val expected = hz.map { (name, pitch) -> if (name == opened) pitch * 1.83 else pitch }.sorted()
        val pitches = savedFiles().map { samples(it).pitch() }.sorted()
        assertEquals(2, pitches.size)
        // Both lists are sorted so pitches pair by rank. For example, if b was opened, the
        // expected pitches are 300 and 915 Hz, each within 40.
        assertTrue("$pitches, expected $expected", (0..1).all { abs(pitches[it] - expected[it]) < 40 })
    }

    @Test
    fun effectSlidersKeepTheirValuesWhenTheirRowIsRebound() {
        val app = home()
        tone("a.wav", 1.0, 440)
        app.chooseFromTools(0)
        app.click(R.id.btnList)
        val effects = (app.screen as EditAudioEffectFragment).adapter.listEffectViewHolder!!
        val list = effects.binding.rcvListEffect
        app.waitFor("effect list") { effects.adapter.currentList == effects.listEffectToBind }
        val config = effects.listEffectToBind.indexOfFirst { it.voiceEffect == null }
        app.row(list, config).findViewById<SeekBar>(R.id.sbVoice).progress = 40
        // Scrolling to the end and back makes the volume row recycle and rebind. It must show 40
        // again, and the engine must keep 0.4.
        list.scrollToPosition(effects.listEffectToBind.lastIndex)
        app.idle()
        list.scrollToPosition(0)
        app.idle()
        assertEquals(40, app.row(list, config).findViewById<SeekBar>(R.id.sbVoice).progress)
        assertEquals(0.4f, FmodSound.voiceVolume)
    }

    @Test
    fun customRowsShowTheirOwnEffectsSlidersAfterScrolling() {
        val app = home()
        tone("a.wav", 1.0, 440)
        app.chooseFromTools(0)
        app.click(R.id.btnCustom)
        val custom = (app.screen as EditAudioEffectFragment).adapter.customEffectViewHolder!!
        val list = custom.binding.rcvListCustom
        val sliders = listOf(4, 3, 1, 3, 1, 3, 13) // Echo, Flange, Distortion, EQ, Pitch Shift, Chorus, Reverb
        // Scrolling to the last row and back twice makes rows reuse each other's view holders.
        for (position in listOf(6, 0, 6, 0)) { list.scrollToPosition(position); app.idle() }
        // Each row's table must hold exactly its own effect's slider count, so a recycled holder
        // that still shows another effect's sliders fails.
        sliders.forEachIndexed { position, count ->
            assertEquals(count, app.row(list, position).findViewById<ViewGroup>(R.id.tableLayout).childCount)
        }
    }
}
