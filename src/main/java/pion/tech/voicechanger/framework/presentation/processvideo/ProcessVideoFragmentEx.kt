/*
 * Drives the processing screen that turns the current video edit session into a new video with the
 * changed voice. Setup helpers fill the thumbnail and name, route back presses and show a banner.
 * startProcess renders the voice with effects through FmodSound into a temporary audio file and
 * reports its progress. It then muxes that audio onto the original video with FFmpegKit, registers
 * the result with the media scanner and moves on to the saved screen. Each step reads the session
 * from commonViewModel, so the session must be set first, and view updates are posted to the main
 * thread through lifecycleScope.
 */
package pion.tech.voicechanger.framework.presentation.processvideo

import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.widget.Toast

import androidx.activity.addCallback
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController

import com.arthenica.ffmpegkit.FFmpegKit
import com.bumptech.glide.Glide
import com.dortaza.fmodsound.FmodSound
import com.dortaza.fmodsound.SaveSoundListener
import java.io.File

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import pion.datlt.libads.utils.adsuntils.loadAndShowBannerCollapsible
import pion.datlt.libads.utils.adsuntils.loadAndShowInterstitial
import pion.tech.voicechanger.R
import pion.tech.voicechanger.business.domain.VideoEditSessionModel
import pion.tech.voicechanger.util.createFinalVideoFile
import pion.tech.voicechanger.util.createTempMp3File
import pion.tech.voicechanger.util.setPreventDoubleClickScaleView

import timber.log.Timber

/**
 * Fills the header from the session's video path and does nothing if the fragment has no context
 * or no session is set.
 */
fun ProcessVideoFragment.initData() {
    context ?: return
    commonViewModel.currentVideoEditSession ?: return
    Glide.with(context!!)
        .load(commonViewModel.currentVideoEditSession!!.videoMedia.path)
        .into(binding.imvThumbnail)
    // Keeps only the text after the last slash, so "/storage/x/clip.mp4" shows as "clip.mp4"; a
    // path without a slash is shown whole.
    binding.txvVideoName.text =
        commonViewModel.currentVideoEditSession!!.videoMedia.path.substringAfterLast("/")
}

fun ProcessVideoFragment.backEvent() {
    // The callback is bound to this fragment's lifecycle, so it is dropped when the fragment is
    // destroyed; system back and the back button both lead to onBackPressed.
    activity?.onBackPressedDispatcher?.addCallback(this, true) { onBackPressed() }
    binding.btnBack.setPreventDoubleClickScaleView {
        onBackPressed()
    }
}

fun ProcessVideoFragment.onBackPressed() {}

/**
 * Passes the session's effect settings to the native renderer: with no effect, both volumes are 1
 * and the parameter list is empty. The session must already hold currentSoundFile, or the !!
 * throws.
 */
fun saveVoice(session: VideoEditSessionModel,
              tempVoicePath: String,
              finalFilePath: String,
              listener: SaveSoundListener) {
    FmodSound.saveVoiceWithEffect(session.currentSoundFile!!.path, session.effect?.volumeVoice ?: 1f,
            session.effect?.ambientSoundPath ?: "", session.effect?.volumeAmbientSound ?: 1f,
            tempVoicePath, finalFilePath, session.effect?.params ?: emptyList(), 1f,
            session.effectValue,
            listener)
}

fun ProcessVideoFragment.startProcess() {
    // Logs any uncaught exception from these coroutines under the "Error" tag, which lets that
    // coroutine end without a result; the listener's callbacks are not invoked by this handler.
    val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        Timber.tag("Error").d(
                throwable.stackTraceToString())
    }
    // The temp files are created on the IO dispatcher. If no session is set, the two paths are
    // created but nothing else runs.
    lifecycleScope.launch(Dispatchers.IO + exceptionHandler) {
        val tempVoicePath = createTempMp3File(context!!)
        val finalAudioPath = createTempMp3File(context!!)
        commonViewModel.currentVideoEditSession?.let {
            saveVoice(it, tempVoicePath,
                    finalAudioPath,
                    object : SaveSoundListener {
                        override fun onProgress(progress: Int) {
                            lifecycleScope.launch(Dispatchers.Main + exceptionHandler) {
                                // Scales the renderer's progress down to 99 percent of its value
                                // and truncates it, so 100 shows as 99 and 50 shows as 49 (49.5
                                // truncated).
                                val newProgress = (progress * 0.99f).toInt()
                                binding.pbProgress.progress = newProgress
                                binding.txvProgress.text = "$newProgress%"
                            }
                        }

                        override fun onSaveDone() {
                            val videoPath =
                                commonViewModel.currentVideoEditSession!!.videoMedia.path

                            // Arguments are passed one by one so paths with spaces stay intact
                            val cmd =
                                arrayOf("-y", "-i", videoPath, "-stream_loop", "-1", "-i", finalAudioPath,
                                        "-c:v", "copy", "-shortest", "-map", "0:v", "-map", "1:a")

                            val finalVideoFile = createFinalVideoFile(context!!)

                            lifecycleScope.launch(Dispatchers.Main + exceptionHandler) {
                                // The output path is appended as the last argument. The completion
                                // callback receives the FFmpeg session and checks its return code,
                                // while the log and statistics callbacks are left empty.
                                FFmpegKit.executeWithArgumentsAsync(
                                        cmd + finalVideoFile,
                                        { session ->
                                            // A failed mux ends like a failed render, without the broken file.
                                            if (!session.returnCode.isValueSuccess) {
                                                File(finalVideoFile).delete()
                                                // Reuses this listener's own failure path, so a
                                                // failed mux shows the same message and navigation
                                                // as a failed render.
                                                onSaveFailed()
                                            } else lifecycleScope.launch(
                                                    Dispatchers.Main + exceptionHandler) {
                                                // The connection is declared before it is built so
                                                // the client below can disconnect it once the scan
                                                // finishes.
                                                var msc: MediaScannerConnection? =
                                                    null
                                                msc = MediaScannerConnection(
                                                        context,
                                                        object :
                                                            MediaScannerConnection.MediaScannerConnectionClient {
                                                            override fun onMediaScannerConnected() {
                                                                // Asks the scanner to index the new file as
                                                                // video/mp4 once the connection is up, with this
                                                                // same client receiving the completion.
                                                                MediaScannerConnection.scanFile(
                                                                        context,
                                                                        arrayOf(
                                                                                finalVideoFile
                                                                        ),
                                                                        arrayOf("video/mp4"),
                                                                        this
                                                                )
                                                            }

                                                            override fun onScanCompleted(
                                                                    path: String?,
                                                                    uri: Uri?) {
                                                                // Disconnects, then waits 100 ms on the main looper
                                                                // before showing the success toast and the
                                                                // interstitial. Navigation to the saved screen
                                                                // happens in onNextAction, after the ad step.
                                                                msc?.disconnect()
                                                                Handler(
                                                                        Looper.getMainLooper())
                                                                        .postDelayed({
                                                                            Toast.makeText(
                                                                                    context,
                                                                                    getString(R.string.create_video_success),
                                                                                    Toast.LENGTH_SHORT)
                                                                                    .show()
                                                                            loadAndShowInterstitial("processing-done",
                                                                                    "AM_Processing-done_interstitial",
                                                                                    navId = R.id.processVideoFragment,
                                                                                    isShowLoadingView = false,
                                                                                    onNextAction = {
                                                                                        safeNavInter(
                                                                                            R.id.processVideoFragment,
                                                                                            ProcessVideoFragmentDirections.actionProcessVideoFragmentToSavedFragment())
                                                                                    }) {}

                                                                        }, 100)


                                                            }
                                                        })
                                                msc.connect()
                                            }


                                        },
                                        { log -> }
                                ) { statistics -> }
                            }

                        }

                        override fun onSaveFailed() {
                            lifecycleScope.launch(Dispatchers.Main + exceptionHandler) {
                                Toast.makeText(context,
                                        getString(R.string.create_video_failed),
                                        Toast.LENGTH_SHORT)
                                        .show()
                                // After the failure toast, it waits 100 ms and pops the back stack
                                // to chooseVideoFragment; that destination itself stays on the
                                // stack.
                                Handler(Looper.getMainLooper())
                                    .postDelayed({
                                        findNavController().popBackStack(R.id.chooseVideoFragment, false)
                                    }, 100)
                            }
                        }
                    })
        }
    }
}

fun ProcessVideoFragment.showAdsBannerCollapsible() {
    // Loads a collapsible banner anchored at the bottom into the screen's ad container views.
    loadAndShowBannerCollapsible("processing",
            "AM_Processing_Collapsible",
            "bottom",
            viewGroupAds = binding.viewGroupAds,
            layoutAds = binding.layoutAds)
}
