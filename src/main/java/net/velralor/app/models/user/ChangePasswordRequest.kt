/*
 * Builds the JSON body for a password change. userId starts as an empty string, while both
 * passwords start as null.
 */
package net.velralor.app.models.user

import com.google.gson.annotations.SerializedName

class ChangePasswordRequest {
    @SerializedName("userId")
    var userId: String = ""

    @SerializedName("newPassword")
    var newPassword: String? = null

    @SerializedName("oldPassword")
    var oldPassword: String? = null
}
