/*
 * Retrofit contract for the voice-conversion server. Every call is a suspend function resolved
 * against the base URL, and Gson decodes the JSON replies.
 */
package pion.tech.voicechanger.framework.network

import okhttp3.MultipartBody
import okhttp3.RequestBody
import pion.tech.voicechanger.framework.network.getAllSingerModel.SingerResponse
import pion.tech.voicechanger.framework.network.voiceConversionResponse.VoiceConversionResponse
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path

/**
 * The voice-conversion server: its singers (voice models) and conversion jobs.
 */
interface ApiInterface {
    @GET("singers")
    suspend fun getAllSinger(): SingerResponse

    /**
     * The id is put into the path, so id abc requests voice-conversions/abc.
     */
    @GET("voice-conversions/{id}")
    suspend fun getVoiceConversion(@Path("id") id: String): VoiceConversionResponse

    /**
     * Sends a multipart body. modelId goes as a part named modelId, and soundFile is a ready-made
     * part that carries its own name and file name.
     */
    @Multipart
    @POST("voice-conversions")
    suspend fun createVoiceConversionJob(
        @Part("modelId") modelId: RequestBody,
        @Part soundFile: MultipartBody.Part
    ): VoiceConversionResponse
}
