/*
 * Holds the result of a voice conversion job, read from JSON through Gson key names and including
 * the nested singer model, and lets it travel between Android components as a Parcelable. The
 * secondary constructor rebuilds an instance by reading fields in exactly the order writeToParcel
 * writes them. The nested Singer is written and read through its own parceling code, placed after
 * the scalar fields.
 */
package pion.tech.voicechanger.framework.network.voiceConversionResponse

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import pion.tech.voicechanger.framework.network.getAllSingerModel.Singer

data class VoiceConversionResponse(
    @SerializedName("createdAt")
    val createdAt: String,
    @SerializedName("id")
    val id: Int,
    @SerializedName("jobEndTime")
    val jobEndTime: String,
    @SerializedName("jobStartTime")
    val jobStartTime: String,
    @SerializedName("lossyOutputFileUrl")
    val lossyOutputFileUrl: String,
    @SerializedName("outputFileUrl")
    val outputFileUrl: String,
    @SerializedName("recombinedAudioFileUrl")
    val recombinedAudioFileUrl: String,
    @SerializedName("status")
    val status: String,
    @SerializedName("type")
    val type: String,
    @SerializedName("voiceModelId")
    val voiceModelId: Int,
    @SerializedName("model")
    val singer: Singer
) : Parcelable {
    /**
     * Reads must mirror writeToParcel: nine strings and two ints in the same sequence, then the
     * Singer. Each !! throws if a string came back null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        Singer.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(createdAt)
        parcel.writeInt(id)
        parcel.writeString(jobEndTime)
        parcel.writeString(jobStartTime)
        parcel.writeString(lossyOutputFileUrl)
        parcel.writeString(outputFileUrl)
        parcel.writeString(recombinedAudioFileUrl)
        parcel.writeString(status)
        parcel.writeString(type)
        parcel.writeInt(voiceModelId)
        // Singer's data follows directly after voiceModelId, so the constructor can hand the same
        // parcel position to Singer.CREATOR.
        singer.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up a static field named CREATOR to rebuild parcelled objects. Naming the
     * companion object CREATOR provides that field.
     */
    companion object CREATOR : Parcelable.Creator<VoiceConversionResponse> {
        override fun createFromParcel(parcel: Parcel): VoiceConversionResponse {
            return VoiceConversionResponse(parcel)
        }

        override fun newArray(size: Int): Array<VoiceConversionResponse?> {
            return arrayOfNulls(size)
        }
    }
}
