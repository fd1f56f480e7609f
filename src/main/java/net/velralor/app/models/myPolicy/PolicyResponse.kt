/*
 * Holds one insurance policy as Gson fills it from JSON by the keys in the annotations, and builds
 * multi-line display text from its boat, jet ski and owner fields. Each of the four description
 * getters hands describe an ordered list of string-resource labels paired with field values;
 * describe drops null or empty values and joins the rest one per line. The getters read the
 * current property values, so they reflect any later setter calls. Every property has an
 * initializer, so a key missing from the JSON leaves 0, false or null in place.
 */
package net.velralor.app.models.myPolicy

import android.content.Context

import com.google.gson.annotations.SerializedName

import java.io.Serializable

import net.velralor.app.R

/**
 * A policy of GetPolicies. Serializable so that it travels in a Bundle to the details screen.
 * InsTypeId 3 is a boat policy, whose BoatLicenseTypeId picks a ship (1) or a jet ski (2).
 */
class PolicyResponse : Serializable {

    /**
     * Keys must match the JSON exactly, case included; a key the server renames leaves the
     * property at its default without any error.
     */
    @SerializedName("Id") var id: Int = 0
    @SerializedName("PolicyNo") var policyNo: String? = null
    @SerializedName("CompanyName") var companyName: String? = null
    /**
     * Both dates stay as the server's strings; nothing here parses, checks or compares them.
     */
    @SerializedName("FromStrDate") var fromStrDate: String? = null
    @SerializedName("ToStrDate") var toStrDate: String? = null
    /**
     * Stays 0 when the key is absent, a value that matches neither the boat type 3 nor any other
     * value named here.
     */
    @SerializedName("InsTypeId") var insTypeId: Int = 0
    @SerializedName("InsType") var insType: String? = null
    /**
     * Only 1 and 2 are given a meaning; 0 is what an absent key leaves.
     */
    @SerializedName("BoatLicenseTypeId") var boatLicenseTypeId: Int = 0
    @SerializedName("BoatLicenseType") var boatLicenseType: String? = null
    @SerializedName("CarAmount") var carAmount: String? = null
    @SerializedName("Make") var make: String? = null
    @SerializedName("Model") var model: String? = null
    @SerializedName("Color1") var color1: String? = null
    @SerializedName("PlateNo") var plateNo: String? = null
    @SerializedName("Fuel") var fuel: String? = null
    @SerializedName("Shape") var shape: String? = null
    @SerializedName("Seat") var seat: String? = null
    @SerializedName("AttachmentUrl") var attachmentUrl: String? = null
    @SerializedName("DescriptionEN") var descriptionEN: String? = null
    @SerializedName("DescriptionAR") var descriptionAR: String? = null
    /**
     * Defaults to false, so a response without this key reads as no renew option.
     */
    @SerializedName("IsShowRenewOption") var isShowRenewOption: Boolean = false

    // Ship and jet ski data, each shown under the label of the string of the same name.
    @SerializedName("ShipName") var shipName: String? = null
    @SerializedName("OfficialNo") var officialNo: String? = null
    @SerializedName("SerialNo") var serialNo: String? = null
    @SerializedName("StructureNo") var structureNo: String? = null
    @SerializedName("Length") var length: String? = null
    @SerializedName("Width") var width: String? = null
    @SerializedName("Depth") var depth: String? = null
    /**
     * engineNo, enginePower, made and manufacturingYear feed both the boat and the jet ski
     * descriptions, so a change to any of them shows in both.
     */
    @SerializedName("EngineNo") var engineNo: String? = null
    @SerializedName("EngineType") var engineType: String? = null
    @SerializedName("EnginePower") var enginePower: String? = null
    @SerializedName("MaximumSpeed") var maximumSpeed: String? = null
    @SerializedName("TotalPayload") var totalPayload: String? = null
    @SerializedName("ExtraLoad") var extraLoad: String? = null
    /**
     * The spelling matches both the JSON key and the string resource name, so all three must
     * change together.
     */
    @SerializedName("MaxmimumAllowedPeopleNo") var maxmimumAllowedPeopleNo: String? = null
    @SerializedName("ConstructionPlace") var constructionPlace: String? = null
    @SerializedName("Made") var made: String? = null
    @SerializedName("ManufacturingYear") var manufacturingYear: String? = null
    @SerializedName("RegistrationDate") var registrationDate: String? = null
    @SerializedName("InspectionDate") var inspectionDate: String? = null
    @SerializedName("ExpirationDate") var expirationDate: String? = null
    @SerializedName("WorkNature") var workNature: String? = null
    @SerializedName("Career") var career: String? = null
    @SerializedName("BoatRestrictionDisposal") var boatRestrictionDisposal: String? = null
    @SerializedName("Color") var color: String? = null
    @SerializedName("Type") var type: String? = null
    /**
     * These JetSki-suffixed properties have keys of their own, so a jet ski's company name,
     * official number and serial number are kept apart from companyName, officialNo and serialNo.
     */
    @SerializedName("CompanyNameJetSki") var companyNameJetSki: String? = null
    @SerializedName("OfficialNoJetSki") var officialNoJetSki: String? = null
    @SerializedName("SerialNoJetSki") var serialNoJetSki: String? = null
    @SerializedName("PolicyNumberJetSki") var policyNumberJetSki: String? = null
    @SerializedName("LicenceExpirationJetSki") var licenceExpirationJetSki: String? = null
    @SerializedName("OwnerName") var ownerName: String? = null
    @SerializedName("Nationality") var nationality: String? = null
    @SerializedName("DocumentNo") var documentNo: String? = null
    @SerializedName("Address") var address: String? = null
    @SerializedName("AddressJetSki") var addressJetSki: String? = null
    @SerializedName("InsuranceCompany") var insuranceCompany: String? = null

    /**
     * Lines come out in argument order. With only shipName "Nova" and length "12" set, the result
     * is the ShipName label, " : Nova", a newline, then the Length label and " : 12". With no
     * field set, it is the empty string, not null.
     */
    fun getDescriptionBoat(ctx: Context): String? = describe(
        ctx,
        R.string.ShipName to shipName, R.string.OfficialNo to officialNo, R.string.SerialNo to serialNo,
        R.string.StructureNo to structureNo, R.string.Length to length, R.string.Width to width,
        R.string.Depth to depth, R.string.EngineNo to engineNo, R.string.EngineType to engineType,
        R.string.EnginePower to enginePower, R.string.MaximumSpeed to maximumSpeed,
        R.string.TotalPayload to totalPayload, R.string.ExtraLoad to extraLoad,
        R.string.MaxmimumAllowedPeopleNo to maxmimumAllowedPeopleNo,
        R.string.ConstructionPlace to constructionPlace, R.string.Made to made,
        R.string.ManufacturingYear to manufacturingYear, R.string.RegistrationDate to registrationDate,
        R.string.InspectionDate to inspectionDate, R.string.ExpirationDate to expirationDate,
        R.string.WorkNature to workNature, R.string.Career to career,
        R.string.BoatRestrictionDisposal to boatRestrictionDisposal
    )

    /**
     * Reads address where the jet ski owner text reads addressJetSki, and adds insuranceCompany as
     * its last line.
     */
    fun getDescriptionOwnerBoat(ctx: Context): String? = describe(
        ctx,
        R.string.OwnerName to ownerName, R.string.Nationality to nationality,
        R.string.DocumentNo to documentNo, R.string.Address to address,
        R.string.InsuranceCompany to insuranceCompany
    )

    /**
     * Shares the same skipping rule as the boat text; a jet ski with only made and color set
     * yields just those two lines, color first.
     */
    fun getDescriptionJetSki(ctx: Context): String? = describe(
        ctx,
        R.string.CompanyNameJetSki to companyNameJetSki, R.string.OfficialNoJetSki to officialNoJetSki,
        R.string.SerialNoJetSki to serialNoJetSki, R.string.PolicyNumberJetSki to policyNumberJetSki,
        R.string.LicenceExpirationJetSki to licenceExpirationJetSki, R.string.Type to type,
        R.string.Color to color, R.string.Made to made, R.string.ManufacturingYear to manufacturingYear,
        R.string.EngineNo to engineNo, R.string.EnginePower to enginePower
    )

    /**
     * Owner name, nationality and document number are the same properties the boat owner text
     * reads.
     */
    fun getDescriptionOwnerJetSki(ctx: Context): String? = describe(
        ctx,
        R.string.OwnerName to ownerName, R.string.Nationality to nationality,
        R.string.DocumentNo to documentNo, R.string.AddressJetSki to addressJetSki
    )

    /** One "label : value" line for each field that has a value; empty when none has. */
    private fun describe(ctx: Context, vararg fields: Pair<Int, String?>): String =
        fields.filter { !it.second.isNullOrEmpty() }
            .joinToString("\n") { ctx.getString(it.first) + " : " + it.second }
}
