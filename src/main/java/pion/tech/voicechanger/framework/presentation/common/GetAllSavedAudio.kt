/*
 * Lists the audio files the app has saved, using MediaStore's external audio table. The query asks
 * only for music rows that have a non-empty title and a nonzero duration, newest modified first.
 * Each row becomes an AudioMediaModel, and it is kept only if its path ends in mp3, m4a, flac or
 * wav (all lower or all upper case) and its folder is named PionVoiceChanger. Android Q and later
 * read RELATIVE_PATH and DISPLAY_NAME; earlier versions read DATA and TITLE. The result, possibly
 * empty, is delivered to the callback on the Main dispatcher.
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
import pion.tech.voicechanger.business.domain.AudioMediaModel

suspend fun getAllSavedAudio(
    context: Context?,
    onGetDone: (List<AudioMediaModel>) -> Unit
) {
    // The query and the file reads run on whatever dispatcher the caller uses; only the callback
    // is switched to Main.
    val listAllMedia = arrayListOf<AudioMediaModel>()

    // With no context nothing can be queried, so the callback still fires, with an empty list.
    if (context == null) {
        withContext(Dispatchers.Main) { onGetDone(listAllMedia) }
        return
    }

    // The loop below branches on the same SDK check, so each column it reads is in the projection
    // for that version.
    val projection = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) arrayOf(
        MediaStore.Audio.Media.RELATIVE_PATH,
        MediaStore.Audio.Media.DISPLAY_NAME,
        MediaStore.Audio.Media._ID,
        MediaStore.Audio.Media.BUCKET_DISPLAY_NAME,
        MediaStore.Audio.Media.BUCKET_ID,
        MediaStore.Audio.Media.DURATION,
        MediaStore.Audio.Media.DATE_MODIFIED
    ) else arrayOf(
        MediaStore.Audio.Media.DATA,
        MediaStore.Audio.Media.TITLE,
        MediaStore.Audio.Media._ID,
        MediaStore.Audio.Media.BUCKET_DISPLAY_NAME,
        MediaStore.Audio.Media.BUCKET_ID,
        MediaStore.Audio.Media.DURATION,
        MediaStore.Audio.Media.DATE_MODIFIED
    )

    // The values are literal, so no selection arguments are passed.
    var selection = "${MediaStore.Audio.Media.IS_MUSIC} != 0" +
            " AND ${MediaStore.Audio.Media.TITLE} != ''" +
            " AND ${MediaStore.Audio.Media.DURATION} != 0"

    // Rows are appended in cursor order, so the list comes out newest first. A null cursor skips
    // the loop and delivers an empty list.
    val query = context.contentResolver.query(
        MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
        projection,
        selection,
        null,
        MediaStore.Audio.Media.DATE_MODIFIED + " DESC"
    )

    // `use` closes the cursor even if the loop throws.
    query?.use { cursor ->
        while (cursor.moveToNext()) {
            // Any exception in a row, such as a missing column or `File(null)` before Q, drops
            // only that row.
            try {
                val id = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media._ID))

                // On Q and later the last extension is stripped, so "my.song.mp3" gives "my.song"
                // and "voice" stays "voice". Before Q, TITLE is used as is. A null name skips the
                // row.
                val name = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) cursor.getString(
                    cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DISPLAY_NAME)
                )?.let { displayName ->
                    val lastDotIndex = displayName.lastIndexOf(".")
                    if (lastDotIndex != -1) {
                        displayName.substring(0, lastDotIndex)
                    } else {
                        displayName
                    }
                } else cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.TITLE)))
                    ?: continue

                // On Q and later this joins the shared storage, RELATIVE_PATH and DISPLAY_NAME, so
                // "Music/PionVoiceChanger/" and "a.mp3" give
                // "/storage/emulated/0/Music/PionVoiceChanger/a.mp3".
                val path = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
                    Environment.getExternalStorageDirectory().path + "/" + cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.RELATIVE_PATH)) +
                            cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DISPLAY_NAME))
                else cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA))) ?: continue

                // Before Q this is the parent directory of the DATA path.
                val folderPath = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
                    "sdcard/" + cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.RELATIVE_PATH))
                else File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA))).parent)
                // File.name ignores the trailing slash, so "sdcard/Music/PionVoiceChanger/" gives
                // "PionVoiceChanger"; before Q the path is the file's folder.
                val folderName = File(folderPath).name

                // The row id is appended as a path segment of the audio collection URI.
                val contentUriBase = Uri.withAppendedPath(
                    MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                    "$id"
                )
                // File.lastModified gives milliseconds, or 0 when the file cannot be read at that
                // path.
                val lastModify = File(path).lastModified()
                val duration = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DURATION))
                val audioItem = AudioMediaModel(id, name, contentUriBase, path, duration, lastModify)


                // The text after the last dot is the extension: "/x/a.MP3" gives "MP3". Mixed case
                // such as "Mp3" matches no branch and is skipped.
                val pathParts = path.split(".")
                if (pathParts.isNotEmpty()) {
                    when (pathParts[pathParts.size - 1].trim()) {
                        "mp3", "MP3",
                        "M4A", "m4a",
                        "flac", "FLAC",
                        "WAV", "wav" -> {
                            // Only files saved in the app's own folder are listed
                            if (folderName == "PionVoiceChanger") listAllMedia.add(audioItem)
                        }
                    }
                }
            } catch (e: Exception) {
            }
        }
    }

    // Delivered on Main so the callback can touch the UI.
    withContext(Dispatchers.Main) { onGetDone(listAllMedia) }
}
