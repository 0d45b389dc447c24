// Stand-in for the ixuea android-downloader's DownloadManager (see DownloadService.kt).
package com.ixuea.android.downloader.callback

import com.ixuea.android.downloader.domain.DownloadInfo

interface DownloadManager {
    fun download(downloadInfo: DownloadInfo)
}
