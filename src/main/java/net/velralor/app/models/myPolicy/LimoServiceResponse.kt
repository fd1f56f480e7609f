/*
 * Holds one service entry decoded by Gson, which writes fields by reflection, so the private
 * setters stop app code but not decoding.
 */
package net.velralor.app.models.myPolicy

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import net.velralor.app.classes.isEnglish

/**
 * id has a public setter. All other properties are read-only outside this class.
 */
class LimoServiceResponse : Serializable {
    @SerializedName("Id") var id: Int = 0
    var TitleEN: String? = null
        private set
    var TitleAR: String? = null
        private set
    @SerializedName("Cost") var cost: Double? = null
        private set

    var PickupDateTime: String? = null
        private set
    var PickupLongitude: String? = null
        private set
    var PickupLatitude: String? = null
        private set


    /**
     * There is no fallback: this returns null when the chosen field is null, even if the other one
     * has text.
     */
    val title: String?
        get() = if (isEnglish())
            TitleEN
        else
            TitleAR
}
