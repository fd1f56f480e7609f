/*
 * Status, message and two extra values from a response; code outside the class can read status but
 * cannot assign it, and Gson writes the field directly.
 */
package net.velralor.app.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ResponseMessage {
    @SerializedName("Message")
    @Expose
    val message = ""
    @SerializedName("Status")
    @Expose
    var status: Int = 0
        private set

    @SerializedName("Value")
    @Expose
    val value = ""

    @SerializedName("Value2")
    @Expose
    val value2 = ""
}
