/*
 * Fetches four option lists for a travel request and submits that request, publishing every result
 * through MutableLiveData that a screen observes. Each method sets isLoading to true, enqueues a
 * Retrofit call and clears isLoading in both callbacks. isLoading, isError and isListEmpty are
 * therefore shared by all five methods, and calls can run side by side with no order enforced
 * between them. The submit path reads the raw reply as text and publishes it as a string, with
 * "-1" standing for a reply that could not be read.
 */
package net.velralor.app.viewmodel

import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import java.io.BufferedReader
import java.io.InputStreamReader

import net.velralor.app.models.myPolicy.LimoServiceResponse
import net.velralor.app.models.myPolicy.TravelResponse
import net.velralor.app.models.travel.TravelRequest
import net.velralor.app.networking.TameenAPICall

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AddMembersViewModel : ViewModel() {

    /**
     * Set only with a non-empty plan list from getPlans; an empty or null reply leaves the
     * previous value in place.
     */
    var plansArrayList = MutableLiveData<ArrayList<TravelResponse>>()
    var agesArrayList = MutableLiveData<ArrayList<TravelResponse.TIRequestMembersBean.TIAgeGroupBean>>()
    var servicesArrayList = MutableLiveData<ArrayList<TravelResponse.TIRequestBoosterPackagesBean.TIBoosterPackageBean>>()
    var limoArrayList = MutableLiveData<ArrayList<LimoServiceResponse>>()

    /**
     * Holds the trimmed reply text from requestTravel, or "-1" when the body could not be read; it
     * is not set for statuses other than 200 or for network failures.
     */
    var requestTiResponse = MutableLiveData<String>()

    var isLoading = MutableLiveData<Boolean>()
    var isError = MutableLiveData<Boolean>()
    /**
     * Only ever set to true in this class, by getPlans, getService and getLimoService when the
     * reply is empty or null.
     */
    var isListEmpty = MutableLiveData<Boolean>()

    /**
     * enqueue runs the request off the main thread, and Retrofit on Android posts the callbacks
     * back to it, which assigning LiveData.value requires.
     */
    fun getPlans(id: Int, userTypeId: Int, packageId: Int, coveragePeriodId: Int) {
        isLoading.value = true
        val plansCall: Call<ArrayList<TravelResponse>>? = TameenAPICall.apiInterface()?.getTIPlans(
            id,
            userTypeId,
            packageId,
            coveragePeriodId,
            "YOUR_API_KEY"
        )
        plansCall?.enqueue(object : Callback<ArrayList<TravelResponse>> {
            override fun onResponse(
                call: Call<ArrayList<TravelResponse>>,
                response: Response<ArrayList<TravelResponse>>
            ) {
                // A non-2xx status skips both branches, so only isLoading changes and isError
                // keeps its earlier value.
                if (response.isSuccessful) {
                    // A successful reply of [] counts as an error as well as an empty list, so
                    // isError reads true even though the request itself succeeded.
                    if (response.body() != null && response.body()!!.size > 0) {
                        plansArrayList.value = response.body()
                        isError.value = false
                    } else {
                        isListEmpty.value = true
                        isError.value = true
                    }
                }
                isLoading.value = false
            }

            // Network or parse failures only clear the loading flag; no error flag is raised.
            override fun onFailure(call: Call<ArrayList<TravelResponse>>, t: Throwable) {
                isLoading.value = false
            }
        })
    }

    fun getAges(id: Int) {
        isLoading.value = true
        val agesCall: Call<ArrayList<TravelResponse.TIRequestMembersBean.TIAgeGroupBean>>? =
            TameenAPICall.apiInterface()?.getTIAgeGroups(id, "YOUR_API_KEY")
        agesCall?.enqueue(object : Callback<ArrayList<TravelResponse.TIRequestMembersBean.TIAgeGroupBean>> {
            override fun onResponse(
                call: Call<ArrayList<TravelResponse.TIRequestMembersBean.TIAgeGroupBean>>,
                response: Response<ArrayList<TravelResponse.TIRequestMembersBean.TIAgeGroupBean>>
            ) {
                // Unlike the other list loaders, ages are published without a null or size check,
                // so an empty or null body reaches agesArrayList and isError is still set to
                // false.
                if (response.isSuccessful) {
                    agesArrayList.value = response.body()
                    isError.value = false
                }
                isLoading.value = false
            }

            override fun onFailure(
                call: Call<ArrayList<TravelResponse.TIRequestMembersBean.TIAgeGroupBean>>,
                t: Throwable
            ) {
                isLoading.value = false
            }
        })
    }

    fun getService(id: Int) {
        isLoading.value = true
        val servicesCall: Call<ArrayList<TravelResponse.TIRequestBoosterPackagesBean.TIBoosterPackageBean>>? =
            TameenAPICall.apiInterface()?.getTIBoosterPackages(id, "YOUR_API_KEY")
        servicesCall?.enqueue(object : Callback<ArrayList<TravelResponse.TIRequestBoosterPackagesBean.TIBoosterPackageBean>> {
            override fun onResponse(
                call: Call<ArrayList<TravelResponse.TIRequestBoosterPackagesBean.TIBoosterPackageBean>>,
                response: Response<ArrayList<TravelResponse.TIRequestBoosterPackagesBean.TIBoosterPackageBean>>
            ) {
                if (response.isSuccessful) {
                    // Same empty-list rule as getPlans: a null body or size 0 raises both
                    // isListEmpty and isError.
                    if (response.body() != null && response.body()!!.size > 0) {
                        servicesArrayList.value = response.body()
                        isError.value = false
                    } else {
                        isListEmpty.value = true
                        isError.value = true
                    }
                }
                isLoading.value = false
            }

            override fun onFailure(
                call: Call<ArrayList<TravelResponse.TIRequestBoosterPackagesBean.TIBoosterPackageBean>>,
                t: Throwable
            ) {
                isLoading.value = false
            }
        })
    }

    /**
     * Follows the same flag rules as getPlans, writing its list to limoArrayList.
     */
    fun getLimoService(id: Int) {
        isLoading.value = true
        val limoCall: Call<ArrayList<LimoServiceResponse>>? =
            TameenAPICall.apiInterface()?.getTILIMOServices(id, "YOUR_API_KEY")
        limoCall?.enqueue(object : Callback<ArrayList<LimoServiceResponse>> {
            override fun onResponse(
                call: Call<ArrayList<LimoServiceResponse>>,
                response: Response<ArrayList<LimoServiceResponse>>
            ) {
                if (response.isSuccessful) {
                    if (response.body() != null && response.body()!!.size > 0) {
                        limoArrayList.value = response.body()
                        isError.value = false
                    } else {
                        isListEmpty.value = true
                        isError.value = true
                    }
                }
                isLoading.value = false
            }

            override fun onFailure(
                call: Call<ArrayList<LimoServiceResponse>>,
                t: Throwable
            ) {
                isLoading.value = false
            }
        })
    }

    /**
     * Posts through apiInterfaceTravel rather than apiInterface and passes no key argument; the
     * reply is read as raw text rather than parsed into a model.
     */
    fun requestTravel(travelRequest: TravelRequest) {
        isLoading.value = true
        val travelRequestCall: Call<ResponseBody>? =
            TameenAPICall.apiInterfaceTravel()?.tIRequest(travelRequest)
        travelRequestCall?.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(
                call: Call<ResponseBody>,
                response: Response<ResponseBody>
            ) {
                // Only an exact 200 is read; any other status, including other 2xx codes,
                // publishes nothing and only clears isLoading.
                if (response.code() == 200) {
                    var out_response = ""
                    try {
                        val output = response.body()
                        // A null body makes the reader setup throw inside the outer try, so
                        // the failure code -1 is published.
                        val reader = BufferedReader(InputStreamReader(output?.byteStream()))
                        val out = StringBuilder()
                        val newLine = System.getProperty("line.separator")
                        var line: String?
                        while (reader.readLine().also { line = it } != null) {
                            out.append(line)
                            out.append(newLine)
                        }
                        out_response = out.toString()
                        // The inner try keeps a logging failure from throwing away a body that was
                        // already read.
                        try {
                            Log.d("outResponse", "" + out_response)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    } catch (e: Exception) {
                        // A reply that cannot be read is the general failure.
                        e.printStackTrace()
                        out_response = "-1"
                    }
                    // Both replaces run after success and after failure. For a one-line body "42"
                    // with its quotes, the loop yields that text plus a newline, dropping the
                    // quotes leaves 42 and a newline, and dropping \n (the line separator on
                    // Android) leaves 42. A multi-line body is joined with no separator, and "-1"
                    // passes through unchanged.
                    out_response = out_response.replace("\"", "")
                    out_response = out_response.replace("\n", "")
                    requestTiResponse.value = out_response
                }
                isLoading.value = false
            }

            override fun onFailure(
                call: Call<ResponseBody>,
                t: Throwable
            ) {
                isLoading.value = false
            }
        })
    }
}
