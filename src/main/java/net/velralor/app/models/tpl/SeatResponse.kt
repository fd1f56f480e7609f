package net.velralor.app.models.tpl

import com.google.gson.annotations.SerializedName

/**
 * Gson DTO. A missing key leaves its field null.
 */
class SeatResponse {
    @SerializedName("Id")
    var Id: Int? = null

    @SerializedName("OneYear")
    var OneYear: Double? = null

    @SerializedName("SeatNo")
    var SeatNo: String? = null

    @SerializedName("TwoYear")
    var TwoYear: Double? = null
}
