// Stand-in for the phone's text-to-speech engine (a host part, not app code): writes the text as
// real speech, a WAV file, with Debian's espeak-ng. Robolectric's TextToSpeech hands its
// synthesizeToFile calls here (see the test shadow ShadowTextToSpeechEngine).
package pion.tech.voicechanger.host

import java.io.File
import java.util.Locale

/**
 * Synthesizes while the caller waits for espeak-ng to exit, whereas Android's
 * TextToSpeech.synthesizeToFile queues the request and reports completion later through an
 * UtteranceProgressListener.
 */
object SpeechEngine {
    /**
     * Speaks text in the locale's language into file; true when a non-empty recording was written.
     */
    fun synthesize(text: String, locale: Locale?, file: File): Boolean {
        val voice = locale?.language?.takeIf { it.isNotEmpty() } ?: "en"
        val process = ProcessBuilder("espeak-ng", "-v", voice, "-w", file.absolutePath, "--stdin")
            .redirectErrorStream(true)
            .start()
        process.outputStream.use { it.write(text.toByteArray()) }
        process.inputStream.readBytes()
        return process.waitFor() == 0 && file.length() > WAV_HEADER_SIZE
    }

    /** The length of a PCM WAV file that synthesize wrote, in milliseconds. */
    fun durationMillis(file: File): Long {
        val header = file.inputStream().use { it.readNBytes(WAV_HEADER_SIZE) }
        val byteRate = (header[28].toInt() and 0xff) or ((header[29].toInt() and 0xff) shl 8) or
            ((header[30].toInt() and 0xff) shl 16) or ((header[31].toInt() and 0xff) shl 24)
        return (file.length() - WAV_HEADER_SIZE) * 1000 / byteRate
    }

    private const val WAV_HEADER_SIZE = 44
}
