// Stand-in for the ixuea android-downloader's DownloadListener (see DownloadService.kt).
package com.ixuea.android.downloader.callback

import com.ixuea.android.downloader.exception.DownloadException

interface DownloadListener {
    fun onStart()
    fun onWaited()
    fun onPaused()
    /** progress: the bytes written so far; size: the whole length, -1 when the server doesn't say. */
    fun onDownloading(progress: Long, size: Long)
    fun onRemoved()
    fun onDownloadSuccess()
    fun onDownloadFailed(e: DownloadException)
}
