// Stand-in for the ixuea android-downloader's DownloadInfo (see DownloadService.kt).
package com.ixuea.android.downloader.domain

import com.ixuea.android.downloader.callback.DownloadListener

/**
 * Keeps only URL, path and listener; no id, status or progress.
 */
class DownloadInfo private constructor(val url: String, val path: String) {
    var downloadListener: DownloadListener? = null
        private set

    fun setDownloadListener(listener: DownloadListener) {
        downloadListener = listener
    }

    class Builder {
        private var url = ""
        private var path = ""

        fun setUrl(url: String) = apply { this.url = url }

        fun setPath(path: String) = apply { this.path = path }

        fun build() = DownloadInfo(url, path)
    }
}
