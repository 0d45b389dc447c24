package pion.tech.voicechanger.host

import android.media.MediaRecorder
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowMediaRecorder

/**
 * Robolectric's MediaRecorder with the host's microphone behind it: stop() writes a recording of the
 * time since start() to the output file, in the configured output format.
 */
@Implements(MediaRecorder::class)
class ShadowMicrophoneRecorder : ShadowMediaRecorder() {
    private var startedAt = 0L

    @Implementation
    override fun start() {
        super.start()
        startedAt = System.currentTimeMillis()
    }

    @Implementation
    override fun stop() {
        super.stop()
        Microphone.record(outputPath, outputFormat, System.currentTimeMillis() - startedAt)
    }
}
