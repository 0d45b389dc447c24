/*
 * End-to-end tests of the video voice changer. ffmpeg writes real clips into the shared Movies
 * folder, the app chooses them, and the results are checked through the editor's Media3 player,
 * the FmodSound engine and an ffprobe of the saved output. The editor takes the sound out to
 * tempAudioFile, loads it into FmodSound as the voice, and keeps sound and video positions
 * together through play, pause, seek and restart. Saving passes through the process screen to
 * Saved and writes one file under Movies/PionVoiceChanger. The helpers chain: editor calls
 * chooseVideo, which needs home's permission and at least one clip on the device.
 */
package pion.tech.voicechanger

import android.Manifest
import android.os.Environment
import android.widget.TextView
import androidx.media3.common.Player
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.dortaza.fmodsound.FmodPlayerCallback
import com.dortaza.fmodsound.FmodSound
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import pion.tech.voicechanger.customview.ProgressVideoPlayer
import pion.tech.voicechanger.framework.presentation.choosevideo.ChooseVideoFragment
import pion.tech.voicechanger.framework.presentation.editvideoeffect.EditVideoEffectFragment
import pion.tech.voicechanger.framework.presentation.editvideoeffect.pager.customeffect.CustomVideoEffectViewHolder
import pion.tech.voicechanger.framework.presentation.editvideoeffect.pager.listeffect.ListVideoEffectViewHolder

@RunWith(RobolectricTestRunner::class)
class VideoVoiceChangerTest {

    /** A 2 s video in the phone's Movies folder: a test picture, with a 440 Hz tone unless silent. */
    private fun video(name: String, withSound: Boolean = true): File {
        // mkdirs makes sure the Movies folder exists before ffmpeg writes into it, and -y
        // overwrites an earlier clip with the same name.
        val file = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES).apply { mkdirs() }, name)
        // For a silent clip the spread adds no second input, so the file has only a video stream.
        val sound = if (withSound) arrayOf("-f", "lavfi", "-i", "sine=frequency=440:duration=2") else emptyArray()
        // 160x120 at 10 frames per second for 2 s gives 20 frames of test pattern, encoded as
        // mpeg4 with aac sound.
        run("ffmpeg", "-y", "-f", "lavfi", "-i", "testsrc=size=160x120:rate=10:duration=2", *sound,
            "-c:v", "mpeg4", "-c:a", "aac", file.path)
        return file
    }

    /**
     * READ_MEDIA_VIDEO is granted at launch so the chooser can list the Movies folder.
     */
    private fun home() = AppHost().launchHome(Manifest.permission.READ_MEDIA_VIDEO)

    /** Tools → Video voice changer, then a tap on the first video of the device's list. */
    private fun AppHost.chooseVideo() {
        click(R.id.btnTool)
        click(R.id.btnVideoVoiceChanger)
        assertEquals(R.id.chooseVideoFragment, destination)
        val chooser = screen as ChooseVideoFragment
        // The tap waits until the chooser's adapter holds at least one video. The thumbnail of row
        // 0 is what opens the editor.
        waitFor("video list") { chooser.adapter.currentList.isNotEmpty() }
        click(row(view(R.id.rcvVideo), 0).findViewById(R.id.imvThumbnail))
    }

    /** The editor once the sound is taken out and the video is ready to play. */
    private fun AppHost.editor(): EditVideoEffectFragment {
        chooseVideo()
        assertEquals(R.id.editVideoEffectFragment, destination)
        val editor = screen as EditVideoEffectFragment
        // playerVideo is null until the editor creates it, so the wait keeps polling until it
        // reports STATE_READY.
        waitFor("video ready") { editor.playerVideo?.playbackState == Player.STATE_READY }
        return editor
    }

    /** Picks a preset on the editor's List page. */
    private fun AppHost.choosePreset(name: String) {
        val pages = view<ViewPager2>(R.id.viewPager).getChildAt(0) as RecyclerView
        val list = pages.findViewHolderForAdapterPosition(0) as ListVideoEffectViewHolder
        // The List page is pager position 0. The preset's row index comes from listEffectToBind,
        // which the list's adapter rows follow.
        click(row(list.binding.rcvListEffect, list.listEffectToBind.indexOfFirst { it.voiceEffect?.name == name }))
    }

    @Test
    fun editorPlaysTheVideoWithItsSoundAndAppliesAnEffect() {
        val app = home()
        video("clip.mp4")
        val editor = app.editor()
        // The sound taken out of the clip is the file FmodSound plays as the voice.
        assertEquals(editor.tempAudioFile!!.path, FmodSound.voicePath)
        // Extraction keeps the clip's 440 Hz tone, within 10 Hz.
        assertEquals(440.0, samples(editor.tempAudioFile!!).pitch(), 10.0)
        assertEquals("00:02", app.view<TextView>(R.id.txvDurationTime).text)

        app.click(R.id.btnPlay)
        // One tap must start both the video and the sound, and the second tap stops both.
        app.waitFor("playing") { editor.playerVideo!!.isPlaying && FmodSound.isPlaying }
        app.click(R.id.btnPlay)
        assertFalse(editor.playerVideo!!.isPlaying)
        assertFalse(FmodSound.isPlaying)

        // Dragging the bar to the middle moves the video there, and the sound with it.
        val bar = app.view<ProgressVideoPlayer>(R.id.sbVideoPosition)
        // Dragging from the left edge to half the width is 1000 ms on the 2 s clip, checked within
        // 150 ms.
        bar.drag(0f, bar.width / 2f)
        app.idle()
        assertEquals(1000.0, editor.playerVideo!!.currentPosition.toDouble(), 150.0)
        var soundAt = -1
        // The listener is set after the seek, so the positions reported on the next idle show
        // where the sound now is. soundAt stays at -1 if no update arrives, which fails the check.
        FmodSound.setPlayerListener(object : FmodPlayerCallback {
            override fun onPlayerUpdate(isPlaying: Boolean, position: Int, duration: Int) {
                soundAt = position
            }
        })
        app.idle()
        assertEquals(1000.0, soundAt.toDouble(), 150.0)

        app.choosePreset("Boy")
        assertEquals("Boy", editor.currentEditSession.effect!!.name)
        // The session's effect changes at once, but the engine's chain is polled until
        // FmodSound.effects equals the preset's params.
        app.waitFor("Boy's chain in the engine") { FmodSound.effects == editor.currentEditSession.effect!!.params }
        app.click(R.id.btnCustom)
        assertEquals(1, app.view<ViewPager2>(R.id.viewPager).currentItem)
        val pages = app.view<ViewPager2>(R.id.viewPager).getChildAt(0) as RecyclerView
        val custom = pages.findViewHolderForAdapterPosition(1) as CustomVideoEffectViewHolder
        // Ticking a custom row replaces the preset with an effect named custom whose chain holds
        // only that row's effect.
        app.click(app.row(custom.binding.rcvListCustom, 4).findViewById(R.id.cbIsActive)) // Pitch Shift
        assertEquals("custom", editor.currentEditSession.effect!!.name)
        assertEquals(listOf("Pitch Shift"), FmodSound.effects.map { it.nameEffect })
    }

    @Test
    fun playAfterTheEndStartsSoundAndVideoTogetherFromTheStart() {
        val app = home()
        video("clip.mp4")
        val editor = app.editor()
        app.click(R.id.btnPlay)
        app.waitFor("playing") { editor.playerVideo!!.isPlaying }
        // After starting, playback must stop on its own at the end of the 2 s clip.
        app.waitFor("rewound at the end") { !editor.playerVideo!!.isPlaying }
        val heard = mutableListOf<Int>()
        FmodSound.setPlayerListener(object : FmodPlayerCallback {
            override fun onPlayerUpdate(isPlaying: Boolean, position: Int, duration: Int) {
                heard += position
            }
        })
        // Idling flushes the updates from reaching the end, and clear then keeps only what the
        // play tap produces, so heard.first() is the first position after pressing play.
        app.idle()
        heard.clear()
        app.click(R.id.btnPlay)
        assertEquals(0, heard.first()) // the sound starts again from the start, as the video does
    }

    @Test
    fun savingWhileTheVideoPlaysPausesItBeforeTheEditorLeaves() {
        val app = home()
        video("clip.mp4")
        val editor = app.editor()
        app.click(R.id.btnPlay)
        app.waitFor("playing") { editor.playerVideo!!.isPlaying }
        app.click(R.id.btnOk)
        // OK must pause the video straight away, before the processing screen takes over.
        assertFalse(editor.playerVideo!!.isPlaying)
        app.waitFor("saved") { app.destination == R.id.savedFragment }
    }

    @Test
    fun savedVideoHasTheChangedVoiceAndIsListedInSaved() {
        val app = home()
        val input = video("clip.mp4")
        app.editor()
        app.choosePreset("Boy")
        app.click(R.id.btnOk)
        assertEquals(R.id.processVideoFragment, app.destination)
        app.waitFor("saved") { app.destination == R.id.savedFragment }
        assertEquals("Video saved", ShadowToast.getTextOfLatestToast())

        // single() needs exactly one output file in the folder.
        val saved = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), "PionVoiceChanger").listFiles()!!.single()
        // ffprobe prints one codec type per stream. Blank lines, such as the one after the
        // trailing newline, are dropped before comparing.
        val streams = String(run("ffprobe", "-v", "error", "-show_entries", "stream=codec_type", "-of", "csv=p=0", saved.path)).lines()
        assertEquals(listOf("video", "audio"), streams.filter { it.isNotBlank() })
        assertEquals(440.0, samples(input).pitch(), 10.0)
        // The source keeps 440 Hz, while the saved sound is raised by Boy's factor: 440 * 1.83 is
        // about 805 Hz, checked within 40.
        assertEquals(440 * 1.83, samples(saved).pitch(), 40.0)

        // Saved opens on its second tab, position 1, and the wait then polls until its list shows
        // the one video.
        assertEquals(1, app.view<ViewPager2>(R.id.viewPager).currentItem)
        app.waitFor("saved list") { app.screen.requireView().findViewById<RecyclerView>(R.id.rcvVideo)?.adapter?.itemCount == 1 }
    }

    @Test
    fun videoWithoutSoundGoesBackToTheChooser() {
        val app = home()
        video("silent.mp4", withSound = false)
        app.chooseVideo()
        app.waitFor("back to the chooser") { app.destination == R.id.chooseVideoFragment }
        // A clip with no audio stream yields no temp audio file, so the app goes back to the
        // chooser with this toast.
        assertEquals("Cannot create audio file", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun videoGoneBeforeSavingEndsInFailureWithNoFileLeft() {
        val app = home()
        val input = video("clip.mp4")
        app.editor()
        // The source is deleted after the editor is ready, so only the save step meets the missing
        // file.
        input.delete()
        app.click(R.id.btnOk)
        app.waitFor("back to the chooser") { app.destination == R.id.chooseVideoFragment }
        assertEquals("Could not create the video", ShadowToast.getTextOfLatestToast())
        // No partial output may remain. listFiles()!! also requires the output folder itself to
        // exist.
        assertEquals(0, File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), "PionVoiceChanger").listFiles()!!.size)
    }
}
