/*
 * Runs AI voice conversion for a sound file and fetches the converted audio. createConversionJob
 * copies the input into the cache, converts it to WAV with FFmpegKit, uploads it to create a job,
 * and then polls that job by id until it leaves the "running" status. The outcome goes into
 * aiVoiceConvertUiState as Standby, then Success or Error. downloadAudioSource saves the result
 * URL to a cache mp3 and records its path by voice model id. The remaining fields hold the
 * screen's current effect and volume choices.
 */
package pion.tech.voicechanger.framework.presentation.editaudioeffect

import android.app.Application
import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.arthenica.ffmpegkit.FFmpegKit
import com.dortaza.fmodsound.VoiceEffect
import com.ixuea.android.downloader.DownloadService
import com.ixuea.android.downloader.callback.DownloadListener
import com.ixuea.android.downloader.callback.DownloadManager
import com.ixuea.android.downloader.domain.DownloadInfo
import com.ixuea.android.downloader.exception.DownloadException
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import pion.tech.voicechanger.framework.network.ApiInterface
import pion.tech.voicechanger.framework.network.voiceConversionResponse.VoiceConversionResponse
import timber.log.Timber
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

@HiltViewModel
class EditAudioEffectViewModel @Inject constructor(
    val apiInterface: ApiInterface,
    private val application: Application
) : ViewModel() {

    /**
     * Moves from None to Standby when a job starts, then to Success carrying the final response or
     * to Error; observers read the result from here.
     */
    val aiVoiceConvertUiState =
        MutableStateFlow<GetVoiceConversionUiState>(GetVoiceConversionUiState.None)
    /**
     * Maps a voice model id to the absolute path of its downloaded mp3; downloading again for the
     * same id replaces the entry.
     */
    val mapSingerIdWithSound = mutableMapOf<Int, String>()
    var currentVoiceEffect: VoiceEffect? = null
    var currentConfigVoiceVolume: Int? = null
    var currentConfigSoundVolume: Int? = null
    var currentConfigEffectValue: Int? = null


    /**
     * Shared by every coroutine this class launches, so a thrown network or file error ends as
     * Error in the UI state instead of crashing.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        Timber.tag("handlerJob").d(throwable.toString())
        aiVoiceConvertUiState.value = GetVoiceConversionUiState.Error
    }
    private val downloadManager: DownloadManager =
        DownloadService.getDownloadManager(application)

    // Polls the conversion job every second while it is still running
    private fun getVoiceConversion(idVoiceConversion: Int) {
        viewModelScope.launch(Dispatchers.IO + exceptionHandler) {
            var voiceResponse = apiInterface.getVoiceConversion(idVoiceConversion.toString())
            // Any status other than "running" ends the loop, including an unexpected one.
            while (voiceResponse.status == "running") {
                delay(1000)
                voiceResponse = apiInterface.getVoiceConversion(idVoiceConversion.toString())
                Timber.tag("getVoiceResponse").d("whileLoop: $voiceResponse")
            }

            // Only "success" counts as done; a finished job with any other status, such as
            // "failed", becomes Error.
            if (voiceResponse.status == "success") {
                Timber.tag("getVoiceResponse").d("outputFileUrl: ${voiceResponse.outputFileUrl}")
                aiVoiceConvertUiState.value = GetVoiceConversionUiState.Success(voiceResponse)
            } else {
                aiVoiceConvertUiState.value = GetVoiceConversionUiState.Error
            }
        }
    }

    fun createConversionJob(voiceModelId: Int, soundFile: File) {
        viewModelScope.launch(Dispatchers.IO + exceptionHandler) {
            aiVoiceConvertUiState.value = GetVoiceConversionUiState.Standby
            // Old WAV files are removed before this run's WAV is written, so the upload file from
            // this run is never caught by the cleanup.
            deleteWavFilesInCache(application)
            val fileExtension = soundFile.extension // Get the file extension
            // The copy keeps the source extension under a timestamp name, e.g. "voice.mp3" at
            // millis 1000 becomes "1000.mp3" in the cache directory.
            val fileName = "${System.currentTimeMillis()}.$fileExtension"
            val tempFile = File(application.cacheDir, fileName)
            // Copy the content of soundFile to the tempFile
            soundFile.copyTo(tempFile, overwrite = true)

            // copyTo throws instead of returning false when it fails, and exceptionHandler turns
            // that into Error.
            if (tempFile.exists()) {
                // This call returns at once. Its callbacks run when the FFmpegKit session
                // finishes, so the upload below starts a new viewModelScope coroutine, which
                // exceptionHandler still covers.
                convertMp3ToWav(
                    application,
                    tempFile.absolutePath,
                    onSuccess = { outputFile ->
                        val modelId = voiceModelId.toString()
                            .toRequestBody("text/plain".toMediaTypeOrNull())

                        val requestFile = RequestBody.create(
                            "audio/*".toMediaTypeOrNull(),
                            outputFile
                        )
                        val soundFilePart = MultipartBody.Part.createFormData(
                            "soundFile",
                            outputFile.name,
                            requestFile
                        )
                        viewModelScope.launch(Dispatchers.IO + exceptionHandler) {
                            val createConversionJobResponse = apiInterface.createVoiceConversionJob(
                                modelId = modelId,
                                soundFile = soundFilePart
                            )
                            // The job id from the create response is handed to the poller, which
                            // launches its own coroutine.
                            getVoiceConversion(createConversionJobResponse.id)
                        }
                    },
                    onFailure = {
                        aiVoiceConvertUiState.value = GetVoiceConversionUiState.Error
                    }
                )
            } else {
                aiVoiceConvertUiState.value = GetVoiceConversionUiState.Error
            }
        }
    }

    /**
     * Reports through callbacks instead of UI state; onSuccess receives the saved mp3 file once
     * the download finishes.
     */
    fun downloadAudioSource(
        voiceConversionResponse: VoiceConversionResponse,
        onSuccess: (audioSource: File) -> Unit,
        onFailure: () -> Unit,
    ) {
        // This catch covers only building and queueing the download; errors after that arrive
        // through onDownloadFailed.
        try {
            val mp3File =
                File(application.cacheDir, "voiceAiFile_${System.currentTimeMillis()}.mp3")
            mp3File.delete()
            val downloadManagerInfo = DownloadInfo.Builder()
                .setUrl(voiceConversionResponse.outputFileUrl) //set the link
                .setPath(mp3File.absolutePath)
                .build()
            // Only success and failure are acted on; progress, pause, removal, start and wait
            // events are ignored.
            downloadManagerInfo.setDownloadListener(object : DownloadListener {
                override fun onDownloadSuccess() {
                    mapSingerIdWithSound[voiceConversionResponse.voiceModelId] =
                        mp3File.absolutePath
                    onSuccess(mp3File)
                }

                override fun onDownloading(progress: Long, downloadSpeed: Long) {

                }

                override fun onDownloadFailed(e: DownloadException) {
                    onFailure()
                }

                override fun onPaused() {

                }

                override fun onRemoved() {

                }

                override fun onStart() {

                }

                override fun onWaited() {

                }
            })
            downloadManager.download(downloadManagerInfo)
        } catch (ex: Exception) {
            onFailure()
            ex.printStackTrace()
        }
    }

    private fun convertMp3ToWav(
        context: Context,
        inputFilePath: String,
        onSuccess: (File) -> Unit,
        onFailure: () -> Unit,
    ) {
        val outputDir = context.cacheDir
        val outputFileName = "${System.currentTimeMillis()}.wav"
        val outputFilePath = File(outputDir, outputFileName).absolutePath
        val outputFile = File(outputFilePath)
        // FFmpeg picks the WAV format from the ".wav" output extension. The callback runs only
        // after the session ends, and isValueSuccess holds only for return code 0.
        FFmpegKit.executeAsync(
            "-i $inputFilePath $outputFilePath"
        ) { session ->
            if (session.returnCode.isValueSuccess) {
                onSuccess(outputFile)
            } else {
                onFailure()
            }
        }
    }

    private fun deleteWavFilesInCache(context: Context) {
        val cacheDir = context.cacheDir
        // listFiles returns null when the cache directory can't be read, hence the safe call; a
        // file that fails to delete is only logged.
        val wavFiles = cacheDir.listFiles { _, name -> name.endsWith(".wav") }
        wavFiles?.forEach { file ->
            if (file.delete()) {
                Timber.tag("DeleteFile").d("Delete Success ${file.name}")
            } else {
                Timber.tag("DeleteFile").d("Failed to delete file: ${file.name}")
            }
        }
    }
}
