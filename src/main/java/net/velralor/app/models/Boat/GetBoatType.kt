/*
 * Gson model for a boat type that holds both language titles, a list of limits and an Id; name
 * picks one of the titles when it is read.
 */
package net.velralor.app.models.Boat

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.util.ArrayList

import net.velralor.app.classes.isEnglish

class GetBoatType {

    @SerializedName("TitleEN")
    @Expose
    val titleEN: String? = null

    @SerializedName("TitleAR")
    @Expose
    val titleAR: String? = null

    /**
     * Recomputed from isEnglish on every access, so there is no backing field for Gson to fill.
     */
    val name: String?
        get() = if (isEnglish) {
            titleEN
        } else titleAR

    @SerializedName("BoatLimits")
    @Expose
    val boatLimits: ArrayList<BoatLimits>? = null

    @SerializedName("Id")
    @Expose
    val id: Int = 0

}
