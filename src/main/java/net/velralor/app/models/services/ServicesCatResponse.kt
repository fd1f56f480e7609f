package net.velralor.app.models.services

import java.io.Serializable

import net.velralor.app.classes.isEnglish

/**
 * Id and the parent-category fields stay publicly settable; the rest are read-only outside
 * deserialization. The Required flags are null when absent, not false.
 */
class ServicesCatResponse : Serializable {

    var Id: Int? = null
    var TitleAR: String? = null
        private set
    var TitleEN: String? = null
        private set
    var Photo: String? = null
        private set
    var ParentCategoryEN: String? = null
    var ParentCategoryAR: String? = null
    var ParentCategoryId: Int? = null
    var NotesRequired: Boolean? = null
        private set
    var TimeRequired: Boolean? = null
        private set
    var LocationRequired: Boolean? = null
        private set
    var IsLastLevelCategory: Boolean? = null
        private set


    fun getTitle(): String? {
        return if (isEnglish()) {
            TitleEN
        } else {
            TitleAR
        }
    }

}
