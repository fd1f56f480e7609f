/*
 * Gson model for one boat limit row; each field maps the JSON key in its annotation, and an absent
 * key leaves 0, 0.0 or null.
 */
package net.velralor.app.models.Boat

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class BoatLimits {


    @SerializedName("Id")
    @Expose
    val id: Int = 0

    @SerializedName("Title")
    @Expose
    val title: String? = null

    @SerializedName("Price")
    @Expose
    val price: Double = 0.0

    @SerializedName("Ordering")
    @Expose
    val ordering: Int = 0

    @SerializedName("BoatLicenseTypeId")
    @Expose
    val boatLicenseTypeId: Int = 0
}
