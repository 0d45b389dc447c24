/*
 * Holds state for the video effect editing screen: the ExoPlayer, the playback-position job, a
 * temporary audio file and the current session. init wires the handlers in a fixed order, and the
 * lifecycle callbacks tear down playback.
 */
package pion.tech.voicechanger.framework.presentation.editvideoeffect

import android.view.View
import androidx.media3.exoplayer.ExoPlayer
import com.dortaza.fmodsound.FmodSound
import java.io.File
import kotlinx.coroutines.Job
import pion.tech.voicechanger.business.domain.VideoEditSessionModel
import pion.tech.voicechanger.databinding.FragmentEditVideoEffectBinding
import pion.tech.voicechanger.framework.presentation.common.BaseFragment
import pion.tech.voicechanger.framework.presentation.editvideoeffect.pager.EditVideoPagerAdapter

class EditVideoEffectFragment :
    BaseFragment<FragmentEditVideoEffectBinding>(FragmentEditVideoEffectBinding::inflate) {
    var currentMode: Int = 0

    val adapter: EditVideoPagerAdapter by lazy {
        EditVideoPagerAdapter(this)
    }


    var tempAudioFile: File? = null
    var jobListenPositionPlayback: Job? = null
    var playerVideo: ExoPlayer? = null
    var videoDuration: Long = 0
    /**
     * This must be assigned before any handler reads it, or access throws.
     */
    lateinit var currentEditSession: VideoEditSessionModel

    override fun init(view: View) {
        backEvent()
        initData()
        playEvent()
        saveEvent()
        showAdsBannerCollapsible()
    }

    override fun subscribeObserver(view: View) {
    }

    override fun onDestroy() {
        super.onDestroy()
        // The player is set to null after release, so later ?. calls do nothing; the position job
        // is cancelled too.
        playerVideo?.release()
        playerVideo = null
        jobListenPositionPlayback?.cancel()
    }
    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onStop() {
        super.onStop()
        // FmodSound playback stops whenever the screen is no longer visible.
        FmodSound.stop()
    }
}
