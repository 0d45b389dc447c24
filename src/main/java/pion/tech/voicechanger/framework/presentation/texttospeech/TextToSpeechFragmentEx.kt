/*
 * Extension functions for a text-to-speech screen. Typed text is synthesized into a fixed file in
 * app storage, and when synthesis finishes that file becomes a one-item edit session, an
 * interstitial is shown, and the screen moves to the audio-effect editor. initTextToSpeech must
 * run first, because the change-voice click does nothing while textToSpeech is null. The click
 * handler and onDone build the same path, so onDone reads the file the click wrote. Back handling
 * and the choice between banner and native ads sit beside this flow.
 */
package pion.tech.voicechanger.framework.presentation.texttospeech

import android.content.Context
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.speech.tts.TextToSpeech
import android.speech.tts.UtteranceProgressListener
import androidx.activity.addCallback
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.navigation.fragment.findNavController
import java.io.File
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import pion.datlt.libads.utils.AdsConstant
import pion.datlt.libads.utils.adsuntils.loadAndShowBannerCollapsible
import pion.datlt.libads.utils.adsuntils.loadAndShowInterstitial
import pion.datlt.libads.utils.adsuntils.loadAndShowNative
import pion.tech.voicechanger.R
import pion.tech.voicechanger.business.domain.AudioMediaModel
import pion.tech.voicechanger.util.setPreventDoubleClickScaleView

/**
 * The system back callback is tied to this fragment's lifecycle, and both it and the back button
 * end in onBackPressed.
 */
fun TextToSpeechFragment.backEvent() {
    activity?.let {
        it.onBackPressedDispatcher.addCallback(
            this,
            enabled = true,
            onBackPressed = { onBackPressed() }
        )
    }

    binding.btnBack.setPreventDoubleClickScaleView {
        onBackPressed()
    }
}

fun TextToSpeechFragment.changeEvent() {
    binding.btnChangeVoice.setPreventDoubleClickScaleView {
        if (textToSpeech == null) return@setPreventDoubleClickScaleView
        if (context == null) return@setPreventDoubleClickScaleView
        // File deletion and creation happen off the main thread.
        CoroutineScope(Dispatchers.IO).launch {
            val text = binding.edtTextToSpeech.text.toString()
            // With empty text no file is made and nothing is synthesized, so onDone never fires
            // and no navigation follows.
            if (text.isNotEmpty()) {
                val tempRecord = File(context!!.filesDir.path + "/tempRecordAudio.mp3")
                if (tempRecord.exists()) {
                    tempRecord.delete()
                }
                tempRecord.createNewFile() // delete and create new
                // Each click overwrites the same file under a fixed utterance id, which onDone
                // does not check.
                textToSpeech!!.synthesizeToFile(text, null, tempRecord, "utteranceId")
            }
        }
    }
}

/**
 * Returns the duration in milliseconds read from metadata, for example "12345" gives 12345. A
 * missing file, absent or non-numeric metadata, or any exception all give 0. The retriever is
 * released in finally on every path after it is made.
 */
fun File.getMediaDuration(context: Context): Long {
    if (!exists()) return 0L

    val retriever = MediaMetadataRetriever()
    return try {
        retriever.setDataSource(context, Uri.parse(absolutePath))
        val durationString = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
        durationString?.toLongOrNull() ?: 0L
    } catch (e: Exception) {
        0L
    } finally {
        retriever.release()
    }
}

fun TextToSpeechFragment.initTextToSpeech() {
    if (context == null) return
    // The init callback sets English without checking status, so it runs the same on success and
    // failure.
    textToSpeech = TextToSpeech(context!!) { status ->
        textToSpeech?.language = Locale.ENGLISH
    }
    // The engine lives as long as the view that made it, so its service is unbound and no
    // utterance callback comes once the screen is gone; the next view makes a new one.
    viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_DESTROY) textToSpeech?.shutdown()
    })
    // The listener is attached right after the engine is made, before any synthesis can be
    // requested.
    textToSpeech?.setOnUtteranceProgressListener(object : UtteranceProgressListener() {
        override fun onStart(utteranceId: String?) {

        }

        override fun onError(utteranceId: String?) {

        }

        override fun onDone(utteranceId: String?) {
            // The file is complete only now, so its duration is read here.
            val context = context ?: return
            val tempRecord = File(context.filesDir.path + "/tempRecordAudio.mp3")
            val duration = tempRecord.getMediaDuration(context)
            // Each finished synthesis becomes a single item with id -1 and a time-stamped name.
            // Its duration can be 0 if the metadata read failed.
            val listAudio = arrayListOf(
                AudioMediaModel(
                    -1,
                    "TTS_${System.currentTimeMillis()}",
                    Uri.fromFile(tempRecord),
                    tempRecord.path,
                    duration
                )
            )
            commonViewModel.createListEditSession(listAudio)
            // This takes the first session returned, so it throws if getAllVoiceEditSession gives
            // an empty list.
            commonViewModel.currentVoiceEditSession = commonViewModel.getAllVoiceEditSession()[0]
            // The ad and navigation touch the UI, so they are moved onto the main dispatcher.
            CoroutineScope(Dispatchers.Main).launch {
                // Navigation to the effect editor is passed as onNextAction. Closing the ad adds
                // nothing here.
                loadAndShowInterstitial(
                    "text2speech-changevoice",
                    adId = "AM_T2S-Changevoice_Interstitial",
                    navId = R.id.textToSpeechFragment,
                    isShowLoadingView = false,
                    onNextAction = {
                        safeNavInter(
                            R.id.textToSpeechFragment,
                            TextToSpeechFragmentDirections.actionTextToSpeechFragmentToEditAudioEffectFragment()
                        )
                    },
                    onAdClose = {

                    }
                )
            }
        }

    })

}

fun TextToSpeechFragment.onBackPressed() {
    findNavController().popBackStack()
}

fun TextToSpeechFragment.showBannerOrNative() {
    // Only a "banner_collapsible" type shows a banner. A missing config or any other type falls
    // back to a native ad in the same container.
    val config = AdsConstant.listConfigAds["text2speech"]
    if (config?.type == "banner_collapsible") {
        loadAndShowBannerCollapsible(
            screenName = "text2speech",
            adId = "AM_T2S_collapsible",
            alignBanner = "bottom",
            ratioView = "360:70",
            viewGroupAds = binding.viewGroupAds,
            layoutAds = binding.layoutAds,
        )
    } else {
        loadAndShowNative(
            screenName = "text2speech",
            idRemoteAd = "AM_T2S_native",
            shimmerContainer = binding.viewGroupAds,
            layoutAds = binding.layoutAds,
            onAdsClick = {},
        )
    }
}
