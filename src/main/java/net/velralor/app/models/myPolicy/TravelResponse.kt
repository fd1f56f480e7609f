/*
 * Models one request record and its nested objects as Gson decodes them, with SerializedName
 * fixing the JSON key where it is given. Every property has an initializer, so each class has a
 * no-argument constructor, and keys absent from the JSON leave 0, false or null. Gson writes
 * fields by reflection, so the private setters and private vals limit only app code, not decoding.
 * Every class is Serializable, including the nested beans and LimoServiceResponse, so the whole
 * tree can go through Java serialization. The title, status, description and companyName getters
 * return the EN field when isEnglish() is true, else the AR field.
 */
package net.velralor.app.models.myPolicy

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import net.velralor.app.classes.isEnglish

/**
 * Only status is computed here; every other property is a decoded value that app code can read but
 * not set.
 */
class TravelResponse : Serializable {
    var Id: Int = 0
        private set
    var UserId: Int = 0
        private set
    @SerializedName("TIUserTypeId") var tiUserTypeId: Int = 0
        private set
    var TIPackageId: Int = 0
        private set
    var TICoveragePeriodId: Int = 0
        private set
    @SerializedName("NoOfMembers") var noOfMembers: Int = 0
        private set
    @SerializedName("TravelStartDate") var travelStartDate: String? = null
        private set
    @SerializedName("AddedOnDate") var addedOnDate: String? = null
        private set
    var StatusEN: String? = null
        private set
    var StatusAR: String? = null
        private set

    /**
     * This does not fall back: in English mode it returns null when StatusEN is null, even if
     * StatusAR is set.
     */
    val status: String?
        get() = if (isEnglish())
            StatusEN
        else
            StatusAR

    var IsClosed: Boolean = false
        private set
    var IsShowRenewOption: Boolean = false
        private set
    /**
     * This is null when the key is missing, so check it before any arithmetic; the Int fields stay
     * 0 in that case instead.
     */
    @SerializedName("Amount") var amount: Double? = null
        private set
    var Attachment: String? = null
        private set
    @SerializedName("RequestNo") var requestNo: String? = null
        private set
    var TIPackage: TIPackageBean? = null
        private set
    var User: UserBean? = null
        private set
    @SerializedName("TIUserType") var tiUserType: TIUserTypeBean? = null
        private set
    @SerializedName("TICoveragePeriod") var tiCoveragePeriod: TICoveragePeriodBean? = null
        private set
    /**
     * These lists are null, not empty, when the response omits the array, so iterate with a null
     * check.
     */
    @SerializedName("TIRequestBoosterPackages") var tiRequestBoosterPackages: ArrayList<TIRequestBoosterPackagesBean>? = null
        private set
    @SerializedName("TIRequestLIMOServices") var tiRequestLIMOServices: ArrayList<TIRequestLIMOServicesBean>? = null
        private set
    @SerializedName("TIRequestMembers") var tiRequestMembers: ArrayList<TIRequestMembersBean>? = null
        private set

    /**
     * Unlike the outer class, the nested beans have public setters, so app code may change them
     * after decoding.
     */
    class TIPackageBean : Serializable {
        @SerializedName("Id") var id: Int = 0
        var TitleEN: String? = null
        var TitleAR: String? = null

        val title: String?
            get() = if (isEnglish())
                TitleEN
            else
                TitleAR
    }

    /**
     * Every field but companyName is private with no accessor, so companyName is the only value
     * this bean exposes to other code.
     */
    class UserBean : Serializable {
        private val Id: Int = 0
        private val Name: String? = null
        private val CompanyId: Int = 0
        private val Address: String? = null
        private val ActivationCode: String? = null
        private val BirthDate: String? = null
        private val CountryId: Int = 0
        private val Email: String? = null
        private val Phone: String? = null
        private val UserName: String? = null
        private val FullLogo: String? = null
        private val CompanyNameEN: String? = null
        private val CompanyNameAR: String? = null
        private val UniqueCode: String? = null
        private val ExpiryDate: String? = null
        private val AddedOnDate: String? = null
        private val NotifCount: String? = null
        private val MessagesCount: String? = null
        private val NoOfCases: String? = null
        private val TotalAccidents: String? = null
        private val CountryEN: String? = null
        private val CountryAR: String? = null
        private val PolicyNumber: String? = null
        private val PolicyExpired: Boolean = false

        val companyName: String?
            get() = if (isEnglish())
                CompanyNameEN
            else
                CompanyNameAR
    }

    class TIUserTypeBean : Serializable {
        @SerializedName("Id") var id: Int = 0
        var TitleEN: String? = null
        var TitleAR: String? = null

        val title: String?
            get() = if (isEnglish())
                TitleEN
            else
                TitleAR
    }

    class TICoveragePeriodBean : Serializable {
        @SerializedName("Id") var id: Int = 0
        var TitleEN: String? = null
        var TitleAR: String? = null

        val title: String?
            get() = if (isEnglish())
                TitleEN
            else
                TitleAR
    }

    class TIRequestBoosterPackagesBean : Serializable {
        var Id: Int = 0
        var TIRequestId: Int = 0
        var TIBoosterPackageId: Int = 0
        @SerializedName("TIBoosterPackage") var tiBoosterPackage: TIBoosterPackageBean? = null

        class TIBoosterPackageBean : Serializable {
            @SerializedName("Id") var id: Int = 0
            var TitleEN: String? = null
            var TitleAR: String? = null
            @SerializedName("BoostingPercentage") var boostingPercentage: Double? = null
            var DescriptionEN: String? = null
            var DescriptionAR: String? = null

            val title: String?
                get() = if (isEnglish())
                    TitleEN
                else
                    TitleAR


            /**
             * This is chosen apart from title, so it may be null while title has text.
             */
            val description: String?
                get() = if (isEnglish())
                    DescriptionEN
                else
                    DescriptionAR
        }
    }

    /**
     * The pickup fields here are read from this JSON object, and tilimoService carries its own
     * pickup values from the nested object; nothing here keeps the two in step.
     */
    class TIRequestLIMOServicesBean : Serializable {
        var Id: Int = 0
        var TIRequestId: Int = 0
        var TILIMOServiceId: Int = 0
        /**
         * The coordinates arrive as strings and must be parsed before use as numbers.
         */
        @SerializedName("PickupDateTime") var pickupDateTime: String? = null
        @SerializedName("PickupLatitude") var pickupLatitude: String? = null
        @SerializedName("PickupLongitude") var pickupLongitude: String? = null

        /**
         * LimoServiceResponse is itself Serializable, which keeps this bean serializable as a
         * whole.
         */
        @SerializedName("TILIMOService") var tilimoService: LimoServiceResponse? = null
    }

    class TIRequestMembersBean : Serializable {
        var Id: Int = 0
        var TIRequestId: Int = 0
        var TIAgeGroupId: Int = 0
        var StatusEN: String? = null
        var StatusAR: String? = null
        val status: String?
            get() = if (isEnglish())
                StatusEN
            else
                StatusAR

        /**
         * Unlike TravelResponse.amount, which is a Double, this amount is a String and needs
         * parsing before any arithmetic.
         */
        @SerializedName("Amount") var amount: String? = null
        @SerializedName("Attachment") var attachment: String? = null
        /**
         * This flag belongs to one member and is separate from the request-level IsClosed.
         */
        @SerializedName("IsClosed") var isClosed: Boolean = false
        @SerializedName("TIAgeGroup") var tiAgeGroup: TIAgeGroupBean? = null
        /**
         * This is declared as List, not ArrayList, so it is serializable only if the runtime list
         * is, as the ArrayList Gson builds is.
         */
        @SerializedName("TIRequestMemberPhotos") var tiRequestMemberPhotos: List<TIRequestMemberPhotosBean>? = null

        class TIAgeGroupBean : Serializable {
            @SerializedName("Id") var id: Int = 0
            var TitleEN: String? = null
            var TitleAR: String? = null
            /**
             * This is null when the key is missing, as with boostingPercentage in the booster
             * package.
             */
            @SerializedName("DiscountPercentage") var discountPercentage: Double? = null

            val title: String?
                get() = if (isEnglish())
                    TitleEN
                else
                    TitleAR
        }

        class TIRequestMemberPhotosBean : Serializable {
            var Id: Int = 0
            @SerializedName("Photo") var photo: String? = null
            var TIRequestMemberId: Int = 0
        }
    }
}
