/*
 * Drives a comprehensive policy flow against the server. It loads a company's services, quotes an
 * amount for a price, submits a policy request with its files and choices, and checks a discount
 * code. Each method sets isLoading, enqueues one Retrofit call, and lets its callback write one
 * result LiveData before clearing isLoading. The three text-returning calls read the reply body
 * line by line, then strip double quotes and newlines, so observers receive the bare value the
 * server sent. The methods can be called in any order, and they share only isLoading and isError.
 */
package net.velralor.app.viewmodel

import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import java.io.BufferedReader
import java.io.InputStreamReader
import java.util.ArrayList

import net.velralor.app.models.Boat.ServiceResponse
import net.velralor.app.networking.TameenAPICall

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ComprehensiveViewModel : ViewModel() {
    /**
     * Set only when a successful reply carries a non-empty list.
     */
    var servicesArrayList: MutableLiveData<ArrayList<ServiceResponse>> = MutableLiveData()
    var amountResponse: MutableLiveData<String> = MutableLiveData()
    var requestComprehensiveResponse: MutableLiveData<String> = MutableLiveData()
    var applyDiscountResponse: MutableLiveData<String> = MutableLiveData()
    var isLoading: MutableLiveData<Boolean> = MutableLiveData()
    var isError: MutableLiveData<Boolean> = MutableLiveData()
    var isListEmpty: MutableLiveData<Boolean> = MutableLiveData()


    fun getService(id: Int) {
        isLoading.value = true
        val serviceResponseCall = TameenAPICall.apiInterface()?.getCompanyServices(id, "YOUR_API_KEY")

        serviceResponseCall?.enqueue(object : Callback<ArrayList<ServiceResponse>> {
            override fun onResponse(
                call: Call<ArrayList<ServiceResponse>>,
                response: Response<ArrayList<ServiceResponse>>
            ) {
                // A successful reply with a null or empty list sets both isListEmpty and isError.
                // For example, an empty array has size 0 and takes the else branch.
                if (response.isSuccessful) {
                    val services = response.body()
                    if (services != null && services.size > 0) {
                        servicesArrayList.value = response.body()
                        isError.value = false
                    } else {
                        isListEmpty.value = true
                        isError.value = true
                    }
                }
                isLoading.value = false
            }

            // A transport failure publishes no list and no error flag; only isLoading changes.
            override fun onFailure(call: Call<ArrayList<ServiceResponse>>, t: Throwable) {
                isLoading.value = false
            }

        })
    }

    fun getAmount(price: Double, companyId: Int) {
        isLoading.value = true
        val serviceAmountCall =
            TameenAPICall.apiInterface()?.getComprehensivePolicyAmount(price, companyId, "YOUR_API_KEY")
        serviceAmountCall?.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                // Only status 200 is read. Any other status, including other 2xx codes, leaves
                // amountResponse unchanged and only clears isLoading.
                if (response.code() == 200) {
                    val outResponse: String?
                    var e: Exception? = null
                    var fullString: String? = ""

                    try {
                        // The !! throws when the body is null, and the catch below handles that
                        // exception like any read error.
                        val reader = BufferedReader(InputStreamReader(response.body()!!.byteStream()))
                        val sb = StringBuilder()
                        var line: String?
                        val separator = System.getProperty("line.separator")
                        line = reader.readLine()
                        // readLine drops each line ending, and the loop adds the system separator
                        // back after every line, including the last.
                        while (line != null) {
                            sb.append(line)
                            sb.append(separator)
                            line = reader.readLine()
                        }
                        // This is assigned only after the whole body is read, so after any
                        // exception fullString keeps its initial empty string.
                        fullString = sb.toString()
                    } catch (exception: Exception) {
                        e = exception
                    }

                    // On a read error this branch still yields fullString, which is empty, so
                    // getAmount publishes an empty string where the other two text calls publish
                    // -1.
                    outResponse = e?.run {
                        printStackTrace()
                        fullString
                    } ?: run {
                        Log.d("outResponse", "" + fullString)
                        fullString
                    }

                    // Worked example: a body holding the quoted text "250.0" is read as that line
                    // plus a separator. On Android the separator is a newline, so removing quotes
                    // and newlines leaves 250.0. The lines of a multi-line body end up joined with
                    // nothing between them.
                    amountResponse.value = outResponse?.replace("\"", "")?.replace("\n", "") ?: ""
                }
                isLoading.value = false

            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                isLoading.value = false
            }

        })

    }

    fun requestComprehensive(
        userId: String,
        carFiles: String,
        boatBookFiles: String,
        civilFiles: String,
        carModel: String,
        typeId: Int,
        address: String,
        servicesId: String,
        price: Double,
        amount: Double,
        isRenewPolicy: Boolean,
        companyId: Int
    ) {
        isLoading.value = true

        // Arguments are passed by position in the order the API method declares, which differs
        // from this function's parameters: price comes right after civilFiles, and companyId comes
        // before servicesId. Keep them matched when editing either signature.
        val requestComprehensiveResultCall =
            TameenAPICall.apiInterface()?.requestComprehensivePolicy(
                userId, carFiles, boatBookFiles, civilFiles, price, carModel,
                typeId, companyId, servicesId, amount, isRenewPolicy, address, "YOUR_API_KEY"
            )

        requestComprehensiveResultCall?.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                // Same read-and-strip as getAmount, but a failed read publishes the failure code -1.
                if (response.code() == 200) {
                    val outResponse: String?
                    var e: Exception? = null
                    var fullString: String? = ""

                    try {
                        val reader = BufferedReader(InputStreamReader(response.body()!!.byteStream()))
                        val sb = StringBuilder()
                        var line: String?
                        val separator = System.getProperty("line.separator")
                        line = reader.readLine()
                        while (line != null) {
                            sb.append(line)
                            sb.append(separator)
                            line = reader.readLine()
                        }
                        fullString = sb.toString()
                    } catch (exception: Exception) {
                        e = exception
                    }

                    outResponse = e?.run {
                        printStackTrace()
                        // A reply that cannot be read is the general failure.
                        "-1"
                    } ?: run {
                        Log.d("outResponse", "" + fullString)
                        fullString
                    }

                    requestComprehensiveResponse.value = outResponse?.replace("\"", "")?.replace("\n", "") ?: ""
                }
                isLoading.value = false
            }

            // A transport failure sets no result, so an observer of requestComprehensiveResponse
            // sees only isLoading turn false.
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                isLoading.value = false
            }


        })
    }

    fun applyDiscount(companyId: Int, countryId: Int, discountCode: String, price: Double) {
        isLoading.value = true
        // price is passed before discountCode, which is the reverse of this function's parameter
        // order.
        val applyDiscountResultCall =
            TameenAPICall.apiInterface()
                ?.applyDiscount(companyId, countryId, price, discountCode, "YOUR_API_KEY")

        applyDiscountResultCall?.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                // As in the other text calls, a status other than 200 publishes nothing.
                if (response.code() == 200) {
                    val outResponse: String?
                    var e: Exception? = null
                    var fullString: String? = ""

                    try {
                        val reader = BufferedReader(InputStreamReader(response.body()!!.byteStream()))
                        val sb = StringBuilder()
                        var line: String?
                        val separator = System.getProperty("line.separator")
                        line = reader.readLine()
                        while (line != null) {
                            sb.append(line)
                            sb.append(separator)
                            line = reader.readLine()
                        }
                        fullString = sb.toString()
                    } catch (exception: Exception) {
                        e = exception
                    }

                    outResponse = e?.run {
                        printStackTrace()
                        // A reply that cannot be read is the general failure.
                        "-1"
                    } ?: run {
                        Log.d("outResponse", "" + fullString)
                        fullString
                    }

                    // The published string is the server's reply without quotes or newlines, or -1
                    // when the body could not be read. This class does not interpret either value.
                    applyDiscountResponse.value = outResponse?.replace("\"", "")?.replace("\n", "") ?: ""
                }

                isLoading.value = false
            }

            // No value is published here, so a failed discount check cannot be told apart from one
            // that was never sent, except by isLoading turning false.
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                isLoading.value = false
            }
        })
    }
}
