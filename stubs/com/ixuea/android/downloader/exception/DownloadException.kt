// Stand-in for the ixuea android-downloader's DownloadException (see DownloadService.kt).
package com.ixuea.android.downloader.exception

class DownloadException(message: String, cause: Throwable? = null) : Exception(message, cause)
