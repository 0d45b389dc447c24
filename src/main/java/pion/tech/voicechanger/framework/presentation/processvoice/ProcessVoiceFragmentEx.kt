/*
 * Loads the stored voice edit sessions into the adapter, renders each one with its effect through
 * FmodSound, and tracks each row's progress until every session has ended. initData fills
 * adapter.listSession and calls startSave. startSave walks that list on an IO coroutine, one
 * session at a time, creating output files and a SaveSoundListener for each session. It waits on a
 * local flag until that session's callbacks finish. The callbacks replace the matching list entry
 * and refresh its row, and checkAllDone sets isAllDone, which okEvent needs before it leaves the
 * screen.
 */
package pion.tech.voicechanger.framework.presentation.processvoice

import android.content.Context
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Environment
import android.util.Log
import androidx.activity.addCallback
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.dortaza.fmodsound.FmodSound
import com.dortaza.fmodsound.SaveSoundListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import pion.datlt.libads.utils.adsuntils.loadAndShowBannerCollapsible
import pion.datlt.libads.utils.adsuntils.loadAndShowInterstitial
import pion.tech.voicechanger.R
import pion.tech.voicechanger.business.domain.SessionVoiceChanger
import pion.tech.voicechanger.business.domain.VoiceEditSessionModel
import pion.tech.voicechanger.util.createFinalSaveMediaFolder
import pion.tech.voicechanger.util.createFinalVoiceChangerFile
import pion.tech.voicechanger.util.createTempFolder
import pion.tech.voicechanger.util.createTempMp3File
import pion.tech.voicechanger.util.displayToast
import pion.tech.voicechanger.util.setPreventDoubleClickScaleView
import java.io.File

internal fun ProcessVoiceFragment.onBackPressed() {
}

/**
 * Loads and saves only when the adapter list is empty, so a repeat call with sessions already
 * loaded starts no second save pass. The temp and music folders are created first because
 * startSave makes its file paths inside them.
 */
internal fun ProcessVoiceFragment.initData() {
    context?.let {
        if (adapter.listSession.isEmpty()) {
            createTempFolder(it)
            createFinalSaveMediaFolder(it, Environment.DIRECTORY_MUSIC)
            val listSession = arrayListOf<SessionVoiceChanger>()
            commonViewModel.getAllVoiceEditSession().forEach { sessionModel ->
                Log.d("asgagawggawagw", "sessionModel: $sessionModel")
                listSession.add(SessionVoiceChanger(sessionModel = sessionModel))
            }
            adapter.listSession.clear()
            adapter.listSession.addAll(listSession)
            // The whole list was replaced, so every row is redrawn.
            adapter.notifyDataSetChanged()
            // Runs after the list is filled, because startSave iterates adapter.listSession.
            startSave()
        }
    }
}

internal fun ProcessVoiceFragment.initRecyclerView() {
    binding.rcvProcess.apply {
        layoutManager = LinearLayoutManager(this@initRecyclerView.context).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        setHasFixedSize(true)
        // With no item animator, the frequent updateProgress calls from onProgress redraw rows
        // without change animations.
        itemAnimator = null
        adapter = this@initRecyclerView.adapter
    }
}

/**
 * The OK button leaves the screen only after checkAllDone has set isAllDone. Navigation to the
 * saved screen happens in onNextAction of the interstitial call; otherwise a wait toast is shown.
 */
internal fun ProcessVoiceFragment.okEvent() {
    binding.btnOk.setPreventDoubleClickScaleView {
        if (isAllDone) {
            loadAndShowInterstitial(
                "processing-done",
                "AM_Processing-done_interstitial",
                navId = R.id.processVoiceFragment,
                isShowLoadingView = false,
                onNextAction = {
                    safeNavInter(
                        R.id.processVoiceFragment,
                        ProcessVoiceFragmentDirections.actionProcessVoiceFragmentToSavedFragment()
                    )
                },
                onAdClose = {},
            )
        } else {
            displayToast(getString(R.string.save_process_is_running_please_wait))
        }
    }
}

internal fun ProcessVoiceFragment.backEvent() {
    // The callback is tied to this fragment's lifecycle and enabled, so system back goes to the
    // same onBackPressed as btnBack.
    activity?.onBackPressedDispatcher?.addCallback(
        this,
        true
    ) {
        onBackPressed()
    }
    binding.btnBack.setPreventDoubleClickScaleView {
        onBackPressed()
    }
}

internal fun ProcessVoiceFragment.showAdsBannerCollapsible() {
    binding.apply {
        loadAndShowBannerCollapsible(
            screenName = "processing",
            adId = "AM_Processing_Collapsible",
            "bottom",
            viewGroupAds = viewGroupAds,
            layoutAds = layoutAds,
        )
    }
}

/**
 * Launches its own IO coroutine and returns at once; the result reaches the caller only through
 * listener. A session with no effect falls back to voice and ambient volume 1, an empty ambient
 * path, no params and pitch 1, while effectValue is always passed as outputGain.
 */
fun ProcessVoiceFragment.saveVoice(
    context: Context,
    session: VoiceEditSessionModel,
    tempVoicePath: String,
    finalFilePath: String,
    listener: SaveSoundListener
) {

    lifecycleScope.launch(Dispatchers.IO) {
        FmodSound.saveVoiceWithEffect(
            inputVoice = session.audioMedia.path,
            inputVoiceVolume = session.effect?.volumeVoice ?: 1f,
            ambient = session.effect?.ambientSoundPath.orEmpty(),
            ambientVolume = session.effect?.volumeAmbientSound ?: 1f,
            tempVoicePath = tempVoicePath,
            finalFilePath = finalFilePath,
            params = session.effect?.params ?: emptyList(),
            pitch = session.effect?.speed ?: 1f,
            outputGain = session.effectValue,
            listener = listener
        )
        // Logs both file sizes after saveVoiceWithEffect returns.
        Log.d("CHECKCHANGEVOICE", "tempVoicePath.length: ${File(tempVoicePath).length()}")
        Log.d("CHECKCHANGEVOICE", "finalFilePath.length: ${File(finalFilePath).length()}")
    }


}

fun ProcessVoiceFragment.startSave() {

    lifecycleScope.launch(Dispatchers.IO) {
        Log.d("saggaagwgawgawagw", "all: ${adapter.listSession}")
        // Sessions are handled strictly in turn. isFinish is captured by the listener and set on
        // every ending path, and the loop below holds this coroutine until then.
        adapter.listSession.forEach { sessionVoiceChanger ->
            var isFinish = false
            val sessionModel = sessionVoiceChanger.sessionModel
            Log.d("fwafaawwafwaf", "forEach: $sessionModel")
            // Each session gets its own new temp file and final file, so outputs never share a
            // path. A file that cannot be created (no write access, storage full) gives an empty path.
            val tempVoicePath = runCatching { createTempMp3File(context!!) }.getOrDefault("")
            // context!! throws when the fragment is detached; runCatching turns that into an empty
            // path as well, which later sends the session to onSaveFailed.
            val finalFilePath = runCatching { createFinalVoiceChangerFile(context!!) }.getOrDefault("")
            val listener = object : SaveSoundListener {
                        override fun onProgress(progress: Int) {
                            // Rows are matched by audioMedia.name, not by position, so every entry
                            // with the same name gets this progress.
                            adapter.listSession.forEachIndexed { index, session ->
                                if (session.sessionModel.audioMedia.name == sessionModel.audioMedia.name) {
                                    // The list entry is replaced and the row refreshed on Main,
                                    // where the other callbacks and the adapter change the list.
                                    lifecycleScope.launch(Dispatchers.Main) {
                                        adapter.listSession[index] =
                                            adapter.listSession[index].copy(isFinish = false, isFailed = false, isProcess = true, progress = progress)
                                        adapter.updateProgress(index)
                                    }
                                }
                            }
                        }

                        // A reported success is checked again: a final file of length 0 is marked
                        // failed. File.length also gives 0 for a missing file. Only a non-empty
                        // file is passed to the media scanner.
                        override fun onSaveDone() {
                            lifecycleScope.launch(Dispatchers.Main) {
                                adapter.listSession.forEachIndexed { index, session ->
                                    if (session.sessionModel.audioMedia.name == sessionModel.audioMedia.name) {
                                        adapter.listSession[index] = adapter.listSession[index].copy(isFinish = true, isFailed = false, isProcess = false)
                                        lifecycleScope.launch(Dispatchers.Main) {
                                            adapter.updateProgress(index)
                                        }
                                    }
                                }
                                if (File(finalFilePath).length() != 0L) {
                                    // conn is declared before it is assigned so that
                                    // onScanCompleted can disconnect the same connection.
                                    var conn: MediaScannerConnection? = null
                                    conn = MediaScannerConnection(
                                        context,
                                        object : MediaScannerConnection.MediaScannerConnectionClient {
                                            override fun onMediaScannerConnected() {
                                                // Passing this client as callback makes the scanner
                                                // call onScanCompleted for the final path, typed
                                                // audio/mpeg.
                                                MediaScannerConnection.scanFile(
                                                    context,
                                                    arrayOf(finalFilePath),
                                                    arrayOf("audio/mpeg"),
                                                    this
                                                )
                                            }

                                            // isFinish is set only here, so the next session does
                                            // not start until the scan of this file has completed.
                                            override fun onScanCompleted(path: String?, uri: Uri?) {
                                                conn?.disconnect()
                                                checkAllDone()
                                                isFinish = true
                                            }
                                        })
                                    conn.connect()
                                } else {
                                    // The save reported done but left an empty output, so the row
                                    // is shown as finished and failed.
                                    adapter.listSession.forEachIndexed { index, session ->
                                        if (session.sessionModel.audioMedia.name == sessionModel.audioMedia.name) {
                                            adapter.listSession[index] = adapter.listSession[index].copy(isFinish = true, isFailed = true, isProcess = false)
                                            lifecycleScope.launch(Dispatchers.Main) {
                                                adapter.updateProgress(index)
                                            }
                                        }
                                    }
                                    checkAllDone()
                                    isFinish = true
                                }
                            }

                        }

                        // Also reached directly from startSave when the temp or final file does
                        // not exist.
                        override fun onSaveFailed() {
                            lifecycleScope.launch(Dispatchers.Main) {
                                adapter.listSession.forEachIndexed { index, session ->
                                    if (session.sessionModel.audioMedia.name == sessionModel.audioMedia.name) {
                                        adapter.listSession[index] = adapter.listSession[index].copy(isFinish = true, isFailed = true, isProcess = false)
                                        adapter.updateProgress(index)
                                    }
                                }
                                checkAllDone()
                                isFinish = true
                            }
                        }
                    }
            // saveVoice runs only when both freshly created paths exist on disk; otherwise the
            // session is reported failed.
            if (File(tempVoicePath).exists() && File(finalFilePath).exists()) {
                saveVoice(context!!, sessionModel, tempVoicePath, finalFilePath, listener)
            } else listener.onSaveFailed()
            // Polls every 500 ms. This suspends rather than blocks the thread, but it keeps the
            // loop on this session until a callback sets isFinish.
            while (!isFinish){
                delay(500L)
            }
        }
    }
}

/**
 * Is called after each session ends. Example: with three sessions, the first two calls find an
 * unfinished entry, and the third call sets isAllDone. The flag is never cleared here. The toast
 * is posted on Main because checkAllDone is also called from the media scanner callback.
 */
fun ProcessVoiceFragment.checkAllDone() {
    if (adapter.listSession.all { session -> session.isFinish }) {
        isAllDone = true
        lifecycleScope.launch(Dispatchers.Main) {
            displayToast(getString(R.string.save_done))
        }
    }
}
