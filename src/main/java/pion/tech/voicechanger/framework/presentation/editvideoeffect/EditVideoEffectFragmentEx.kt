/*
 * Extension functions that run the video voice-effect editing screen. initData takes the video
 * session from commonViewModel, and getAudioFile uses FFmpeg to pull its audio track into a
 * temporary file. Back on the main thread, a muted ExoPlayer is built for the picture and the
 * extracted audio is loaded into FmodSound, which then sets up the effect pager. The ExoPlayer
 * acts as the clock: its playing state starts and pauses FmodSound, and a polling coroutine copies
 * its position onto a 0–100 seek bar that is also used to seek both the video and the sound.
 * Effect choices and volume sliders write into currentEditSession and send the same values to
 * FmodSound. Saving hands the session and the temporary audio file to the processing screen.
 */
package pion.tech.voicechanger.framework.presentation.editvideoeffect

import android.annotation.SuppressLint
import android.util.Log
import android.widget.FrameLayout
import android.widget.Toast
import androidx.activity.addCallback
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import com.arthenica.ffmpegkit.FFmpegKit
import com.dortaza.fmodsound.FmodSound
import com.dortaza.fmodsound.VoiceEffect
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import pion.datlt.libads.utils.adsuntils.loadAndShowBannerCollapsible
import pion.datlt.libads.utils.adsuntils.loadAndShowInterstitial
import pion.tech.voicechanger.R
import pion.tech.voicechanger.customview.ProgressVideoPlayer
import pion.tech.voicechanger.framework.presentation.editaudioeffect.convertDurationToMinutesAndSeconds
import pion.tech.voicechanger.util.createAmbientSoundFile
import pion.tech.voicechanger.util.createTempAudioFromVideoFile
import pion.tech.voicechanger.util.setPreventDoubleClickScaleView
import pion.tech.voicechanger.util.showDialogGetData

fun EditVideoEffectFragment.initViewPager() {
    binding.viewPager.adapter = adapter
    // Opens on the stored page without animation; currentMode holds the selected page index and
    // binding.currentMode mirrors it for the layout.
    binding.viewPager.setCurrentItem(currentMode, false)
    binding.currentMode = currentMode
    binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            currentMode = position
            binding.currentMode = position
        }
    })
    // Page 0 is reached through btnList and page 1 through btnCustom.
    binding.btnList.setPreventDoubleClickScaleView { binding.viewPager.setCurrentItem(0, true) }
    binding.btnCustom.setPreventDoubleClickScaleView { binding.viewPager.setCurrentItem(1, true) }
}

fun EditVideoEffectFragment.saveEvent() {
    binding.btnOk.setPreventDoubleClickScaleView {
        // Audio and video are paused before the interstitial is shown, so the video does not play
        // on after this screen's views are gone.
        FmodSound.pause()
        playerVideo?.pause()
        // The session goes back into commonViewModel, with tempAudioFile as its current sound
        // file, and navigation happens only in onNextAction once the ad flow is done, so the
        // processing screen reads the extracted audio.
        loadAndShowInterstitial(
            screenName = "editvideo-done",
            adId = "AM_Editvideo-Done_Interstitial",
            isShowLoadingView = false,
            navId = R.id.editVideoEffectFragment,
            onNextAction = {
                commonViewModel.currentVideoEditSession = currentEditSession
                commonViewModel.currentVideoEditSession!!.currentSoundFile = tempAudioFile
                safeNav(
                    R.id.editVideoEffectFragment,
                    EditVideoEffectFragmentDirections.actionEditVideoEffectFragmentToProcessVideoFragment()
                )
            }
        )
    }
}

fun EditVideoEffectFragment.initData() {
    // Without a session nothing is loaded, so neither the player nor FmodSound is ever set up.
    if (commonViewModel.currentVideoEditSession == null)
        return
    currentEditSession = commonViewModel.currentVideoEditSession!!
    videoDuration = commonViewModel.currentVideoEditSession!!.videoMedia.duration
    getAudioFile()
}

fun EditVideoEffectFragment.initPlayerView() {
    // post waits until the texture view has been laid out, so calculateTextureView reads its real
    // width and height instead of zero.
    binding.textureView.post {
        calculateTextureView()
        // If the fragment has no context, playerVideo stays null and the ?. calls below do
        // nothing.
        playerVideo = context?.let { ExoPlayer.Builder(it).build() }
        playerVideo?.setVideoTextureView(binding.textureView)
        playerVideo?.setMediaItem(MediaItem.fromUri(commonViewModel.currentVideoEditSession!!.videoMedia.uri))
        playerVideo?.prepare()
        // The video plays muted; the edited audio is played through FmodSound
        playerVideo?.volume = 0f
        binding.isPlaying = playerVideo?.isPlaying
        playerVideo?.addListener(object : Player.Listener {
            override fun onIsPlayingChanged(isPlaying: Boolean) {
                binding.isPlaying = isPlaying
                if (isPlaying) {
                    FmodSound.play()
                } else {
                    FmodSound.pause()
                }
            }

            override fun onPlaybackStateChanged(playbackState: Int) {
                super.onPlaybackStateChanged(playbackState)
                when (playbackState) {
                    // This state is reached after prepare and again after each seek or rebuffer,
                    // so the seek bar listener is set again each time.
                    Player.STATE_READY -> {
                        binding.durationTime = convertDurationToMinutesAndSeconds(videoDuration)
                        binding.currentTime = convertDurationToMinutesAndSeconds(playerVideo?.currentPosition ?: 0L)
                        changeSeekbarEvent()
                        startListenVideoPosition()
                    }

                    Player.STATE_ENDED -> {
                        Log.d("CHECKMEDIA", "onPlaybackStateChanged: play finish")
                        // Rewinds on completion so the next play starts from the beginning; the seek
                        // bar goes back too, since the next play seeks the sound to its value.
                        playerVideo?.seekTo(0L)
                        playerVideo?.pause()
                        binding.sbVideoPosition.setProgressValue(0)
                    }
                }
            }
        })
    }
}

fun EditVideoEffectFragment.playEvent() {
    binding.btnPlay.setPreventDoubleClickScaleView {
        if (playerVideo == null) return@setPreventDoubleClickScaleView
        if (playerVideo!!.isPlaying) {
            playerVideo!!.pause()
        } else {
            // The sound is first moved to the seek bar's value so that it lines up with the video.
            // play() then raises onIsPlayingChanged, which resumes FmodSound.
            FmodSound.seekTo(binding.sbVideoPosition.progress)
            playerVideo!!.play()
        }
    }
}

fun EditVideoEffectFragment.backEvent() {
    // Tied to the fragment as lifecycle owner, so the callback is removed when the fragment is
    // destroyed; system back and btnBack both go through onBackPressed.
    activity?.onBackPressedDispatcher?.addCallback(this, true) {
        onBackPressed()
    }

    binding.btnBack.setPreventDoubleClickScaleView {
        onBackPressed()
    }
}

// Polls the playback position every 100 ms while a player exists and mirrors it on the seek bar
fun EditVideoEffectFragment.startListenVideoPosition() {
    // Each return to the ready state (after a seek or rebuffer) starts it again, so the earlier
    // one ends first.
    jobListenPositionPlayback?.cancel()
    // The loop waits on IO but switches to Main to touch the player and the views. Example: at
    // 15000 ms of a 60000 ms video, the progress is 15000 / 60000 * 100 = 25.
    jobListenPositionPlayback = lifecycleScope.launch(Dispatchers.IO) {
        while (true) {
            // The loop also ends when lifecycleScope is cancelled, because delay is a cancellation
            // point.
            if (playerVideo == null)
                break
            withContext(Dispatchers.Main) {
                if (playerVideo!!.isPlaying) {
                    val progress =
                        (playerVideo?.currentPosition
                            ?: 0L).toDouble() / videoDuration * 100
                    binding.sbVideoPosition.setProgressValue(progress.toInt())
                    binding.currentTime = convertDurationToMinutesAndSeconds(playerVideo?.currentPosition ?: 0L)
                }
            }
            delay(100)
        }
    }
}

fun EditVideoEffectFragment.changeSeekbarEvent() {
    binding.sbVideoPosition.setProgressListener(object : ProgressVideoPlayer.ProgressChangeListener {
        override fun onStartChange() {
            // Pausing the video also pauses FmodSound through onIsPlayingChanged, so nothing plays
            // while the user drags.
            playerVideo?.pause()
        }

        override fun onChange(progress: Int) {
            // Integer division is done first. Example: for 60500 ms at progress 40, 60500 / 100 =
            // 605, times 40 = 24200 ms.
            val newSeek = videoDuration / 100 * progress
            playerVideo?.seekTo(newSeek)
            binding.currentTime = convertDurationToMinutesAndSeconds(newSeek)
        }

        override fun onFinishChange() {
            // Only the video follows the drag; the sound is moved once, when the drag ends.
            FmodSound.seekTo(binding.sbVideoPosition.progress)
        }
    })
}

@SuppressLint("UnsafeOptInUsageError")
fun EditVideoEffectFragment.calculateTextureView() {
    val layoutParams: FrameLayout.LayoutParams =
        binding.textureView.layoutParams as FrameLayout.LayoutParams
    val width = binding.textureView.width
    val height = binding.textureView.height
    // Fits the video inside the view while keeping its aspect ratio. Example: in a 1080x1920 view
    // (0.5625) with a 1920x1080 video (1.78), the view is narrower, so the else branch gives width
    // 1080 and height 1080 / 1.78 = 607.
    if (width / height.toDouble() > commonViewModel.currentVideoEditSession!!.videoMedia.width / commonViewModel.currentVideoEditSession!!.videoMedia.height.toDouble()) {
        layoutParams.width =
            (height * (commonViewModel.currentVideoEditSession!!.videoMedia.width / commonViewModel.currentVideoEditSession!!.videoMedia.height.toDouble())).toInt()
        layoutParams.height = height
    } else {
        layoutParams.width = width
        layoutParams.height =
            (width / (commonViewModel.currentVideoEditSession!!.videoMedia.width / commonViewModel.currentVideoEditSession!!.videoMedia.height.toDouble())).toInt()
    }
    binding.textureView.layoutParams = layoutParams
}

// Extracts the audio track of the video into a temporary file
fun EditVideoEffectFragment.getAudioFile() {
    if (context == null) return
    val dialog = context!!.showDialogGetData()
    tempAudioFile = createTempAudioFromVideoFile(context!!)
    // -y overwrites the existing temp file and -vn drops the video stream, so only audio is
    // written. FFmpeg picks the output format from the file name's extension.
    val command = arrayOf(
        "-y",
        "-i",
        commonViewModel.currentVideoEditSession!!.videoMedia.path,
        "-vn",
        tempAudioFile!!.absolutePath
    )
    // executeWithArguments blocks until FFmpeg finishes, which is why it runs on IO.
    CoroutineScope(Dispatchers.IO).launch {
        FFmpegKit.executeWithArguments(command)
        withContext(Dispatchers.Main) {
            // The player and the sound are set up before the file is checked. A zero-length file
            // is then treated as a failed extraction, and the screen is popped.
            initPlayerView()
            initFmodSound()
            dialog.dismiss()
            if (tempAudioFile!!.length() == 0L) {
                Toast.makeText(context, "Cannot create audio file", Toast.LENGTH_SHORT).show()
                findNavController().popBackStack()
            }
        }
    }
}

fun EditVideoEffectFragment.showAdsBannerCollapsible() {
    loadAndShowBannerCollapsible(
        "editvideo",
        "AM_Editvideo_Collapsible",
        "bottom",
        viewGroupAds = binding.viewGroupAds,
        layoutAds = binding.layoutAds,
    )
}

fun EditVideoEffectFragment.initFmodSound() {
    if (tempAudioFile == null)
        return
    // The sound is paused right after loading so it starts only when the video plays.
    // initViewPager is called here and nowhere else in this code, so the effect pages appear only
    // once audio is loaded.
    FmodSound.setVoice(tempAudioFile!!.path)
    FmodSound.pause()
    initViewPager()
}

fun EditVideoEffectFragment.onSelectEffect(voiceEffect: VoiceEffect) {
    // The data-class copy gives the session its own effect object, so later volume changes don't
    // alter the VoiceEffect passed in.
    currentEditSession.effect = voiceEffect.copy(volumeVoice = 1f)
    currentEditSession.effect?.volumeVoice = 1f
    currentEditSession.effect?.volumeAmbientSound = 1f
    currentEditSession.effectValue = 1f
    if (context != null) {
        // A null path from the ambient file callback is stored as an empty string. FmodSound then
        // gets the ambient sound and then the effect parameters, on IO.
        context!!.createAmbientSoundFile(currentEditSession.effect!!.ambientSoundName.toString()) {
            CoroutineScope(Dispatchers.IO).launch {
                currentEditSession.effect!!.ambientSoundPath = it ?: ""
                FmodSound.setSound(currentEditSession.effect!!.ambientSoundPath)
                FmodSound.addEffect(currentEditSession.effect!!.params)
            }
        }
    }
}

/**
 * The volumes are reset on the previous effect, and then voiceEffect is stored as is, without a
 * copy. Later slider changes in onConfigEffectChange therefore write into the passed object.
 */
fun EditVideoEffectFragment.onCustomEffect(voiceEffect: VoiceEffect) {
    currentEditSession.effect?.volumeVoice = 1f
    currentEditSession.effect?.volumeAmbientSound = 1f
    currentEditSession.effectValue = 1f
    currentEditSession.effect = voiceEffect
    FmodSound.addEffect(voiceEffect.params)
}

fun EditVideoEffectFragment.onConfigEffectChange(
    soundVolume: Int,
    voiceVolume: Int,
    effectValue: Int
) {
    // Slider changes are ignored until an effect has been chosen.
    if (currentEditSession.effect == null) return
    // Slider integers are scaled by 1/100; for example, a voiceVolume of 75 becomes 0.75 before it
    // is passed to changeConfig.
    currentEditSession.effect?.volumeVoice = voiceVolume / 100f
    currentEditSession.effect?.volumeAmbientSound = soundVolume / 100f
    currentEditSession.effectValue = effectValue / 100f
    FmodSound.changeConfig(
        currentEditSession.effect?.volumeVoice ?: 1f,
        currentEditSession.effect?.volumeAmbientSound ?: 1f,
        currentEditSession.effectValue
    )
}

fun EditVideoEffectFragment.onBackPressed() {
    findNavController().popBackStack()
}
