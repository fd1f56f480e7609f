/*
 * Selectable name and image item; clone returns a shallow field-by-field copy through
 * Object.clone, so isSelected can change on the copy alone.
 */
package net.velralor.app.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CustomDialog : Cloneable {

    @SerializedName("name")
    @Expose
    var name: String? = null

    @SerializedName("image")
    @Expose
    var image: String? = null

    var isSelected: Boolean = false

    var systemName: String? = null

    var id: Int? = null

    @Throws(CloneNotSupportedException::class)
    override fun clone(): Any {
        return super.clone()
    }

}
