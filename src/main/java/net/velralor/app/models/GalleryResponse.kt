package net.velralor.app.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class GalleryResponse() : Parcelable {

    @SerializedName("Id")
    var Id: Int? = null
    @SerializedName("UserId")
    var UserId: String? = null
    @SerializedName("TypeId")
    var TypeId: Int? = null
    @SerializedName("FileName")
    var FileName: String? = null
    @SerializedName("Title")
    var Title: String? = null


    /**
     * Reads must follow the exact order writeToParcel writes: Id, UserId, TypeId, FileName, Title.
     */
    constructor(parcel: Parcel) : this() {
        Id = parcel.readString()?.toInt()
        UserId = parcel.readString()
        TypeId = parcel.readString()?.toInt()
        FileName = parcel.readString()
        Title = parcel.readString()
    }

    protected fun GalleryResponse(`in`: Parcel) {
        Id = `in`.readString()?.toInt()
        UserId = `in`.readString()
        TypeId = `in`.readString()?.toInt()
        FileName = `in`.readString()
        Title = `in`.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Ints travel as strings so that a null Id or TypeId survives the round trip.
        parcel.writeString(Id?.toString())
        parcel.writeString(UserId)
        parcel.writeString(TypeId?.toString())
        parcel.writeString(FileName)
        parcel.writeString(Title)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up the static CREATOR field, which this named companion provides.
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
