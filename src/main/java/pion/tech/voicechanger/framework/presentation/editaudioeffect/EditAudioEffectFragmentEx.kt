/*
 * Runs the edit-audio screen as extension functions on EditAudioEffectFragment, wiring its
 * buttons, three-page view pager, ads and the FmodSound player. initData copies the shared session
 * from commonViewModel into currentEditSession, resets the trim range to the whole clip and loads
 * the file into FmodSound. Effect, config and trim handlers then change that copy and push the
 * same values to FmodSound. The copy goes back to commonViewModel only in onConfirmEvent. Picking
 * an AI singer either reuses a converted file cached in viewModel, or starts a conversion after
 * resetToRawAudio swaps the original audio back in.
 */
package pion.tech.voicechanger.framework.presentation.editaudioeffect

import android.os.Build
import android.os.Parcelable
import androidx.activity.addCallback
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.dortaza.fmodsound.FmodSound
import com.dortaza.fmodsound.VoiceEffect
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import pion.datlt.libads.utils.AdsConstant
import pion.datlt.libads.utils.adsuntils.loadAndShowBannerCollapsible
import pion.datlt.libads.utils.adsuntils.loadAndShowInterstitial
import pion.datlt.libads.utils.adsuntils.loadAndShowNative
import pion.tech.voicechanger.R
import pion.tech.voicechanger.business.domain.AudioMediaModel
import pion.tech.voicechanger.framework.network.getAllSingerModel.Singer
import pion.tech.voicechanger.framework.presentation.editaudioeffect.dialog.AIVoiceDialog
import pion.tech.voicechanger.framework.presentation.editaudioeffect.dialog.ExitEditScreenDialog
import pion.tech.voicechanger.util.Constant
import pion.tech.voicechanger.util.PrefUtil
import pion.tech.voicechanger.util.createAmbientSoundFile
import pion.tech.voicechanger.util.showDialogCutAudio
import pion.tech.voicechanger.util.setPreventDoubleClickScaleView

fun EditAudioEffectFragment.aiVoiceEvent() {
    binding.btnAiVoice.setPreventDoubleClickScaleView {
        if (binding.viewPager.currentItem != 0) {
            binding.viewPager.setCurrentItem(0, true)
        }
    }
}

/**
 * Both the system back gesture and the on-screen back button open the exit dialog. The dispatcher
 * callback is bound to this fragment's lifecycle, so it stops handling back once the fragment is
 * destroyed.
 */
fun EditAudioEffectFragment.backEvent() {
    activity?.onBackPressedDispatcher?.addCallback(this, true) {
        onBackPressed()
    }
    binding.btnBack.setPreventDoubleClickScaleView { onBackPressed() }
}

/**
 * A singer counts as ready only when viewModel maps its id to a path and that file still exists on
 * disk. Otherwise, non-premium users get the unlock dialog, which is shown only when all three
 * premium flags are false. Premium users go straight to a new conversion from the raw audio, with
 * playback paused first.
 */
fun EditAudioEffectFragment.checkAlreadyUnlockSinger(singer : Singer){
    if (viewModel.mapSingerIdWithSound.containsKey(singer.id) && viewModel.mapSingerIdWithSound[singer.id] != null && File(viewModel.mapSingerIdWithSound[singer.id]!!).exists()){
        applyNewAiAudioFile(File(viewModel.mapSingerIdWithSound[singer.id]!!),singer)
    }else{
        if (!PrefUtil.isPremium && !Constant.isPremium && !AdsConstant.isPremium) {
            AIVoiceDialog.newInstance(singer).let {
                it.setListener(this)
                it.show(childFragmentManager, "")
            }
        } else {
            resetToRawAudio()
            onPauseSoundEvent()
            onCreateConversionJob(singer.id)
        }
    }
}
/**
 * Hours are dropped by the modulo. For example, 125000 ms gives 125 s, which prints "02:05", and
 * 3725000 ms gives 3725 s, which also prints "02:05".
 */
fun convertDurationToMinutesAndSeconds(durationInMillis: Long): String {
    val seconds = (durationInMillis / 1000) % 60
    val minutes = (durationInMillis / 1000 / 60) % 60
    return String.format("%02d:%02d", minutes, seconds)
}

fun EditAudioEffectFragment.customEvent() {
    binding.btnCustom.setPreventDoubleClickScaleView {
        if (binding.viewPager.currentItem != 2) {
            binding.viewPager.setCurrentItem(2, true)
        }
    }
}

fun EditAudioEffectFragment.cutAudioEvent() {
    binding.btnCutAudio.setPreventDoubleClickScaleView {
        // Playback is paused before the trim dialog opens.
        FmodSound.pause()
        context?.showDialogCutAudio(lifecycle, originDuration, startTime, endTime,
            {},
            { start, end ->
                if (startTime != start || endTime != end) {
                    startTime = start
                    endTime = end
                    duration = (endTime - startTime)
                    FmodSound.setCutAudio(
                        startTime.toFloat() / originDuration,
                        endTime.toFloat() / originDuration
                    )
                }
            }
        )
    }
}

fun EditAudioEffectFragment.initData() {
    // Without the bundle (record, text to speech, edit several) the raw audio is the session's
    // audio as first loaded, kept across later loads.
    rawAudioModel = arguments?.let {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            it.getParcelable("KEY_RAW_AUDIO_MEDIA_MODEL", AudioMediaModel::class.java)
        } else {
            it.getParcelable<Parcelable>("KEY_RAW_AUDIO_MEDIA_MODEL") as? AudioMediaModel
        }
    }?.copy() ?: rawAudioModel ?: commonViewModel.currentVoiceEditSession?.audioMedia
    // The session is copied, so effect and trim edits stay local until onConfirmEvent writes the
    // copy back. The trim range is reset here to the full clip.
    commonViewModel.currentVoiceEditSession?.let {
        currentEditSession = it.copy()
        originDuration = currentEditSession!!.audioMedia.duration
        duration = originDuration
        startTime = 0
        endTime = duration
        // The voice is loaded into FmodSound only when the path is non-blank and the file exists.
        // A missing file leaves the player with whatever it held before.
        if (currentEditSession!!.audioMedia.path.isNotBlank() && File(currentEditSession!!.audioMedia.path).exists()) {
            FmodSound.setVoice(currentEditSession!!.audioMedia.path)
            // Keep playback paused when opened from the text-to-speech screen
            val previousBackStackEntry = navController.previousBackStackEntry
            previousBackStackEntry?.destination?.let {
                if (it.id == R.id.textToSpeechFragment) {
                    FmodSound.pause()
                }
            }
        }
    }
}

fun EditAudioEffectFragment.initView() {
    // The title depends on how many sessions are being edited: more than one selects the
    // multiple-files string.
    if (commonViewModel.getAllVoiceEditSession().size > 1) {
        binding.txvNameScreen.text = getString(R.string.edit_multiple_files)
    } else {
        binding.txvNameScreen.text = getString(R.string.edit_file)
    }
}

fun EditAudioEffectFragment.initViewPager() {
    binding.viewPager.adapter = adapter
    // Page indices match the buttons: 0 is AI voice, 1 is the effect list and 2 is custom.
    binding.viewPager.setCurrentItem(currentMode, false)
    binding.currentMode = currentMode
    binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            currentMode = position
            binding.currentMode = position
            onChangeMode()
            if (position == 0) {
                binding.scrollLayout.scrollTo(0, 0)
            } else if (position == 2) {
                // The scroll waits for a post so the child has been laid out and has a real width
                // and height. This scrolls the mode strip to its far end for the custom page.
                binding.scrollLayout.post {
                    val width = binding.scrollLayout.getChildAt(0).width
                    val height = binding.scrollLayout.getChildAt(0).height
                    binding.scrollLayout.scrollTo(width, height)
                }
            }
        }
    })
    // This runs after the callback is registered, so opening on page 1 also updates currentMode
    // and the binding.
    if (commonViewModel.mainEffectSelected != null) {
        binding.viewPager.setCurrentItem(1, false)
    }
}

fun EditAudioEffectFragment.listEvent() {
    binding.btnList.setPreventDoubleClickScaleView {
        if (binding.viewPager.currentItem != 1) {
            binding.viewPager.setCurrentItem(1, true)
        }
    }
}

fun EditAudioEffectFragment.onBackPressed() {
    ExitEditScreenDialog().let {
        it.setListener(this)
        it.show(parentFragmentManager, "")
    }
}

fun EditAudioEffectFragment.onChangeMode() {

}

fun EditAudioEffectFragment.onConfigEffectChange(
    soundVolume: Int,
    voiceVolume: Int,
    effectValue: Int
) {
    // The raw slider values are always stored in viewModel. They reach the session and the player
    // only when an effect is set. Values are divided by 100, so 80 becomes 0.8.
    viewModel.currentConfigSoundVolume = soundVolume
    viewModel.currentConfigVoiceVolume = voiceVolume
    viewModel.currentConfigEffectValue = effectValue
    if (currentEditSession != null && currentEditSession!!.effect != null) {
        currentEditSession!!.effect?.volumeVoice = voiceVolume / 100f
        currentEditSession!!.effect?.volumeAmbientSound = soundVolume / 100f
        currentEditSession!!.effectValue = effectValue / 100f
        FmodSound.changeConfig(
            currentEditSession!!.effect?.volumeVoice ?: 1f,
            currentEditSession!!.effect?.volumeAmbientSound ?: 1f,
            currentEditSession!!.effectValue
        )
    }
}

fun EditAudioEffectFragment.onConfirmEvent() {

    binding.btnOk.setPreventDoubleClickScaleView {
        // The edited copy is stored back before the interstitial, so the process screen reached in
        // onNextAction sees the final session.
        currentEditSession?.let {
            commonViewModel.updateSessionInList(it)
        }
        loadAndShowInterstitial(
            screenName = "editaudio-done",
            adId = "AM_Editaudio-done_interstitial",
            navId = R.id.editAudioEffectFragment,
            isShowLoadingView = false,
            onNextAction = {
                safeNavInter(R.id.editAudioEffectFragment,
                    EditAudioEffectFragmentDirections.actionEditAudioEffectFragmentToProcessVoiceFragment()
                )
            },
            onAdClose = {}
        )
    }

}

fun EditAudioEffectFragment.onCreateConversionJob(
    voiceModelId: Int
) {
    // The shared session itself replaces the local copy here. An empty or missing path makes
    // exists() false, so no job is created.
    currentEditSession = commonViewModel.currentVoiceEditSession
    if (currentEditSession != null) {
        val audioFile = File(currentEditSession?.audioMedia?.path ?: "")
        if (audioFile.exists()) {
            viewModel.createConversionJob(voiceModelId, audioFile)
        }
    }
}

fun EditAudioEffectFragment.onCustomEffect(voiceEffect: VoiceEffect) {
    // Volumes and the effect value are reset to 1 before the new effect is attached. Only its
    // params are sent to FmodSound; the ambient sound is left as loaded.
    currentEditSession?.effect?.volumeVoice = 1f
    currentEditSession?.effect?.volumeAmbientSound = 1f
    currentEditSession?.effectValue = 1f
    currentEditSession?.effect = voiceEffect
    FmodSound.addEffect(voiceEffect.params)
}

fun EditAudioEffectFragment.onPauseSoundEvent() {
    FmodSound.pause()
    binding.isPlaying = false
}

fun EditAudioEffectFragment.onSelectEffect(voiceEffect: VoiceEffect?) {
    // Exceptions thrown directly in this block are absorbed. The coroutine body below runs later,
    // outside it.
    runCatching {
        // The selection is recorded in viewModel even when it is null. A null effect then returns
        // from the whole function and leaves the session's effect unchanged.
        viewModel.currentVoiceEffect = voiceEffect
        if (voiceEffect == null) return
        if (currentEditSession != null) {
            currentEditSession!!.effect = voiceEffect
        }
        currentEditSession?.effect?.volumeVoice = 1f
        currentEditSession?.effect?.volumeAmbientSound = 1f
        currentEditSession?.effectValue = 1f

        // The ambient file is prepared from the effect's ambientSoundName, and the callback
        // receives its path or null. A null path is stored as an empty string before it is passed
        // to FmodSound.setSound.
        context?.createAmbientSoundFile("${currentEditSession!!.effect!!.ambientSoundName}"){
            // The sound and effect are applied to FmodSound on the IO dispatcher, inside the
            // fragment's lifecycle scope.
            lifecycleScope.launch(Dispatchers.IO){
                currentEditSession!!.effect!!.run {
                    ambientSoundPath = it ?: ""
                    FmodSound.setSound(ambientSoundPath)
                    FmodSound.addEffect(params)
                }
            }
        }
    }
}

fun EditAudioEffectFragment.playEvent() {
    binding.btnPlay.setPreventDoubleClickScaleView {
        // Play and pause toggle on isSoundPlaying, and the binding flag is set from the same
        // property afterwards.
        if (isSoundPlaying) {
            FmodSound.pause()
        } else {
            FmodSound.play()
        }
        binding.isPlaying = isSoundPlaying.not()
    }
}
fun EditAudioEffectFragment.resetToRawAudio(){
    // Nothing happens unless an AI-converted audio is currently applied. The singer selection and
    // download result are cleared first.
    if(isCurrentApplyAiEffect){
        commonViewModel.currentSingerSelected = null
        commonViewModel.currentSingerDownloadFileAudioSuccess.value = null
        isCurrentApplyAiEffect = false
        if (rawAudioModel != null) {
            commonViewModel.currentVoiceEditSession?.let {
                // The converted audio is replaced by the raw one in the session list, so later
                // screens see the original file.
                commonViewModel.updateListAllVoiceEditSessionWithNewAudio(
                    it.audioMedia,
                     rawAudioModel!!
                 )
            }
            // A copied session that carries the raw audio becomes the current session. initData
            // then reloads it into FmodSound and resets the trim range.
            commonViewModel.currentVoiceEditSession = commonViewModel.currentVoiceEditSession?.copy()?.apply {
                audioMedia = rawAudioModel!!
            }
            initData()
        }
    }
}

fun EditAudioEffectFragment.showBannerOrNative(){
    // The remote ad config for this screen chooses the format: "banner_collapsible" shows a
    // collapsible banner, and any other type or a missing entry shows a native ad.
    if(AdsConstant.listConfigAds["editaudio"]?.type == "banner_collapsible"){
        loadAndShowBannerCollapsible(
            screenName = "editaudio",
            adId = "AM_Editaudio_Collapsible",
            alignBanner = "bottom",
            ratioView = "360:70",
            viewGroupAds = binding.viewGroupAds,
            layoutAds = binding.layoutAds
        )
    }else{
        loadAndShowNative(
            screenName = "editaudio",
            idRemoteAd = "AM_Editaudio-Native",
            shimmerContainer = binding.viewGroupAds,
            layoutAds = binding.layoutAds,
            onAdsClick = {}
        )
    }
}
