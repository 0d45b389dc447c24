/*
 * Reports progress, completion or failure of saving a sound. onSaveDone may throw IOException.
 */
package com.dortaza.fmodsound

import java.io.IOException

interface SaveSoundListener {
    @Throws(IOException::class)
    fun onSaveDone()
    fun onProgress(progress : Int)
    fun onSaveFailed()
}
