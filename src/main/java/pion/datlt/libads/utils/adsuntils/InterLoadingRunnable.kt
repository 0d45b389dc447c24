/*
 * Captures the arguments of hideLoadingThenShow so that the call can run later as a Runnable; run
 * forwards every field unchanged and in order.
 */
package pion.datlt.libads.utils.adsuntils

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle

import kotlin.jvm.internal.Ref

/**
 * The Ref boxes are shared mutable holders, so changes made to the flag, event, callback or
 * observer after construction are what run passes on.
 */
class InterLoadingRunnable(
    val flag: Ref.BooleanRef,
    val fragmentEvent: Ref.ObjectRef<Lifecycle.Event?>,
    val callback: Ref.ObjectRef<InterstitialCallback?>,
    val observer: Ref.ObjectRef<InterstitialLifecycleObserver?>,
    val navOrBack: () -> Unit,
    val fragment: Fragment,
    val spaceNameConfig: String,
    val spaceName: String,
    val requestCode: Int?,
    val tag: String,
    val extraTag: String
) : Runnable {
    override fun run() {
        hideLoadingThenShow(
            flag,
            fragmentEvent,
            callback,
            observer,
            navOrBack,
            fragment,
            spaceNameConfig,
            spaceName,
            requestCode,
            tag,
            extraTag
        )
    }
}
