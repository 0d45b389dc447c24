// Stand-in for the native FMOD audio engine (com.dortaza.fmodsound.FmodSound). The host has no sound
// device, so the player keeps only its state: the voice and its real length, the ambient sound, the
// effect chain, the volumes, the cut range and the play/pause/seek position, which it reports to the
// listener on the main thread every 100 ms while playing. saveVoiceWithEffect renders for real with
// Debian's ffmpeg (decoding, cutting, mixing, encoding) and sox (the effect chain).
package com.dortaza.fmodsound

import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.Log
import java.io.File
import java.util.Locale
import kotlin.math.log2
import kotlin.math.pow

object FmodSound {
    private const val TAG = "FmodSound"
    private const val TICK_MS = 100L

    var voicePath: String? = null
        private set
    var ambientPath: String? = null
        private set
    var effects: List<DSPEffect> = emptyList()
        private set
    var voiceVolume = 1f
        private set
    var ambientVolume = 1f
        private set
    var effectValue = 1f
        private set
    var isPlaying = false
        private set

    /** The voice file's length and the cut range within it, in ms. */
    private var fileDuration = 0
    private var cutStart = 0
    private var cutEnd = 0
    /** Position within the cut range at the last play, pause or seek; playedSince is its uptime. */
    private var position = 0
    private var playedSince = 0L
    private var listener: FmodPlayerCallback? = null
    /** Each start or stop of playing ends the ticks of the one before. */
    private var generation = 0

    /**
     * Empty here, so nothing is initialised, whereas the native engine has to create its FMOD
     * system before it can play.
     */
    fun initFmod() {}

    @Synchronized
    fun releaseFmod() {
        stop()
        listener = null
        voicePath = null
    }

    /** Loads the voice with its whole length as the cut range and starts playing it. */
    @Synchronized
    fun setVoice(path: String) {
        voicePath = path
        fileDuration = probeMillis(path)
        cutStart = 0
        cutEnd = fileDuration
        position = 0
        startPlaying()
    }

    /** The ambient sound played with the voice; null or "" for none. */
    @Synchronized
    fun setSound(path: String?) {
        ambientPath = path?.takeIf { it.isNotEmpty() }
    }

    /** Replaces the effect chain; an empty list plays the voice dry. */
    @Synchronized
    fun addEffect(params: List<DSPEffect>) {
        effects = params
    }

    @Synchronized
    fun changeConfig(voiceVolume: Float, ambientVolume: Float, effectValue: Float) {
        this.voiceVolume = voiceVolume
        this.ambientVolume = ambientVolume
        this.effectValue = effectValue
    }

    /** Plays on from the position, or from the start of the cut range when it had reached its end. */
    @Synchronized
    fun play() {
        if (voicePath == null || isPlaying) return
        if (position >= cutLength()) position = 0
        startPlaying()
    }

    @Synchronized
    fun pause() {
        position = currentPosition()
        isPlaying = false
        generation++
        report()
    }

    /** Stops and goes back to the start of the cut range. */
    @Synchronized
    fun stop() {
        isPlaying = false
        generation++
        position = 0
        report()
    }

    /** Moves to a percentage (0..100) of the cut range. */
    @Synchronized
    fun seekTo(percent: Int) {
        position = cutLength() * percent / 100
        playedSince = SystemClock.uptimeMillis()
        report()
    }

    /** Plays only the part from start to end, given as fractions of the voice's whole length. */
    @Synchronized
    fun setCutAudio(start: Float, end: Float) {
        cutStart = (start * fileDuration).toInt()
        cutEnd = (end * fileDuration).toInt()
        position = 0
        playedSince = SystemClock.uptimeMillis()
        report()
    }

    /** The listener hears the current state at once, then every change and every tick. */
    @Synchronized
    fun setPlayerListener(callback: FmodPlayerCallback) {
        listener = callback
        report()
    }

    @Synchronized
    fun unSetPlayerListener() {
        listener = null
    }

    private fun cutLength() = cutEnd - cutStart

    private fun currentPosition() =
        if (isPlaying) minOf(cutLength(), position + (SystemClock.uptimeMillis() - playedSince).toInt())
        else position

    private fun startPlaying() {
        isPlaying = true
        playedSince = SystemClock.uptimeMillis()
        tickLater(++generation)
        report()
    }

    private fun tickLater(gen: Int) {
        Handler(Looper.getMainLooper()).postDelayed({ tick(gen) }, TICK_MS)
    }

    /** Reports the position; at the end of the cut range playing stops there. */
    @Synchronized
    private fun tick(gen: Int) {
        if (gen != generation || !isPlaying) return
        if (currentPosition() >= cutLength()) pause() else {
            tickLater(gen)
            report()
        }
    }

    /** Tells the listener on the main thread (isPlaying, position and duration of the cut range in ms). */
    private fun report() {
        val playing = isPlaying
        val at = currentPosition()
        val length = cutLength()
        Handler(Looper.getMainLooper()).post { listener?.onPlayerUpdate(playing, at, length) }
    }

    /**
     * Renders the voice (cut to the player's range when it is the player's voice) through the effect
     * chain and the pitch (a playback-rate factor, which changes speed too; 0 leaves it unchanged)
     * into tempVoicePath, then mixes it at its volume with the ambient sound ("" for none, looped over
     * the voice) at its volume and writes the mix times outputGain to finalFilePath. Both formats
     * follow the files' extensions. Runs on the caller's thread and reports progress 0..100, then
     * onSaveDone, or onSaveFailed when the input is missing or a tool fails.
     */
    fun saveVoiceWithEffect(
        inputVoice: String, inputVoiceVolume: Float, ambient: String, ambientVolume: Float,
        tempVoicePath: String, finalFilePath: String, params: List<DSPEffect>, pitch: Float,
        outputGain: Float, listener: SaveSoundListener
    ) {
        val work = File(tempVoicePath).parentFile
        val decoded = File(work, "decoded-${System.nanoTime()}.wav")
        val effected = File(work, "effected-${System.nanoTime()}.wav")
        val rendered = try {
            check(File(inputVoice).isFile) { "no voice file $inputVoice" }
            listener.onProgress(0)
            check(run(listOf("ffmpeg", "-y", "-nostdin", "-v", "error") + cutOf(inputVoice) +
                    listOf("-i", inputVoice, "-ar", "44100", decoded.path)))
            listener.onProgress(30)
            check(run(listOf("sox", "-V1", decoded.path, effected.path) + soxEffects(params, pitch)))
            listener.onProgress(60)
            val mix = if (ambient.isEmpty()) {
                listOf("-filter_complex", "[0:a]volume=${(inputVoiceVolume * outputGain).arg()}[out]")
            } else {
                listOf("-stream_loop", "-1", "-i", ambient, "-filter_complex",
                    "[0:a]volume=${inputVoiceVolume.arg()}[v];[1:a]volume=${ambientVolume.arg()}[a];" +
                            "[v][a]amix=inputs=2:duration=first:normalize=0,volume=${outputGain.arg()}[out]")
            }
            check(run(listOf("ffmpeg", "-y", "-nostdin", "-v", "error", "-i", effected.path) + mix +
                    listOf("-map", "0:a", tempVoicePath, "-map", "[out]", finalFilePath)))
            listener.onProgress(100)
            true
        } catch (e: Exception) {
            Log.w(TAG, "save failed", e)
            false
        } finally {
            decoded.delete()
            effected.delete()
        }
        if (rendered) listener.onSaveDone() else listener.onSaveFailed()
    }

    @Synchronized
    private fun cutOf(path: String): List<String> =
        if (path != voicePath || (cutStart == 0 && cutEnd == fileDuration)) emptyList()
        else listOf("-ss", "${cutStart}ms", "-t", "${cutLength()}ms")

    /** The sox effects for the chain in its order (params missing from an effect take their defaults), then the pitch. */
    private fun soxEffects(params: List<DSPEffect>, pitch: Float): List<String> {
        val chain = params.flatMap { effect ->
            val type = DSPType.entries.firstOrNull { it.type == effect.type } ?: return@flatMap emptyList()
            val p = type.listParam.map { param ->
                effect.params.firstOrNull { it.type == param.type }?.value ?: param.defaultValue
            }
            when (type) {
                // delay ms, feedback %, dry dB, wet dB: each repeat one delay later and feedback times softer
                DSPType.FMOD_DSP_TYPE_ECHO -> listOf("echo", minOf(1f, dbToGain(p[2])).arg(), "1") +
                        (0 until 7).map { k -> k to dbToGain(p[3]) * (p[1] / 100).pow(k) }
                            .filter { (k, gain) -> k == 0 || gain >= 0.001f }
                            .flatMap { (k, gain) -> listOf((p[0] * (k + 1)).arg(), minOf(1f, gain).arg()) }
                // mix %, depth 0..1 (of sox's 10 ms sweep), rate Hz
                DSPType.FMOD_DSP_TYPE_FLANGE -> listOf("flanger", "0", (p[1] * 10).arg(), "0", p[0].arg(),
                    p[2].coerceIn(0.1f, 10f).arg())
                // level 0..1
                DSPType.FMOD_DSP_TYPE_DISTORTION -> listOf("overdrive", (p[0] * 40).arg(), (p[0] * 40).arg())
                // low, mid, high gain dB around 400 Hz and 4 kHz crossovers
                DSPType.FMOD_DSP_TYPE_THREE_EQ -> listOf("bass", p[0].arg(), "400",
                    "equalizer", "1265", "3.3o", p[1].arg(), "treble", p[2].arg(), "4000")
                // pitch factor 0.5..2 with the tempo kept
                DSPType.FMOD_DSP_TYPE_PITCHSHIFT -> listOf("pitch", (1200 * log2(p[0])).arg())
                // mix %, rate Hz, depth ms
                DSPType.FMOD_DSP_TYPE_CHORUS -> listOf("chorus", (1 - p[0] / 100).arg(), "1", "40",
                    (p[0] / 100).arg(), p[1].coerceIn(0.1f, 5f).arg(), p[2].coerceIn(0f, 10f).arg(), "-s")
                // decay ms, HF decay ratio %, density %, diffusion %, early delay ms, wet dB; sox has no
                // match for the late delay, HF reference, low shelf, high cut, early/late mix, dry level
                DSPType.FMOD_DSP_TYPE_SFXREVERB -> listOf("reverb",
                    ((p[0] - 100) / 99).coerceIn(0f, 100f).arg(), (100 - p[4]).coerceIn(0f, 100f).arg(),
                    p[6].arg(), p[5].arg(), p[1].coerceIn(0f, 500f).arg(), p[11].coerceIn(-10f, 10f).arg())
            }
        }
        return if (pitch > 0f) chain + listOf("speed", pitch.arg()) else chain
    }

    private fun dbToGain(db: Float) = 10f.pow(db / 20)

    private fun Float.arg() = String.format(Locale.US, "%.4f", this)

    /** The file's length in ms as ffprobe reads it; 0 when it can't be read. */
    private fun probeMillis(path: String): Int = try {
        val process = ProcessBuilder("ffprobe", "-v", "error", "-show_entries", "format=duration",
            "-of", "csv=p=0", path).redirectErrorStream(true).start()
        val output = process.inputStream.bufferedReader().readText().trim()
        if (process.waitFor() == 0) (output.toDouble() * 1000).toInt() else 0
    } catch (e: Exception) {
        0
    }

    private fun run(command: List<String>): Boolean {
        val process = ProcessBuilder(command).redirectErrorStream(true).start()
        val output = process.inputStream.bufferedReader().readText()
        val ok = process.waitFor() == 0
        if (!ok) Log.w(TAG, "${command.joinToString(" ")}: $output")
        return ok
    }
}
