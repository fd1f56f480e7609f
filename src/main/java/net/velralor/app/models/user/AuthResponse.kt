/*
 * Holds a user profile returned by Gson, plus company and policy details, almost entirely as
 * nullable Strings. Ids, counts and dates also stay as text, so callers must parse them and handle
 * null themselves. Implementing Serializable lets the whole object be passed through Java
 * serialization.
 */
package net.velralor.app.models.user

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class AuthResponse : Serializable {
    @SerializedName("ActivationCode")
    var ActivationCode: String? = null

    @SerializedName("AddedOnDate")
    var AddedOnDate: String? = null

    @SerializedName("Address")
    var Address: String? = null

    @SerializedName("BirthDate")
    var birthDate: String? = null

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
    var email: String? = null

    /**
     * Like AddedOnDate and BirthDate, ExpiryDate stays as an unparsed string whose format the code
     * here does not fix.
     */
    @SerializedName("ExpiryDate")
    var ExpiryDate: String? = null

    @SerializedName("FullLogo")
    var FullLogo: String? = null

    @SerializedName("Gender")
    var gender: String? = null

    @SerializedName("Id")
    var id: String? = null

    /**
     * MessagesCount, NotifCount and TotalAccidents arrive as text. A missing key leaves null, not
     * "0", so numeric use needs a null check and parsing.
     */
    @SerializedName("MessagesCount")
    var MessagesCount: String? = null

    @SerializedName("Name")
    var name: String? = null

    @SerializedName("NotifCount")
    var notifCount: String? = null

    @SerializedName("Phone")
    var phone: String? = null

    /**
     * PolicyExpired is a string rather than a Boolean, so its meaning rests on whatever text the
     * server sends.
     */
    @SerializedName("PolicyExpired")
    var PolicyExpired: String? = null

    @SerializedName("PolicyNumber")
    var PolicyNumber: String? = null

    @SerializedName("TotalAccidents")
    var TotalAccidents: String? = null

    @SerializedName("UniqueCode")
    var UniqueCode: String? = null

    @SerializedName("UserName")
    var userName: String? = null

    /**
     * This is the only non-nullable field. A missing or null userType keeps its default of 0
     * rather than null.
     */
    @SerializedName("UserType")
    var userType: Int = 0
}
