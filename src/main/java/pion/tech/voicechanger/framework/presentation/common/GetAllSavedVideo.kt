/*
 * Lists the video files the app has saved by querying MediaStore's external Files collection for
 * video columns, newest modified first. No selection clause is used, so rows are filtered in code
 * only, by file extension and by a folder named PionVoiceChanger. Each kept row becomes a
 * VideoMediaModel. For rows rotated 90 or 270 degrees, width and height are swapped. Column and
 * path handling follow the same Android Q split as the audio listing. The list is delivered to the
 * callback on the Main dispatcher.
 */
package pion.tech.voicechanger.framework.presentation.common

import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import pion.tech.voicechanger.business.domain.VideoMediaModel

/**
 * Context must be non-null. The `!!` below throws NullPointerException, and then the callback is
 * never called.
 */
suspend fun getAllSavedVideo(
    context: Context?,
    onGetDone: (List<VideoMediaModel>) -> Unit
) {
    // Items are added in cursor order, newest first.
    val listAllMedia = arrayListOf<VideoMediaModel>()
    // Besides the audio-style columns, this adds WIDTH, HEIGHT and ORIENTATION, which are needed
    // for the display size.
    val projection = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) arrayOf(
        MediaStore.Video.Media.RELATIVE_PATH,
        MediaStore.Video.Media.DISPLAY_NAME,
        MediaStore.Video.Media._ID,
        MediaStore.Video.Media.BUCKET_DISPLAY_NAME,
        MediaStore.Video.Media.BUCKET_ID,
        MediaStore.Video.Media.DURATION,
        MediaStore.Video.Media.DATE_MODIFIED,
        MediaStore.Video.Media.WIDTH,
        MediaStore.Video.Media.HEIGHT,
        MediaStore.Video.Media.ORIENTATION,
    ) else arrayOf(
        MediaStore.Video.Media.DATA,
        MediaStore.Video.Media.TITLE,
        MediaStore.Video.Media._ID,
        MediaStore.Video.Media.BUCKET_DISPLAY_NAME,
        MediaStore.Video.Media.BUCKET_ID,
        MediaStore.Video.Media.DURATION,
        MediaStore.Video.Media.DATE_MODIFIED,
        MediaStore.Video.Media.WIDTH,
        MediaStore.Video.Media.HEIGHT,
        MediaStore.Video.Media.ORIENTATION,
    )

    // This queries the Files collection, not Video.Media, and the content URI below is built on
    // the same collection. The sort uses the Files DATE_MODIFIED column.
    val query = context!!.contentResolver.query(
        MediaStore.Files.getContentUri("external"),
        projection,
        null,
        null,
        MediaStore.Files.FileColumns.DATE_MODIFIED + " DESC"
    )

    // `use` closes the cursor whether the loop ends normally or by exception.
    query?.use { cursor ->
        while (cursor.moveToNext()) {
            // A failing row, for example a null DATA before Q reaching `File(null)`, is dropped
            // and the loop continues.
            try {
                val id = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media._ID))

                // The last extension is stripped on Q and later: "clip.final.mp4" gives
                // "clip.final". A null name skips the row.
                val name = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) cursor.getString(
                    cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DISPLAY_NAME)
                )?.let { displayName ->
                    val lastDotIndex = displayName.lastIndexOf(".")
                    if (lastDotIndex != -1) {
                        displayName.substring(0, lastDotIndex)
                    } else {
                        displayName
                    }
                } else cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.TITLE)))
                    ?: continue

                // Duration is passed to the model as read, with no unit conversion.
                val duration = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION))
                // MediaStore DATE_MODIFIED counts seconds; the model keeps milliseconds, as File.lastModified gives for audio.
                val dateModified = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATE_MODIFIED)) * 1000
                // These are `var` because they may be swapped below for rotated videos.
                var width = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.WIDTH))
                var height = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.HEIGHT))
                val orientation = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.ORIENTATION))

                // On Q and later, "Movies/PionVoiceChanger/" and "a.mp4" give
                // "/storage/emulated/0/Movies/PionVoiceChanger/a.mp4". A null path skips the row.
                val path = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
                    Environment.getExternalStorageDirectory().path + "/" + cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.RELATIVE_PATH)) +
                            cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DISPLAY_NAME))
                else cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA)))
                    ?: continue

                val folderPath = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) "sdcard/" + cursor.getString(
                    cursor.getColumnIndexOrThrow(MediaStore.Video.Media.RELATIVE_PATH)
                ) else File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA))).parent

                // File.name ignores the trailing slash, so "sdcard/Movies/PionVoiceChanger/" gives
                // "PionVoiceChanger"; before Q the path is the file's folder.
                val folderName = File(folderPath).name
                // The row id is appended to the Files collection URI, matching the collection that
                // was queried.
                val contentUriBase = Uri.withAppendedPath(
                    MediaStore.Files.getContentUri("external"),
                    "$id"
                )

                // "/x/a.MOV" yields "MOV". A mixed-case extension such as "Mp4", or a path with no
                // dot, matches no branch.
                val pathParts = path.split(".")
                if (pathParts.isNotEmpty()) {
                    when (pathParts[pathParts.size - 1].trim()) {
                        "mp4", "MP4", "MPG", "mpg",
                        "mkv", "MKV",
                        "avi", "AVI",
                        "mov", "MOV",
                        "flv", "FLV" -> {
                            // Only files saved in the app's own folder are listed
                            if (folderName == "PionVoiceChanger") {
                                // Rotated videos report swapped dimensions
                                if (orientation == 90 || orientation == 270) {
                                    // For example, width 1920, height 1080 and orientation 90
                                    // become width 1080, height 1920. An orientation of 0 or 180
                                    // keeps the values as read.
                                    val temp = height
                                    height = width
                                    width = temp
                                }
                                // Arguments are positional; dateModified, already in milliseconds,
                                // comes last.
                                val videoItem = VideoMediaModel(
                                    id,
                                    name,
                                    contentUriBase,
                                    path,
                                    duration,
                                    width,
                                    height,
                                    dateModified
                                )
                                listAllMedia.add(videoItem)
                            }
                        }
                    }
                }
            } catch (e: Exception) {
            }
        }
    }
    // The list goes to the callback on Main after the cursor is closed.
    withContext(Dispatchers.Main) { onGetDone(listAllMedia) }
}
