// Stand-in for the phone's media library (the system MediaStore provider, authority "media"; a host
// part, not app code). It answers MediaStore queries from the real files in the emulated shared
// storage (Environment.getExternalStorageDirectory()), read anew at every query, with durations and
// video sizes measured by Debian's ffprobe. The host registers it for authority "media".
package pion.tech.voicechanger.host

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Environment
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import java.io.File
import java.io.FileNotFoundException

class MediaStoreProvider : ContentProvider() {

    override fun onCreate() = true

    /**
     * content://media/<volume>/audio/media, …/video/media, …/file and each of them with /<id>.
     * The selection may join `column op value` terms with AND (op: = != <> < <= > >=; value: a
     * number, a 'quoted' string or ?); the sort order is `column [ASC|DESC]`, comma-separated.
     */
    override fun query(
        uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?,
        sortOrder: String?
    ): Cursor {
        val columns = projection ?: ALL_COLUMNS
        val args = selectionArgs?.iterator()
        val terms = selection?.takeIf { it.isNotBlank() }?.split(Regex("\\s+AND\\s+", RegexOption.IGNORE_CASE))
            ?.map { parseTerm(it.trim(), args) } ?: emptyList()
        var rows = rowsOf(uri).filter { row -> terms.all { it(row) } }
        sortOrder?.takeIf { it.isNotBlank() }?.split(",")?.reversed()?.forEach { key ->
            val parts = key.trim().split(Regex("\\s+"))
            val comparator = compareBy<Map<String, Any?>> { it[parts[0]] as Comparable<Any>? }
            rows = rows.sortedWith(if (parts.getOrNull(1).equals("DESC", true)) comparator.reversed() else comparator)
        }
        return MatrixCursor(columns).apply {
            // An unknown projected column comes back as null here, where the system provider
            // rejects it with an exception.
            rows.forEach { row -> addRow(columns.map { row[it] }) }
        }
    }

    /**
     * Collection uris, and ones that match several files, give null here; the system provider
     * answers collections with a vnd.android.cursor.dir type.
     */
    override fun getType(uri: Uri): String? = rowsOf(uri).singleOrNull()?.get(MediaStore.MediaColumns.MIME_TYPE) as String?

    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor {
        val file = fileOf(uri) ?: throw FileNotFoundException(uri.toString())
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode))
    }

    /**
     * insert gives null, and delete and update report 0 rows, where the system provider creates,
     * deletes and edits entries.
     */
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?) = 0

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?) = 0

    private fun rowsOf(uri: Uri): List<Map<String, Any?>> {
        val segments = uri.pathSegments
        val id = segments.lastOrNull()?.toLongOrNull()
        // Only audio, video and file are served; images, downloads, albums and artists give no
        // rows, unlike the system provider.
        val kind = segments.getOrNull(1)
        return files().filter { file ->
            val type = mediaType(file)
            (kind == "file" || (kind == "audio" && type == MediaStore.Files.FileColumns.MEDIA_TYPE_AUDIO) || (kind == "video" && type == MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO)) &&
                (id == null || idOf(file) == id)
        }.map { rowOf(it) }
    }

    private fun rowOf(file: File): Map<String, Any?> {
        val root = Environment.getExternalStorageDirectory()
        val parent = file.parentFile!!
        val relativePath = parent.relativeTo(root).path.let { if (it.isEmpty()) "" else "$it/" }
        val type = mediaType(file)
        val info = if (type == MediaStore.Files.FileColumns.MEDIA_TYPE_NONE) Probe(0, 0, 0) else probe(file)
        val topFolder = relativePath.substringBefore("/")
        // ORIENTATION is always 0 and DATE_ADDED repeats the modification time, where the phone's
        // scanner stores the rotation and when the file was added.
        return mapOf(
            MediaStore.MediaColumns._ID to idOf(file),
            MediaStore.MediaColumns.DATA to file.absolutePath,
            MediaStore.MediaColumns.TITLE to file.nameWithoutExtension,
            MediaStore.MediaColumns.DISPLAY_NAME to file.name,
            MediaStore.MediaColumns.RELATIVE_PATH to relativePath,
            MediaStore.MediaColumns.BUCKET_DISPLAY_NAME to parent.name,
            MediaStore.MediaColumns.BUCKET_ID to parent.absolutePath.lowercase().hashCode().toLong(),
            MediaStore.MediaColumns.DURATION to info.durationMillis,
            MediaStore.MediaColumns.DATE_MODIFIED to file.lastModified() / 1000,
            MediaStore.MediaColumns.DATE_ADDED to file.lastModified() / 1000,
            MediaStore.MediaColumns.SIZE to file.length(),
            MediaStore.MediaColumns.WIDTH to info.width,
            MediaStore.MediaColumns.HEIGHT to info.height,
            MediaStore.MediaColumns.ORIENTATION to 0,
            MediaStore.MediaColumns.MIME_TYPE to MIME_TYPES[file.extension.lowercase()],
            MediaStore.Files.FileColumns.MEDIA_TYPE to type,
            // As the phone's scanner does: audio is music unless it sits in a ringtone-like folder.
            MediaStore.Audio.AudioColumns.IS_MUSIC to
                if (type == MediaStore.Files.FileColumns.MEDIA_TYPE_AUDIO && topFolder !in NOT_MUSIC_FOLDERS) 1 else 0,
        )
    }

    private fun parseTerm(term: String, args: Iterator<String>?): (Map<String, Any?>) -> Boolean {
        // Other SQL, such as OR, LIKE, IN or brackets, throws here, while the system provider
        // hands the whole selection to SQLite.
        val match = Regex("(\\w+)\\s*(!=|<>|<=|>=|=|<|>)\\s*('(.*)'|\\?|-?[0-9.]+)").matchEntire(term)
            ?: throw IllegalArgumentException("Unsupported selection term: $term")
        val (column, op, raw, quoted) = match.destructured
        val value: Any = when {
            raw == "?" -> args!!.next()
            raw.startsWith("'") -> quoted
            else -> raw.toDouble()
        }
        return { row ->
            val cell = row[column]
            val compared = if (cell is Number && value is Number) cell.toDouble().compareTo(value.toDouble())
            else if (cell is Number) cell.toDouble().compareTo(value.toString().toDoubleOrNull() ?: Double.NaN)
            else (cell?.toString() ?: "").compareTo(value.toString())
            when (op) {
                "=" -> compared == 0
                "!=", "<>" -> compared != 0
                "<" -> compared < 0
                "<=" -> compared <= 0
                ">" -> compared > 0
                else -> compared >= 0
            }
        }
    }

    private data class Probe(val durationMillis: Long, val width: Int, val height: Int)

    companion object {
        const val AUTHORITY = "media"

        private val ALL_COLUMNS = arrayOf(
            MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.TITLE,
            MediaStore.MediaColumns.DISPLAY_NAME, MediaStore.MediaColumns.RELATIVE_PATH,
            MediaStore.MediaColumns.BUCKET_DISPLAY_NAME, MediaStore.MediaColumns.BUCKET_ID,
            MediaStore.MediaColumns.DURATION, MediaStore.MediaColumns.DATE_MODIFIED,
            MediaStore.MediaColumns.DATE_ADDED, MediaStore.MediaColumns.SIZE,
            MediaStore.MediaColumns.WIDTH, MediaStore.MediaColumns.HEIGHT,
            MediaStore.MediaColumns.ORIENTATION, MediaStore.MediaColumns.MIME_TYPE,
            MediaStore.Files.FileColumns.MEDIA_TYPE, MediaStore.Audio.AudioColumns.IS_MUSIC
        )

        private val NOT_MUSIC_FOLDERS = setOf("Ringtones", "Notifications", "Alarms", "Podcasts", "Audiobooks", "Recordings")

        private val MIME_TYPES = mapOf(
            "mp3" to "audio/mpeg", "m4a" to "audio/mp4", "aac" to "audio/aac", "wav" to "audio/x-wav",
            "flac" to "audio/flac", "ogg" to "audio/ogg", "amr" to "audio/amr",
            "mp4" to "video/mp4", "mkv" to "video/x-matroska", "avi" to "video/avi",
            "mov" to "video/quicktime", "flv" to "video/x-flv", "mpg" to "video/mpeg",
            "3gp" to "video/3gpp", "webm" to "video/webm"
        )

        /** Ids stay the same for a path while the process lives, as the phone's do. */
        private val ids = LinkedHashMap<String, Long>()
        private val probes = HashMap<String, Pair<Long, Probe>>()

        private fun mediaType(file: File) = when (MIME_TYPES[file.extension.lowercase()]?.substringBefore("/")) {
            "audio" -> MediaStore.Files.FileColumns.MEDIA_TYPE_AUDIO
            "video" -> MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO
            else -> MediaStore.Files.FileColumns.MEDIA_TYPE_NONE
        }

        @Synchronized
        private fun idOf(file: File): Long = ids.getOrPut(file.absolutePath) { ids.size + 1L }

        /** Every file in the shared storage, as the phone's library lists them. */
        fun files(): List<File> = Environment.getExternalStorageDirectory().walkTopDown()
            .onEnter { !it.name.startsWith(".") }
            .filter { it.isFile && !it.name.startsWith(".") }
            .toList()

        /** The file behind a content://media/…/<id> uri, a file:// uri or a path, when it exists. */
        fun fileOf(uri: Uri): File? = when (uri.scheme) {
            "content" -> if (uri.authority != AUTHORITY) null
                else runCatching { ContentUris.parseId(uri) }.getOrNull()?.let { id -> files().firstOrNull { idOf(it) == id } }
            "file", null -> uri.path?.let(::File)?.takeIf { it.isFile }
            else -> null
        }

        /** The real length of an audio or video file in milliseconds; 0 when it can't be read. */
        fun durationMillis(file: File): Long = probe(file).durationMillis

        @Synchronized
        private fun probe(file: File): Probe {
            val stamp = file.lastModified() * 31 + file.length()
            probes[file.absolutePath]?.takeIf { it.first == stamp }?.let { return it.second }
            val values = runCatching {
                val process = ProcessBuilder(
                    "ffprobe", "-v", "error", "-show_entries", "format=duration:stream=width,height",
                    "-of", "default=noprint_wrappers=1", file.absolutePath
                ).redirectErrorStream(true).start()
                val out = process.inputStream.bufferedReader().readLines()
                process.waitFor()
                out.mapNotNull { line -> line.split("=", limit = 2).takeIf { it.size == 2 }?.let { it[0] to it[1] } }
            }.getOrDefault(emptyList())
            fun first(key: String) = values.firstOrNull { it.first == key && it.second != "N/A" }?.second
            val probe = Probe(
                ((first("duration")?.toDoubleOrNull() ?: 0.0) * 1000).toLong(),
                first("width")?.toIntOrNull() ?: 0,
                first("height")?.toIntOrNull() ?: 0
            )
            probes[file.absolutePath] = stamp to probe
            return probe
        }
    }
}
