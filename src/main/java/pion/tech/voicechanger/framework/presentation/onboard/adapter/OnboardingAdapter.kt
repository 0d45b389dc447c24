/*
 * Builds a fixed five-page onboarding pager in which each position gets its own layout and view
 * holder class. getItemViewType returns the position itself, so onCreateViewHolder maps types 0 to
 * 3 to pages one to four and sends every other type to page five. All holders receive the same
 * OnboardFragment, which they use for navigation and ad calls. onBindViewHolder passes nothing to
 * the holder and only calls its bind().
 */
package pion.tech.voicechanger.framework.presentation.onboard.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import pion.tech.voicechanger.R
import pion.tech.voicechanger.databinding.PagerOnboarding1Binding
import pion.tech.voicechanger.databinding.PagerOnboarding2Binding
import pion.tech.voicechanger.databinding.PagerOnboarding3Binding
import pion.tech.voicechanger.databinding.PagerOnboarding4Binding
import pion.tech.voicechanger.databinding.PagerOnboarding5Binding
import pion.tech.voicechanger.framework.presentation.onboard.OnboardFragment
import pion.tech.voicechanger.framework.presentation.onboard.viewonboard.OnboardingViewHolder1
import pion.tech.voicechanger.framework.presentation.onboard.viewonboard.OnboardingViewHolder2
import pion.tech.voicechanger.framework.presentation.onboard.viewonboard.OnboardingViewHolder3
import pion.tech.voicechanger.framework.presentation.onboard.viewonboard.OnboardingViewHolder4
import pion.tech.voicechanger.framework.presentation.onboard.viewonboard.OnboardingViewHolder5

class OnboardingAdapter(
    private val fragment: OnboardFragment
) : RecyclerView.Adapter<OnboardingAdapter.OnboardViewHolder>() {

    /**
     * Gives the adapter one common type for five holders that each wrap a different binding, and
     * each subclass wires its own views in bind().
     */
    abstract class OnboardViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        abstract fun bind()
    }

    override fun getItemCount(): Int {
        // The page count is fixed, and positions above 3 all fall into the else branch of
        // onCreateViewHolder, so a sixth page would also get layout five unless a new branch is
        // added.
        return 5
    }

    override fun getItemViewType(position: Int): Int {
        // Using the position as the view type gives each page a distinct type, so a holder built
        // for one page's layout is not reused for another page's layout.
        return position
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OnboardViewHolder {
        return when (viewType) {
            0 -> {
                // Inflating with attachToRoot false leaves attaching the view to RecyclerView, and
                // bind() wraps the inflated root in the generated binding.
                val binding = PagerOnboarding1Binding.bind(
                    LayoutInflater.from(parent.context).inflate(R.layout.pager_onboarding_1, parent, false)
                )
                OnboardingViewHolder1(binding, fragment)
            }

            1 -> {
                val binding = PagerOnboarding2Binding.bind(
                    LayoutInflater.from(parent.context).inflate(R.layout.pager_onboarding_2, parent, false)
                )
                OnboardingViewHolder2(binding, fragment)
            }

            2 -> {
                val binding = PagerOnboarding3Binding.bind(
                    LayoutInflater.from(parent.context).inflate(R.layout.pager_onboarding_3, parent, false)
                )
                OnboardingViewHolder3(binding, fragment)
            }

            3 -> {
                val binding = PagerOnboarding4Binding.bind(
                    LayoutInflater.from(parent.context).inflate(R.layout.pager_onboarding_4, parent, false)
                )
                OnboardingViewHolder4(binding, fragment)
            }

            else -> {
                // Type 4, and any unexpected type, lands here.
                val binding = PagerOnboarding5Binding.bind(
                    LayoutInflater.from(parent.context).inflate(R.layout.pager_onboarding_5, parent, false)
                )
                OnboardingViewHolder5(binding, fragment)
            }
        }
    }

    override fun onBindViewHolder(holder: OnboardViewHolder, position: Int) {
        // The position is ignored because each holder already knows its page, and every rebind
        // runs bind() again, which re-sets the click listeners and requests ads again.
        holder.bind()
    }
}
