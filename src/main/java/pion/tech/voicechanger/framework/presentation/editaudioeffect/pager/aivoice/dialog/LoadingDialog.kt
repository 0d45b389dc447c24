/*
 * A loading dialog that the back key cannot close, so only code can dismiss it. getInstance
 * returns one shared object, so every caller shows and dismisses the same fragment.
 */
package pion.tech.voicechanger.framework.presentation.editaudioeffect.pager.aivoice.dialog

import android.os.Bundle
import android.view.KeyEvent

import pion.tech.voicechanger.R
import pion.tech.voicechanger.databinding.DialogLoadingApiBinding
import pion.tech.voicechanger.framework.presentation.common.BaseDialogFragment

class LoadingDialog : BaseDialogFragment<DialogLoadingApiBinding>(R.layout.dialog_loading_api) {
    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // Consume the back key so the loading dialog cannot be dismissed
        dialog?.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                return@setOnKeyListener true
            }
            return@setOnKeyListener false
        }
    }

    companion object {
        @Volatile
        private var INSTANCE: LoadingDialog? = null

        fun getInstance(): LoadingDialog {
            // Checking the value before and again inside the lock means two threads that arrive
            // together still create only one instance.
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: LoadingDialog().also {
                    INSTANCE = it
                }
            }
        }
    }
}
