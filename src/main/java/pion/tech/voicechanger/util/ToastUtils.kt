/*
 * Fragment toast helper that skips the toast when the fragment has no context.
 */
package pion.tech.voicechanger.util

import android.widget.Toast
import androidx.fragment.app.Fragment

/** A short toast, when the fragment is still attached. */
fun Fragment.displayToast(message: String) {
    context?.let { Toast.makeText(it, message, Toast.LENGTH_SHORT).show() }
}
