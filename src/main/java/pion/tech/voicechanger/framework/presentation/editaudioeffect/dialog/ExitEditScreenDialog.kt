/*
 * Asks the user to confirm leaving the edit screen. "No" only closes the dialog, while "exit"
 * closes it and then calls onExitEvent on the listener given through setListener. If no listener
 * was set, both buttons just dismiss.
 */
package pion.tech.voicechanger.framework.presentation.editaudioeffect.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import pion.tech.voicechanger.databinding.DialogExitEditFileBinding
import pion.tech.voicechanger.util.setPreventDoubleClick

class ExitEditScreenDialog : DialogFragment() {

    interface Listener {
        fun onExitEvent()
    }

    private lateinit var binding: DialogExitEditFileBinding
    private var listener: Listener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogExitEditFileBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Full width, wrapped height and a transparent window background, so only the inflated
        // layout's own drawing shows.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        binding.tvNo.setPreventDoubleClick {
            dismiss()
        }

        binding.tvExit.setPreventDoubleClick {
            // dismiss only schedules the dialog's removal, so onExitEvent still runs within this
            // same click.
            dismiss()
            listener?.onExitEvent()
        }
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }
}
