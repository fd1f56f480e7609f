package net.velralor.app.networking

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds the Retrofit clients of TameenAPIInterface. The API's address is a setting: baseUrl, which a
 * run or a test points at the server it uses. On Android, Retrofit answers on the main thread,
 * where the view models set their LiveData.
 */
object TameenAPICall {

    @JvmStatic
    var baseUrl: String = "http://localhost:8080/api/"

    private fun client(timeoutSeconds: Long): OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(timeoutSeconds, TimeUnit.SECONDS)
        .readTimeout(timeoutSeconds, TimeUnit.SECONDS)
        .writeTimeout(timeoutSeconds, TimeUnit.SECONDS)
        .addInterceptor(HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BASIC))
        .build()

    private fun create(url: String, timeoutSeconds: Long): TameenAPIInterface? = Retrofit.Builder()
        .baseUrl(if (url.endsWith("/")) url else "$url/")
        .client(client(timeoutSeconds))
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(TameenAPIInterface::class.java)

    @JvmStatic
    fun apiInterface(): TameenAPIInterface? = create(baseUrl, 30)

    /** The travel request posts its whole TravelRequest as a JSON body. */
    @JvmStatic
    fun apiInterfaceTravel(): TameenAPIInterface? = create(baseUrl, 60)

    /** Uploads send whole photos, so they get longer timeouts. */
    @JvmStatic
    fun apiInterfaceUploadImage(): TameenAPIInterface? = create(baseUrl, 120)

    /** A service request's PaymentUrl is its own base; getPayUrl GETs it. */
    @JvmStatic
    fun apiInterfacePayment(url: String): TameenAPIInterface? = create(url, 30)
}
