/*
 * Shows one singer, read from the arguments, with its thumbnail, a play/pause button that streams
 * the singer's demo audio, and two buttons that pass the choice to a host listener. The play
 * button drives a single MediaPlayer held in mediaPlayer. prepareAsync hands control to the
 * prepared, completion and error callbacks, while a main-thread runnable moves the waveform
 * progress during playback. The host must call setListener for the watch-ad, buy-VIP and play
 * events to reach it. Dismissing the dialog releases the player.
 */
package pion.tech.voicechanger.framework.presentation.editaudioeffect.dialog

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.media.MediaPlayer
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import pion.tech.voicechanger.R
import pion.tech.voicechanger.databinding.DialogAiSingerBinding
import pion.tech.voicechanger.framework.network.getAllSingerModel.Singer
import pion.tech.voicechanger.util.displayToast
import pion.tech.voicechanger.util.loadImage
import pion.tech.voicechanger.util.setPreventDoubleClick
import pion.tech.voicechanger.util.setPreventDoubleClickScaleView

class AIVoiceDialog : DialogFragment() {

    companion object {
        private const val KEY_SINGER = "KEY_SINGER"

        /**
         * When singer is null the KEY_SINGER entry is left out, so onViewCreated reads null and
         * skips the thumbnail, the demo source and the watch-ad callback.
         */
        fun newInstance(singer: Singer? = null): AIVoiceDialog {
            val bundle = Bundle()
            singer?.let {
                bundle.putParcelable(KEY_SINGER, singer)
            }
            val dialog = AIVoiceDialog()
            dialog.arguments = bundle
            return dialog
        }
    }

    /**
     * onPlaySound fires each time a demo finishes preparing and starts playing, not when the
     * button is pressed.
     */
    interface Listener {
        fun onWatchAdClick(singer: Singer)
        fun onBuyVipClick()
        fun onPlaySound()
    }

    private lateinit var binding: DialogAiSingerBinding
    private var listener: Listener? = null
    private var mediaPlayer: MediaPlayer? = null
    /**
     * Set to true only in the prepared callback and reset on completion or a pause click, so it
     * stays false while a demo is still loading.
     */
    private var isPlaying: Boolean = false
    private val handler = Handler(Looper.getMainLooper())
    private lateinit var runnable: Runnable
    private var singer: Singer? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogAiSingerBinding.inflate(inflater)
        return binding.root
    }

    /**
     * Nulling the field also ends the progress loop, because the runnable reposts itself only
     * while mediaPlayer is non-null.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        mediaPlayer?.release()
        mediaPlayer = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // Updates the waveform progress every 100 ms while a player exists
        runnable = Runnable {
            runCatching {
                mediaPlayer?.let { player ->
                    val current = player.currentPosition / player.duration.toFloat()
                    binding.waveFormView.setProgress(current)
                    handler.postDelayed(runnable, 100)
                }
            }
        }

        // API 33 added the typed getParcelable. Older versions use the untyped call with a safe
        // cast, which yields null for a missing or non-Singer value.
        singer = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) arguments?.getParcelable(KEY_SINGER, Singer::class.java)
        else arguments?.getParcelable<Parcelable>(KEY_SINGER) as? Singer

        singer?.let { singer ->
            binding.imvThumbnail.loadImage(singer.imageUrl, R.drawable.img_effect_thumbnail_none)
        }

        binding.ivPlay.setPreventDoubleClick {
            runCatching {
                // Not playing: a fresh player is built and the spinner replaces the button until
                // prepared. Playing: the player is released, so the next click restarts the demo
                // from the beginning instead of resuming.
                if (!isPlaying) {
                    binding.spinKit.visibility = View.VISIBLE
                    binding.ivPlay.visibility = View.GONE
                    val player = MediaPlayer()
                    // Stored at once, so a failure below can release it.
                    mediaPlayer = player
                    singer?.let { singer ->
                        player.setDataSource(singer.demoUrl)
                    }
                    player.setOnPreparedListener {
                        binding.spinKit.visibility = View.GONE
                        binding.ivPlay.visibility = View.VISIBLE
                        player.start()
                        binding.ivPlay.setImageResource(R.drawable.ic_pause)
                        isPlaying = true
                        handler.post(runnable)
                        listener?.onPlaySound()
                    }
                    player.setOnCompletionListener {
                        isPlaying = false
                        binding.ivPlay.setImageResource(R.drawable.ic_play)
                        mediaPlayer?.release()
                        mediaPlayer = null
                        handler.removeCallbacks(runnable)
                        binding.waveFormView.setProgress(0f)
                    }
                    // A demo that fails to load (e.g. a network error) gives the play button back;
                    // returning false lets the completion listener release the player.
                    player.setOnErrorListener { _, _, _ ->
                        binding.spinKit.visibility = View.GONE
                        binding.ivPlay.visibility = View.VISIBLE
                        false
                    }
                    // If setting the source or preparing throws, the failure handler runs.
                    player.prepareAsync()
                } else {
                    isPlaying = false
                    binding.ivPlay.setImageResource(R.drawable.ic_play)
                    mediaPlayer?.release()
                    mediaPlayer = null
                    handler.removeCallbacks(runnable)
                }
            }.onFailure {
                mediaPlayer?.release()
                mediaPlayer = null
                binding.spinKit.visibility = View.GONE
                binding.ivPlay.visibility = View.VISIBLE
                // Any exception thrown in the click path ends here, so this toast appears for
                // every such failure, not just a singer without a demo.
                displayToast(getString(R.string.this_singer_don_t_have_demo_voice))
            }
        }

        binding.tvWatchAd.setPreventDoubleClickScaleView {
            singer?.let {
                listener?.onWatchAdClick(singer = it)
            }
            // The dialog closes even when no singer was passed, in which case the listener is not
            // called.
            dismiss()
        }

        binding.tvBuyVip.setPreventDoubleClickScaleView {
            listener?.onBuyVipClick()
            dismiss()
        }
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    /**
     * If a fragment with this tag already exists, this dialog is still added, but through a commit
     * that tolerates a saved state instead of throwing.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        val existingFragment = manager.findFragmentByTag(tag)
        if (existingFragment == null) super.show(manager, tag)
        else manager.beginTransaction()
            .add(this, tag)
            .commitAllowingStateLoss()
    }
}
