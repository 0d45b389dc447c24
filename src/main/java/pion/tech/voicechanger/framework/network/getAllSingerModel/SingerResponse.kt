/*
 * Wraps the singer list and Meta object of one network response, and makes the pair parcelable by
 * delegating to each Singer's and Meta's own parcel methods. Writing and reading must follow the
 * same sequence of steps.
 */
package pion.tech.voicechanger.framework.network.getAllSingerModel

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SingerResponse(
    @SerializedName("data")
    val `data`: MutableList<Singer>,
    @SerializedName("meta")
    val meta: Meta
) : Parcelable {
    // Singers are stored as a count followed by each singer's own parcel data, then the meta
    constructor(parcel: Parcel) : this(
        MutableList(parcel.readInt()) { Singer.CREATOR.createFromParcel(parcel) },
        Meta.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The count goes first so the reader knows how many singers to build. With 3 singers, 3 is
        // written, then three singer blocks, and createFromParcel runs three times to consume them
        // in order.
        parcel.writeInt(data.size)
        for (singer in data) {
            singer.writeToParcel(parcel, flags)
        }
        // Meta is read after the last singer, so it must be written after the loop.
        meta.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SingerResponse> {
        override fun createFromParcel(parcel: Parcel): SingerResponse {
            return SingerResponse(parcel)
        }

        override fun newArray(size: Int): Array<SingerResponse?> {
            return arrayOfNulls(size)
        }
    }
}
