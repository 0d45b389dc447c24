/*
 * Multiplies dp by the display density, e.g. 10 dp at density 2.0 gives 20.0 px, with no rounding.
 */
package pion.tech.voicechanger.util

import android.content.Context

object DeviceDimensionsHelper {
    fun convertDpToPixel(context: Context, dp: Float): Float = dp * context.resources.displayMetrics.density
}
