/*
 * Gson model for a contact reply: a message, a success flag and a Data block of links, email,
 * phone, logo URL and integer androidVersion and iosVersion values.
 */
package net.velralor.app.models.contactus

import com.google.gson.annotations.SerializedName

class ContactModel {

    @SerializedName("message")
    var message: String? = null

    @SerializedName("success")
    var success: Boolean? = null

    @SerializedName("data")
    var data: Data = Data()

    /**
     * Every parameter has a default, so Data gets a no-argument constructor that Gson can use, and
     * absent keys stay null.
     */
    data class Data(
        @SerializedName("instagramPageLink")
        var instagramPageLink: String? = null,
        @SerializedName("facebookPageLink")
        var facebookPageLink: String? = null,
        @SerializedName("twiterAccountLink")
        var twiterAccountLink: String? = null,
        @SerializedName("whatsAppLink")
        var whatsAppLink: String? = null,
        @SerializedName("logoUrl")
        var logoUrl: String? = null,
        @SerializedName("email")
        var email: String? = null,
        @SerializedName("phone")
        var phone: String? = null,
        @SerializedName("androidVersion")
        var androidVersion: Int? = null,
        @SerializedName("iosVersion")
        var iosVersion: Int? = null,
    )
}
