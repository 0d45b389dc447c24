/*
 * Shows the voice sessions being processed in a list backed by SessionEditAdapter. The screen is
 * set up through a fixed sequence of init steps, with the list prepared before data loads.
 */
package pion.tech.voicechanger.framework.presentation.processvoice

import android.view.View
import java.io.File
import pion.tech.voicechanger.databinding.FragmentProcessVoiceBinding
import pion.tech.voicechanger.framework.presentation.common.BaseFragment

class ProcessVoiceFragment :
    BaseFragment<FragmentProcessVoiceBinding>(FragmentProcessVoiceBinding::inflate) {

    var isAllDone: Boolean = false
    /**
     * One adapter instance lives as long as the fragment, so its session list and any progress
     * updates persist across view rebinds.
     */
    val adapter = SessionEditAdapter()

    override fun init(view: View) {
        backEvent()
        initRecyclerView()
        initData()
        okEvent()
        showAdsBannerCollapsible()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes TempFolder under filesDir with everything inside it, but only while a context is
        // still attached.
        context?.let {
            File("${requireContext().filesDir}/TempFolder").apply {
                if (exists()) deleteRecursively()
            }
        }
    }

    override fun subscribeObserver(view: View) {

    }
}
