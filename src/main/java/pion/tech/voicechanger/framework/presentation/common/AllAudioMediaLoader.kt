/*
 * Reads the device's shared audio library from MediaStore and hands the result to a callback. Rows
 * must be music, have a title and have a nonzero duration, and their path must end in m4a, mp3,
 * wav or flac. The list is ordered newest-modified first. Each matching row becomes an
 * AudioMediaModel. The list is always delivered through onGetDone on the main thread, and it is
 * empty when the context is null.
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

class AllAudioMediaLoader(
    val context: Context?,
    private val onGetDone: (List<AudioMediaModel>) -> Unit
) {
    /**
     * The query runs on the caller's dispatcher, and only the callback switches to Main. Each
     * normal return calls onGetDone once.
     */
    suspend fun load() {
        val listAllMedia = arrayListOf<AudioMediaModel>()
        if (context == null) {
            withContext(Dispatchers.Main) {
                AllAudioMediaDoneFirst(onGetDone, listAllMedia).invoke(scope = this)
            }
            return
        }

        // From API 29, RELATIVE_PATH and DISPLAY_NAME stand in for DATA and TITLE, and the path
        // and title code below branches the same way.
        val projection = arrayOf(
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) MediaStore.Audio.Media.RELATIVE_PATH else MediaStore.Audio.Media.DATA,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) MediaStore.Audio.Media.DISPLAY_NAME else MediaStore.Audio.Media.TITLE,
            MediaStore.Audio.Media._ID,
            MediaStore.Audio.Media.BUCKET_DISPLAY_NAME,
            MediaStore.Audio.Media.BUCKET_ID,
            MediaStore.Audio.Media.DURATION,
            MediaStore.Audio.Media.DATE_MODIFIED
        )

        // Excludes non-music entries, empty titles and zero-length entries before any row reaches
        // the loop.
        val selection =
            (MediaStore.Audio.Media.IS_MUSIC + " != 0 AND " + MediaStore.Audio.Media.TITLE + " != '' AND " + MediaStore.Audio.Media.DURATION + " != 0"
                    )

        // If query returns null, use is skipped and an empty list is still delivered below.
        context.contentResolver.query(
            MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, projection, selection, null,
            MediaStore.Audio.Media.DATE_MODIFIED + " DESC"
        )
            ?.use { cursor ->
                while (cursor.moveToNext()) {
                    try {
                        val id = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media._ID))
                        val title = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            val name = cursor.getString(
                                cursor.getColumnIndexOrThrow(
                                    MediaStore.Audio.Media.DISPLAY_NAME
                                )
                            )
                            // Only the last extension is removed, so "song.live.mp3" gives
                            // "song.live", and a name with no dot is kept whole.
                            val index = name.lastIndexOf(".")
                            if (index != -1) {
                                name.substring(0, index)
                            } else {
                                name
                            }
                        } else cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.TITLE))

                        // For example, relative path "Music/" and name "a.mp3" give
                        // "/storage/emulated/0/Music/a.mp3", an absolute path in the shared storage.
                        val path = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            Environment.getExternalStorageDirectory().path + "/" + cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.RELATIVE_PATH)) + cursor.getString(
                                cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DISPLAY_NAME)
                            )
                        } else {
                            cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA))
                        }

                        // Gives a content URI ending in the row id, so id 42 gives
                        // ".../audio/media/42".
                        val uri = Uri.withAppendedPath(
                            MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                            "" + id
                        )

                        // Read from the file itself, not from the cursor's DATE_MODIFIED column;
                        // File.lastModified returns 0 when the file can't be read.
                        val timeCreate = File(path).lastModified()

                        val duration =
                            cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DURATION))

                        // The text after the last dot decides acceptance: "/x/a.b.MP3" ends in
                        // "MP3" and is kept, while "Mp3" or a path with no dot matches nothing and
                        // is dropped.
                        val formats: List<String> = path.split(".")
                        if (formats.isNotEmpty()) {
                            when (formats[formats.lastIndex].trim()) {
                                "M4A", "MP3", "WAV", "m4a", "mp3", "wav", "FLAC", "flac" -> {
                                    val data =
                                        AudioMediaModel(
                                            id,
                                            title,
                                            uri,
                                            path,
                                            duration,
                                            timeCreate
                                        )
                                    listAllMedia.add(data)
                                }
                            }
                        }
                    } catch (exception: Exception) {
                        // Rows that can't be read are skipped
                    }
                }
            }

        // The list keeps the cursor's DATE_MODIFIED DESC order, and the callback runs on Main so
        // it can update UI.
        withContext(Dispatchers.Main) {
            AllAudioMediaDoneLast(onGetDone, listAllMedia).invoke(scope = this)
        }
    }
}
