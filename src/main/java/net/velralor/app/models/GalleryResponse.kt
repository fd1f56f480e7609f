/*
 * Gallery item that Gson fills from JSON and Android can pass through a Parcel: writeToParcel
 * writes five nullable strings, and CREATOR calls the Parcel constructor, which reads them back.
 */
package net.velralor.app.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class GalleryResponse() : Parcelable {

    @SerializedName("Id")
    var id: Int? = null
    @SerializedName("UserId")
    var UserId: String? = null
    @SerializedName("TypeId")
    var TypeId: Int? = null
    @SerializedName("FileName")
    var fileName: String? = null
    @SerializedName("Title")
    var title: String? = null


    /**
     * Reads must follow the exact order writeToParcel writes: id, UserId, TypeId, fileName, title.
     */
    constructor(parcel: Parcel) : this() {
        // A null string gives a null id; a non-null one came from Int.toString, so toInt parses it
        // back.
        id = parcel.readString()?.toInt()
        UserId = parcel.readString()
        TypeId = parcel.readString()?.toInt()
        fileName = parcel.readString()
        title = parcel.readString()
    }

    /**
     * An ordinary method, not a constructor: it overwrites this object's fields from the parcel in
     * the same order the Parcel constructor reads them.
     */
    protected fun GalleryResponse(`in`: Parcel) {
        id = `in`.readString()?.toInt()
        UserId = `in`.readString()
        TypeId = `in`.readString()?.toInt()
        fileName = `in`.readString()
        title = `in`.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Ints travel as strings so that a null id or TypeId survives the round trip.
        parcel.writeString(id?.toString())
        parcel.writeString(UserId)
        parcel.writeString(TypeId?.toString())
        parcel.writeString(fileName)
        parcel.writeString(title)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android looks up
     * when it unparcels.
     */
    companion object CREATOR : Parcelable.Creator<GalleryResponse> {
        override fun createFromParcel(parcel: Parcel): GalleryResponse {
            return GalleryResponse(parcel)
        }

        override fun newArray(size: Int): Array<GalleryResponse?> {
            return arrayOfNulls(size)
        }
    }

}
