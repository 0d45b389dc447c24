/*
 * Lets the user pick audio files, or record one, and starts the edit flow for them. The fragment's
 * listAllAudioMedia is the working copy of the media list: it is loaded once, and each select or
 * play toggle replaces an entry with a copy and then re-submits a snapshot to the adapter. On OK,
 * the selected items become edit sessions in commonViewModel before navigating, behind an
 * interstitial ad. One selection opens the single-file editor and several open the multi-file
 * editor.
 */
package pion.tech.voicechanger.framework.presentation.chooseaudio

import android.Manifest
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.activity.addCallback
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import pion.datlt.libads.utils.adsuntils.loadAndShowInterstitial
import pion.tech.voicechanger.R
import pion.tech.voicechanger.business.domain.AudioMediaModel
import pion.tech.voicechanger.util.displayToast
import pion.tech.voicechanger.util.setPreventDoubleClickScaleView
import pion.tech.voicechanger.util.showDialogRecord

fun ChooseAudioFragment.initData() {
    // Queries the media only when the list is still empty, so an already filled list is reused as
    // is.
    if (listAllAudioMedia.isEmpty()) {
        commonViewModel.getAllAudioMedia(context) {
            // Replaces the list, since a view recreated before this arrives queries again.
            listAllAudioMedia.clear()
            listAllAudioMedia.addAll(it)
            bindListToRecyclerView()
        }
    }
}

fun ChooseAudioFragment.bindListToRecyclerView() {
    // Hands the adapter its own copy, so later changes to listAllAudioMedia do not change the list
    // the adapter already holds.
    val list: MutableList<AudioMediaModel> = mutableListOf()
    list.addAll(listAllAudioMedia)
    adapter.submitList(list)
}

fun ChooseAudioFragment.initRecyclerView() {
    val linearLayoutManager = LinearLayoutManager(context)
    linearLayoutManager.orientation = RecyclerView.VERTICAL
    // With no item animator, the rebinds after every select or play toggle show no change
    // animation.
    binding.rcvAudio.itemAnimator = null
    binding.rcvAudio.layoutManager = linearLayoutManager

    binding.rcvAudio.adapter = adapter
}

fun ChooseAudioFragment.recordEvent() {
    binding.btnVoiceRecord.setPreventDoubleClickScaleView {
        context?.apply {
            when {
                // Starts recording only if RECORD_AUDIO is already granted; otherwise it asks for
                // the permission and does not record.
                PackageManager.PERMISSION_GRANTED == ContextCompat.checkSelfPermission(
                    this, Manifest.permission.RECORD_AUDIO
                ) -> {
                    showDialogAndRecord()
                }
                else -> {
                    requestPermissionLauncher.launch(Manifest.permission.RECORD_AUDIO)
                }
            }
        }
    }
}

fun ChooseAudioFragment.showDialogAndRecord() {
    context?.apply {
        showDialogRecord(
            lifecycle
        ) { file, duration ->
            val listAudio = mutableListOf<AudioMediaModel>()
            listAudio.clear()
            // The recording becomes a one-item list with id -1 and a name built from the current
            // time in milliseconds.
            listAudio.add(AudioMediaModel(id = -1L, name = "record_${System.currentTimeMillis()}", uri = Uri.fromFile(file), duration = duration, path = file.path))
            commonViewModel.createListEditSession(listAudio)
            // Takes index 0, so it relies on the session list holding at least one entry after
            // createListEditSession.
            commonViewModel.currentVoiceEditSession = commonViewModel.getAllVoiceEditSession()[0]
            safeNav(R.id.chooseAudioFragment, ChooseAudioFragmentDirections.actionChooseAudioFragmentToEditAudioEffectFragment())
        }
    }
}

fun ChooseAudioFragment.okEvent() {
    binding.btnOk.setPreventDoubleClickScaleView {
        val listAudio = mutableListOf<AudioMediaModel>()
        listAudio.addAll(listAllAudioMedia.filter { it.isSelect })
        if (listAudio.isEmpty()) {
            displayToast(getString(R.string.you_have_not_select_any_file))
        } else if (listAudio.size == 1) {
            showInterAndDoAction(action = {
                commonViewModel.createListEditSession(listAudio)
                commonViewModel.currentVoiceEditSession = commonViewModel.getAllVoiceEditSession()[0]

                val bundle = Bundle()
                bundle.putParcelable("KEY_RAW_AUDIO_MEDIA_MODEL", listAudio.first())

                safeNavInter(R.id.chooseAudioFragment, R.id.action_chooseAudioFragment_to_editAudioEffectFragment, bundle)
            })
        } else {
            showInterAndDoAction(action = {
                commonViewModel.createListEditSession(listAudio)
                safeNavInter(R.id.chooseAudioFragment, ChooseAudioFragmentDirections.actionChooseAudioFragmentToEditMultipleFragment())
            })
        }
    }
}

fun ChooseAudioFragment.onSelectStateChange(audioMedia: AudioMediaModel) {
    // Caps the selection at three. With three already selected, a request to select another shows
    // a toast and changes nothing. A deselect always passes this check.
    if (listAllAudioMedia.filter { it.isSelect }.size >= 3 && audioMedia.isSelect) {
        Toast.makeText(context, "You can select only 3 files", Toast.LENGTH_SHORT).show()
        return
    }
    for (i in listAllAudioMedia.indices) {
        // Only the first entry with a matching id is replaced, with a copy holding the new select
        // state.
        if (listAllAudioMedia[i].id == audioMedia.id) {
            listAllAudioMedia[i] = listAllAudioMedia[i].copy(isSelect = audioMedia.isSelect)
            break
        }
    }
    bindListToRecyclerView()
}

fun ChooseAudioFragment.onPlayStateChange(audioMedia: AudioMediaModel) {
    // Only items with a matching id are copied with the new play state. All other items stay the
    // same instances.
    val cpy = listAllAudioMedia.map {
        if (it.id == audioMedia.id) {
            it.copy(isPlaying = audioMedia.isPlaying)
        } else {
            it
        }
    }.toMutableList()
    // Swaps the contents in place, so the same list object keeps the updated items.
    listAllAudioMedia.clear()
    listAllAudioMedia.addAll(cpy)
    cpy.clear()
    bindListToRecyclerView()
}

// Add Back event
fun ChooseAudioFragment.backEvent() {
    // The callback is bound to this fragment's lifecycle. System back and the back button both pop
    // the back stack.
    activity?.onBackPressedDispatcher?.addCallback(this, true) {
        onBackPressed()
    }

    binding.btnBack.setPreventDoubleClickScaleView {
        onBackPressed()
    }
}

fun ChooseAudioFragment.onBackPressed() {
    findNavController().popBackStack()
}

/**
 * Uses a fixed screen name and ad id and shows no loading view.
 */
fun ChooseAudioFragment.showInterAndDoAction(action: () -> Unit) {
    // The action runs from onNextAction. The onAdClose callback is left empty.
    loadAndShowInterstitial(
        screenName = "chooseaudio-ok",
        adId = "AM_Chooseaudio-OK_Interstitial",
        navId = R.id.chooseAudioFragment,
        isShowLoadingView = false,
        onNextAction = { action() },
        onAdClose = {})
}
