/*
 * Lists videos from shared storage through MediaStore and hands them to a callback on the main
 * thread. One query over the external Files collection, sorted newest first, yields rows that are
 * filtered by file extension and folder name and then turned into VideoMediaModel items. From
 * Android Q on, names and paths are built from RELATIVE_PATH and DISPLAY_NAME. Earlier versions
 * read DATA and TITLE instead, and each read repeats the same SDK check so it matches the
 * projection. The query runs on the caller's dispatcher, and only the callback is moved to
 * Dispatchers.Main.
 */
package pion.tech.voicechanger.framework.presentation.common

import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import pion.tech.voicechanger.business.domain.VideoMediaModel
import java.io.File

/**
 * context must be non-null because the query dereferences it with !!. onGetDone runs after the
 * whole cursor is read, and gets an empty list when the query returns no cursor or no row passes
 * the filters.
 */
internal suspend fun loadAllVideoMedia(
    context: Context?,
    onGetDone: (List<VideoMediaModel>) -> Unit
) {

    val videoMediaList = arrayListOf<VideoMediaModel>()
    // Android Q and later ask for RELATIVE_PATH and DISPLAY_NAME in place of DATA and TITLE. All
    // columns are later looked up by name, so their order here does not matter.
    val projection = when {
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ->
            arrayOf(
                MediaStore.Video.Media.RELATIVE_PATH,
                MediaStore.Video.Media.DISPLAY_NAME,
                MediaStore.Video.Media._ID,
                MediaStore.Video.Media.BUCKET_DISPLAY_NAME,
                MediaStore.Video.Media.BUCKET_ID,
                MediaStore.Video.Media.DURATION,
                MediaStore.Video.Media.DATE_MODIFIED,
                MediaStore.Video.Media.WIDTH,
                MediaStore.Video.Media.HEIGHT,
                MediaStore.Video.Media.ORIENTATION
            )
        else -> arrayOf(
                MediaStore.Video.Media.DATA,
                MediaStore.Video.Media.TITLE,
                MediaStore.Video.Media._ID,
                MediaStore.Video.Media.BUCKET_DISPLAY_NAME,
                MediaStore.Video.Media.BUCKET_ID,
                MediaStore.Video.Media.DURATION,
                MediaStore.Video.Media.DATE_MODIFIED,
                MediaStore.Video.Media.WIDTH,
                MediaStore.Video.Media.HEIGHT,
                MediaStore.Video.Media.ORIENTATION
            )
    }

    val collection = MediaStore.Files.getContentUri("external")

    // Sorting by DATE_MODIFIED descending puts the newest files first, and the list keeps that
    // order.
    val orderBy = "${MediaStore.Video.Media.DATE_MODIFIED} DESC"

    context!!.contentResolver.query(
        collection,
        projection,
        null,
        null,
        orderBy

    )?.use { cursor ->
        while (cursor.moveToNext()) {
            // An exception anywhere in a row, such as a missing column from getColumnIndexOrThrow,
            // drops only that row and the loop goes on.
            try {
                val id = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media._ID))

                // On Q and later the title is the display name up to its last dot, so
                // "clip.final.mp4" gives "clip.final", and a name with no dot is kept whole.
                val title = when {
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> {
                        val name = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DISPLAY_NAME))
                        val fileNameDotIndex = name.lastIndexOf(".")
                        if(fileNameDotIndex != -1) name.substring(startIndex = 0, endIndex = fileNameDotIndex)
                        else name
                    }
                    else -> cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.TITLE))
                }

                val duration =
                    cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION))
                val dateModified =
                    cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATE_MODIFIED))

                var width =
                    cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.WIDTH))
                var height =
                    cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.HEIGHT))

                val rotation = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.ORIENTATION))

                val path: String = when {
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> {
                        // For example, RELATIVE_PATH "Movies/Foo/" and name "a.mp4" give
                        // "/storage/emulated/0/Movies/Foo/a.mp4", an absolute path in the shared storage.
                        StringBuilder().append(Environment.getExternalStorageDirectory().path + "/").apply {
                            try {
                                append(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.RELATIVE_PATH)))
                                append(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DISPLAY_NAME)))
                            } catch (e: Exception) {
                                continue
                            }
                        }.toString()
                    }
                    else -> {
                        try {
                            cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA))
                        } catch (e: Exception) {
                            continue
                        }
                    }
                }

                // This File stands only for the containing folder, whose name is checked by the
                // folder filter below. Before Q it is the parent of the DATA path, and a path with
                // no parent skips the row.
                val file: File = when {
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> {
                        // Holds the directory only, so file.name is the last folder, such as
                        // "Foo".
                        File(StringBuilder().apply {
                            append("sdcard/")
                            try {
                                append(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.RELATIVE_PATH)))
                            } catch (e: Exception) {
                                continue
                            }
                        }.toString())
                    }
                    else -> {
                        try {
                            File(
                                cursor.getString(
                                    cursor.getColumnIndexOrThrow(
                                        MediaStore.Video.Media.DATA
                                    )
                                )
                            ).parentFile ?: continue
                        } catch (e: Exception) {
                            continue
                        }
                    }
                }

                val folder = file.name

                // The URI is the Files collection URI with the row id appended, not a
                // video-specific URI.
                val contentUri = Uri.withAppendedPath(collection, "$id")

                // Only paths ending in one of these extensions, all lowercase or all uppercase,
                // are kept, so "a.Mp4" is skipped. A path with no dot splits into one piece, the
                // whole path, which matches nothing and is skipped too.
                val arrPath = path.split(".")
                if (arrPath.isNotEmpty()) {
                    when(arrPath.last().trim()) {
                        "mp4", "mov", "avi", "mpg", "flv", "mkv",
                        "MP4", "MOV", "AVI", "MPG", "FLV", "MKV" -> {}
                        else -> continue
                    }
                }

                if (folder != "PionVoiceChanger") {
                    // For rotation 90 or 270, width and height are swapped so they describe the
                    // video as displayed. For example, 1920x1080 with rotation 90 is stored as
                    // width 1080 and height 1920.
                    if(rotation == 90 || rotation == 270) {
                        val h = height
                        height = width
                        width = h
                    }
                    try {
                        videoMediaList += VideoMediaModel(
                            id = id,
                            name = title,
                            uri = contentUri,
                            path = path,
                            duration = duration,
                            width = width,
                            height = height,
                            timeCreate = dateModified
                        )
                    } catch (_: Exception) {}
                }
            } catch (_: Exception) {}
        }
    }

    // Only the callback is switched to the main thread, so callers can update views from it.
    withContext(Dispatchers.Main) {
        onGetDone(videoMediaList)
    }

}
