package net.velralor.app.models.services

import com.google.gson.annotations.SerializedName

import java.io.Serializable

import net.velralor.app.classes.isEnglish

/**
 * id and the parent-category fields stay publicly settable; the rest are read-only outside
 * deserialization. The Required flags are null when absent, not false.
 */
class ServicesCatResponse : Serializable {

    @SerializedName("Id") var id: Int? = null
    var TitleAR: String? = null
        private set
    var TitleEN: String? = null
        private set
    @SerializedName("Photo") var photo: String? = null
        private set
    var ParentCategoryEN: String? = null
    var ParentCategoryAR: String? = null
    var ParentCategoryId: Int? = null
    @SerializedName("NotesRequired") var notesRequired: Boolean? = null
        private set
    @SerializedName("TimeRequired") var timeRequired: Boolean? = null
        private set
    @SerializedName("LocationRequired") var locationRequired: Boolean? = null
        private set
    @SerializedName("IsLastLevelCategory") var isLastLevelCategory: Boolean? = null
        private set


    val title: String? get() {
        return if (isEnglish()) {
            TitleEN
        } else {
            TitleAR
        }
    }

}
