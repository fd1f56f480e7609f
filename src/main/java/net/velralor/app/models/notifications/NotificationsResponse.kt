/*
 * Holds one notification record decoded from server JSON by Gson, with each property bound to the
 * JSON key named in its SerializedName annotation. Text that comes in Arabic and English is stored
 * as AR/EN pairs, and a computed getter beside each pair returns one of them according to
 * isEnglish() at the moment it is read. The class implements java.io.Serializable, so a whole
 * instance can be written with Java serialization.
 */
package net.velralor.app.models.notifications

import com.google.gson.annotations.SerializedName

import java.io.Serializable

import net.velralor.app.classes.isEnglish

class NotificationsResponse : Serializable {

    /**
     * Gson fills these fields by reflection, so a key missing from the JSON leaves the property at
     * its default of null.
     */
    @SerializedName("Id")
    var id: String? = null

    @SerializedName("AccidentId")
    var accidentId: String? = null

    @SerializedName("TypeId")
    var typeId: String? = null

    @SerializedName("TitleAR")
    var titleAR: String? = null

    @SerializedName("TitleEN")
    var titleEN: String? = null

    /**
     * With no backing field, Gson neither reads nor writes this value. It is worked out on every
     * access, so a language change shows up without decoding again. There is no fallback: if
     * isEnglish() is true and titleEN is null, the result is null even when titleAR has text.
     */
    val title: String?
        get() = if (isEnglish()) titleEN else titleAR

    @SerializedName("PolicyId")
    var policyId: String? = null

    @SerializedName("Description")
    var description: String? = null

    @SerializedName("PaymentStatus")
    var paymentStatus: String? = null

    /**
     * Kept as raw text; nothing here turns it into a boolean.
     */
    @SerializedName("Readed")
    var readed: String? = null

    @SerializedName("AddedOnDate")
    var addedOnDate: String? = null

    @SerializedName("CompanyId")
    var companyId: String? = null

    @SerializedName("CompanyNameAR")
    var companyNameAR: String? = null

    @SerializedName("CompanyNameEN")
    var companyNameEN: String? = null

    /**
     * As a primitive Int, this stays 0 when the key is missing or null. A result of 0 therefore
     * cannot tell those cases apart from a real 0.
     */
    @SerializedName("CompReqId")
    var compReqId: Int = 0

    val companyName: String?
        get() = if (isEnglish()) companyNameEN else companyNameAR

    @SerializedName("Attachment")
    var attachment: String? = null

    @SerializedName("RepAddressAR")
    var repAddressAR: String? = null

    @SerializedName("RepAddressEN")
    var repAddressEN: String? = null

    val repAddress: String?
        get() = if (isEnglish()) repAddressEN else repAddressAR

    /**
     * The Kotlin name begins with res while the JSON key begins with Rep. Coordinates stay
     * strings, so callers must parse them.
     */
    @SerializedName("RepLatitude")
    var resLatitude: String? = null

    @SerializedName("RepLongitude")
    var resLongitude: String? = null

    @SerializedName("GarageLocationLatitude")
    var resGarageLatitude: String? = null

    @SerializedName("GarageLocationLongitude")
    var resGarageLongitude: String? = null

    @SerializedName("RepCarCompanyNameAR")
    var repCarCompanyNameAR: String? = null

    @SerializedName("RepCarCompanyNameEN")
    var repCarCompanyNameEN: String? = null

    val repCarCompanyName: String?
        get() = if (isEnglish()) repCarCompanyNameEN else repCarCompanyNameAR

    @SerializedName("CarShapeAR")
    var carShapeAR: String? = null

    @SerializedName("CarShapeEN")
    var carShapeEN: String? = null

    val carShape: String?
        get() = if (isEnglish()) carShapeEN else carShapeAR

    @SerializedName("FileUrl")
    var fileUrl: String? = null

    @SerializedName("RepContactNo")
    var resContactNo: String? = null

    @SerializedName("Price")
    var price: String? = null

    /**
     * Bound to the JSON key Message, not to a key named ResMessage.
     */
    @SerializedName("Message")
    var resMessage: String? = null

    /**
     * Both payment links are stored side by side, and nothing in this class chooses between them.
     */
    @SerializedName("PaymentUrl")
    var paymentUrl: String? = null

    @SerializedName("TamaraPaymentUrl")
    var tamaraPaymentUrl: String? = null

    @SerializedName("GarageLocationNameAR")
    var garageLocationNameAR: String? = null

    @SerializedName("GarageLocationNameEN")
    var garageLocationNameEN: String? = null

    val garageLocationName: String?
        get() = if (isEnglish()) garageLocationNameEN else garageLocationNameAR

    @SerializedName("GarageLocationAddressAR")
    var garageLocationAddressAR: String? = null

    @SerializedName("GarageLocationAddressEN")
    var garageLocationAddressEN: String? = null

    val garageLocationAddress: String?
        get() = if (isEnglish()) garageLocationAddressEN else garageLocationAddressAR

    @SerializedName("CrainCompanyId")
    var crainCompanyId: String? = null

    @SerializedName("CrainCompanyNameAR")
    var crainCompanyNameAR: String? = null

    @SerializedName("CrainCompanyNameEN")
    var crainCompanyNameEN: String? = null

    /**
     * Uses the same per-read language choice as title, with no fallback to the other language.
     */
    val crainCompanyName: String?
        get() = if (isEnglish()) crainCompanyNameEN else crainCompanyNameAR

    @SerializedName("CrainCompanyContactNo")
    var crainCompanyContactNo: String? = null

    @SerializedName("CrainCompanyAddressAR")
    var crainCompanyAddressAR: String? = null

    @SerializedName("CrainCompanyAddressEN")
    var crainCompanyAddressEN: String? = null

    val crainCompanyAddress: String?
        get() = if (isEnglish()) crainCompanyAddressEN else crainCompanyAddressAR
}
