/*
 * Fetches company lists from the server through two Retrofit queries: one is keyed by a company id
 * and the other by a price, and both are filtered by country and a showIn value. Each method sets
 * isLoading and enqueues its request. The callback then publishes the list to companyArrayList and
 * clears isLoading, so a screen observes these fields rather than receiving a return value.
 */
package net.velralor.app.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import java.util.ArrayList

import net.velralor.app.models.companies.CompanyResponse
import net.velralor.app.networking.TameenAPICall

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CompaniesViewModel : ViewModel() {
    /**
     * Both fetch methods write this field, so observers hold whichever reply arrived last.
     */
    var companyArrayList: MutableLiveData<ArrayList<CompanyResponse>> = MutableLiveData()
    var isLoading: MutableLiveData<Boolean> = MutableLiveData()
    var isError: MutableLiveData<Boolean> = MutableLiveData()
    var isListEmpty: MutableLiveData<Boolean> = MutableLiveData()

    fun getCompanies(companyId: Int, countryId: Int, showIn: Int) {
        isLoading.value = true
        val companyResponseCall =
            TameenAPICall.apiInterface()?.getCompanies(
                companyId, countryId, showIn, "YOUR_API_KEY"
            )

        companyResponseCall?.enqueue(object : Callback<ArrayList<CompanyResponse>> {
            override fun onResponse(
                call: Call<ArrayList<CompanyResponse>>,
                response: Response<ArrayList<CompanyResponse>>
            ) {
                // isSuccessful covers status codes 200 to 299. Any other status changes only
                // isLoading, and the list keeps its previous value, which may be a null body.
                if (response.isSuccessful) {
                    companyArrayList.value = response.body()
                    // This class only ever sets isError to false, and only after a successful
                    // reply.
                    isError.value = false
                }
                isLoading.value = false
            }

            // A network failure only clears isLoading and leaves companyArrayList and isError
            // untouched.
            override fun onFailure(call: Call<ArrayList<CompanyResponse>>, t: Throwable) {
                isLoading.value = false
            }

        })
    }

    fun getComprehensiveCompanies(price: String, countryId: Int, showIn: Int) {
        isLoading.value = true
        val companyResponseCall =
            TameenAPICall.apiInterface()?.getComprehensiveCompanies(price, countryId, showIn, "YOUR_API_KEY")

        companyResponseCall?.enqueue(object : Callback<ArrayList<CompanyResponse>> {
            override fun onResponse(
                call: Call<ArrayList<CompanyResponse>>,
                response: Response<ArrayList<CompanyResponse>>
            ) {
                if (response.isSuccessful) {
                    companyArrayList.value = response.body()
                    isError.value = false
                }
                isLoading.value = false
            }

            // This is the same handling as in getCompanies: a failure publishes no list.
            override fun onFailure(call: Call<ArrayList<CompanyResponse>>, t: Throwable) {
                isLoading.value = false
            }
        })
    }
}
