/*
 * Starting the process and reading its first output line both happen during construction, so the
 * url is ready once the constructor returns; close kills the process and waits for it to exit.
 */
package pion.tech.voicechanger.host

import java.io.File

/**
 * Runs the voice-conversion server stand-in (stubs/voiceserver/server.py) on a free port of this
 * machine and points the app's server setting (the system property "voicechanger.api.url") at it.
 */
class VoiceServer : AutoCloseable {
    /**
     * Port 0 lets the system choose a free port, which the server's first output line reports.
     */
    private val process = ProcessBuilder("python3", File("stubs/voiceserver/server.py").absolutePath, "--port", "0")
        .redirectError(ProcessBuilder.Redirect.DISCARD).start()

    val url: String = process.inputStream.bufferedReader().readLine().substringAfter("listening on ")

    init {
        System.setProperty("voicechanger.api.url", url)
    }

    /** Stops the server; the setting keeps pointing at its port, where nothing answers now. */
    override fun close() {
        process.destroy()
        process.waitFor()
    }
}
