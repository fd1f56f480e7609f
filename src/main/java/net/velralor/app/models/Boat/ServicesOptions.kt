/*
 * Gson model for one service option, with both language titles, an amount, NoOfTimes, its own Id
 * and a ServiceId.
 */
package net.velralor.app.models.Boat

import com.google.gson.annotations.SerializedName

import net.velralor.app.classes.isEnglish

class ServicesOptions {
    @SerializedName("TitleEN")
    val TitleEN: String? = null
    @SerializedName("TitleAR")
    val TitleAR: String? = null
    @SerializedName("Amount")
    val amount: Double? = null
    @SerializedName("NoOfTimes")
    val NoOfTimes: Int = 0
    @SerializedName("Id")
    var id: Int=0

    @SerializedName("ServiceId")
    var ServiceId: Int = 0

    /**
     * Chosen from isEnglish on each read.
     */
    val title: String?
        get() = if (isEnglish) TitleEN else TitleAR

}
