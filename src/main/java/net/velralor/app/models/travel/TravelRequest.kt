package net.velralor.app.models.travel

import java.io.Serializable
import java.util.ArrayList

/**
 * Serializable needs every nested bean to be Serializable too. A field of another type makes
 * serialization fail at runtime.
 */
class TravelRequest : Serializable {
    var PackageId: Int = 0
    var CoveragePeriodId: Int = 0
    var NoOfMembers: Int = 0
    var Key: String? = null
    var UserTypeId: Int = 0
    var UserId: Int = 0
    /**
     * Nullable amounts keep "not set" apart from 0.0. The Int ids cannot, so unset reads as 0.
     */
    var Amount: Double? = null
    var TravelStartDate: String? = null
    var PolicyAmount: Double? = null
    var ServiceCharge: Double? = null
    var LIMOService: LimoData? = null
    var BoosterPackages: ArrayList<BoosterPackagesBean>? = null
    var RequestMembers: ArrayList<RequestMembersBean>? = null
    var paymentMethodType: String? = null
    var currentLang: Int = 0


    class LimoData : Serializable {
        var Id: Int = 0
        var Cost: Double? = null
        var PickupDateTime: String? = null
        var PickupLatitude: String? = null
        var PickupLongitude: String? = null
    }

    class BoosterPackagesBean : Serializable {
        var Id: Int = 0
        /**
         * Unlike the other amounts, BoosterAmount defaults to 0.0 and is never null.
         */
        var BoosterAmount: Double = 0.0
    }

    class RequestMembersBean : Serializable {
        var TIAgeGroupId: Int = 0
        var Amount: Double? = null
        var selectedPos: Int = 0
        var ageName: String? = null
        var agesList: ArrayList<String>? = null
        var TIRequestMemberPhotos: ArrayList<TIRequestMemberPhotosBean>? = null
    }

    class TIRequestMemberPhotosBean : Serializable {
        var Photo: String? = null
        var url: String? = null
    }
}
