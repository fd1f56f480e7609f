/*
 * Runs Retrofit requests for service lists and for boat, TPL and discount submissions, and hands
 * their results to observers through LiveData fields. Each public method sets isLoading to true,
 * enqueues one call through TameenAPICall.apiInterface() and sets isLoading back to false in both
 * callbacks. The two list methods share servicesArrayList, so observers see whichever reply
 * arrived last. The three submission methods read the raw body into a string, strip quotes and
 * newlines, and post it to their own field, or post "-1" when the body cannot be read.
 */
package net.velralor.app.viewmodel

import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import java.io.BufferedReader
import java.io.InputStreamReader
import java.util.ArrayList

import net.velralor.app.classes.isEnglish
import net.velralor.app.models.Boat.ServiceResponse
import net.velralor.app.networking.TameenAPICall

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class TplServicesViewModel : ViewModel() {

    /**
     * Holds the latest non-empty list from either getBoatService or getTplService; a null or empty
     * reply leaves the previous list in place.
     */
    var servicesArrayList = MutableLiveData<ArrayList<ServiceResponse>>()
    /**
     * These three receive the cleaned body of a code-200 reply to requestBoat, requestTpl and
     * applyDiscount respectively, or "-1" when that body could not be read.
     */
    var requestBoatResponse = MutableLiveData<String>()
    var requestTplResponse = MutableLiveData<String>()
    var applyDiscountResponse = MutableLiveData<String>()
    /**
     * Shared by all five methods, so a reply to any one of them sets it false.
     */
    var isLoading = MutableLiveData<Boolean>()
    /**
     * Set false on a non-empty list and true on a null or empty one; failures leave it as it was.
     */
    var isError = MutableLiveData<Boolean>()
    /**
     * Only ever set to true, when a successful list reply is null or empty.
     */
    var isListEmpty = MutableLiveData<Boolean>()

    /**
     * id, year and isExtract go to getBoatServices unchanged along with the key string; the result
     * arrives through the fields, not a return value.
     */
    fun getBoatService(id: Int, year: Int, isExtract: Boolean) {
        isLoading.value = true
        // If apiInterface() returns null, call is null and nothing is enqueued, so neither
        // callback runs.
        val call: Call<ArrayList<ServiceResponse>>? = TameenAPICall.apiInterface()?.getBoatServices(id, year, isExtract, "API_KEY_PLACEHOLDER")
        call?.enqueue((object : Callback<ArrayList<ServiceResponse>> {
            // A network or conversion error only ends loading; no list, error or empty flag is
            // posted.
            override fun onFailure(call: Call<ArrayList<ServiceResponse>>, t: Throwable) {
                isLoading.value = false
            }
            override fun onResponse(call: Call<ArrayList<ServiceResponse>>, response: Response<ArrayList<ServiceResponse>>) {
                // isSuccessful covers codes 200 to 299; any other code skips both branches and
                // only clears isLoading.
                if(response.isSuccessful){
                    // A null body and an empty list are treated alike: both set isListEmpty and
                    // isError to true, and servicesArrayList keeps its last value.
                    if(response.body() != null && response.body()!!.size > 0){
                        // setValue writes synchronously, which LiveData allows only on the main
                        // thread.
                        servicesArrayList.setValue(response.body())
                        isError.value = false
                    }else {
                        isListEmpty.value = true
                        isError.value = true
                    }
                }
                isLoading.value = false
            }
        }))
    }

    /**
     * Same flow as getBoatService but calls getTPLServices; both methods post into the same
     * servicesArrayList.
     */
    fun getTplService(id: Int, year: Int, isExtract: Boolean) {
        isLoading.value = true
        val call: Call<ArrayList<ServiceResponse>>? = TameenAPICall.apiInterface()?.getTPLServices(id, year, isExtract, "API_KEY_PLACEHOLDER")
        call?.enqueue((object : Callback<ArrayList<ServiceResponse>> {
            override fun onFailure(call: Call<ArrayList<ServiceResponse>>, t: Throwable) {
                isLoading.value = false
            }
            override fun onResponse(call: Call<ArrayList<ServiceResponse>>, response: Response<ArrayList<ServiceResponse>>) {
                if(response.isSuccessful){
                    if(response.body() != null && response.body()!!.size > 0){
                        servicesArrayList.setValue(response.body())
                        isError.value = false
                    }else {
                        isListEmpty.value = true
                        isError.value = true
                    }
                }
                isLoading.value = false
            }
        }))
    }

    /**
     * Passes its arguments to requestPolicyForBoat in the listed order, inserting the key string
     * before paymentMethodType and a language number at the end; the outcome is observed through
     * requestBoatResponse.
     */
    fun requestBoat(userId: String,boatBookFiles: String,civilFiles: String,boatModel: String,boatLicenseTypeId: Int,boatLimitId: Int,
                    address: String,servicesId: String,policyAmount: Double,isRenewPolicy: Boolean,companyId: Int, year: Int,
                    isExtract: Boolean, serviceCharge: String,paymentMethodType: String) {
        isLoading.value = true
        // The final argument is 2 when isEnglish() returns true and 1 otherwise.
        val call: Call<ResponseBody>? = TameenAPICall.apiInterface()?.requestPolicyForBoat(userId,boatBookFiles,civilFiles,boatModel,boatLicenseTypeId,boatLimitId,
            address,servicesId,policyAmount,isRenewPolicy,companyId,year,isExtract, serviceCharge, "API_KEY_PLACEHOLDER",paymentMethodType, if (isEnglish()) 2 else 1)
        call?.enqueue((object : Callback<ResponseBody> {
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                isLoading.value = false
            }
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                // Only an exact 200 is read and posted; every other code, including other 2xx
                // codes, leaves requestBoatResponse unchanged.
                if(response.code() == 200){
                    var output = ""
                    try {
                        // A null body makes InputStreamReader throw, and the catch then posts the
                        // failure code -1.
                        val reader = BufferedReader(InputStreamReader(response.body()?.byteStream()))
                        val sb = StringBuilder()
                        var line: String?
                        val separator = System.getProperty("line.separator")
                        // readLine() returns null at end of stream; also stores each line before
                        // the test, and the lines it returns have no terminators.
                        while ((reader.readLine().also { line = it }) != null) {
                            sb.append(line)
                            // Each line gets the platform separator back, which is "\n" on
                            // Android, so the replace below removes it again.
                            sb.append(separator)
                        }
                        output = sb.toString()
                        // Logging has its own try so that a logging error cannot turn an already
                        // read reply into "-1".
                        try {
                            Log.d("outResponse", "$output")
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    } catch (e: Exception) {
                        // A reply that cannot be read is the general failure.
                        e.printStackTrace()
                        output = "-1"
                    }
                    // Removes every double quote and "\n": a one-line body of 12 in quotes is read
                    // as the quoted 12 plus "\n" and becomes 12, two lines a and b become ab, and
                    // "-1" stays as it is.
                    output = output.replace("\"", "").replace("\n","");
                    requestBoatResponse.setValue(output)
                }
                // Runs for every status code, after any result has been posted.
                isLoading.value = false
            }
        }))
    }

    /**
     * Same flow as requestBoat, posting to requestTplResponse; it sends seatTypeId in place of the
     * licence type and limit ids, and adds discountCode, which may be null, and discountPrice.
     */
    fun requestTpl(userId: String,boatBookFiles: String,civilFiles: String,boatModel: String,seatTypeId: Int,
                    address: String,servicesId: String,policyAmount: Double, isRenewPolicy: Boolean,companyId: Int, year: Int,
                    isExtract: Boolean, serviceCharge: String,discountCode: String?,discountPrice: Double,paymentMethodType: String) {
        isLoading.value = true
        val call: Call<ResponseBody>? = TameenAPICall.apiInterface()?.requestPolicyForTPL(userId,boatBookFiles,civilFiles,boatModel,seatTypeId,
            address,servicesId,policyAmount,isRenewPolicy,companyId,year,isExtract, serviceCharge,discountCode,discountPrice, "API_KEY_PLACEHOLDER",paymentMethodType, if (isEnglish()) 2 else 1)
        call?.enqueue((object : Callback<ResponseBody> {
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                isLoading.value = false
            }
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                if(response.code() == 200){
                    var output = ""
                    try {
                        // Reading, logging and the "-1" fallback work exactly as in requestBoat.
                        val reader = BufferedReader(InputStreamReader(response.body()?.byteStream()))
                        val sb = StringBuilder()
                        var line: String?
                        val separator = System.getProperty("line.separator")
                        while ((reader.readLine().also { line = it }) != null) {
                            sb.append(line)
                            sb.append(separator)
                        }
                        output = sb.toString()
                        try {
                            Log.d("outResponse", "$output")
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    } catch (e: Exception) {
                        // A reply that cannot be read is the general failure.
                        e.printStackTrace()
                        output = "-1"
                    }
                    output = output.replace("\"", "").replace("\n","");
                    requestTplResponse.setValue(output)
                }
                isLoading.value = false
            }
        }))
    }

    /**
     * Note that price is sent before discountCode, the reverse of this method's parameter order;
     * the reply is cleaned as in requestBoat and posted to applyDiscountResponse.
     */
    fun applyDiscount(companyId: Int, countryId: Int, discountCode: String?, price: Double) {
        isLoading.value = true
        val call: Call<ResponseBody>? = TameenAPICall.apiInterface()?.applyDiscount(companyId,countryId,price,discountCode, "API_KEY_PLACEHOLDER")
        call?.enqueue((object : Callback<ResponseBody> {
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                isLoading.value = false
            }
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                if(response.code() == 200){
                    var output = ""
                    try {
                        val reader = BufferedReader(InputStreamReader(response.body()?.byteStream()))
                        val sb = StringBuilder()
                        var line: String?
                        val separator = System.getProperty("line.separator")
                        while ((reader.readLine().also { line = it }) != null) {
                            sb.append(line)
                            sb.append(separator)
                        }
                        output = sb.toString()
                        try {
                            Log.d("outResponse", "$output")
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    } catch (e: Exception) {
                        // A reply that cannot be read is the general failure.
                        e.printStackTrace()
                        output = "-1"
                    }
                    output = output.replace("\"", "").replace("\n","");
                    // A non-200 reply never reaches this line, so observers keep the last code-200
                    // outcome.
                    applyDiscountResponse.setValue(output)
                }
                isLoading.value = false
            }
        }))
    }

}
