/*
 * Gson model for a service with English and Arabic titles and descriptions, an amount, a company
 * id and two option lists; title and description pick a language on each read.
 */
package net.velralor.app.models.Boat

import com.google.gson.annotations.SerializedName

import net.velralor.app.classes.isEnglish

class ServiceResponse {
    @SerializedName("TitleEN")
    var TitleEN: String? = null
    @SerializedName("TitleAR")
    var TitleAR: String? = null
    val title: String?
        get() = if (isEnglish) {
            TitleEN
        }else{
            TitleAR
        }
    @SerializedName("DescriptionEN")
    var DescriptionEN: String? = null
    @SerializedName("DescriptionAR")
    var DescriptionAR: String? = null

    /**
     * With no SerializedName, Gson can match this only by the key optoin_id itself; otherwise it
     * stays 0.
     */
    var optoin_id: Int=0

    val description: String?
        get() = if (isEnglish) {
            DescriptionEN
        }else{
            DescriptionAR
        }


    @SerializedName("Amount")
    var amount: Double? = null
    @SerializedName("Id")
    var id: Int = 0
    @SerializedName("CompanyId")
    var CompanyId: String? = null

    /**
     * Both lists hold ServicesOptions but come from different JSON keys, and each is null when its
     * key is absent.
     */
    @SerializedName("ServicesOptions") val servicesOptions: List<ServicesOptions>?=null
    @SerializedName("CompanyServiceOptions") val companyServiceOptions: List<ServicesOptions>?=null

}
