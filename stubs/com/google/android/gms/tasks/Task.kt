// Stand-in for the Google Play services Task API (com.google.android.gms.tasks): a task that has
// already succeeded. Completion listeners are called on the main looper, as the real API does; one
// bound to an activity is skipped once that activity is destroyed. Failure listeners never run.
package com.google.android.gms.tasks

import android.app.Activity
import android.os.Handler
import android.os.Looper

fun interface OnCompleteListener<T> {
    fun onComplete(task: Task<T>)
}

fun interface OnFailureListener {
    fun onFailure(e: Exception)
}

class Task<T> private constructor(val result: T) {
    val isSuccessful: Boolean get() = true

    fun addOnCompleteListener(activity: Activity, listener: OnCompleteListener<T>): Task<T> {
        // Only destruction skips the call; the real API already drops an activity-bound listener
        // at onStop.
        Handler(Looper.getMainLooper()).post { if (!activity.isDestroyed) listener.onComplete(this) }
        return this
    }

    fun addOnFailureListener(listener: OnFailureListener): Task<T> = this

    companion object {
        fun <T> succeeded(result: T): Task<T> = Task(result)
    }
}
