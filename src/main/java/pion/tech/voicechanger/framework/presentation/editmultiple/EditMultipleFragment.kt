/*
 * Screen listing the stored voice edit sessions; init wires back handling, data, the list and the
 * confirm button in that order, and a tapped session goes to onSelectSession.
 */
package pion.tech.voicechanger.framework.presentation.editmultiple

import android.view.View
import pion.tech.voicechanger.databinding.FragmentEditMultipleBinding
import pion.tech.voicechanger.framework.presentation.common.BaseFragment

class EditMultipleFragment :
    BaseFragment<FragmentEditMultipleBinding>(FragmentEditMultipleBinding::inflate) {

    override fun init(view: View) {
        backEvent()
        initData()
        initRecyclerView()
        okEvent()
    }

    override fun subscribeObserver(view: View) {

    }

    val adapter = MultipleAudioEffectAdapter{
        onSelectSession(it)
    }

}
