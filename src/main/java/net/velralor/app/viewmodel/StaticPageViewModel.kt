/*
 * Fetches single-record text pages and the app settings, publishing each result as LiveData. Three
 * of the four request methods differ only in the endpoint and id they pass, and all of them write
 * into the same terms field. Each request method sets isLoading to true, enqueues its call, and
 * resets isLoading on both failure and response. Every endpoint returns a list, from which only
 * the first element is kept.
 */
package net.velralor.app.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import java.util.ArrayList

import net.velralor.app.models.Setting
import net.velralor.app.models.aboutus.AboutUsResponse
import net.velralor.app.models.aboutus.TermsResponse
import net.velralor.app.networking.TameenAPICall

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class StaticPageViewModel : ViewModel() {

    var data: MutableLiveData<AboutUsResponse> = MutableLiveData()
    var settingResponse: MutableLiveData<Setting> = MutableLiveData()
    /**
     * Shared by termsAndConditions, termsCompany and getCPage, so it holds whichever response
     * arrived last, not the last request made.
     */
    var terms: MutableLiveData<TermsResponse> = MutableLiveData()
    /**
     * Shared by every request here, so with two calls in flight the first reply already sets it
     * false.
     */
    var isLoading: MutableLiveData<Boolean> = MutableLiveData()

    fun aboutUs(){
        this.isLoading.value = true
    }

    fun termsAndConditions(termsId:Int){
        isLoading.value = true
        // A null apiInterface() means nothing is enqueued and isLoading remains true.
        val termsAndCondition: Call<ArrayList<TermsResponse>>? =
            TameenAPICall.apiInterface()?.getTermsAndCondition(termsId,"API_KEY_PLACEHOLDER")
        termsAndCondition?.enqueue(object :Callback<ArrayList<TermsResponse>>{
            override fun onFailure(call: Call<ArrayList<TermsResponse>>?, t: Throwable) {
                isLoading.value = false
            }

            override fun onResponse(
                call: Call<ArrayList<TermsResponse>>?,
                response: Response<ArrayList<TermsResponse>>?
            ) {
                // Cleared before the success check, so an error status also ends loading without
                // touching terms.
                isLoading.value = false
                if (response != null && response.isSuccessful){
                    // firstOrNull turns an empty list, or a null body, into a null value for
                    // observers.
                    terms.value = response.body()?.firstOrNull()
                }
            }
        })
    }
    fun termsCompany(companyId:Int){
        isLoading.value = true
        val companyTerms: Call<ArrayList<TermsResponse>>? =
            TameenAPICall.apiInterface()?.getCompanyTerms(companyId,"API_KEY_PLACEHOLDER")
        companyTerms?.enqueue(object :Callback<ArrayList<TermsResponse>>{
            override fun onFailure(call: Call<ArrayList<TermsResponse>>?, t: Throwable) {
                isLoading.value = false
            }

            override fun onResponse(
                call: Call<ArrayList<TermsResponse>>?,
                response: Response<ArrayList<TermsResponse>>?
            ) {
                isLoading.value = false
                if (response != null && response.isSuccessful){
                    // Writes to the same terms field as termsAndConditions, so observers cannot
                    // tell which endpoint produced it.
                    terms.value = response.body()?.firstOrNull()
                }
            }
        })
    }

    fun getCPage(pageId:Int){
        isLoading.value = true
        val cPages: Call<ArrayList<TermsResponse>>? =
            TameenAPICall.apiInterface()?.getCPages(pageId,"API_KEY_PLACEHOLDER")
        cPages?.enqueue(object :Callback<ArrayList<TermsResponse>>{
            override fun onFailure(call: Call<ArrayList<TermsResponse>>?, t: Throwable) {
                isLoading.value = false
            }

            override fun onResponse(
                call: Call<ArrayList<TermsResponse>>?,
                response: Response<ArrayList<TermsResponse>>?
            ) {
                isLoading.value = false
                if (response != null && response.isSuccessful){
                    // Only element zero is used; for example, a two-item reply keeps just the
                    // first page.
                    terms.value = response.body()?.firstOrNull()
                }
            }
        })
    }

    fun getSettings(){
        isLoading.value = true
        val settings: Call<ArrayList<Setting>>? =
            TameenAPICall.apiInterface()?.getSettings("API_KEY_PLACEHOLDER")
        settings?.enqueue(object : Callback<ArrayList<Setting>> {
            override fun onFailure(call: Call<ArrayList<Setting>>?, t: Throwable) {
                isLoading.value = false
            }

            override fun onResponse(
                call: Call<ArrayList<Setting>>?,
                response: Response<ArrayList<Setting>>?
            ) {
                isLoading.value = false
                if (response != null && response.isSuccessful){
                    // Stores only the first Setting, or null when the list is empty or the body is
                    // missing.
                    settingResponse.value = response.body()?.firstOrNull()
                }
            }

        })
    }

}
