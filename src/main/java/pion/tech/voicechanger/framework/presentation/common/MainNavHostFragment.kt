/*
 * Navigation host that installs the injected MainFragmentFactory on its child fragment manager in
 * onAttach, before onCreate restores or creates child fragments, so they are built through that
 * factory.
 */
package pion.tech.voicechanger.framework.presentation.common

import android.content.Context
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class MainNavHostFragment : Hilt_MainNavHostFragment() {

    @Inject
    lateinit var fragmentFactory: MainFragmentFactory

    override fun onAttach(context: Context) {
        super.onAttach(context)
        childFragmentManager.fragmentFactory = fragmentFactory
    }

}
