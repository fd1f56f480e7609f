package net.velralor.app.models.myPolicy

import java.io.Serializable
import net.velralor.app.classes.isEnglish

/**
 * Nested beans and list elements are written along with this object, so each must stay
 * Serializable or serialization throws NotSerializableException.
 */
class TravelResponse : Serializable {
    var Id: Int = 0
        private set
    var UserId: Int = 0
        private set
    var TIUserTypeId: Int = 0
        private set
    var TIPackageId: Int = 0
        private set
    var TICoveragePeriodId: Int = 0
        private set
    var NoOfMembers: Int = 0
        private set
    var TravelStartDate: String? = null
        private set
    var AddedOnDate: String? = null
        private set
    var StatusEN: String? = null
        private set
    var StatusAR: String? = null
        private set

    /**
     * Has no fallback to the other language: null when the chosen field is absent.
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
    var Amount: Double? = null
        private set
    var Attachment: String? = null
        private set
    var RequestNo: String? = null
        private set
    var TIPackage: TIPackageBean? = null
        private set
    var User: UserBean? = null
        private set
    var TIUserType: TIUserTypeBean? = null
        private set
    var TICoveragePeriod: TICoveragePeriodBean? = null
        private set
    /**
     * These lists may be null as well as empty, so callers must handle both cases.
     */
    var TIRequestBoosterPackages: ArrayList<TIRequestBoosterPackagesBean>? = null
        private set
    var TIRequestLIMOServices: ArrayList<TIRequestLIMOServicesBean>? = null
        private set
    var TIRequestMembers: ArrayList<TIRequestMembersBean>? = null
        private set

    class TIPackageBean : Serializable {
        var Id: Int = 0
        var TitleEN: String? = null
        var TitleAR: String? = null

        val title: String?
            get() = if (isEnglish())
                TitleEN
            else
                TitleAR
    }

    /**
     * Every field is private with no accessor, so companyName is the only value readable outside
     * this class.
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
        var Id: Int = 0
        var TitleEN: String? = null
        var TitleAR: String? = null

        val title: String?
            get() = if (isEnglish())
                TitleEN
            else
                TitleAR
    }

    class TICoveragePeriodBean : Serializable {
        var Id: Int = 0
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
        var TIBoosterPackage: TIBoosterPackageBean? = null

        class TIBoosterPackageBean : Serializable {
            var Id: Int = 0
            var TitleEN: String? = null
            var TitleAR: String? = null
            var BoostingPercentage: Double? = null
            var DescriptionEN: String? = null
            var DescriptionAR: String? = null

            val title: String?
                get() = if (isEnglish())
                    TitleEN
                else
                    TitleAR


            val description: String?
                get() = if (isEnglish())
                    DescriptionEN
                else
                    DescriptionAR
        }
    }

    class TIRequestLIMOServicesBean : Serializable {
        var Id: Int = 0
        var TIRequestId: Int = 0
        var TILIMOServiceId: Int = 0
        var PickupDateTime: String? = null
        var PickupLatitude: String? = null
        var PickupLongitude: String? = null

        /**
         * Shares LimoServiceResponse, which must therefore stay Serializable for this bean to
         * serialize.
         */
        var TILIMOService: LimoServiceResponse? = null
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
         * Unlike TravelResponse.Amount, which is a Double, this Amount is a String and needs
         * parsing before any arithmetic.
         */
        var Amount: String? = null
        var Attachment: String? = null
        var IsClosed: Boolean = false
        var TIAgeGroup: TIAgeGroupBean? = null
        /**
         * Typed as List, so whatever list instance is stored here must itself be serializable.
         */
        var TIRequestMemberPhotos: List<TIRequestMemberPhotosBean>? = null

        class TIAgeGroupBean : Serializable {
            var Id: Int = 0
            var TitleEN: String? = null
            var TitleAR: String? = null
            var DiscountPercentage: Double? = null

            val title: String?
                get() = if (isEnglish())
                    TitleEN
                else
                    TitleAR
        }

        class TIRequestMemberPhotosBean : Serializable {
            var Id: Int = 0
            var Photo: String? = null
            var TIRequestMemberId: Int = 0
        }
    }
}
