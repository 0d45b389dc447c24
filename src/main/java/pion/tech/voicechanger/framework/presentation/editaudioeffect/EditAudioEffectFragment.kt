/*
 * Hosts the screen for editing a clip's voice effect. It ties a pager of editors and a seek bar to
 * the FMOD player, and lets the user convert the voice with AI after watching a rewarded ad. init
 * runs the setup steps once per view. subscribeObserver follows the view model's conversion state;
 * on success it downloads the result and passes the file to applyNewAiAudioFile, which swaps the
 * audio in the session held by commonViewModel and reloads with initData. Player callbacks arrive
 * through a listener set in onResume and cleared in onPause.
 */
package pion.tech.voicechanger.framework.presentation.editaudioeffect

import android.media.MediaMetadataRetriever
import android.net.Uri
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.dortaza.fmodsound.FmodPlayerCallback
import com.dortaza.fmodsound.FmodSound
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import pion.datlt.libads.utils.AdsConstant
import pion.datlt.libads.utils.adsuntils.loadAndShowRewardVideo
import pion.tech.voicechanger.R
import pion.tech.voicechanger.business.domain.AudioMediaModel
import pion.tech.voicechanger.business.domain.VoiceEditSessionModel
import pion.tech.voicechanger.databinding.FragmentEditAudioEffectBinding
import pion.tech.voicechanger.framework.network.getAllSingerModel.Singer
import pion.tech.voicechanger.framework.presentation.editaudioeffect.adapter.EditAudioPagerAdapter
import pion.tech.voicechanger.framework.presentation.editaudioeffect.dialog.AIVoiceDialog
import pion.tech.voicechanger.framework.presentation.editaudioeffect.dialog.ExitEditScreenDialog
import pion.tech.voicechanger.util.displayToast

@AndroidEntryPoint
class EditAudioEffectFragment : Hilt_EditAudioEffectFragment<FragmentEditAudioEffectBinding>(FragmentEditAudioEffectBinding::inflate),
    AIVoiceDialog.Listener, ExitEditScreenDialog.Listener {

    val adapter = EditAudioPagerAdapter(this)
    val viewModel: EditAudioEffectViewModel by viewModels()

    var currentEditSession: VoiceEditSessionModel? = null
    var currentMode: Int = 0
    var duration: Long = 0L
    var endTime: Long = 0L
    var originDuration: Long = 0L
    var rawAudioModel: AudioMediaModel? = null
    var startTime: Long = 0L

    /**
     * Setup steps run in this order each time the view is created; initData is also called again
     * after an AI file is applied.
     */
    override fun init(view: View) {
        backEvent()
        initView()
        initData()
        initViewPager()
        playEvent()
        aiVoiceEvent()
        listEvent()
        customEvent()
        onConfirmEvent()
        showBannerOrNative()
        cutAudioEvent()
    }

    override fun subscribeObserver(view: View) {
        val owner = viewLifecycleOwner
        // Collect the AI conversion state only while the view is at least started
        owner.lifecycleScope.launch {
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.aiVoiceConvertUiState.collect { state ->
                    when (state) {
                        is GetVoiceConversionUiState.Success -> {
                            // On success, loading stays visible until the download finishes or
                            // fails. The state is then spent, so a restarted screen does not apply
                            // the same result again.
                            viewModel.downloadAudioSource(
                                voiceConversionResponse = state.voiceConversionResponse,
                                onSuccess = { audioFile ->
                                    viewModel.aiVoiceConvertUiState.value = GetVoiceConversionUiState.None
                                    displayToast(getString(R.string.apply_ai_success))
                                    showHideLoading(false)
                                    applyNewAiAudioFile(audioFile, state.voiceConversionResponse.singer)
                                },
                                onFailure = {
                                    viewModel.aiVoiceConvertUiState.value = GetVoiceConversionUiState.None
                                    displayToast(getString(R.string.something_error))
                                    showHideLoading(false)
                                })
                        }

                        GetVoiceConversionUiState.Error -> {
                            showHideLoading(false)
                            displayToast(getString(R.string.something_error))
                        }

                        GetVoiceConversionUiState.None -> showHideLoading(false)
                        // Playback is paused before the loading view appears, so audio does not
                        // keep playing while the conversion job runs.
                        GetVoiceConversionUiState.Standby -> {
                            onPauseSoundEvent()
                            showHideLoading(true)
                        }
                    }
                }
            }
        }
    }

    /**
     * This callback does not start playback here; it routes to onPauseSoundEvent.
     */
    override fun onPlaySound() {
        onPauseSoundEvent()
    }

    /**
     * Becomes true once an AI-converted file has replaced the session audio in
     * applyNewAiAudioFile.
     */
    var isCurrentApplyAiEffect = false

    fun applyNewAiAudioFile(aiAudioFile: File, singer: Singer) {
        // The duration metadata is in milliseconds and becomes 0 when the key is absent. The
        // retriever is released as soon as the value has been read.
        val mediaMetadataRetriever = MediaMetadataRetriever()
        mediaMetadataRetriever.setDataSource(aiAudioFile.absolutePath)
        val time = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLong() ?: 0L
        mediaMetadataRetriever.release()
        // Keeps the raw audio's id, or 0 with no raw model, so the converted file takes the place
        // of the same item instead of appearing as a new one.
        val audioMedia = AudioMediaModel(
            rawAudioModel?.id ?: 0L,
            aiAudioFile.name,
            Uri.fromFile(aiAudioFile),
            aiAudioFile.absolutePath,
            time,
        )
        // This must run before the session is replaced below, because it is given the session's
        // old audio model to match against.
        commonViewModel.currentVoiceEditSession?.let {
            commonViewModel.updateListAllVoiceEditSessionWithNewAudio(
                oldAudioMediaModel = it.audioMedia, newAudioMediaModel = audioMedia
            )
        }
        // The copy gets the new audio and replaces the shared session; with no current session the
        // value stays null.
        commonViewModel.currentVoiceEditSession = commonViewModel.currentVoiceEditSession?.copy()?.apply {
            this.audioMedia = audioMedia
        }
        // Runs only after the shared session holds the new audio, so the reload picks up the
        // converted file.
        initData()
        isCurrentApplyAiEffect = true
        // Publishes the singer to the shared view model only after the file has been applied.
        commonViewModel.currentSingerDownloadFileAudioSuccess.value = singer
    }

    override fun onWatchAdClick(singer: Singer) {
        onPauseSoundEvent()
        // Only a config entry for "unlockcontent" with type "reward_video" leads to an ad; with
        // any other type or no entry, the click only pauses playback.
        if ((AdsConstant.listConfigAds["unlockcontent"])?.type == "reward_video") {
            loadAndShowRewardVideo(
                screenName = "unlockcontent",
                idRewardAds = "AM_unlock_rewarded",
                currentDestinationId = R.id.editAudioEffectFragment,
                adsComingSoonHandling = false,
                adsOnShowed = {
                    resetToRawAudio()
                    onPauseSoundEvent()
                    onCreateConversionJob(singer.id)
                },
                adsOnDismiss = {})
        }
    }

    override fun onBuyVipClick() {
        // Navigates to the in-app purchase screen through the global action, passing this screen's
        // destination id.
        safeNav(R.id.editAudioEffectFragment, R.id.action_global_to_iapFragment)
    }

    override fun onExitEvent() {
        findNavController().popBackStack()
    }

    /**
     * Mirrors the player's state from the latest onPlayerUpdate callback.
     */
    var isSoundPlaying = false
    /**
     * The player listener is registered on every resume and removed in onPause, so playback
     * callbacks reach this fragment only while it is resumed. It is set at once on the main thread,
     * so a pause right after resume always removes it.
     */
    override fun onResume() {
        super.onResume()
        lifecycleScope.launch(Dispatchers.Main.immediate) {
            FmodSound.setPlayerListener(object : FmodPlayerCallback {
                override fun onPlayerUpdate(isPlaying: Boolean, position: Int, duration: Int) {
                    isSoundPlaying = isPlaying
                    // Gives the percentage of playback done, e.g. position 30000 of duration
                    // 120000 gives 25. With both at 0 the float division gives NaN, which toInt
                    // turns into 0.
                    binding.sbPlayer.progress = (position.toFloat() / duration * 100).toInt()
                    // Writes the binding only when the state changes, since updates arrive
                    // repeatedly during playback.
                    if (binding.isPlaying != isPlaying) binding.isPlaying = isPlaying

                    // Text updates run in a separate coroutine on the main dispatcher, after the
                    // progress and play-state writes above.
                    lifecycleScope.launch(Dispatchers.Main) {
                        binding.durationTime = convertDurationToMinutesAndSeconds(duration.toLong())
                        binding.currentTime = convertDurationToMinutesAndSeconds(position.toLong())
                    }
                }
            })
        }
    }

    override fun onPause() {
        super.onPause()
        FmodSound.unSetPlayerListener()
    }

    override fun onStop() {
        super.onStop()
        // Stops the player whenever the screen is no longer visible, not just paused.
        FmodSound.stop()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the singer choice and the download result from the shared view model, so a later
        // edit screen does not start with this screen's AI selection.
        commonViewModel.currentSingerSelected = null
        commonViewModel.currentSingerDownloadFileAudioSuccess.value = null
    }
}
