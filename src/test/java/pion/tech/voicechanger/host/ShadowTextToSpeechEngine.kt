/*
 * Extends Robolectric's TextToSpeech shadow so that synthesizeToFile produces an audio file and
 * fires the utterance listener. Its return value and recorded calls still come from the base
 * shadow.
 */
package pion.tech.voicechanger.host

import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Bundle
import android.speech.tts.TextToSpeech
import java.io.File
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.ShadowTextToSpeech
import org.robolectric.shadows.util.DataSource

/**
 * Robolectric's TextToSpeech with the host's speech engine behind it: synthesizeToFile writes real
 * speech on a worker thread and reports the utterance's start and end (or error) as the phone's
 * engine does; the file's length is told to Robolectric's MediaMetadataRetriever.
 */
@Implements(TextToSpeech::class)
class ShadowTextToSpeechEngine : ShadowTextToSpeech() {

    @Implementation
    override fun synthesizeToFile(text: CharSequence, params: Bundle?, file: File, utteranceId: String): Int {
        val result = super.synthesizeToFile(text, params, file, utteranceId)
        // The listener, language and data source are read on the calling thread before the worker
        // starts, so later changes to them do not reach this utterance.
        val listener = utteranceProgressListener
        val locale = currentLanguage
        // The metadata is keyed by the file's absolute path, so a retriever opened on that same
        // path finds the duration.
        val source = DataSource.toDataSource(context, Uri.parse(file.absolutePath))
        Thread {
            listener?.onStart(utteranceId)
            if (SpeechEngine.synthesize(text.toString(), locale, file)) {
                // The duration is registered before onDone, so code that reacts to onDone can
                // already read it.
                ShadowMediaMetadataRetriever.addMetadata(
                    source, MediaMetadataRetriever.METADATA_KEY_DURATION, SpeechEngine.durationMillis(file).toString()
                )
                listener?.onDone(utteranceId)
            } else {
                listener?.onError(utteranceId)
            }
        }.start()
        // Returns the base shadow's result at once, before the worker has written anything.
        return result
    }
}
