/*
 * A static shadow for scanFile: a new thread looks up each path in the content resolver's external
 * files table and passes the matching uri, or null, to the callback.
 */
package pion.tech.voicechanger.host

import android.content.ContentUris
import android.content.Context
import android.media.MediaScannerConnection
import android.net.Uri
import android.provider.MediaStore
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * The phone's media scanner: a scan request is answered on a background thread, for each path, with
 * the file's uri in the media library (MediaStoreProvider lists the shared storage as it is, so the
 * scan itself has nothing to add) or null when the library has no such file.
 */
@Implements(MediaScannerConnection::class)
class ShadowMediaScanner {
    companion object {
        /**
         * scanFile is static on MediaScannerConnection, so the shadow's method must be static too,
         * which JvmStatic provides on the companion.
         */
        @JvmStatic
        @Implementation
        fun scanFile(
            context: Context, paths: Array<String>?, mimeTypes: Array<String>?,
            callback: MediaScannerConnection.OnScanCompletedListener?
        ) {
            // The callback runs on this thread after scanFile has returned. A null paths array or
            // a null callback leads to no calls.
            Thread {
                paths?.forEach { callback?.onScanCompleted(it, uriOf(context, it)) }
            }.start()
        }

        private fun uriOf(context: Context, path: String): Uri? {
            val files = MediaStore.Files.getContentUri("external")
            // The DATA column must equal the path exactly. The first match's _ID is appended to
            // the files uri, and a null cursor or no row gives null.
            return context.contentResolver.query(files, arrayOf(MediaStore.MediaColumns._ID),
                "${MediaStore.MediaColumns.DATA} = ?", arrayOf(path), null)?.use { cursor ->
                if (cursor.moveToFirst()) ContentUris.withAppendedId(files, cursor.getLong(0)) else null
            }
        }
    }
}
