/*
 * Links one request item to its service option and amount. Private setters leave every field
 * read-only to other classes.
 */
package net.velralor.app.models.services

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class MainServiceRequestItemsBean : Serializable {
    var Id: Int? = null
        private set
    var MainServicesOptionId: Int? = null
        private set
    var Amount: Double = 0.0
        private set
    @SerializedName("MainServiceOption") var mainServiceOption: MainServiceOptionBean? = null
        private set
}
