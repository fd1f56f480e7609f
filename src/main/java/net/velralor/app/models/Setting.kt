/*
 * Gson model for app-wide settings: contact and social links, ad fields, titles and service
 * charges.
 */
package net.velralor.app.models

import com.google.gson.annotations.SerializedName

class Setting {
    @SerializedName("AdLink") var adLink:String?=null
    @SerializedName("AdPhoto") var adPhoto:String?=null

    /**
     * Fields without SerializedName, such as UserAutoActive or TIDocument, match only a JSON key
     * that spells the field name exactly under Gson's default naming.
     */
    var UserAutoActive:String?=null
    var Address:String?=null
    @SerializedName("AppStore") var appStore:String?=null
    var Email:String?=null
    @SerializedName("Facebook") var facebook:String?=null
    @SerializedName("GooglePlay") var googlePlay:String?=null
    @SerializedName("Instagram") var instagram:String?=null
    @SerializedName("Snapchat") var snapchat:String?=null
    var TitleAR:String?=null
    var TitleEN:String?=null
    @SerializedName("Twitter") var twitter:String?=null
    @SerializedName("Phone") var phone:String?=null
    @SerializedName("YouTube") var youTube:String?=null
    var TIDocument:String?=null

    /**
     * Service charges arrive as strings, while the alert counts are Int and stay 0 when their keys
     * are absent.
     */
    @SerializedName("BoatServiceCharge") var boatServiceCharge:String?=null
    var AlertDailyCount:Int=0
    var AlertTotalCount:Int=0

    var TIServiceCharge:String?=null

    var TPLServiceCharge:String?=null
}
