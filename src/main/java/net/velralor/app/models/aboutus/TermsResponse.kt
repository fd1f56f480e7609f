/*
 * Gson model for a terms reply whose title, terms and content each come as a separate Arabic and
 * English key; the three getters each pick one side of their pair.
 */
package net.velralor.app.models.aboutus

import com.google.gson.annotations.SerializedName

import net.velralor.app.classes.isEnglish

class TermsResponse {

    @SerializedName("ContentAR")
    var ContentAR: String? = null

    @SerializedName("ContentEN")
    var ContentEN: String? = null

    @SerializedName("Id")
    var Id: String? = null

    @SerializedName("TermsAR")
    var TermsAR: String? = null

    @SerializedName("TermsEN")
    var TermsEN: String? = null

    @SerializedName("TitleAR")
    var TitleAR: String? = null

    @SerializedName("TitleEN")
    var TitleEN: String? = null

    /**
     * Each getter reads isEnglish on every call, so its result follows that value; a missing key
     * in the chosen language gives null rather than falling back to the other.
     */
    val title: String?
        get() = if (isEnglish) TitleEN else TitleAR

    val terms: String?
        get() = if (isEnglish) TermsEN else TermsAR

    val content: String?
        get() = if (isEnglish) ContentEN else ContentAR


}
