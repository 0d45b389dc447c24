/*
 * Keeps two clocks for each recording: the wall clock, which sets the length Microphone records,
 * and Robolectric's uptime, which moves only as the looper is idled, for the early-stop check.
 */
package pion.tech.voicechanger.host

import android.media.MediaRecorder
import android.os.SystemClock
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowMediaRecorder

/**
 * Robolectric's MediaRecorder with the host's microphone behind it: stop() writes a recording of the
 * time since start() to the output file, in the configured output format. As on the phone, a stop()
 * right after start() (under 100 ms on the phone's clock) has no valid audio yet and throws.
 */
@Implements(MediaRecorder::class)
class ShadowMicrophoneRecorder : ShadowMediaRecorder() {
    private var startedAt = 0L
    private var startedUptime = 0L

    @Implementation
    override fun start() {
        super.start()
        startedAt = System.currentTimeMillis()
        startedUptime = SystemClock.uptimeMillis()
    }

    @Implementation
    override fun stop() {
        // The base shadow's stop has already run when the early-stop exception is thrown.
        super.stop()
        if (SystemClock.uptimeMillis() - startedUptime < 100) throw RuntimeException("stop failed.")
        // For example, 1500 ms of wall time between start and stop gives a 1500 ms recording at
        // outputPath.
        Microphone.record(outputPath, outputFormat, System.currentTimeMillis() - startedAt)
    }
}
