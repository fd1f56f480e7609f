/*
 * Describes a travel policy request as a tree of Gson-mapped fields: members with their photos,
 * booster packages and an optional limo booking. The outer class and every nested class implement
 * Serializable, as does ArrayList, so the whole graph can be written with Java serialization. Int
 * fields default to 0 and most amounts to null when a value is never set or is absent from the
 * JSON.
 */
package net.velralor.app.models.travel

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.ArrayList

class TravelRequest : Serializable {
    @SerializedName("PackageId") var packageId: Int = 0
    @SerializedName("CoveragePeriodId") var coveragePeriodId: Int = 0
    @SerializedName("NoOfMembers") var noOfMembers: Int = 0
    @SerializedName("Key") var key: String? = null
    @SerializedName("UserTypeId") var userTypeId: Int = 0
    @SerializedName("UserId") var userId: Int = 0
    @SerializedName("Amount") var amount: Double? = null
    @SerializedName("TravelStartDate") var travelStartDate: String? = null
    @SerializedName("PolicyAmount") var policyAmount: Double? = null
    @SerializedName("ServiceCharge") var serviceCharge: Double? = null
    @SerializedName("LIMOService") var lIMOService: LimoData? = null
    @SerializedName("BoosterPackages") var boosterPackages: ArrayList<BoosterPackagesBean>? = null
    @SerializedName("RequestMembers") var requestMembers: ArrayList<RequestMembersBean>? = null
    var paymentMethodType: String? = null
    var currentLang: Int = 0


    /**
     * LimoData keeps the pickup coordinates as strings rather than numbers, so any numeric use
     * needs parsing.
     */
    class LimoData : Serializable {
        @SerializedName("Id") var id: Int = 0
        @SerializedName("Cost") var cost: Double? = null
        @SerializedName("PickupDateTime") var pickupDateTime: String? = null
        @SerializedName("PickupLatitude") var pickupLatitude: String? = null
        @SerializedName("PickupLongitude") var pickupLongitude: String? = null
    }

    class BoosterPackagesBean : Serializable {
        @SerializedName("Id") var id: Int = 0
        /**
         * Unlike the other amounts, boosterAmount defaults to 0.0 and is never null.
         */
        @SerializedName("BoosterAmount") var boosterAmount: Double = 0.0
    }

    class RequestMembersBean : Serializable {
        @SerializedName("TIAgeGroupId") var tiAgeGroupId: Int = 0
        @SerializedName("Amount") var amount: Double? = null
        var selectedPos: Int = 0
        var ageName: String? = null
        var agesList: ArrayList<String>? = null
        @SerializedName("TIRequestMemberPhotos") var tiRequestMemberPhotos: ArrayList<TIRequestMemberPhotosBean>? = null
    }

    class TIRequestMemberPhotosBean : Serializable {
        @SerializedName("Photo") var photo: String? = null
        /**
         * Only photo is mapped to a JSON key. Without an annotation, url falls under Gson's
         * default field naming.
         */
        var url: String? = null
    }
}
