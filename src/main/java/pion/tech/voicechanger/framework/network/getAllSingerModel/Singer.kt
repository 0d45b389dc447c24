/*
 * Holds one singer record as parsed from JSON by Gson through the SerializedName keys, and lets it
 * be passed between Android components as a Parcelable. The parcel constructor and writeToParcel
 * form a pair: fields go out and come back in one fixed order, and CREATOR uses that constructor
 * to rebuild instances. isSelected defaults to false.
 */
package pion.tech.voicechanger.framework.network.getAllSingerModel

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Singer(
    @SerializedName("demoUrl")
    val demoUrl: String,
    @SerializedName("id")
    val id: Int,
    @SerializedName("imageUrl")
    val imageUrl: String,
    @SerializedName("instagramLink")
    val instagramLink: String,
    @SerializedName("spotifyLink")
    val spotifyLink: String,
    @SerializedName("tags")
    val tags: MutableList<String>,
    @SerializedName("tiktokLink")
    val tiktokLink: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("twitterLink")
    val twitterLink: String,
    @SerializedName("youtubeLink")
    val youtubeLink: String,
    val isSelected: Boolean = false
) : Parcelable {
    /**
     * Reads fields in exactly the order writeToParcel writes them. Any reordering on one side must
     * be mirrored on the other, or values land in the wrong fields. Each !! throws if a string or
     * list came back null.
     */
    constructor(parcel: Parcel) : this(
        demoUrl = parcel.readString()!!,
        id = parcel.readInt(),
        imageUrl = parcel.readString()!!,
        instagramLink = parcel.readString()!!,
        spotifyLink = parcel.readString()!!,
        tags = parcel.createStringArrayList()!!,
        tiktokLink = parcel.readString()!!,
        title = parcel.readString()!!,
        twitterLink = parcel.readString()!!,
        youtubeLink = parcel.readString()!!,
        isSelected = parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(demoUrl)
        parcel.writeInt(id)
        parcel.writeString(imageUrl)
        parcel.writeString(instagramLink)
        parcel.writeString(spotifyLink)
        // Written as a string list, so the constructor reads it back with createStringArrayList as
        // an ArrayList.
        parcel.writeStringList(tags)
        parcel.writeString(tiktokLink)
        parcel.writeString(title)
        parcel.writeString(twitterLink)
        parcel.writeString(youtubeLink)
        // The Boolean is stored as an int, 1 for true and 0 for false. On reading, any nonzero
        // value counts as true.
        parcel.writeInt(if (isSelected) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR gives the static CREATOR field Android looks up. newArray
     * returns an array of nulls of the given size.
     */
    companion object CREATOR : Parcelable.Creator<Singer> {
        override fun createFromParcel(parcel: Parcel): Singer {
            return Singer(parcel)
        }

        override fun newArray(size: Int): Array<Singer?> {
            return arrayOfNulls(size)
        }
    }
}
