/*
 * Supplies the two pages of the home pager. Position 0 inflates pager_home_main into a
 * MainHomeViewHolder, and position 1 inflates fragment_home_tool into a ToolHomeViewHolder; both
 * receive the HomeFragment passed to the adapter. The view type is simply the position, so
 * onCreateViewHolder picks the layout and onBindViewHolder only delegates to the holder's bind.
 * Each holder's bind calls page-level extension functions in a fixed order. The main page runs its
 * effect clicks only after a permission request chosen by the device's API level.
 */
package pion.tech.voicechanger.framework.presentation.home.pager.adapter

import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.READ_MEDIA_AUDIO
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.content.Context
import android.os.Build
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.dortaza.fmodsound.VoiceEffect
import com.permissionx.guolindev.PermissionX
import pion.tech.voicechanger.R
import pion.tech.voicechanger.databinding.PagerHomeMainBinding
import pion.tech.voicechanger.databinding.FragmentHomeToolBinding
import pion.tech.voicechanger.framework.presentation.home.HomeFragment
import pion.tech.voicechanger.framework.presentation.home.onClickAiMore
import pion.tech.voicechanger.framework.presentation.home.onClickEffectMain
import pion.tech.voicechanger.framework.presentation.home.pager.getAllEffect
import pion.tech.voicechanger.framework.presentation.home.pager.initRecyclerViewVoiceEffect
import pion.tech.voicechanger.framework.presentation.home.pager.initView
import pion.tech.voicechanger.framework.presentation.home.pager.showAdsNative
import pion.tech.voicechanger.framework.presentation.home.pager.textToSpeechEvent
import pion.tech.voicechanger.framework.presentation.home.pager.videoVoiceChangerEvent
import pion.tech.voicechanger.framework.presentation.home.pager.voiceChangerEvent

class HomeViewAdapter(
    private val homeFragment: HomeFragment
) : RecyclerView.Adapter<HomeViewAdapter.HomeViewHolder>() {
    /**
     * The count is fixed at two; any further position would get the tool page, since every
     * viewType other than 0 takes the else branch of onCreateViewHolder.
     */
    override fun getItemCount() = 2

    /**
     * Returning the position gives each page its own view type, so RecyclerView never reuses the
     * main page's holder for the tool page or the reverse.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun onBindViewHolder(holder: HomeViewHolder, position: Int) {
        // All setup lives in the holder, so binding again reruns it, including adding another
        // lifecycle observer on the main page.
        holder.bind()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HomeViewHolder {
        return if (viewType == 0) {
            // Inflated with attachToRoot false because RecyclerView attaches the item view itself;
            // bind then wraps the already inflated view rather than inflating again.
            val binding =
                PagerHomeMainBinding.bind(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.pager_home_main, parent, false)
                )
            MainHomeViewHolder(binding, parent.context, homeFragment)
        } else {
            val binding =
                FragmentHomeToolBinding.bind(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.fragment_home_tool, parent, false)
                )
            ToolHomeViewHolder(binding, parent.context, homeFragment)
        }
    }

    /**
     * A common base lets the adapter hold either page type and call bind without knowing which one
     * it has.
     */
    abstract class HomeViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        abstract fun bind()
    }

    inner class MainHomeViewHolder(
        val binding: PagerHomeMainBinding,
        val context: Context,
        val fragment: HomeFragment
    ) : HomeViewHolder(binding.root) {

        /**
         * The first callback runs when an effect is chosen and the second for the AI more entry.
         * Both proceed only when the fragment has an activity and every requested permission is
         * granted; a denial or a null activity does nothing.
         */
        val adapterVoiceEffect = HomeMainEffectAdapter(
            { voiceEffect: VoiceEffect ->
                fragment.activity?.let {
                    // API 33 and up asks only for READ_MEDIA_AUDIO, API 30 to 32 asks for
                    // READ_EXTERNAL_STORAGE, and older devices also ask for
                    // WRITE_EXTERNAL_STORAGE; an API 31 device, for example, takes the middle
                    // branch.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        PermissionX.init(it)
                            .permissions(
                                READ_MEDIA_AUDIO
                            )
                            .request { allGranted, grantedList, deniedList ->
                                if (allGranted) {
                                    fragment.onClickEffectMain(voiceEffect)
                                }
                            }
                    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        PermissionX.init(it)
                            .permissions(
                                READ_EXTERNAL_STORAGE,
                            )
                            .request { allGranted, grantedList, deniedList ->
                                if (allGranted) {
                                    fragment.onClickEffectMain(voiceEffect)
                                }
                            }
                    } else {
                        PermissionX.init(it)
                            .permissions(
                                READ_EXTERNAL_STORAGE,
                                WRITE_EXTERNAL_STORAGE
                            )
                            .request { allGranted, grantedList, deniedList ->
                                if (allGranted) {
                                    fragment.onClickEffectMain(voiceEffect)
                                }
                            }
                    }
                }
            },
            {
                // Uses the same API-level ladder as the effect callback, but calls onClickAiMore
                // through the adapter's homeFragment, which is the same instance passed in as
                // fragment.
                fragment.activity?.let {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        PermissionX.init(it)
                            .permissions(
                                READ_MEDIA_AUDIO
                            )
                            .request { allGranted, grantedList, deniedList ->
                                if (allGranted) {
                                    homeFragment.onClickAiMore()
                                }
                            }
                    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        PermissionX.init(it)
                            .permissions(
                                READ_EXTERNAL_STORAGE,
                            )
                            .request { allGranted, grantedList, deniedList ->
                                if (allGranted) {
                                    homeFragment.onClickAiMore()
                                }
                            }
                    } else {
                        PermissionX.init(it)
                            .permissions(
                                READ_EXTERNAL_STORAGE,
                                WRITE_EXTERNAL_STORAGE
                            )
                            .request { allGranted, grantedList, deniedList ->
                                if (allGranted) {
                                    homeFragment.onClickAiMore()
                                }
                            }
                    }
                }
            })
        val listEffect: MutableList<VoiceEffect> = mutableListOf()

        override fun bind() {
            // Runs on every bind in this order: the effect list's RecyclerView setup, then loading
            // the effects, then the native ad.
            initRecyclerViewVoiceEffect()
            getAllEffect()
            showAdsNative()
            // A newly added observer is brought up to the lifecycle's current state. If the
            // fragment is already resumed, it receives events through ON_RESUME at once and
            // removes itself; otherwise it logs each event until the first ON_RESUME.
            fragment.lifecycle.addObserver(object : LifecycleEventObserver {
                override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                    Log.d("CHECKHOMEEVENT", "onStateChanged: getAllEffect $event")
                    if (event == Lifecycle.Event.ON_RESUME) {
                        fragment.lifecycle.removeObserver(this)
                    }
                }
            })
        }
    }


    inner class ToolHomeViewHolder(
        val binding: FragmentHomeToolBinding,
        val context: Context,
        val fragment: HomeFragment
    ) : HomeViewHolder(binding.root) {

        override fun bind() {
            // Sets up the view, then the voice changer, video voice changer and text to speech
            // handlers, and finally shows the native ad.
            initView()
            voiceChangerEvent()
            videoVoiceChangerEvent()
            textToSpeechEvent()
            showAdsNative()
        }


    }
}
