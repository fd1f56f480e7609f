/*
 * Generic success, message and data envelope; Gson turns an untyped data value into maps, lists,
 * strings, numbers or booleans.
 */
package net.velralor.app.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ResponseBodyResponseModel {
    @SerializedName("success")
    @Expose
    var success: Boolean = false
    @SerializedName("message")
    @Expose
    var message = ""
    @SerializedName("data")
    @Expose
    var data: Any? = null
}
