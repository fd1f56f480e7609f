/*
 * Gson model of one company: names, about and contact text in Arabic and English, social links,
 * opening hours, a location and a nested list of garages, each with its own list of locations. The
 * Arabic and English pairs are kept as received, and the name, about, contactInfo, title,
 * description and address getters pick one side by isEnglish at each read. Coordinates and most
 * ids stay strings, so callers must parse them.
 */
package net.velralor.app.models.companies

import com.google.gson.annotations.SerializedName

import java.io.Serializable

import net.velralor.app.classes.isEnglish

/**
 * Serializable so it can travel in an Intent or Bundle. Garage and GarageLocation must stay
 * Serializable too, or writing the garages list throws NotSerializableException.
 */
class CompanyResponse : Serializable {

    @SerializedName("AboutAR")
    var AboutAR: String? = null

    @SerializedName("AboutEN")
    var AboutEN: String? = null

    @SerializedName("ComprehensivePolicyAount")
    var comprehensivePolicyAount: String? = null

    @SerializedName("ContactInfoAR")
    var ContactInfoAR: String? = null

    @SerializedName("ContactInfoEN")
    var ContactInfoEN: String? = null

    @SerializedName("Facebook")
    var facebook: String? = null

    @SerializedName("FullInsurence")
    var FullInsurence: String? = null

    /**
     * Null when the key is absent; each Garage in turn carries its own nullable list of
     * GarageLocation.
     */
    @SerializedName("Garages")
    var garages: List<Garage>? = null

    @SerializedName("Id")
    var id: Int? = null

    @SerializedName("Instgram")
    var instgram: String? = null

    /**
     * Kept as text, like longitude; anything needing a number has to parse it and handle a null or
     * unparsable value.
     */
    @SerializedName("Latitude")
    var latitude: String? = null

    @SerializedName("Logo")
    var logo: String? = null

    @SerializedName("Longitude")
    var longitude: String? = null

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
    var twitter: String? = null

    @SerializedName("Youtube")
    var youtube: String? = null

    /**
     * Returns NameEN when isEnglish is true, else NameAR, with no fallback to the other language
     * if the chosen one is null.
     */
    val name: String?
        get() = if (isEnglish) NameEN else NameAR

    val about: String?
        get() = if (isEnglish) AboutEN else AboutAR

    val contactInfo: String?
        get() = if (isEnglish) ContactInfoEN else ContactInfoAR

    /**
     * One garage of the company, Serializable for the reason given on the outer class.
     */
    class Garage : Serializable {

        @SerializedName("DescriptionAR")
        var descriptionAR: String? = null

        @SerializedName("DescriptionEN")
        var DescriptionEN: String? = null

        @SerializedName("GarageLocations")
        var garageLocations: List<GarageLocation>? = null

        @SerializedName("Id")
        var Id: String? = null

        @SerializedName("NameAR")
        var nameAR: String? = null

        /**
         * The property name differs from its key, and title pairs it with nameAR for Arabic.
         */
        @SerializedName("NameEN")
        var titleEN: String? = null


        val title: String?
            get() = if (isEnglish) titleEN else nameAR

        val description: String?
            get() = if (isEnglish) DescriptionEN else descriptionAR
    }

    /**
     * A single site of a garage, also carrying the company name in both languages.
     */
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
         * NameAR and NameEN map to titleAR and TitleEN here, so the title getter, not a name
         * property, gives the localized name.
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
