/*
 * Hosts the onboarding pager on BaseFragment, with view binding and a Hilt-provided view model.
 * init runs initView, backEvent, initViewPager and then loadNative, in that order. onDestroy
 * releases the media player before the base teardown.
 */
package pion.tech.voicechanger.framework.presentation.onboard

import android.media.MediaPlayer
import android.view.View
import androidx.core.view.get
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import pion.tech.voicechanger.databinding.FragmentOnboardBinding
import pion.tech.voicechanger.framework.presentation.common.BaseFragment
import pion.tech.voicechanger.framework.presentation.onboard.adapter.OnboardingAdapter
import pion.tech.voicechanger.framework.presentation.onboard.viewonboard.OnboardingViewHolder3

@AndroidEntryPoint
class OnboardFragment : BaseFragment<FragmentOnboardBinding>(FragmentOnboardBinding::inflate) {

    val viewModel: OnboardViewModel by viewModels()

    var adapter: OnboardingAdapter? = null

    var mediaPlayer: MediaPlayer? = null

    override fun subscribeObserver(view: View) {
    }

    override fun init(view: View) {
        initView()
        backEvent()
        initViewPager()
        loadNative()
    }


    override fun onDestroy() {
        stopAndReleaseMediaPlayer()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // On returning to page index 2, the pager's first child is cast to RecyclerView to reach
        // that page's OnboardingViewHolder3 and reload its content. Any cast or lookup failure,
        // such as the holder not being laid out, is swallowed.
        if (binding.vpMain.currentItem == 2) {
            try {
                val recyclerView : RecyclerView = binding.vpMain[0] as RecyclerView
                val viewHolder = recyclerView.findViewHolderForAdapterPosition(binding.vpMain.currentItem) as OnboardingViewHolder3
                viewHolder.showReloadNative()
            } catch (_: Throwable) {

            }
        }
    }
}
