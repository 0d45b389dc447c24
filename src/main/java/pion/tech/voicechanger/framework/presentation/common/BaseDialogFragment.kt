/*
 * Base for dialogs built from a data-binding layout. onCreateView inflates layoutId into binding,
 * then onViewCreated calls initView, which subclasses override to set up their views. show and
 * dismiss check isAdded, so showing or dismissing the same instance twice is ignored, and the show
 * tag is the runtime class's simple name.
 */
package pion.tech.voicechanger.framework.presentation.common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

abstract class BaseDialogFragment<VB : ViewDataBinding>(@LayoutRes private val layoutId: Int) : DialogFragment() {

    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException
     * because it is lateinit.
     */
    lateinit var binding: VB

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment manager adds the returned root itself.
        binding = DataBindingUtil.inflate(inflater, layoutId, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(savedInstanceState)
    }

    open fun initView(savedInstanceState: Bundle?) {}

    /**
     * Shows the dialog unless it is already added.
     */
    fun show(fragmentManager: FragmentManager) {
        if (!isAdded) show(fragmentManager, javaClass.simpleName)
    }

    /**
     * Dismisses the dialog if it is showing.
     */
    override fun dismiss() {
        if (isAdded) super.dismiss()
    }
}
