package pion.tech.voicechanger.framework.presentation.processvideo

import android.view.View
import java.io.File
import pion.tech.voicechanger.databinding.FragmentProcessVideoBinding
import pion.tech.voicechanger.framework.presentation.common.BaseFragment

class ProcessVideoFragment :
    BaseFragment<FragmentProcessVideoBinding>(FragmentProcessVideoBinding::inflate) {

    override fun init(view: View) {
        backEvent()
        initData()
        startProcess()
        showAdsBannerCollapsible()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The temp folder is deleted only while a context is still attached, because
        // requireContext throws once the fragment is detached.
        context?.let {
            File("${requireContext().filesDir}/TempFolder").apply {
                if (exists()) deleteRecursively()
            }
        }
    }

    override fun subscribeObserver(view: View) {

    }
}
