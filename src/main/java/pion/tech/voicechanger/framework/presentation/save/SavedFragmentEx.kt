/*
 * Extension functions for the saved-files screen, which pages between lists in a ViewPager2.
 * initViewPager attaches the fragment's adapter, copies the selected page into binding.currentMode
 * and stops audio playback when leaving page 0. backEvent routes both the system back key and
 * btnBack to onBackPressed, which returns to home.
 */
package pion.tech.voicechanger.framework.presentation.save

import androidx.activity.addCallback
import androidx.core.view.get
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import pion.tech.voicechanger.R
import pion.tech.voicechanger.framework.presentation.save.pager.audio.SavedAudioViewHolder
import pion.tech.voicechanger.framework.presentation.save.pager.audio.stopMusic
import pion.tech.voicechanger.util.setPreventDoubleClickScaleView

fun SavedFragment.backEvent() {
    // Tied to the fragment lifecycle, so the callback is removed with the fragment. The back key
    // and the back button both return home.
    activity?.onBackPressedDispatcher?.addCallback(this, true) {
        onBackPressed()
    }
    binding.btnBack.setPreventDoubleClickScaleView {
        onBackPressed()
    }
}

fun SavedFragment.initViewPager() {
    binding.viewPager.apply {
        adapter = this@initViewPager.adapter
        registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Keeps binding.currentMode equal to the selected page index on every page change,
                // including the jump to page 1 below.
                binding.currentMode = position
                // Playback lives on page 0, so moving to any other page stops it.
                if (position != 0) stopMusicAudio()

            }
        })
    }
    // Arriving from video processing opens page 1 directly, without animation.
    if (findNavController().previousBackStackEntry?.destination?.id == R.id.processVideoFragment) {
        binding.viewPager.setCurrentItem(1, false)
    }
}

fun SavedFragment.onBackPressed() {
    // Pops everything above home while keeping home on the stack.
    findNavController().popBackStack(R.id.homeFragment, false)
}

fun SavedFragment.stopMusicAudio() {
    // Failures are swallowed when page 0's holder is not bound or is not an audio holder.
    runCatching {
        ((binding.viewPager[0] as RecyclerView).findViewHolderForAdapterPosition(0) as SavedAudioViewHolder).stopMusic()
    }
}
