package net.velralor.app.models.companies

import com.google.gson.annotations.SerializedName

import java.io.Serializable

import net.velralor.app.classes.isEnglish

/**
 * Serializable so it can travel in an Intent or Bundle. Garage and GarageLocation must stay
 * Serializable too, or writing the Garages list throws NotSerializableException.
 */
class CompanyResponse : Serializable {

    @SerializedName("AboutAR")
    var AboutAR: String? = null

    @SerializedName("AboutEN")
    var AboutEN: String? = null

    /**
     * The key must match the server's spelling exactly, while the property name can change freely.
     */
    @SerializedName("ComprehensivePolicyAount")
    var ComprehensivePolicyAount: String? = null

    @SerializedName("ContactInfoAR")
    var ContactInfoAR: String? = null

    @SerializedName("ContactInfoEN")
    var ContactInfoEN: String? = null

    @SerializedName("Facebook")
    var Facebook: String? = null

    @SerializedName("FullInsurence")
    var FullInsurence: String? = null

    @SerializedName("Garages")
    var Garages: List<Garage>? = null

    @SerializedName("Id")
    var Id: Int? = null

    @SerializedName("Instgram")
    var Instgram: String? = null

    /**
     * Coordinates arrive as strings and need parsing before use. They are null when absent.
     */
    @SerializedName("Latitude")
    var Latitude: String? = null

    @SerializedName("Logo")
    var Logo: String? = null

    @SerializedName("Longitude")
    var Longitude: String? = null

    @SerializedName("NameAR")
    var NameAR: String? = null

    @SerializedName("NameEN")
    var NameEN: String? = null

    @SerializedName("OffDays")
    var OffDays: String? = null

    @SerializedName("OpenFromTime")
    var OpenFromTime: String? = null

    @SerializedName("OpenToTime")
    var OpenToTime: String? = null

    @SerializedName("ThirdParty")
    var ThirdParty: String? = null

    @SerializedName("Twitter")
    var Twitter: String? = null

    @SerializedName("Youtube")
    var Youtube: String? = null

    val name: String?
        get() = if (isEnglish) NameEN else NameAR

    val about: String?
        get() = if (isEnglish) AboutEN else AboutAR

    val contactInfo: String?
        get() = if (isEnglish) ContactInfoEN else ContactInfoAR

    class Garage : Serializable {

        @SerializedName("DescriptionAR")
        var descriptionAR: String? = null

        @SerializedName("DescriptionEN")
        var DescriptionEN: String? = null

        @SerializedName("GarageLocations")
        var GarageLocations: List<GarageLocation>? = null

        @SerializedName("Id")
        var Id: String? = null

        @SerializedName("NameAR")
        var NameAR: String? = null

        /**
         * The property name differs from its key, and title pairs it with NameAR for Arabic.
         */
        @SerializedName("NameEN")
        var TitleEN: String? = null


        val title: String?
            get() = if (isEnglish) TitleEN else NameAR

        val description: String?
            get() = if (isEnglish) DescriptionEN else descriptionAR
    }

    class GarageLocation : Serializable {

        @SerializedName("AddressAR")
        var addressAR: String? = null

        @SerializedName("AddressEN")
        var AddressEN: String? = null

        @SerializedName("Id")
        var Id: String? = null

        @SerializedName("Latitude")
        var Latitude: String? = null

        @SerializedName("Longitude")
        var Longitude: String? = null

        @SerializedName("CompanyNameAR")
        var companyNameAR: String? = null

        @SerializedName("CompanyNameEN")
        var companyNameEN: String? = null

        /**
         * Renaming these properties is safe because SerializedName fixes the JSON key.
         */
        @SerializedName("NameAR")
        var titleAR: String? = null

        @SerializedName("NameEN")
        var TitleEN: String? = null

        val title: String?
            get() = if (isEnglish) TitleEN else titleAR

        val address: String?
            get() = if (isEnglish) AddressEN else addressAR
    }
}
