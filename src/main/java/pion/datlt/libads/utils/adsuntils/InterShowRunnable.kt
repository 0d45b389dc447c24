/*
 * Captures the arguments of showInterAfterDelay so that the call can run later as a Runnable; run
 * passes every field through unchanged and in the same order.
 */
package pion.datlt.libads.utils.adsuntils

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle

import kotlin.jvm.internal.Ref

/**
 * flag, fragmentEvent, callback and observer are Ref boxes, so values written into them after this
 * runnable is built are the ones showInterAfterDelay reads.
 */
class InterShowRunnable(
    val flag: Ref.BooleanRef,
    val fragmentEvent: Ref.ObjectRef<Lifecycle.Event?>,
    val callback: Ref.ObjectRef<InterstitialCallback?>,
    val observer: Ref.ObjectRef<InterstitialLifecycleObserver?>,
    val navOrBack: () -> Unit,
    val fragment: Fragment,
    val spaceNameConfig: String,
    val spaceName: String,
    val delayMillis: Long,
    val requestCode: Int?,
    val onCloseAds: (() -> Unit)?,
    val tag: String,
    val extraTag: String,
) : Runnable {
    override fun run() {
        showInterAfterDelay(
            flag,
            fragmentEvent,
            callback,
            observer,
            navOrBack,
            fragment,
            spaceNameConfig,
            spaceName,
            delayMillis,
            requestCode,
            onCloseAds,
            tag,
            extraTag
        )
    }
}
