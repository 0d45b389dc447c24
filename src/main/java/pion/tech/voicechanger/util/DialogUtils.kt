/*
 * Builds and shows the app's modal dialogs from any Context, and formats millisecond durations as
 * text for the cut and record dialogs. All six dialogs are inflated from a layout, made
 * non-cancelable and stretched to full screen. All but the data-loading dialog add an observer
 * that dismisses them when the given Lifecycle reaches ON_STOP. The record dialog keeps its
 * recorder, file and timer state in local variables that its buttons, its timer coroutine and its
 * dismiss listener share. The exit dialog sets a top-level flag while it is open.
 */
package pion.tech.voicechanger.util

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.media.MediaRecorder
import android.os.Build
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import pion.datlt.libads.utils.adsuntils.showLoadedNative
import pion.tech.voicechanger.R
import pion.tech.voicechanger.customview.AudioCutter
import pion.tech.voicechanger.databinding.DialogCutAudioBinding
import pion.tech.voicechanger.databinding.DialogDeveloperInfoBinding
import pion.tech.voicechanger.databinding.DialogExitAppBinding
import pion.tech.voicechanger.databinding.DialogRecordBinding

/**
 * Set to true when showExitDialog is called and back to false only by its two buttons, so a
 * dismissal through ON_STOP leaves it true.
 */
var isShowDialogExit = false

/**
 * Hours are dropped and minutes wrap at 60, e.g. 3_725_000 ms gives 3725 % 60 = 5 seconds and 62 %
 * 60 = 2 minutes, so "02:05".
 */
fun convertDurationToMinutesAndSeconds(durationInMillis: Long): String {
    val seconds = (durationInMillis / 1000) % 60
    val minutes = (durationInMillis / (1000 * 60)) % 60

    return String.format("%02d:%02d", minutes, seconds)
}

/**
 * Minutes do not wrap, and the fraction is hundredths rounded down, e.g. 65_432 ms gives
 * "01:05.43" and 65_045 ms gives "01:05.04" through the "0" prefix for values under 100.
 */
fun Long.durationToString(): String {
    val second = (this / 1000).toInt()
    val millisecond = (this % 1000).toInt()
    val minutes = second / 60
    val s = second % 60
    return (
            "${if (minutes < 10) "0$minutes" else minutes}:${if (s < 10) "0$s" else s}" +
                    ".${if (millisecond >= 100) "${millisecond / 10}" else "0${millisecond / 10}"}"
            )
}

/**
 * Has no buttons, so it closes only through ON_STOP or when the caller dismisses the returned
 * Dialog.
 */
fun Context.showDialogChangingLanguage(lifecycle: Lifecycle): Dialog {
    val builder = Dialog(this)
    val rootView = LayoutInflater.from(this).inflate(R.layout.dialog_changing_language, null)
    builder.apply {
        setContentView(rootView)
        setCancelable(false)
        window?.setGravity(Gravity.BOTTOM)
        window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }
    lifecycle.addObserver(
        LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_STOP -> {
                    builder.dismiss()
                }

                else -> {}
            }
        }
    )
    if (!builder.isShowing) {
        builder.show()
    }
    return builder
}

/**
 * Both buttons dismiss the dialog before calling back. Trim passes the last start and end reported
 * by the cutter thumbs.
 */
fun Context.showDialogCutAudio(
    lifecycle: Lifecycle,
    durationOfAudio: Long,
    timeStart: Long,
    timeEnd: Long,
    onCancel: () -> Unit,
    onTrim: (startTime: Long, endTime: Long) -> Unit
) {
    val builder = Dialog(this)
    val rootView = LayoutInflater.from(this).inflate(R.layout.dialog_cut_audio, null)
    // These are captured by the listener and button lambdas below. If a thumb is never dragged,
    // Trim reports the original timeStart or timeEnd.
    var mStartTime = timeStart
    var mEndTime = timeEnd
    builder.apply {
        setContentView(rootView)
        setCancelable(false)
        window?.setGravity(Gravity.BOTTOM)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }
    lifecycle.addObserver(
        LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_STOP -> {
                    builder.dismiss()
                }

                else -> {}
            }
        }
    )
    DialogCutAudioBinding.bind(rootView).apply {
        cutter.apply {
            // The setup runs later on the main thread, after builder.show() below. The duration is
            // set before the start and end times.
            post {
                cutter.setMediaDuration(durationOfAudio)
                cutter.setStartTime(mStartTime)
                // The first labels use literal "Start:" and "End:" text, while drag updates use
                // the R.string.start and R.string.end resources.
                btnStartTime.text = "Start: ${mStartTime.durationToString()}"
                cutter.setEndTime(mEndTime)
                btnEndTime.text = "End: ${mEndTime.durationToString()}"
                // Only the left and right thumb change callbacks store values and refresh the
                // labels. The other callbacks do nothing.
                setOnCutterChangeListener(object : AudioCutter.OnCutterChangeListener {
                    override fun onLeftThumbStartChange() {
                    }

                    override fun onLeftThumbFinishChange(startTime: Long) {
                    }

                    override fun onLeftThumbChange(currentTime: Long) {
                        mStartTime = currentTime
                        btnStartTime.text =
                            "${cutter.context.getString(R.string.start)} ${currentTime.durationToString()}"
                    }

                    override fun onMidThumbChange(currentTime: Long) {
                    }

                    override fun onRightThumbStartChange() {
                    }

                    override fun onRightThumbFinishChange(endTime: Long) {
                    }

                    override fun onRightThumbChange(currentTime: Long) {
                        mEndTime = currentTime
                        btnEndTime.text =
                            "${cutter.context.getString(R.string.end)} ${currentTime.durationToString()}"
                    }
                })
            }
        }
        btnCancel.setPreventDoubleClickScaleView {
            builder.dismiss()
            onCancel()
        }
        btnTrim.setPreventDoubleClickScaleView {
            builder.dismiss()
            onTrim(mStartTime, mEndTime)
        }
        if (!builder.isShowing)
            builder.show()
    }
}

/**
 * Shows developer information until Close is pressed or the lifecycle reaches ON_STOP.
 */
fun Context.showDialogDeveloperInfo(lifecycle: Lifecycle) {
    val builder = Dialog(this)
    val rootView = LayoutInflater.from(this).inflate(R.layout.dialog_developer_info, null)
    builder.apply {
        setContentView(rootView)
        setCancelable(false)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.setGravity(Gravity.BOTTOM)
        window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
    DialogDeveloperInfoBinding.bind(rootView).apply {
        lifecycle.addObserver(
            LifecycleEventObserver { _, event ->
                when (event) {
                    Lifecycle.Event.ON_STOP -> {
                        builder.dismiss()
                    }

                    else -> {}
                }
            }
        )
        btnClose.setPreventDoubleClick {
            builder.dismiss()
        }
        if (!builder.isShowing)
            builder.show()
    }
}

/**
 * Has no lifecycle observer and no buttons, so the returned Dialog stays up until the caller
 * dismisses it. It is shown inside the apply block before being returned.
 */
fun Context.showDialogGetData(): Dialog {
    val builder = Dialog(this)
    val rootView = LayoutInflater.from(this).inflate(R.layout.dialog_get_video_data, null)
    builder.apply {
        setContentView(rootView)
        setCancelable(false)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        if (!builder.isShowing)
            builder.show()
    }
    return builder
}

/**
 * Record writes microphone audio to one fixed file while a coroutine updates the elapsed time.
 * Stop hands the file and duration to onSaveRecord. Cancel stops without saving. Every dismissal
 * stops and releases the recorder.
 */
fun Context.showDialogRecord(
    lifecycle: Lifecycle,
    onSaveRecord: (audioFile: File, duration: Long) -> Unit
) {
    var mediaRecorder: MediaRecorder? = null
    // The same path is reused on every call, so each recording replaces the previous one in the
    // app's files directory.
    val audioFilePath = "$filesDir" + "/tempRecordAudio.mp3"
    val audioFile = File(audioFilePath)
    var isRecording = false
    var startTime = 0L
    // Only the timer loop updates this, so Stop reports the elapsed time at the last 200 ms tick
    // rather than the exact stop moment.
    var duration = 0L
    val builder = Dialog(this)
    val rootView = LayoutInflater.from(this).inflate(R.layout.dialog_record, null)
    builder.apply {
        setContentView(rootView)
        setCancelable(false)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }
    DialogRecordBinding.bind(rootView).apply {
        lifecycle.addObserver(
            LifecycleEventObserver { _, event ->
                when (event) {
                    Lifecycle.Event.ON_STOP -> {
                        builder.dismiss()
                    }

                    else -> {}
                }
            }
        )
        // Shows "00:00" until recording starts, because duration is still 0.
        txvCurrentTime.text = convertDurationToMinutesAndSeconds(duration)
        btnRecord.setPreventDoubleClickScaleView {
            // A press while recording is ignored, so the recorder that holds the microphone and
            // writes the file stays the only one. Otherwise the file is deleted and recreated.
            if (isRecording) return@setPreventDoubleClickScaleView
            // Deleting and recreating the file leaves an empty file at the fixed path before the
            // recorder writes to it.
            if (audioFile.exists())
                audioFile.delete()
            audioFile.createNewFile()

            // From API 31 the recorder is built with this Context. Older versions use the
            // no-argument constructor.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                mediaRecorder = MediaRecorder(this@showDialogRecord).apply {
                    setAudioSource(MediaRecorder.AudioSource.MIC)
                    // MediaRecorder requires this order: audio source, then output format, then
                    // output file and encoder, and all of them before prepare().
                    setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
                    setOutputFile(audioFilePath)
                    setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
                    try {
                        prepare()
                        start()
                        isRecording = true
                    } catch (e: Exception) {
                        Toast.makeText(this@showDialogRecord, "Record error", Toast.LENGTH_SHORT)
                            .show()
                        builder.dismiss()
                    }
                }
            } else {
                mediaRecorder = MediaRecorder().apply {
                    setAudioSource(MediaRecorder.AudioSource.MIC)
                    setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
                    setOutputFile(audioFilePath)
                    setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
                    try {
                        prepare()
                        start()
                        isRecording = true
                    } catch (e: Exception) {
                        Toast.makeText(this@showDialogRecord, "Record error", Toast.LENGTH_SHORT)
                            .show()
                        builder.dismiss()
                    }
                }
            }

            if (isRecording) {
                startTime = System.currentTimeMillis()
                // Refresh the elapsed time on the main thread every 200 ms while recording
                CoroutineScope(Dispatchers.IO).launch {
                    while (isRecording) {
                        // For example, 65_300 ms after start the label shows "01:05". The loop
                        // ends on the first check after Stop, Cancel or any dismissal sets
                        // isRecording to false.
                        duration = System.currentTimeMillis() - startTime
                        withContext(Dispatchers.Main) {
                            txvCurrentTime.text = convertDurationToMinutesAndSeconds(duration)
                        }
                        delay(200)
                    }
                }
            }
        }
        // Cancel discards the recording and never calls onSaveRecord. The outer runCatching also
        // absorbs an exception from release() or deleteOnExit(), which would skip the dismiss.
        btnCancel.setPreventDoubleClickScaleView {
            runCatching {
                if (isRecording && mediaRecorder != null) {
                    // stop() must come before release(). Its own runCatching absorbs the exception
                    // stop() throws when too little was recorded, so release and dismiss still run.
                    runCatching { mediaRecorder!!.stop() }
                    mediaRecorder!!.release()
                    isRecording = false
                    audioFile.deleteOnExit()
                }
                builder.dismiss()
            }
        }
        btnStop.setPreventDoubleClickScaleView {
            runCatching {
                if (isRecording && mediaRecorder != null) {
                    // stop() throws when too little was recorded: then nothing is saved and the
                    // error is shown, but the recorder is still released and the dialog closed.
                    val isStopped = runCatching { mediaRecorder!!.stop() }.isSuccess
                    mediaRecorder!!.release()
                    isRecording = false
                    // The callback gets the shared fixed-path file, which the next Record press in
                    // a later dialog deletes and recreates.
                    if (isStopped) onSaveRecord(audioFile, duration)
                    else Toast.makeText(this@showDialogRecord, "Record error", Toast.LENGTH_SHORT).show()
                }
                builder.dismiss()
            }
        }
        // Runs after every dismissal, including ON_STOP and the Stop and Cancel buttons. After
        // those buttons have released the recorder, the repeated stop() and release() calls run
        // inside runCatching, so any exception they throw is absorbed.
        builder.setOnDismissListener {
            runCatching { mediaRecorder?.stop() }
            runCatching { mediaRecorder?.release() }
            isRecording = false
        }
        if (!builder.isShowing)
            builder.show()
    }
}

/**
 * Asks whether to leave the app and shows a native ad inside the dialog. onExit and onCancel are
 * called only from the two buttons.
 */
fun Context.showExitDialog(
    fragment: Fragment,
    onExit: () -> Unit,
    onCancel: () -> Unit,
    lifecycle: Lifecycle
) {
    // Raised before the dialog is built, so the flag is already true while the dialog and ad are
    // being set up.
    isShowDialogExit = true
    val builder = Dialog(this)
    val rootView = LayoutInflater.from(this).inflate(R.layout.dialog_exit_app, null)
    builder.apply {
        setContentView(rootView)
        setCancelable(false)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.setGravity(Gravity.BOTTOM)
        window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }
    DialogExitAppBinding.bind(rootView).apply {
        lifecycle.addObserver(
            LifecycleEventObserver { _, event ->
                when (event) {
                    Lifecycle.Event.ON_STOP -> {
                        builder.dismiss()
                    }

                    else -> {}
                }
            }
        )
        // Both buttons dismiss the dialog and clear the flag before their callback runs, so the
        // callback already sees isShowDialogExit as false.
        tvNo.setOnClickListener {
            builder.dismiss()
            isShowDialogExit = false
            onCancel()
        }
        tvExitApp.setOnClickListener {
            builder.dismiss()
            isShowDialogExit = false
            onExit()
        }
        // The ad is requested through the fragment with the "exitapp" position and unit id.
        // viewGroupAds is passed as the container and layoutAds as the shimmer view.
        fragment.showLoadedNative(
            positionNative = "exitapp",
            adUnitId = "AM_exitapp_native",
            isLoadNativeOnly = true,
            viewAdsInflateIn = viewGroupAds,
            viewShimmer = layoutAds
        )
        lifecycle.addObserver(LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_STOP -> {
                    if (builder.isShowing) {
                    }
                }

                else -> {}
            }

        })

        if (!builder.isShowing)
            builder.show()
    }
}
