/*
 * Models one service request returned by the server: its items, amount, location, time, notes,
 * payment flags, owning user, and status text in Arabic and English. All fields have private
 * setters, so other classes only read them. The status getter picks StatusEN or StatusAR through
 * isEnglish() on each read.
 */
package net.velralor.app.models.services

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.ArrayList

import net.velralor.app.classes.isEnglish
import net.velralor.app.models.user.AuthResponse

class MyServicesResponse : Serializable {
    /**
     * Null, not an empty list, when the response has no MainServiceRequestItems key.
     */
    @SerializedName("MainServiceRequestItems") var mainServiceRequestItems: ArrayList<MainServiceRequestItemsBean>? = null
        private set
    var Id: Int? = null
        private set
    @SerializedName("Amount") var amount: Double = 0.0
        private set
    var CategoryId: Int? = null
        private set
    var AdminUserId: Int? = null
        private set
    var IsAdminReaded: Boolean? = null
        private set
    var StatusAR: String? = null
        private set
    var StatusEN: String? = null
        private set
    @SerializedName("RequestNo") var requestNo: String? = null
        private set
    /**
     * Coordinates stay strings as sent, and either may be null. Any numeric use needs a parse
     * first.
     */
    @SerializedName("Latitude") var latitude: String? = null
        private set
    @SerializedName("Longitude") var longitude: String? = null
        private set
    var Location: String? = null
        private set
    @SerializedName("Time") var time: String? = null
        private set
    @SerializedName("Notes") var notes: String? = null
        private set
    @SerializedName("NotesForUser") var notesForUser: String? = null
        private set
    var NotesForEmployees: String? = null
        private set
    @SerializedName("AddedOn") var addedOn: String? = null
        private set
    var ModifiedOn: String? = null
        private set
    var UserId: Int? = null
        private set
    var IsClosed: Boolean? = null
        private set
    /**
     * These nullable Booleans have three states: true, false, or null when the key is missing. A
     * check such as isPaid == true treats a missing key as false.
     */
    @SerializedName("IsPaid") var isPaid: Boolean? = null
        private set
    @SerializedName("ShowPayment") var showPayment: Boolean? = null
        private set
    @SerializedName("PaymentUrl") var paymentUrl: String? = null
        private set
    var User: AuthResponse? = null
        private set

    val status: String?
        get() {
            return if (isEnglish()) {
                StatusEN
            } else {
                StatusAR
            }
        }
}
