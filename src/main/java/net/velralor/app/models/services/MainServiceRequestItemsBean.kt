package net.velralor.app.models.services

import java.io.Serializable

/**
 * Setters are private, so only reflection-based deserialization fills these fields.
 */
class MainServiceRequestItemsBean : Serializable {
    var Id: Int? = null
        private set
    var MainServicesOptionId: Int? = null
        private set
    var Amount: Double = 0.0
        private set
    var MainServiceOption: MainServiceOptionBean? = null
        private set
}
