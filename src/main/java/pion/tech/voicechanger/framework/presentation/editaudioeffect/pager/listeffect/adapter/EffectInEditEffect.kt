/*
 * Pairs a voice effect with its selection flag for the effect grid. An entry with a null effect
 * serves as the placeholder. The class is Parcelable and writes the effect before the flag.
 */
package pion.tech.voicechanger.framework.presentation.editaudioeffect.pager.listeffect.adapter

import android.os.Parcel
import android.os.Parcelable

import com.dortaza.fmodsound.VoiceEffect

data class EffectInEditEffect(
    var voiceEffect: VoiceEffect? = null,
    var isSelect: Boolean = false
) : Parcelable {
    /**
     * Reads in the same order writeToParcel writes: the effect first, then the flag stored as 1 or
     * 0.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(EffectInEditEffect::class.java.classLoader),
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(voiceEffect, flags)
        parcel.writeInt(if (isSelect) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EffectInEditEffect> {
        override fun createFromParcel(parcel: Parcel): EffectInEditEffect {
            return EffectInEditEffect(parcel)
        }

        override fun newArray(size: Int): Array<EffectInEditEffect?> {
            return arrayOfNulls(size)
        }
    }
}
