/*
 * Holds one voice preset: playback speed, an optional ambient sound, voice and ambient volumes, an
 * optional thumbnail and a list of DSPEffect settings. writeToParcel and Creator.createFromParcel
 * must keep the same field order.
 */
package com.dortaza.fmodsound

import android.os.Parcel
import android.os.Parcelable

data class VoiceEffect(
    val name: String = "",
    var speed: Float = 1.0f,

    val ambientSoundName: String? = "",
    var ambientSoundPath: String? = "",

    var volumeVoice: Float = 1.0f,
    var volumeAmbientSound: Float = 1.0f,
    val thumbnail: Int? = null,
    var params: List<DSPEffect>
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeFloat(speed)
        parcel.writeString(ambientSoundName)
        parcel.writeString(ambientSoundPath)
        parcel.writeFloat(volumeVoice)
        parcel.writeFloat(volumeAmbientSound)
        // A presence flag precedes the optional thumbnail value
        if (thumbnail == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(thumbnail)
        }
        // The count goes first so the reader knows how many DSPEffect records follow, and each
        // record is written by DSPEffect itself.
        parcel.writeInt(params.size)
        params.forEach { it.writeToParcel(parcel, flags) }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<VoiceEffect> {
        override fun createFromParcel(parcel: Parcel): VoiceEffect {
            // Arguments are read by position in write order, and the !! on name throws if a null
            // name was written.
            return VoiceEffect(
                parcel.readString()!!,
                parcel.readFloat(),
                parcel.readString(),
                parcel.readString(),
                parcel.readFloat(),
                parcel.readFloat(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                mutableListOf<DSPEffect>().apply {
                    // With a stored count of 2, two DSPEffect records are read back in their
                    // original order.
                    repeat(parcel.readInt()) { add(DSPEffect.CREATOR.createFromParcel(parcel)) }
                }
            )
        }

        override fun newArray(size: Int): Array<VoiceEffect?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        val AMBIENT_SOUND_FOLDER = "ambientSound"

        @JvmField
        val CREATOR: Parcelable.Creator<VoiceEffect> = Creator()
    }
}
