/*
 * Fragment factory that builds SplashFragment by passing the injected Glide RequestManager to its
 * constructor, and gives it a "key" argument of "check new". Every other class name falls back to
 * the default FragmentFactory instantiation.
 */
package pion.tech.voicechanger.framework.presentation.common

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.bumptech.glide.RequestManager
import javax.inject.Inject
import pion.tech.voicechanger.framework.presentation.splash.SplashFragment

class MainFragmentFactory @Inject constructor(
    private val glide: RequestManager
) : FragmentFactory()  {
    override fun instantiate(classLoader: ClassLoader, className: String): Fragment {
        return when (className) {
            SplashFragment::class.java.name -> SplashFragment(glide).apply {
                arguments = Bundle().apply {
                    putString("key", "check new")
                }
            }
            else -> super.instantiate(classLoader, className)
        }
    }
}
