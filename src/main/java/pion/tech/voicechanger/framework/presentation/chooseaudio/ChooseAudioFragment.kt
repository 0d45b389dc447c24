/*
 * Lets the user pick audio items: the adapter reports play and select changes back to handlers
 * here, a mutable list holds the audio media, and a granted permission leads to the record dialog.
 * init runs back, list, data, ok and record setup in that order.
 */
package pion.tech.voicechanger.framework.presentation.chooseaudio

import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import dagger.hilt.android.AndroidEntryPoint
import pion.tech.voicechanger.business.domain.AudioMediaModel
import pion.tech.voicechanger.databinding.FragmentChooseAudioBinding

@AndroidEntryPoint
class ChooseAudioFragment : Hilt_ChooseAudioFragment<FragmentChooseAudioBinding>(
    FragmentChooseAudioBinding::inflate
) {

    /**
     * Registered as a field because result launchers must be registered before the fragment
     * starts; a denied permission is ignored.
     */
    val requestPermissionLauncher: ActivityResultLauncher<String> = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted: Boolean ->
        if (isGranted) {
            showDialogAndRecord()
        }
    }

    val listAllAudioMedia: MutableList<AudioMediaModel> = mutableListOf()

    val adapter: AudioAdapter =
        AudioAdapter(onPlayStateChange = {
            onPlayStateChange(it)
        }, onSelectStateChange = {
            onSelectStateChange(it)
        })

    override fun init(view: View) {
        backEvent()
        initRecyclerView()
        initData()
        okEvent()
        recordEvent()
    }

    override fun subscribeObserver(view: View) {

    }

    override fun onPause() {
        super.onPause()
        adapter.stopAudio(true)
    }
}
