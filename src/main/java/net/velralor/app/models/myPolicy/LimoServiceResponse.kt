package net.velralor.app.models.myPolicy

import java.io.Serializable
import net.velralor.app.classes.isEnglish

/**
 * Id has a public setter. All other properties are read-only outside this class.
 */
class LimoServiceResponse : Serializable {
    var Id: Int = 0
    var TitleEN: String? = null
        private set
    var TitleAR: String? = null
        private set
    var Cost: Double? = null
        private set

    var PickupDateTime: String? = null
        private set
    var PickupLongitude: String? = null
        private set
    var PickupLatitude: String? = null
        private set


    /**
     * Picks TitleEN or TitleAR by language with no fallback, so it is null when that field is
     * missing.
     */
    val title: String?
        get() = if (isEnglish())
            TitleEN
        else
            TitleAR
}
