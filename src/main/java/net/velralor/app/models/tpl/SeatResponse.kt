/*
 * Holds one seat entry parsed by Gson, mapping JSON keys Id, SeatNo, OneYear and TwoYear onto
 * nullable fields.
 */
package net.velralor.app.models.tpl

import com.google.gson.annotations.SerializedName

class SeatResponse {
    @SerializedName("Id")
    var id: Int? = null

    @SerializedName("OneYear")
    var oneYear: Double? = null

    @SerializedName("SeatNo")
    var seatNo: String? = null

    @SerializedName("TwoYear")
    var twoYear: Double? = null
}
