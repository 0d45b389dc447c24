/*
 * Shows the AI-voice page as a singer list fed from the fragment's shared view model. bind runs
 * two setup steps, then subscribes. Collectors tied to the fragment's view lifecycle fill the list
 * and move the highlight to whatever singer the download flow emits. Row clicks come back through
 * the adapter listener: "none" clears the selection and restores raw audio, while a singer click
 * goes to the fragment's unlock check.
 */
package pion.tech.voicechanger.framework.presentation.editaudioeffect.pager.aivoice

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.launch
import pion.tech.voicechanger.R
import pion.tech.voicechanger.databinding.PagerAiVoiceBinding
import pion.tech.voicechanger.framework.network.getAllSingerModel.Singer
import pion.tech.voicechanger.framework.presentation.editaudioeffect.EditAudioEffectFragment
import pion.tech.voicechanger.framework.presentation.editaudioeffect.GetAllSingerUiState
import pion.tech.voicechanger.framework.presentation.editaudioeffect.checkAlreadyUnlockSinger
import pion.tech.voicechanger.framework.presentation.editaudioeffect.resetToRawAudio
import pion.tech.voicechanger.framework.presentation.editaudioeffect.adapter.EditAudioPagerAdapter
import pion.tech.voicechanger.framework.presentation.editaudioeffect.pager.aivoice.adapter.ListSingerAdapter
import pion.tech.voicechanger.util.displayToast

class AiVoiceViewHolder(
    val binding: PagerAiVoiceBinding,
    val context: Context,
    val fragment: EditAudioEffectFragment
) : EditAudioPagerAdapter.EditAudioViewHolder(binding.root),
    ListSingerAdapter.Listener {

    val singerAdapter = ListSingerAdapter()
    // The collectors below live with the view, so a later bind of this page does not add more.
    private var isSubscribed = false

    override fun bind() {
        setUpAdapter()
        setUpForChosenSingerFromHome()
        subscribeObserver()
    }

    fun subscribeObserver() = with(fragment) {
        val singerStateOwner = viewLifecycleOwner
        if (!isSubscribed) singerStateOwner.lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and starts again when it returns.
            singerStateOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                commonViewModel.getAllSingerUiState.collect { state ->
                    when (state) {
                        is GetAllSingerUiState.Success -> {
                            // Every state except Standby hides the loading indicator.
                            showHideLoading(false)
                            singerAdapter.submitList(state.listSinger)
                        }

                        GetAllSingerUiState.Error -> {
                            showHideLoading(false)
                            // Error shows a toast but leaves the current list as it is.
                            displayToast(getString(R.string.something_error))
                        }

                        GetAllSingerUiState.None -> showHideLoading(false)
                        GetAllSingerUiState.Standby -> showHideLoading(true)
                    }
                }
            }
        }

        val downloadOwner = viewLifecycleOwner
        if (!isSubscribed) downloadOwner.lifecycleScope.launch {
            downloadOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                commonViewModel.currentSingerDownloadFileAudioSuccess.collect { singer ->
                    singerAdapter.setSelectedSinger(singer)
                }
            }
        }
        // This is set only after both launches, so a later call skips both of them.
        isSubscribed = true

        // Singers are requested only while the adapter is empty, so rebinding a filled page does
        // not refetch. After an Error the list stays empty, so the next bind tries again.
        if (singerAdapter.currentList.isEmpty()) {
            commonViewModel.getAllSinger()
        }
    }

    override fun onNoneClick() {
        fragment.apply {
            isCurrentApplyAiEffect = true
            commonViewModel.currentSingerSelected = null
            // The adapter gets the value just cleared, so no row stays highlighted.
            singerAdapter.setSelectedSinger(commonViewModel.currentSingerSelected)
            resetToRawAudio()
        }
    }

    override fun onSingerClick(singer: Singer) {
        // Nothing here changes the highlight. It moves only when the download flow emits.
        fragment.checkAlreadyUnlockSinger(singer)
    }
}
