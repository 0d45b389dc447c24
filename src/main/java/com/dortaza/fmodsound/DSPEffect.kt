/*
 * Describes one audio effect as a numeric type, an ordered array of DSPParam values and a display
 * name, and carries it through an Android Parcel. writeToParcel and the private Parcel constructor
 * must keep the same field order.
 */
package com.dortaza.fmodsound

import android.os.Parcel
import android.os.Parcelable

data class DSPEffect(val type: Int, val params: Array<DSPParam> = arrayOf(),
                     val nameEffect : String = "none") : Parcelable{

    /**
     * Reads in the order writeToParcel writes: type, element count, each element, then name. The
     * count comes first so Array can size itself, and the !! throws if the name read back is null.
     */
    private constructor(parcel: Parcel) : this(
            parcel.readInt(),
            Array(parcel.readInt()) { DSPParam.CREATOR.createFromParcel(parcel) },
            parcel.readString()!!)

    override fun writeToParcel(parcel: Parcel, flags: Int) {

        with(parcel){
            writeInt(type)
            writeInt(params.size)
            params.forEach { it.writeToParcel(this, flags) }
            writeString(nameEffect)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Arrays are compared by content, and nameEffect is ignored, so effects differing only in name
     * are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as DSPEffect

        if (type != other.type) return false
        if (!params.contentEquals(other.params)) return false

        return true
    }

    /**
     * Uses the same two fields as equals, so equal effects hash alike.
     */
    override fun hashCode(): Int {

        return type * 31 + params.contentHashCode()
    }

    companion object CREATOR : Parcelable.Creator<DSPEffect> {
        override fun createFromParcel(parcel: Parcel): DSPEffect {
            return DSPEffect(parcel)
        }

        override fun newArray(size: Int): Array<DSPEffect?> {
            return arrayOfNulls(size)
        }
    }
}
