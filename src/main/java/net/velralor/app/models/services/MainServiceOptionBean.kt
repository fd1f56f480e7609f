/*
 * Holds one service option decoded from JSON, with Arabic and English copies of each title. Each
 * getter picks a copy through isEnglish() on every read, so the language is never fixed at decode
 * time.
 */
package net.velralor.app.models.services

import com.google.gson.annotations.SerializedName

import java.io.Serializable

import net.velralor.app.classes.isEnglish

class MainServiceOptionBean : Serializable {

    var Id: Int? = null
    var MainServiceTitleAR: String? = null
    var MainServiceTitleEN: String? = null
    var CategoryTitleAR: String? = null
    var CategoryTitleEN: String? = null
    var MainCategoryTitleAR: String? = null
    var MainCategoryTitleEN: String? = null
    var TitleAR: String? = null
    var TitleEN: String? = null
    var ServiceId: Int? = null
    /**
     * Read from the key Amount. Unlike the nullable fields, it stays 0.0 when the key is missing.
     */
    @SerializedName("Amount") var amount: Double = 0.0
    var NoOfTimes: Int? = null


    fun getMainCategoryTitle(): String? {
        return if (isEnglish()) {
            MainCategoryTitleEN
        } else {
            MainCategoryTitleAR
        }
    }


    fun getCategoryTitle(): String? {
        return if (isEnglish()) {
            CategoryTitleEN
        } else {
            CategoryTitleAR
        }
    }

    /**
     * A computed getter, so it follows the language at each call. It returns null when the chosen
     * copy is absent, even if the other language is set.
     */
    val mainServiceTitle: String? get() {
        return if (isEnglish()) {
            MainServiceTitleEN
        } else {
            MainServiceTitleAR
        }
    }

    val title: String? get() {
        return if (isEnglish()) {
            TitleEN
        } else {
            TitleAR
        }
    }

}
