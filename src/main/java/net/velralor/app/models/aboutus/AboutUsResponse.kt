/*
 * Gson model for an about-us reply: a message, a success flag and a Data block holding Arabic and
 * English text plus a logo URL.
 */
package net.velralor.app.models.aboutus

import com.google.gson.annotations.SerializedName

import net.velralor.app.classes.isEnglish

class AboutUsResponse {

    @SerializedName("message")
    var message: String? = null

    @SerializedName("success")
    var success: Boolean? = null

    @SerializedName("data")
    var data: Data = Data()

    class Data {

        @SerializedName("aboutAr")
         private var aboutUsAr: String? = null

        @SerializedName("aboutEn")
        private var aboutUsEn: String? = null

        @SerializedName("logoUrl")
        private var logoUrl: String? = null

        // Both text fields are private, so only this getter exposes them; it returns the English
        // text when isEnglish is true, else the Arabic, and either may be null.
        val aboutUs: String?
            get() = if (isEnglish) aboutUsEn else aboutUsAr
    }

}
