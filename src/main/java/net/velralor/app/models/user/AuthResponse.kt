package net.velralor.app.models.user

import com.google.gson.annotations.SerializedName

/**
 * Counts, ids and dates all arrive as strings and need parsing before numeric or date use. A
 * missing key leaves them null.
 */
class AuthResponse {
    @SerializedName("ActivationCode")
    var ActivationCode: String? = null

    @SerializedName("AddedOnDate")
    var AddedOnDate: String? = null

    @SerializedName("Address")
    var Address: String? = null

    @SerializedName("BirthDate")
    var BirthDate: String? = null

    @SerializedName("CompanyId")
    var CompanyId: String? = null

    @SerializedName("CompanyNameAR")
    var CompanyNameAR: String? = null

    @SerializedName("CompanyNameEN")
    var CompanyNameEN: String? = null

    @SerializedName("CountryAR")
    var CountryAR: String? = null

    @SerializedName("CountryEN")
    var CountryEN: String? = null

    @SerializedName("CountryId")
    var CountryId: String? = null

    @SerializedName("Email")
    var Email: String? = null

    @SerializedName("ExpiryDate")
    var ExpiryDate: String? = null

    @SerializedName("FullLogo")
    var FullLogo: String? = null

    @SerializedName("Gender")
    var Gender: String? = null

    @SerializedName("Id")
    var Id: String? = null

    @SerializedName("MessagesCount")
    var MessagesCount: String? = null

    @SerializedName("Name")
    var Name: String? = null

    @SerializedName("NotifCount")
    var NotifCount: String? = null

    @SerializedName("Phone")
    var Phone: String? = null

    @SerializedName("PolicyExpired")
    var PolicyExpired: String? = null

    @SerializedName("PolicyNumber")
    var PolicyNumber: String? = null

    @SerializedName("TotalAccidents")
    var TotalAccidents: String? = null

    @SerializedName("UniqueCode")
    var UniqueCode: String? = null

    @SerializedName("UserName")
    var UserName: String? = null

    /**
     * This is the only non-nullable field. A missing or null UserType keeps its default of 0
     * rather than null.
     */
    @SerializedName("UserType")
    var UserType: Int = 0
}
