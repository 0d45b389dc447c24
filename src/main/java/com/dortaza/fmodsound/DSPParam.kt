/*
 * Holds one effect parameter: an integer type, a mutable float value and a name. It writes them to
 * a Parcel and reads them back in the same order.
 */
package com.dortaza.fmodsound

import android.os.Parcel
import android.os.Parcelable

data class DSPParam(val type : Int, var value : Float, val nameParam : String = "none") : Parcelable{

    private constructor(parcel: Parcel) : this(parcel.readInt(), parcel.readFloat(), parcel.readString()!!)

    override fun writeToParcel(parcel: Parcel, flags: Int) {

        with(parcel){
            writeInt(type)
            writeFloat(value)
            writeString(nameParam)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DSPParam) return false

        if (type != other.type) return false
        // compareTo treats NaN as equal to NaN and 0.0f as different from -0.0f. This matches how
        // Float.hashCode below treats them, so equal parameters hash alike.
        if (value.compareTo(other.value) != 0) return false
        if (nameParam != other.nameParam) return false

        return true
    }

    override fun hashCode(): Int {

        var result = type
        result = 31 * result + value.hashCode()
        result = 31 * result + nameParam.hashCode()
        return result
    }

    companion object CREATOR : Parcelable.Creator<DSPParam> {
        override fun createFromParcel(parcel: Parcel): DSPParam {
            return DSPParam(parcel)
        }

        override fun newArray(size: Int): Array<DSPParam?> {
            return arrayOfNulls(size)
        }
    }
}
