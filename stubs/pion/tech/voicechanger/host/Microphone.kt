// Stands in for the phone's microphone (a host part, not app code): the host has none, so a
// recording is a synthesized voice-like tone (a wavering 150 Hz voice with its octave, rising and
// falling three times a second) of the recorded length, written with Debian's ffmpeg as AAC in the
// recorder's output format. Robolectric's MediaRecorder hands its stop() here (see the test shadow
// ShadowMicrophoneRecorder).
package pion.tech.voicechanger.host

import android.media.MediaRecorder
import java.io.File

/**
 * Writes formats other than MPEG_4 and AAC_ADTS as a 3gp container of AAC, whereas Android's
 * MediaRecorder writes each requested output format.
 */
object Microphone {
    private const val VOICE = "aevalsrc=(0.4*sin(2*PI*(150+20*sin(2*PI*5*t))*t)" +
            "+0.2*sin(4*PI*(150+20*sin(2*PI*5*t))*t))*(0.6+0.4*sin(6*PI*t)):s=44100"

    /** Writes millis of recording to outputPath; true when ffmpeg wrote it. */
    fun record(outputPath: String, outputFormat: Int, millis: Long): Boolean {
        val container = when (outputFormat) {
            MediaRecorder.OutputFormat.MPEG_4 -> "mp4"
            MediaRecorder.OutputFormat.AAC_ADTS -> "adts"
            else -> "3gp"
        }
        val process = ProcessBuilder("ffmpeg", "-y", "-nostdin", "-v", "error", "-f", "lavfi", "-i", VOICE,
            "-t", "${millis}ms", "-c:a", "aac", "-f", container, outputPath)
            .redirectErrorStream(true).start()
        process.inputStream.readBytes()
        return process.waitFor() == 0 && File(outputPath).length() > 0
    }
}
