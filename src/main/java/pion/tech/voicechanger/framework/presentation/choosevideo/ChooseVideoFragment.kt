/*
 * Shows, in a grid, the videos fetched through the shared view model, and hands the tapped one to
 * the video effect editor. The list and adapter live here, while the behaviour sits in extension
 * functions.
 */
package pion.tech.voicechanger.framework.presentation.choosevideo

import android.view.View
import dagger.hilt.android.AndroidEntryPoint
import pion.tech.voicechanger.business.domain.VideoMediaModel
import pion.tech.voicechanger.databinding.FragmentChooseVideoBinding

@AndroidEntryPoint
class ChooseVideoFragment : Hilt_ChooseVideoFragment<FragmentChooseVideoBinding>(
    FragmentChooseVideoBinding::inflate
) {
    /**
     * Kept on the fragment instance rather than the view, so it outlives view recreation and lets
     * getListVideo skip a second query.
     */
    val listAllVideo = mutableListOf<VideoMediaModel>()
    val adapter = VideoAdapter { onClickVideo(it) }
    override fun init(view: View) {
        backEvent()
        initRecyclerView()
        getListVideo()
    }

    override fun subscribeObserver(view: View) {
    }

}
