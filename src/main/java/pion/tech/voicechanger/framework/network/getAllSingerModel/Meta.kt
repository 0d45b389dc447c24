/*
 * Holds the total count from the singer list's meta object, which Gson reads from the "total" key.
 * It travels in a Parcel as a single int.
 */
package pion.tech.voicechanger.framework.network.getAllSingerModel

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Meta(
    @SerializedName("total")
    val total: Int
) : Parcelable {
    /**
     * Reads the single int in the place writeToParcel wrote it, so the two must stay in step if
     * fields are added.
     */
    constructor(parcel: Parcel) : this(parcel.readInt())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(total)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Meta> {
        override fun createFromParcel(parcel: Parcel): Meta {
            return Meta(parcel)
        }

        /**
         * Makes an array of the given size, filled with nulls, as Parcelable.Creator requires.
         */
        override fun newArray(size: Int): Array<Meta?> {
            return arrayOfNulls(size)
        }
    }
}
