/*
 * Holds one slider entry with an id, photo and link, read from PascalCase JSON keys.
 */
package net.velralor.app.models.sliders

import com.google.gson.annotations.SerializedName

class Slider {
    @SerializedName("Id")
    var id: Int? = null

    @SerializedName("Photo")
    var photo: String? = null

    @SerializedName("Link")
    var link: String? = null
}
