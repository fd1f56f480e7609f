package net.velralor.app.models.services

import java.io.Serializable
import java.util.ArrayList

import net.velralor.app.classes.isEnglish
import net.velralor.app.models.user.AuthResponse

/**
 * All setters are private, so fields are filled only by reflection during deserialization and are
 * read-only elsewhere. Nullable Booleans keep an absent flag apart from false.
 */
class MyServicesResponse : Serializable {
    var MainServiceRequestItems: ArrayList<MainServiceRequestItemsBean>? = null
        private set
    var Id: Int? = null
        private set
    var Amount: Double = 0.0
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
    var RequestNo: String? = null
        private set
    var Latitude: String? = null
        private set
    var Longitude: String? = null
        private set
    var Location: String? = null
        private set
    var Time: String? = null
        private set
    var Notes: String? = null
        private set
    var NotesForUser: String? = null
        private set
    var NotesForEmployees: String? = null
        private set
    var AddedOn: String? = null
        private set
    var ModifiedOn: String? = null
        private set
    var UserId: Int? = null
        private set
    var IsClosed: Boolean? = null
        private set
    var IsPaid: Boolean? = null
        private set
    var ShowPayment: Boolean? = null
        private set
    var PaymentUrl: String? = null
        private set
    var User: AuthResponse? = null
        private set

    /**
     * Recomputed on every read, so it follows a language switch without reloading. It is null when
     * the field for the current language is absent.
     */
    val status: String?
        get() {
            return if (isEnglish()) {
                StatusEN
            } else {
                StatusAR
            }
        }
}
