// Stand-in for the ixuea android-downloader (com.ixuea.android.downloader): downloads each URL to its
// path for real on a background thread and calls the listener on the main thread.
package com.ixuea.android.downloader

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.ixuea.android.downloader.callback.DownloadManager
import com.ixuea.android.downloader.domain.DownloadInfo
import com.ixuea.android.downloader.exception.DownloadException
import java.io.File
import java.net.HttpURLConnection
import java.net.URL

object DownloadService {
    private val manager = object : DownloadManager {
        // Each call starts its own thread at once, with no queue, pause or resume, so onWaited,
        // onPaused and onRemoved are never called, unlike the library's manager.
        override fun download(downloadInfo: DownloadInfo) {
            val listener = downloadInfo.downloadListener
            val main = Handler(Looper.getMainLooper())
            Thread {
                main.post { listener?.onStart() }
                val file = File(downloadInfo.path)
                try {
                    val connection = URL(downloadInfo.url).openConnection()
                    if (connection is HttpURLConnection && connection.responseCode !in 200..299) {
                        throw DownloadException("HTTP ${connection.responseCode} for ${downloadInfo.url}")
                    }
                    val size = connection.contentLengthLong
                    file.parentFile?.mkdirs()
                    connection.getInputStream().use { input ->
                        file.outputStream().use { output ->
                            val buffer = ByteArray(64 * 1024)
                            var done = 0L
                            while (true) {
                                val read = input.read(buffer)
                                if (read < 0) break
                                output.write(buffer, 0, read)
                                done += read
                                val progress = done
                                main.post { listener?.onDownloading(progress, size) }
                            }
                        }
                    }
                    main.post { listener?.onDownloadSuccess() }
                } catch (e: Exception) {
                    file.delete()
                    val error = e as? DownloadException ?: DownloadException(e.toString(), e)
                    main.post { listener?.onDownloadFailed(error) }
                }
            }.start()
        }
    }

    /**
     * The context is ignored; every call returns the same manager.
     */
    fun getDownloadManager(context: Context): DownloadManager = manager
}
