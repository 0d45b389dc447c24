/*
 * Extension functions giving EditMultipleFragment its behavior: back handling, list setup,
 * confirmation and session selection. initRecyclerView attaches the fragment's adapter, then fills
 * it with every session from commonViewModel. Choosing a session stores it as the current one and
 * then opens effect editing.
 */
package pion.tech.voicechanger.framework.presentation.editmultiple

import androidx.activity.addCallback
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import pion.tech.voicechanger.R
import pion.tech.voicechanger.business.domain.VoiceEditSessionModel
import pion.tech.voicechanger.util.setPreventDoubleClick
import pion.tech.voicechanger.util.setPreventDoubleClickScaleView

fun EditMultipleFragment.backEvent() {
    // Registered with the fragment as lifecycle owner, so the system back gesture and the
    // on-screen button both pop the back stack the same way.
    activity?.onBackPressedDispatcher?.addCallback(this, true) {
        onBackPressed()
    }

    binding.btnBack.setPreventDoubleClickScaleView {
        onBackPressed()
    }
}

fun EditMultipleFragment.initData() {

}

fun EditMultipleFragment.initRecyclerView() {
    val linearLayoutManager = LinearLayoutManager(context).apply {
        orientation = LinearLayoutManager.VERTICAL
    }

    binding.rcvAudioEffect.apply {
        itemAnimator = null
        layoutManager = linearLayoutManager
        adapter = this@initRecyclerView.adapter
    }
    bindListToRecyclerView()
}

fun EditMultipleFragment.bindListToRecyclerView() {
    // The sessions are placed into a new list instance before submitList hands them to the
    // adapter's diffing.
    val data = ArrayList<VoiceEditSessionModel>()
    data.addAll(commonViewModel.getAllVoiceEditSession())
    adapter.submitList(data)
}

fun EditMultipleFragment.okEvent() {
    binding.btnConfirm.setPreventDoubleClick {
        safeNav(
            R.id.editMultipleFragment,
            EditMultipleFragmentDirections.actionEditMultipleFragmentToProcessVoiceFragment()
        )
    }
}

fun EditMultipleFragment.onBackPressed() {
    findNavController().popBackStack()
}

fun EditMultipleFragment.onSelectSession(session: VoiceEditSessionModel){
    // The direction carries no arguments, so the chosen session is passed through the shared view
    // model and must be set before navigating.
    commonViewModel.currentVoiceEditSession = session
    safeNav(
        R.id.editMultipleFragment,
        EditMultipleFragmentDirections.actionEditMultipleFragmentToEditAudioEffectFragment()
    )
}
