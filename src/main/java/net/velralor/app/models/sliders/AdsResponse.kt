/*
 * Holds one ad as sent in JSON. It carries display data (title, photo, link, date range, active
 * and deleted flags) and audit fields naming who created, changed or deleted it.
 */
package net.velralor.app.models.sliders

import com.google.gson.annotations.SerializedName

class AdsResponse {
    /**
     * Keys here are camelCase, unlike the PascalCase keys of Slider and the services models, so
     * each annotation must match the sender's key exactly.
     */
    @SerializedName("id")
    var id: Int? = null

    @SerializedName("title")
    var title: String? = null

    @SerializedName("photoUrl")
    var photoUrl: String? = null

    @SerializedName("link")
    var link: String? = null

    /**
     * Dates are kept as raw strings. Nothing here parses them or checks them against the current
     * date.
     */
    @SerializedName("startDate")
    var startDate: String? = null

    @SerializedName("endDate")
    var endDate: String? = null

    @SerializedName("isActive")
    var isActive: Boolean? = null

    @SerializedName("isDeleted")
    var isDeleted: Boolean? = null

    @SerializedName("createUserId")
    var createUserId: String? = null

    @SerializedName("createDate")
    var createDate: String? = null

    @SerializedName("modifyUserId")
    var modifyUserId: String? = null

    @SerializedName("modifyDate")
    var modifyDate: String? = null

    @SerializedName("deteleUserId")
    var deteleUserId: String? = null

    @SerializedName("deleteDate")
    var deleteDate: String? = null

    @SerializedName("createdUser")
    var createdUser: String? = null

    @SerializedName("modifyUser")
    var modifyUser: String? = null

    @SerializedName("deteleUser")
    var deteleUser: String? = null
}
