/*
 * Extension functions that hold the chooser's behaviour, which init calls in order: back handling,
 * grid setup, then loading. The view model callback fills listAllVideo and pushes it to the
 * adapter. A tap stores a new edit session in commonViewModel before navigating to the editor.
 */
package pion.tech.voicechanger.framework.presentation.choosevideo

import androidx.activity.addCallback
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import pion.tech.voicechanger.R
import pion.tech.voicechanger.business.domain.VideoEditSessionModel
import pion.tech.voicechanger.business.domain.VideoMediaModel
import pion.tech.voicechanger.util.gone
import pion.tech.voicechanger.util.setPreventDoubleClickScaleView
import pion.tech.voicechanger.util.show

fun ChooseVideoFragment.backEvent() {
    // Bound to the fragment's lifecycle, so the callback goes away with the fragment; system back
    // and the on-screen button both pop the back stack.
    activity?.onBackPressedDispatcher?.addCallback(this, true) {
        onBackPressed()
    }
    binding.btnBack.setPreventDoubleClickScaleView { onBackPressed() }
}

fun ChooseVideoFragment.bindListToAdapter() {
    adapter.submitList(listAllVideo)
}

fun ChooseVideoFragment.getListVideo() {
    // A non-empty list means an earlier load on this fragment instance already finished, so the
    // list is not queried again and only the spinner is hidden.
    if (listAllVideo.isEmpty()) {
        binding.loadingView.show()
        commonViewModel.getAllVideoMedia(context){ listVideo ->
            binding.loadingView.gone()
            // Replaces the list, since a view recreated before this arrives queries again.
            listAllVideo.clear()
            listAllVideo.addAll(listVideo)
            bindListToAdapter()
        }
    } else {
        binding.loadingView.gone()
    }
}

fun ChooseVideoFragment.initRecyclerView() {
    val manager = GridLayoutManager(context, 3).apply {
        orientation = GridLayoutManager.VERTICAL
    }
    binding.rcvVideo.layoutManager = manager
    binding.rcvVideo.adapter = adapter
}

fun ChooseVideoFragment.onBackPressed() {
    findNavController().popBackStack()
}

fun ChooseVideoFragment.onClickVideo(videoMediaModel : VideoMediaModel){
    // Must be set before navigating, so that the editor finds the chosen video in the shared view
    // model.
    commonViewModel.currentVideoEditSession = VideoEditSessionModel(videoMediaModel)
    safeNav(
        R.id.chooseVideoFragment, ChooseVideoFragmentDirections.actionChooseVideoFragmentToEditVideoEffectFragment()
    )
}
