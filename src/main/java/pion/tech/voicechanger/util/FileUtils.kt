/*
 * Creates the files that the app writes. Temporary mp3 files go in a private working folder under
 * filesDir. Final mp3 or mp4 files go in the app's folder inside the shared Music or Movies
 * folder. Bundled ambient sounds are copied into the cache. The folder helpers call mkdirs every
 * time, so a missing folder is made on demand. The file helpers return the path of a file that
 * already exists, empty, on disk, so callers only need to fill it.
 */
package pion.tech.voicechanger.util

import android.content.Context
import android.os.Environment
import com.dortaza.fmodsound.VoiceEffect
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** The folder, under the shared storage's folders, that the saved files go to. */
private const val SAVE_FOLDER = "PionVoiceChanger"

/** The app's working folder `filesDir/TempFolder`, made when missing. */
fun createTempFolder(context: Context): File =
    File(context.filesDir, "TempFolder").apply { mkdirs() }

/** A new empty .mp3 file in the working folder; returns its path. */
fun createTempMp3File(context: Context): String =
    File.createTempFile("temp_", ".mp3", createTempFolder(context)).absolutePath

/** The app's folder inside the shared storage folder of the given type (e.g. DIRECTORY_MUSIC), made when missing. */
fun createFinalSaveMediaFolder(context: Context, type: String): File =
    File(Environment.getExternalStoragePublicDirectory(type), SAVE_FOLDER).apply { mkdirs() }

/** A new empty .mp3 file, named by the time, in Music/PionVoiceChanger; returns its path. */
fun createFinalVoiceChangerFile(context: Context): String =
    createFinalFile(context, Environment.DIRECTORY_MUSIC, "mp3")

/** A new empty .mp4 file, named by the time, in Movies/PionVoiceChanger; returns its path. */
fun createFinalVideoFile(context: Context): String =
    createFinalFile(context, Environment.DIRECTORY_MOVIES, "mp4")

/**
 * Names come from the time to the second. Two saves in the same second count up a suffix:
 * VoiceChanger_<time>.mp3, then VoiceChanger_<time>_1.mp3, then _2, and so on.
 */
private fun createFinalFile(context: Context, type: String, extension: String): String {
    val folder = createFinalSaveMediaFolder(context, type)
    val time = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(Date())
    // createNewFile returns false when the name is taken, so first stops at the lowest free
    // suffix. An IOException from it, such as an unwritable folder, reaches the caller.
    return generateSequence(0) { it + 1 }
        .map { File(folder, "VoiceChanger_$time" + (if (it == 0) "" else "_$it") + ".$extension") }
        .first { it.createNewFile() }
        .absolutePath
}

/** A new empty .mp3 file in the working folder, for the sound taken out of a video. */
fun createTempAudioFromVideoFile(context: Context): File = File(createTempMp3File(context))

/**
 * Copies the asset `ambientSound/<name>` to a file and calls back with its path, or with null when
 * there is no such asset (e.g. for an effect without an ambient sound).
 */
fun Context.createAmbientSoundFile(name: String, onDone: (String?) -> Unit) {
    // The cache path mirrors the asset path, so copying the same name again overwrites the earlier
    // copy.
    val file = File(cacheDir, "${VoiceEffect.AMBIENT_SOUND_FOLDER}/$name")
    // Any IOException, from a missing asset or a failed write, becomes a null path. onDone runs
    // synchronously on the caller's thread in both cases.
    val path = try {
        assets.open("${VoiceEffect.AMBIENT_SOUND_FOLDER}/$name").use { input ->
            file.parentFile?.mkdirs()
            file.outputStream().use { input.copyTo(it) }
        }
        file.absolutePath
    } catch (e: IOException) {
        null
    }
    onDone(path)
}
