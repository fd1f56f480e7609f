/*
 * Declares the calls the app makes to a backend for user accounts, insurance policies, service
 * requests, gallery items and travel plans, as a Retrofit service interface. A Retrofit instance
 * builds the implementation, and each method only creates a Call; no request goes out until the
 * caller executes or enqueues it. Nearly every method sends a "key" query parameter with its own
 * arguments, and Retrofit leaves nullable arguments that are null out of the request instead of
 * sending them empty. Methods returning ResponseBody give back the raw payload for the caller to
 * parse. Methods returning an ArrayList of a model need a converter on the Retrofit instance that
 * can build those types.
 */
package net.velralor.app.networking

import java.util.ArrayList

import net.velralor.app.models.Boat.GetBoatType
import net.velralor.app.models.Boat.ServiceResponse
import net.velralor.app.models.GalleryResponse
import net.velralor.app.models.Setting
import net.velralor.app.models.aboutus.TermsResponse
import net.velralor.app.models.companies.CompanyResponse
import net.velralor.app.models.myPolicy.LimoServiceResponse
import net.velralor.app.models.myPolicy.PolicyResponse
import net.velralor.app.models.myPolicy.TravelResponse
import net.velralor.app.models.notifications.NotificationsResponse
import net.velralor.app.models.services.MyServicesResponse
import net.velralor.app.models.services.ServicesCatResponse
import net.velralor.app.models.sliders.AdsResponse
import net.velralor.app.models.sliders.Slider
import net.velralor.app.models.tpl.SeatResponse
import net.velralor.app.models.transaction.TransactionResponse
import net.velralor.app.models.travel.TravelRequest
import net.velralor.app.models.user.AuthResponse

import okhttp3.MultipartBody
import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

/**
 * Every path here is relative, with no leading slash, so Retrofit adds it to the base URL's path
 * instead of replacing it. Retrofit's builder rejects a base URL that does not end in a slash.
 */
interface TameenAPIInterface {

    /**
     * FormUrlEncoded puts the Field values in the request body, so only the password travels in
     * the body while username, device token and key go in the URL. Retrofit requires at least one
     * Field on a form-encoded method.
     */
    @FormUrlEncoded
    @POST("Login")
    fun login(@Query("username") userName: String?, @Field("password") password: String?, @Query("deviceToken") deviceToken: String?, @Query("key") key: String?): Call<ResponseBody>

    /**
     * usertype is a numeric code whose meaning is set by the server. A null value drops the
     * parameter entirely.
     */
    @GET("RegisterWithSocialAccount")
    fun registerWithSocialAccount(@Query("usertype") type: Int?, @Query("name") name: String?, @Query("email") email: String?, @Query("deviceToken") deviceToken: String?, @Query("key") key: String?): Call<ResponseBody>

    /**
     * The "." path resolves to the base URL itself and adds no parameters. Which address this hits
     * depends wholly on the base URL of the Retrofit instance that created the service.
     */
    @GET(".")
    fun getPayUrl(  ): Call<ResponseBody>

    /**
     * Uses the same split as login: only the password is form-encoded, and every profile field is
     * a query parameter. birthDate is a plain String, so its format is whatever the server
     * accepts.
     */
    @FormUrlEncoded
    @POST("RegisterWithGender")
    fun register(@Query("name") name: String?, @Query("phone") phone: String?, @Query("email") email: String?, @Query("address") address: String?, @Query("birthDate") birthDate: String?, @Query("countryId") countryId: Int?, @Query("userName") userName: String?, @Field("password") password: String?, @Query("gender") gender: Int?, @Query("deviceToken") deviceToken: String?, @Query("key") key: String?): Call<ResponseBody>

    /**
     * userId is non-null, so this parameter is always present in the URL, unlike the nullable ids
     * elsewhere.
     */
    @GET("GetUser")
    fun getUser(@Query("userId") userId: String, @Query("key") key: String?): Call<ArrayList<AuthResponse>>

    @GET("SendContactUsEmail")
    fun contactUs(@Query("name") name: String?, @Query("email") email: String?, @Query("message") message: String?, @Query("phone") phone: String?, @Query("subject") subject: String?, @Query("key") key: String?): Call<ResponseBody>

    /**
     * Any of notifId, userId and typeId may be null, and a null one is omitted from the query. The
     * server decides what a missing filter means.
     */
    @GET("GetNotifications")
    fun getNotifications(@Query("notifId") notifId: Int?, @Query("userId") userId: String?, @Query("typeId") typeId: Int?, @Query("key") key: String?): Call<ArrayList<NotificationsResponse>>

    @GET("GetMainServiceRequests")
    fun getMainServiceRequests(@Query("id") id: Int?, @Query("userId") userId: String?, @Query("key") key: String?): Call<ArrayList<MyServicesResponse>>

    @GET("GetSettings")
    fun getSettings(@Query("key") key: String?): Call<ArrayList<Setting>>

    @GET("SetNotifRead")
    fun setNotifRead(@Query("notifId") notifId: Int?, @Query("key") key: String?): Call<ResponseBody>

    @GET("SetRating")
    fun setRating(@Query("notifId") notifId: Int?, @Query("ratingTypeId") ratingTypeId: Int?, @Query("key") key: String?): Call<ResponseBody>

    @GET("GetServiceCategories")
    fun getServiceCategories(@Query("id") id: Int?, @Query("parentId") parentId: Int?, @Query("key") key: String?): Call<ArrayList<ServicesCatResponse>>

    @GET("GetMainServices")
    fun getMainServices(@Query("id") id: Int?, @Query("categoryId") categoryId: Int?, @Query("key") key: String?): Call<ArrayList<ServiceResponse>>

    /**
     * Coordinates and time go out as Strings, so the caller controls their formatting.
     * serviceOptionIds is one String, so several ids must already be joined into a single value
     * before the call.
     */
    @GET("RequestForMainServices")
    fun requestForMainServices(@Query("userId") userId: String?, @Query("location") location: String?, @Query("longitude") longitude: String?, @Query("latitude") latitude: String?, @Query("time") time: String?, @Query("notes") notes: String?, @Query("serviceOptionIds") serviceOptionIds: String?, @Query("key") key: String?): Call<ResponseBody>

    @GET("GetTermsAndCondition")
    fun getTermsAndCondition(@Query("termsId") termsId: Int?, @Query("key") key: String?): Call<ArrayList<TermsResponse>>

    /**
     * The Kotlin parameter "type" is sent under the name typeId. Retrofit uses the annotation's
     * name, not the parameter's.
     */
    @GET("RenewPolicyRequest")
    fun renewPolicy(@Query("userId") userId: String?, @Query("policyId") policyId: Int?, @Query("typeId") type: Int?, @Query("key") key: String?): Call<ResponseBody>

    /**
     * Everything, including "files", is a query String. This request carries no Part or Body, so
     * no file bytes travel with it.
     */
    @GET("RequestForPolicy")
    fun requestForPolicy(@Query("userId") userId: String?, @Query("title") title: String?, @Query("policyNo") policyNo: String?, @Query("companyId") companyId: Int?, @Query("fromDate") fromDate: String?, @Query("toDate") toDate: String?, @Query("insurenceTypeId") insurenceTypeId: Int?, @Query("files") files: String?, @Query("key") key: String?): Call<ResponseBody>

    @GET("GetPolicies")
    fun getPolicies(@Query("id") id: Int?, @Query("userId") userId: String?, @Query("showIn") showIn: Int?, @Query("appLang") appLang: String?, @Query("key") key: String?): Call<ArrayList<PolicyResponse>>

    @GET("GetBoatTypes")
    fun getBoatType(
        @Query("key") key: String?
    ): Call<ArrayList<GetBoatType>>

    /**
     * Retrofit renders Boolean query values with toString, so isExtract appears as "true" or
     * "false". year and id are dropped when null.
     */
    @GET("GetTPLServices3")
    fun getTPLServices(
        @Query("id") id: Int?,
        @Query("year") year: Int?,
        @Query("isExtract") isExtract: Boolean?,
        @Query("key") key: String?
    ): Call<ArrayList<ServiceResponse>>

    @GET("GetCarSeats2")
    fun getCarSeats(
        @Query("carTypeId") carTypeId: Int?,
        @Query("isExtract") isExtract: Boolean?,
        @Query("key") key: String?
    ): Call<ArrayList<SeatResponse>>

    @GET("GetBoatServices")
    fun getBoatServices(
        @Query("id") id: Int?,
        @Query("year") year: Int?,
        @Query("isExtract") isExtract: Boolean?,
        @Query("key") key: String?
    ): Call<ArrayList<ServiceResponse>>

    /**
     * All three ids are non-null Ints, so every request carries companyId, countryId and showIn.
     * Callers cannot omit them the way nullable filters are omitted.
     */
    @GET("GetCompanies")
    fun getCompanies(@Query("companyId") companyId: Int, @Query("countryId") countryId: Int, @Query("showIn") showIn: Int, @Query("key") key: String?): Call<ArrayList<CompanyResponse>>

    /**
     * carPrice is a String here but a Double in getComprehensivePolicyAmount. The same price can
     * therefore reach the server as "1500" here and "1500.0" there.
     */
    @GET("GetComprehensiveCompanies")
    fun getComprehensiveCompanies(@Query("carPrice") carPrice: String?, @Query("countryId") countryId: Int, @Query("showIn") showIn: Int, @Query("key") key: String?): Call<ArrayList<CompanyResponse>>

    @GET("GetPaymentLogs")
    fun getPaymentLogs(@Query("id") id: Int?, @Query("userId") userId: String?, @Query("key") key: String?): Call<ArrayList<TransactionResponse>>

    /**
     * A Double query value is rendered with toString, for example 1500.0 for 1500.
     */
    @GET("GetComprehensivePolicyAmount")
    fun getComprehensivePolicyAmount(@Query("carPrice") carPrice: Double, @Query("companyId") companyId: Int, @Query("key") key: String?): Call<ResponseBody>

    @GET("GetCompanyServices")
    fun getCompanyServices(@Query("companyId") companyId: Int, @Query("key") key: String?): Call<ArrayList<ServiceResponse>>

    @GET("GetCompanyTerms")
    fun getCompanyTerms(@Query("companyId") companyId: Int?, @Query("key") key: String?): Call<ArrayList<TermsResponse>>

    /**
     * The annotation strings keep the server's spelling ("injuiryDetails", "injuiryPaper",
     * "civilFiles"), which differs from the Kotlin names. Renaming parameters is harmless, but
     * editing the strings changes what the server receives.
     */
    @GET("RequestAccident")
    fun requestAccident(@Query("userId") userId: String?, @Query("companyId") companyId: Int?, @Query("insurenceTypeId") insurenceTypeId: Int?, @Query("latitude") latitude: String?, @Query("longitude") longitude: String?, @Query("carPhotos") carPhotos: String?, @Query("civilFiles") civilFile: String?, @Query("carBookFiles") carBookFile: String?, @Query("licenseFiles") licenseFiles: String?, @Query("policePapers") policePapers: String?, @Query("description") description: String?, @Query("accidentPlace") accidentPlace: String?, @Query("damageDescription") damageDescription: String?, @Query("policyId") policyId: Int?, @Query("injuiryDetails") injuriyDetails: String?, @Query("injuiryPaper") injuryPaper: String?, @Query("key") key: String?): Call<ResponseBody>


    /**
     * carPrice and policyAmount are nullable Doubles, so either can be left out. isRenewPolicy is
     * sent as "true" or "false" when given.
     */
    @GET("RequestComprehensivePolicy2")
    fun requestComprehensivePolicy(@Query("userId") userId: String?, @Query("carPhotos") carPhotos: String?, @Query("carBookFiles") carBookFiles: String?, @Query("civilFiles") civilFiles: String?, @Query("carPrice") carPrice: Double?, @Query("model") model: String?, @Query("type") type: Int?, @Query("companyId") companyId: Int?, @Query("servicesOptionId") servicesOptionId: String?, @Query("policyAmount") policyAmount: Double?, @Query("isRenewPolicy") isRenewPolicy: Boolean?, @Query("address") address: String?, @Query("key") key: String?): Call<ResponseBody>

    /**
     * Many neighbouring parameters share a type, so positional call sites compile even if two
     * Strings or Ints are swapped. paymentMethodType and currentLang come after key in the
     * argument order.
     */
    @GET("RequestPolicyForBoat")
    fun requestPolicyForBoat(@Query("userId") userId: String?, @Query("boatBookFiles") boatBookFiles: String?, @Query("civilFiles") civilFiles: String?, @Query("boatModel") boatModel: String?, @Query("boatLicenseTypeId") boatLicenseTypeId: Int?, @Query("boatLimitId") boatLimitId: Int?, @Query("address") address: String?, @Query("serviceOptionIds") serviceOptionIds: String?, @Query("policyAmount") policyAmount: Double?, @Query("isRenewPolicy") isRenewPolicy: Boolean?, @Query("companyId") companyId: Int?, @Query("year") year: Int?, @Query("isExtract") isExtract: Boolean?, @Query("serviceCharge") serviceCharge: String?, @Query("key") key: String?, @Query("paymentMethodType") paymentMethodType: String?, @Query("currentLang") currentLang: Int?): Call<ResponseBody>

    /**
     * discountPrice is the only non-null number here, so a caller without a discount must still
     * pass a value such as 0.0. A null discountCode is simply omitted.
     */
    @GET("RequestPolicyForTPL5")
    fun requestPolicyForTPL(@Query("userId") userId: String?, @Query("carBookFiles") carBookFiles: String?, @Query("civilFiles") civilFiles: String?, @Query("carModel") carModel: String?, @Query("seatTypeId") seatTypeId: Int?, @Query("address") address: String?, @Query("serviceOptionIds") serviceOptionIds: String?, @Query("policyAmount") policyAmount: Double?, @Query("isRenewPolicy") isRenewPolicy: Boolean?, @Query("companyId") companyId: Int?, @Query("year") year: Int?, @Query("isExtract") isExtract: Boolean?, @Query("serviceCharge") serviceCharge: String?, @Query("discountCode") discountCode: String?, @Query("discountPrice") discountPrice: Double, @Query("key") key: String?, @Query("paymentMethodType") paymentMethodType: String?, @Query("currentLang") currentLang: Int?): Call<ResponseBody>

    /**
     * Both the old and the new password are form fields in the body, while userId and key stay in
     * the URL.
     */
    @FormUrlEncoded
    @POST("ChangePassword")
    fun changePassword(@Query("userId") userId: String?, @Field("oldPassword") oldPassword: String?, @Field("password") password: String?, @Query("key") key: String?): Call<ResponseBody>

    /**
     * A POST with no Body or Field, so all the data rides in the query and the request body is
     * empty.
     */
    @POST("Logout")
    fun logout(@Query("userId") userId: String?, @Query("deviceToken") deviceToken: String?, @Query("key") key: String?): Call<ResponseBody>

    /**
     * countryId is a String here, though other methods take it as an Int. Callers must convert it
     * before the call.
     */
    @GET("AddTokenForAndroid")
    fun addTokenForAndroid(@Query("token") token: String?, @Query("deviceId") deviceId: String?, @Query("deviceType") deviceType: String?, @Query("userId") userId: String?, @Query("countryId") countryId: String?, @Query("key") key: String?): Call<ResponseBody>

    @GET("ApplyDiscount")
    fun applyDiscount(@Query("companyId") companyId: Int?, @Query("countryId") countryId: Int?, @Query("price") price: Double?, @Query("discountCode") discountCode: String?, @Query("key") key: String?): Call<ResponseBody>

    /**
     * This is a GET, so every profile field appears in the URL. usertype is non-null and is
     * therefore always sent.
     */
    @GET("EditUserWithGender")
    fun editUser(@Query("userId") userId: String?, @Query("name") name: String?, @Query("phone") phone: String?, @Query("email") email: String?, @Query("address") address: String?, @Query("countryId") countryId: Int?, @Query("userName") userName: String?, @Query("gender") gender: Int?, @Query("usertype") usertype: Int, @Query("birthDate") birthDate: String?, @Query("key") key: String?): Call<ResponseBody>

    @GET("ForgetPassword")
    fun forgetPassword(@Query("email") email: String?, @Query("key") key: String?): Call<ResponseBody>

    /**
     * A null id, type or userId is omitted, widening what the server may return.
     */
    @GET("GetGalleryDatas")
    fun getGalleryDatas(
        @Query("id") id: Int?,
        @Query("type") type: Int?,
        @Query("userId") userId: String?,
        @Query("key") key: String?
    ): Call<ArrayList<GalleryResponse>>

    @GET("GetCPages")
    fun getCPages(@Query("pageId") pageId: Int?, @Query("key") key: String?): Call<ArrayList<TermsResponse>>

    /**
     * Registers a gallery entry by fileName and title only. This request carries no file content.
     */
    @GET("AddGalleryData")
    fun addGalleryData(@Query("type") type: Int?, @Query("fileName") fileName: String?, @Query("title") title: String?, @Query("userId") userId: String?, @Query("key") key: String?): Call<ResponseBody>

    @GET("DeleteGalleryData")
    fun deleteGalleryData(@Query("id") id: Int?, @Query("key") key: String?): Call<ResponseBody>

    /**
     * Multipart needs at least one Part. A MultipartBody.Part argument must use a bare Part
     * annotation, because the part carries its own name and headers. No key is sent, only the type
     * query value.
     */
    @Multipart
    @POST("AppFileUpload")
    fun uploadImage(@Query("type") type: String?, @Part receipt: MultipartBody.Part): Call<ResponseBody>

    /**
     * key is a non-null String here, so it is always present, unlike the nullable key on other
     * methods.
     */
    @GET("CommAdsList")
    fun getSlider(@Query("key") key: String): Call<ArrayList<Slider>>

    /**
     * The path has a slash, so it resolves to a nested segment under the base URL. This call sends
     * no key, only pageNum, which is non-null.
     */
    @GET("CommAd/Get")
    fun getAds(@Query("pageNum") pageNum: Int): Call<ArrayList<AdsResponse>>

    /**
     * This call and the other TI lookups below return nested classes of TravelResponse, so their
     * list items share that model's structure. Each takes an optional id and the key.
     */
    @GET("GetTIPackages")
    fun getTIPackages(
        @Query("id") id: Int?,
        @Query("key") key: String?
    ): Call<ArrayList<TravelResponse.TIPackageBean>>

    @GET("GetTIRequests")
    fun getTIRequests(@Query("id") id: Int?, @Query("userId") userId: String?, @Query("key") key: String?): Call<ArrayList<TravelResponse>>

    @GET("GetTIAgeGroups")
    fun getTIAgeGroups(
        @Query("id") id: Int?,
        @Query("key") key: String?
    ): Call<ArrayList<TravelResponse.TIRequestMembersBean.TIAgeGroupBean>>

    @GET("GetTIBoosterPackages")
    fun getTIBoosterPackages(
        @Query("id") id: Int?,
        @Query("key") key: String?
    ): Call<ArrayList<TravelResponse.TIRequestBoosterPackagesBean.TIBoosterPackageBean>>

    @GET("GetTICoveragePeriods")
    fun getTICoveragePeriods(
        @Query("id") id: Int?,
        @Query("key") key: String?
    ): Call<ArrayList<TravelResponse.TICoveragePeriodBean>>

    @GET("GetTILIMOServices")
    fun getTILIMOServices(
        @Query("id") id: Int?,
        @Query("key") key: String?
    ): Call<ArrayList<LimoServiceResponse>>

    @GET("GetTIUserTypes")
    fun getTIUserTypes(
        @Query("id") id: Int?,
        @Query("key") key: String?
    ): Call<ArrayList<TravelResponse.TIUserTypeBean>>

    /**
     * Any of the four ids may be null, and a null one is left out of the query, so the server
     * applies only the filters given.
     */
    @GET("GetTIPlans")
    fun getTIPlans(@Query("id") id: Int?, @Query("userTypeId") userTypeId: Int?, @Query("packageId") packageId: Int?, @Query("coveragePeriodId") coveragePeriodId: Int?, @Query("key") key: String?): Call<ArrayList<TravelResponse>>

    /**
     * This is the only method whose payload is a Body. The converter serializes TravelRequest into
     * the request body, and no separate key query parameter is added.
     */
    @POST("TIRequest")
    fun tIRequest(@Body travelRequest: TravelRequest): Call<ResponseBody>

}
