/*
 * View helpers for visibility, click throttling, Glide image loading and dp-to-pixel conversion.
 * Each call to the click guard keeps its own last-click time inside the listener closure, so every
 * view, and every re-registration, gets a fresh timer.
 */
package pion.tech.voicechanger.util

import android.content.Context
import android.os.SystemClock
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide

private const val DOUBLE_CLICK_INTERVAL = 500L

fun View.show() {
    visibility = View.VISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

/**
 * Runs the action on a click unless the view's last click ran it within the last half second.
 */
fun View.setPreventDoubleClick(action: () -> Unit) {
    // Starting at minus the interval lets the first click always pass, since elapsedRealtime is
    // never negative: now 100 gives 100 − (−500) = 600 ≥ 500.
    var lastClickTime = -DOUBLE_CLICK_INTERVAL
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        // Clicks inside the window are dropped, not queued. Clicks at 1000 and 1300 ms run the
        // action once, and a click at 1500 runs it again.
        if (now - lastClickTime >= DOUBLE_CLICK_INTERVAL) {
            lastClickTime = now
            action()
        }
    }
}

/**
 * As setPreventDoubleClick, with a short press-down scale of the view.
 */
fun View.setPreventDoubleClickScaleView(action: () -> Unit) {
    // The scale pulse plays only for clicks that pass the guard. The action starts at once and
    // does not wait for the 160 ms animation.
    setPreventDoubleClick {
        animate().scaleX(0.95f).scaleY(0.95f).setDuration(80).withEndAction {
            animate().scaleX(1f).scaleY(1f).setDuration(80).start()
        }.start()
        action()
    }
}

fun ImageView.loadImage(url: String) {
    Glide.with(this).load(url).into(this)
}

fun ImageView.loadImage(url: String, @DrawableRes placeholder: Int) {
    Glide.with(this).load(url).placeholder(placeholder).error(placeholder).into(this)
}

fun ImageView.loadImage(res: Int, isCircle: Boolean, @DrawableRes placeholder: Int) {
    val request = Glide.with(this).load(res).placeholder(placeholder)
    (if (isCircle) request.circleCrop() else request).into(this)
}

/**
 * toInt truncates toward zero, e.g. 1.5 dp at density 2.75 gives 4.125, which becomes 4.
 * DeviceDimensionsHelper keeps the Float instead.
 */
fun dpToPx(dp: Float, context: Context): Int =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics).toInt()
