package pion.tech.voicechanger.framework.presentation.save

import android.view.View
import pion.tech.voicechanger.databinding.FragmentSavedBinding
import pion.tech.voicechanger.framework.presentation.common.BaseFragment
import pion.tech.voicechanger.framework.presentation.save.pager.PagerSavedAdapter

/**
 * Shows saved results in a view pager. The pager adapter receives this fragment, and
 * stopMusicAudio runs on every pause.
 */
class SavedFragment : BaseFragment<FragmentSavedBinding>(FragmentSavedBinding::inflate) {

    val adapter = PagerSavedAdapter(this)

    override fun init(view: View) {
        backEvent()
        initViewPager()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        stopMusicAudio()
    }

    override fun subscribeObserver(view: View) {

    }
}
