// Stand-in for an unknown outside hook (m.i.n.i) that MainActivity calls before super.onCreate: a no-op.
package m.i.n

import android.app.Activity

object i {
    @JvmStatic
    fun onCreate(activity: Activity) {}
}
