/*
 * Gson model with email, message and name keys; fields left null are omitted when serialized with
 * default Gson settings.
 */
package net.velralor.app.models.contactus

import com.google.gson.annotations.SerializedName

class SendMessageRequest {
    @SerializedName("email")
    var email: String? = null

    @SerializedName("message")
    var message: String? = null

    @SerializedName("name")
    var name: String? = null
}
