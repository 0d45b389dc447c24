/*
 * Base for every navigation screen. The constructor takes a binding inflate function; onCreateView
 * stores its result, and onViewCreated calls init and then subscribeObserver, so observers are set
 * up after the views exist. The navigation helpers check the current destination before
 * navigating, and showHideLoading forwards to MainActivity.
 */
package pion.tech.voicechanger.framework.presentation.common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import pion.tech.voicechanger.framework.MainActivity

/**
 * A screen of the main navigation graph. The binding lives from onCreateView to onDestroyView;
 * commonViewModel is shared by all screens of the activity.
 */
abstract class BaseFragment<VB : ViewBinding>(
    private val inflate: (LayoutInflater, ViewGroup?, Boolean) -> VB
) : Fragment() {

    private var _binding: VB? = null
    /**
     * The !! throws NullPointerException if read before onCreateView or after onDestroyView, so
     * callbacks that can run after the view is gone must not touch it.
     */
    val binding: VB get() = _binding!!

    val commonViewModel: CommonViewModel by activityViewModels()

    /**
     * Looked up on every access, so it throws IllegalStateException when the fragment is not
     * inside a NavHost.
     */
    val navController: NavController get() = findNavController()

    abstract fun init(view: View)

    abstract fun subscribeObserver(view: View)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment manager attaches the returned root itself.
        _binding = inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init(view)
        subscribeObserver(view)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing here drops the view hierarchy while the fragment itself may stay on the back
        // stack.
        _binding = null
    }

    /**
     * Navigates only while currentDestId is still the current destination, so a second tap during
     * a transition does not navigate twice.
     */
    fun safeNav(currentDestId: Int, directions: NavDirections) {
        if (navController.currentDestination?.id == currentDestId) navController.navigate(directions)
    }

    fun safeNav(currentDestId: Int, actionId: Int) {
        if (navController.currentDestination?.id == currentDestId) navController.navigate(actionId)
    }

    /**
     * Both safeNavInter overloads run the same destination check as safeNav and add nothing else.
     */
    fun safeNavInter(currentDestId: Int, directions: NavDirections) = safeNav(currentDestId, directions)

    fun safeNavInter(currentDestId: Int, actionId: Int) = safeNav(currentDestId, actionId)

    /**
     * The only overload that passes a Bundle, for actions whose arguments are given by id and
     * bundle.
     */
    fun safeNavInter(currentDestId: Int, actionId: Int, bundle: Bundle) {
        if (navController.currentDestination?.id == currentDestId) navController.navigate(actionId, bundle)
    }

    fun showHideLoading(show: Boolean) {
        // Does nothing when the fragment is detached or its host is not MainActivity.
        val activity = activity as? MainActivity ?: return
        if (show) activity.showLoading() else activity.hideLoading()
    }
}
