/*
 * Runs the account screens' network calls (login, plain and social registration, profile edit and
 * fetch, password reset and logout) and reports their progress through LiveData fields and through
 * Snackbars on the passed MainActivity. Each network method sets isLoading to true, builds a
 * Retrofit call from TameenAPICall.apiInterface() with APP_ID as the key, enqueues it, and clears
 * isLoading in the callback. Replies that arrive as a raw ResponseBody are read line by line into
 * a string, stripped of quotes and newlines, and matched against negative numeric codes; any other
 * reply is treated as success. For login and both registrations, a success reply is parsed by
 * handleLoginResponse into an AuthResponse, written to the session manager, and the app is
 * restarted through the activity.
 */
package net.velralor.app.viewmodel

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import java.io.BufferedReader
import java.io.InputStreamReader
import net.velralor.app.R
import net.velralor.app.classes.getSessionManager
import net.velralor.app.models.ResponseMessage
import net.velralor.app.models.user.AuthResponse
import net.velralor.app.networking.TameenAPICall
import net.velralor.app.view.activity.MainActivity
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Passed as the key argument of every API call in this class, so every request made here carries
 * the same value.
 */
private const val APP_ID = "YOUR_APP_ID"

/**
 * Keeps no reference to an activity between calls. Each method that gives feedback takes a
 * MainActivity parameter and uses its binding root for Snackbars and its fragment manager for
 * navigation. The LiveData fields are public vars for the UI to observe, and isLoading is the one
 * field that every network method updates.
 */
class UserAuthViewModel : ViewModel() {


    var registerUser = MutableLiveData<ResponseMessage>()

    var loginUser = MutableLiveData<ResponseMessage>()

    var editProfile = MutableLiveData<ResponseMessage>()
    /**
     * Filled only by myProfile, with the first user of the returned list.
     */
    var getUser = MutableLiveData<AuthResponse>()

    /**
     * True from the start of a request until its callback finishes, so observers can show progress
     * from it. If apiInterface() returns null, no call is enqueued and this stays true.
     */
    var isLoading = MutableLiveData<Boolean>()
    /**
     * Set only by loginUser. It is cleared when a login attempt starts and set to true when local
     * validation fails; server replies and network failures do not touch it.
     */
    var isError = MutableLiveData<Boolean>()
    var doLogin = false
    /**
     * Receives the logout reply body from logoutApi.
     */
    var dataLogout = MutableLiveData<ResponseBody>()

    var getDataResponse: MutableLiveData<Int?> =
        MutableLiveData()
    /**
     * Message paired with isError. loginUser overwrites it with the FillAllFields string before
     * raising isError, so an observer of isError finds the matching text already in place.
     */
    var errorText: String = "Some Error Occurred"

    /**
     * Validates input locally before any network call, and the request is sent only when both
     * mobile and password are non-empty. For example, mobile "0500" with an empty password skips
     * the first two branches, takes the last one to set errorText, and ends with isError true and
     * isLoading false without calling loginApi.
     */
    fun loginUser(
        mobile: String,
        password: String,
        token: String,
        act: MainActivity
    ) {
        // isError is cleared and isLoading is raised first, so the error state of a previous
        // failed attempt does not carry into the new one.
        isError.value = false
        isLoading.value = true
        this.doLogin = true

        if (mobile.isEmpty()) {
            errorText = act.getString(R.string.FillAllFields)
        } else if (password.isNotEmpty()) {
            // The early return skips the error lines below. From here on, the callback in loginApi
            // is responsible for clearing isLoading.
            loginApi(mobile, password, token, act)
            return
        } else {
            errorText = act.getString(R.string.FillAllFields)
        }
        // Reached only after a validation failure; both failing branches set errorText just above.
        isError.value = true
        isLoading.value = false
    }


    /**
     * Sends the credentials with the device token and handles the reply in the callback. On
     * Android, Retrofit delivers that callback on the main thread, so LiveData values and
     * Snackbars are set directly. Only HTTP 200 and 400 get handling; any other status just clears
     * isLoading at the end.
     */
    private fun loginApi(
        mobile: String,
        password: String,
        token: String,
        act: MainActivity
    ) {
        // apiInterface() may return null. In that case call is null, the safe call on enqueue does
        // nothing, and no callback ever runs.
        val call: Call<ResponseBody>? = TameenAPICall.apiInterface()?.login(
            userName = mobile,
            password = password,
            deviceToken = token,
            key = APP_ID
        )
        call?.enqueue(
            object : Callback<ResponseBody> {
                override fun onResponse(
                    call: Call<ResponseBody>,
                    response: Response<ResponseBody>
                ) {
                    // The when has no else branch, so a status such as 401 or 500 shows nothing
                    // and only reaches the isLoading reset at the end.
                    when (response.code()) {
                        // The response is OK
                        200 -> {
                            // Get JSON
                            var outResponse = ""
                            // The body is read as text rather than converted by Retrofit because
                            // the server can answer with either a bare code or a user object. A
                            // null body makes the !! throw inside this try, so it takes the same
                            // -1 path as a read failure.
                            try {
                                val r = BufferedReader(
                                    InputStreamReader(response.body()!!.byteStream())
                                )
                                val total = StringBuilder()
                                var line: String?
                                val newLine =
                                    System.getProperty("line.separator")

                                // Each line is appended with the platform line separator. A
                                // one-line reply such as "-4" in quotes therefore becomes that
                                // text followed by a separator, which the replace calls below
                                // strip when the separator is a newline.
                                while (r.readLine().also { line = it } != null) {
                                    total.append(line).append(newLine)
                                }
                                outResponse = total.toString()
                                try {
                                    // Logging sits in its own try so that a logging error cannot
                                    // turn a good reply into the -1 path.
                                    Log.d("outResponse", "" + outResponse)
                                } catch (e: java.lang.Exception) {
                                    e.printStackTrace()

                                }
                            } catch (ex: Exception) {
                                ex.printStackTrace()
                                // A reply that cannot be read is the general failure.
                                outResponse = "-1"
                            }
                            // code drops quotes and newlines so it can be compared against the
                            // numeric replies, while output keeps the quotes so a JSON reply stays
                            // valid for Gson. For example, a body of "-4" in quotes plus a newline
                            // gives code -4, which selects the WrongPasswordLabel branch.
                            val code = outResponse.replace("\"", "").replace("\n", "")
                            val output: String =
                                outResponse.replace(
                                    "\n", ""
                                )
                            // Each error branch shows its message, clears isLoading and returns
                            // from onResponse, which skips the final reset. The else branch takes
                            // every other reply, including an empty body.
                            when (code) {
                                "-1" -> {
                                    //Error
                                    Snackbar.make(
                                        act.binding.root,
                                        act.getString(R.string.OperationFailed),
                                        Snackbar.LENGTH_SHORT
                                    )
                                        .show()
                                    isLoading.value = false

                                    // This return leaves onResponse only; isLoading was already
                                    // cleared on the line above.
                                    return
                                }
                                "-4" -> {
                                    //wrong pass
                                    Snackbar.make(
                                        act.binding.root,
                                        act.getString(R.string.WrongPasswordLabel),
                                        Snackbar.LENGTH_SHORT
                                    )
                                        .show()
                                    isLoading.value = false

                                    return
                                }
                                "-3" -> {
                                    //acc not exists
                                    Snackbar.make(
                                        act.binding.root,
                                        act.getString(R.string.UserNotExistsLabel),
                                        Snackbar.LENGTH_SHORT
                                    )
                                        .show()
                                    isLoading.value = false

                                    return
                                }
                                else -> {
                                    Log.e(
                                        "outResponse not null ",
                                        output
                                    )
                                    // A reply that is not a known code is tried as a user object.
                                    // A null result means the reply was neither a listed code nor
                                    // a readable user.
                                    val authResponse: AuthResponse? =
                                        handleLoginResponse(output)
                                    // This path returns early, so it clears isLoading itself
                                    // before leaving.
                                    if (authResponse == null) {
                                        Snackbar.make(
                                            act.binding.root,
                                            act.getString(R.string.OperationFailed),
                                            Snackbar.LENGTH_SHORT
                                        )
                                            .show()
                                        isLoading.value = false

                                        return
                                    }

                                    // The session is marked as logged in and every user field is
                                    // written before onRestartApp is called, so the session is
                                    // filled by the time the restart begins. Each line calls
                                    // getSessionManager() again and is skipped if that returns
                                    // null.
                                    getSessionManager()?.loginSession()
                                    getSessionManager()?.setUserEmail(authResponse.email)
                                    getSessionManager()?.setUserName(authResponse.userName)
                                    // The stored password comes from the method argument, not from
                                    // the reply.
                                    getSessionManager()?.setUserPassword(
                                        password
                                    )
                                    getSessionManager()?.setUserCode(authResponse.id)
                                    // After the restart request, control falls through to the
                                    // isLoading reset at the end of onResponse.
                                    act.onRestartApp()
                                }

                            }
                        }
                        // The response is bad
                        400 -> {
                            //Snackbar to show error message
                            Snackbar.make(
                                act.binding.root,
                                act.getString(R.string.OperationFailed),
                                Snackbar.LENGTH_SHORT
                            )
                                .show()

                        }
                    }
                    // Runs for status 400, for any unhandled status and for the successful login
                    // path; the error branches above have already returned.
                    isLoading.value = false
                }

                // Called when no HTTP response arrives or the request could not be made. Only
                // isLoading is reset here, with no Snackbar and no change to isError.
                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    isLoading.value = false

                }
            }
        )
    }

    /**
     * Converts a reply string into an AuthResponse with Gson. The success branches of loginApi,
     * registerApi and registerSocialApi use it. Only JsonSyntaxException is caught and mapped to
     * null; Gson can also return null on its own for empty input, and callers treat both cases as
     * a failed operation.
     */
    internal fun handleLoginResponse(
        response: String
    ): AuthResponse? {
        val gson = Gson()
        // The anonymous TypeToken subclass captures the AuthResponse target type for Gson.
        val authType = object : TypeToken<AuthResponse?>() {}.type
        // A reply that is no user (an unknown code, text) is no login.
        return try {
            gson.fromJson(response, authType)
        } catch (e: JsonSyntaxException) {
            null
        }
    }

    /**
     * Follows the same read-and-match flow as loginApi with its own code table: -3, -4 and -5 show
     * that the user name, phone or email already exists, and -6 shows the age_desc message. Unlike
     * loginApi, the error branches here do not return, so isLoading is cleared once at the end of
     * onResponse.
     */
    fun registerApi(
        name: String,
        mobile: String,
        email: String,
        address: String,
        birthDate: String,
        countryId: Int,
        userName: String,
        password: String,
        gender: Int,
        token: String,
        act: MainActivity
    ) {
        // No local validation happens here, and isError is not touched; every argument is sent
        // exactly as given.
        isLoading.value = true
        val call: Call<ResponseBody>? = TameenAPICall.apiInterface()?.register(
            name = name,
            phone = mobile,
            email = email,
            address = address,
            birthDate = birthDate,
            countryId = countryId,
            userName = userName,
            password = password,
            gender = gender,
            deviceToken = token,
            key = APP_ID
        )
        call?.enqueue(
            object : Callback<ResponseBody> {
                override fun onResponse(
                    call: Call<ResponseBody>,
                    response: Response<ResponseBody>
                ) {
                    when (response.code()) {
                        // The response is OK
                        200 -> {
                            // Get JSON
                            var outResponse = ""
                            // A null body or read error sets outResponse to -1, which shows
                            // OperationFailed.
                            try {
                                val r = BufferedReader(
                                    InputStreamReader(response.body()!!.byteStream())
                                )
                                val total = StringBuilder()
                                var line: String?
                                val newLine =
                                    System.getProperty("line.separator")

                                while (r.readLine().also { line = it } != null) {
                                    total.append(line).append(newLine)
                                }
                                outResponse = total.toString()
                                try {
                                    Log.d("outResponse", "" + outResponse)
                                } catch (e: java.lang.Exception) {
                                    e.printStackTrace()

                                }
                            } catch (ex: Exception) {
                                ex.printStackTrace()
                                // A reply that cannot be read is the general failure.
                                outResponse = "-1"
                            }
                            // Same split as in loginApi: code is used for matching, and output
                            // keeps its quotes so it can still be parsed.
                            val code = outResponse.replace("\"", "").replace("\n", "")
                            val output: String =
                                outResponse.replace(
                                    "\n", ""
                                )
                            // Any reply outside the listed codes, such as a user JSON object,
                            // reaches the else branch.
                            when (code) {
                                "-1" -> {
                                    //Error
                                    Snackbar.make(
                                        act.binding.root,
                                        act.getString(R.string.OperationFailed),
                                        Snackbar.LENGTH_SHORT
                                    )
                                        .show()
                                }


                                "-3" -> {
                                    //user name exists
                                    Snackbar.make(
                                        act.binding.root,
                                        act.getString(R.string.UserNameExists),
                                        Snackbar.LENGTH_SHORT
                                    )
                                        .show()
                                }
                                "-4" -> {
                                    //phone exists
                                    Snackbar.make(
                                        act.binding.root,
                                        act.getString(R.string.PhoneExists),
                                        Snackbar.LENGTH_SHORT
                                    )
                                        .show()
                                }
                                "-5" -> {
                                    //email exists
                                    Snackbar.make(
                                        act.binding.root,
                                        act.getString(R.string.EmailExists),
                                        Snackbar.LENGTH_SHORT
                                    )
                                        .show()
                                }
                                "-6" -> {
                                    //age
                                    Snackbar.make(
                                        act.binding.root,
                                        act.getString(R.string.age_desc),
                                        Snackbar.LENGTH_SHORT
                                    )
                                        .show()
                                }
                                else -> {
                                    Log.e(
                                        "outResponse not null ",
                                        output
                                    )
                                    val authResponse: AuthResponse? =
                                        handleLoginResponse(output)
                                    // This branch returns early, so it clears isLoading itself;
                                    // the other branches rely on the reset at the end of
                                    // onResponse.
                                    if (authResponse == null) {
                                        Snackbar.make(
                                            act.binding.root,
                                            act.getString(R.string.OperationFailed),
                                            Snackbar.LENGTH_SHORT
                                        )
                                            .show()
                                        isLoading.value = false

                                        return
                                    }

                                    // Stores the same session fields as a login, with the password
                                    // taken from the form, and then restarts the app.
                                    getSessionManager()?.loginSession()
                                    getSessionManager()?.setUserEmail(authResponse.email)
                                    getSessionManager()?.setUserName(authResponse.userName)
                                    getSessionManager()?.setUserPassword(
                                        password
                                    )
                                    getSessionManager()?.setUserCode(authResponse.id)
                                    act.onRestartApp()
                                }

                            }
                        }
                        // The response is bad
                        400 -> {
                            //Snackbar to show error message
                            Snackbar.make(
                                act.binding.root,
                                act.getString(R.string.OperationFailed),
                                Snackbar.LENGTH_SHORT
                            )
                                .show()

                        }
                    }
                    // Reached by every branch of this when except the failed-parse return above.
                    isLoading.value = false
                }

                // A network failure is logged with the throwable's message and only clears
                // isLoading.
                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    isLoading.value = false
                    Log.e("registerApi", t.message.toString())

                }
            }
        )
    }

    //  social
    fun registerSocialApi(
        name: String,
        email: String,
        socialType: Int,
        token: String,
        act: MainActivity
    ) {
        // Registers with a name, email and social type and sends no password. The reply codes and
        // Snackbars match registerApi, and isLoading is again cleared once at the end except on
        // the failed-parse path.
        isLoading.value = true
        val call: Call<ResponseBody>? = TameenAPICall.apiInterface()?.registerWithSocialAccount(
            name=name,
            email = email,
            type = socialType,
            deviceToken = token,
            key = APP_ID
        )
        // As in the other methods, a null interface leaves call null and nothing is enqueued.
        call?.enqueue(
            object : Callback<ResponseBody> {
                override fun onResponse(
                    call: Call<ResponseBody>,
                    response: Response<ResponseBody>
                ) {
                    when (response.code()) {
                        // The response is OK
                        200 -> {
                            // Get JSON
                            var outResponse = ""
                            try {
                                val r = BufferedReader(
                                    InputStreamReader(response.body()!!.byteStream())
                                )
                                val total = StringBuilder()
                                var line: String?
                                val newLine =
                                    System.getProperty("line.separator")

                                while (r.readLine().also { line = it } != null) {
                                    total.append(line).append(newLine)
                                }
                                outResponse = total.toString()
                                try {
                                    Log.d("outResponse", "" + outResponse)
                                } catch (e: java.lang.Exception) {
                                    e.printStackTrace()

                                }
                            } catch (ex: Exception) {
                                ex.printStackTrace()
                                // A reply that cannot be read is the general failure.
                                outResponse = "-1"
                            }
                            // code is used for matching, while output keeps its quotes for Gson.
                            val code = outResponse.replace("\"", "").replace("\n", "")
                            val output: String =
                                outResponse.replace(
                                    "\n", ""
                                )
                            when (code) {
                                "-1" -> {
                                    //Error
                                    Snackbar.make(
                                        act.binding.root,
                                        act.getString(R.string.OperationFailed),
                                        Snackbar.LENGTH_SHORT
                                    )
                                        .show()
                                }


                                "-3" -> {
                                    //user name exists
                                    Snackbar.make(
                                        act.binding.root,
                                        act.getString(R.string.UserNameExists),
                                        Snackbar.LENGTH_SHORT
                                    )
                                        .show()
                                }
                                "-4" -> {
                                    //phone exists
                                    Snackbar.make(
                                        act.binding.root,
                                        act.getString(R.string.PhoneExists),
                                        Snackbar.LENGTH_SHORT
                                    )
                                        .show()
                                }
                                "-5" -> {
                                    //email exists
                                    Snackbar.make(
                                        act.binding.root,
                                        act.getString(R.string.EmailExists),
                                        Snackbar.LENGTH_SHORT
                                    )
                                        .show()
                                }
                                "-6" -> {
                                    //age
                                    Snackbar.make(
                                        act.binding.root,
                                        act.getString(R.string.age_desc),
                                        Snackbar.LENGTH_SHORT
                                    )
                                        .show()
                                }
                                else -> {
                                    Log.e(
                                        "outResponse not null ",
                                        output
                                    )
                                    val authResponse: AuthResponse? =
                                        handleLoginResponse(output)
                                    if (authResponse == null) {
                                        Snackbar.make(
                                            act.binding.root,
                                            act.getString(R.string.OperationFailed),
                                            Snackbar.LENGTH_SHORT
                                        )
                                            .show()
                                        isLoading.value = false

                                        return
                                    }

                                    // setUserPassword is not called in this flow because no
                                    // password was supplied; only the marker, email, user name and
                                    // id are written before the restart.
                                    getSessionManager()?.loginSession()
                                    getSessionManager()?.setUserEmail(authResponse.email)
                                    getSessionManager()?.setUserName(authResponse.userName)
                                    getSessionManager()?.setUserCode(authResponse.id)
                                    act.onRestartApp()
                                }

                            }
                        }
                        // The response is bad
                        400 -> {
                            //Snackbar to show error message
                            Snackbar.make(
                                act.binding.root,
                                act.getString(R.string.OperationFailed),
                                Snackbar.LENGTH_SHORT
                            )
                                .show()

                        }
                    }
                    isLoading.value = false
                }

                // Network failures are logged under this method's tag and only clear isLoading.
                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    isLoading.value = false
                    Log.e("registerSocialApi", t.message.toString())

                }
            }
        )
    }

    /**
     * Sends the edited profile without a password. The reply table differs from registration: -7
     * also shows OperationFailed and -8 shows age_desc. Any other reply counts as success, shows
     * the updated message and pops the back stack.
     */
    fun editProfileApi(
        userId:String,
        name: String,
        mobile: String,
        email: String,
        address: String,
        birthDate: String,
        countryId: Int,
        userName: String,
        gender: Int,
        userType: Int,
        act: MainActivity
    ) {
        isLoading.value = true
        val call: Call<ResponseBody>? = TameenAPICall.apiInterface()?.editUser(
            userId = userId,
            userName = userName,
            name = name,
            phone = mobile,
            email = email,
            address = address,
            countryId = countryId,
            gender = gender,
            usertype = userType,
            birthDate = birthDate,
            key = APP_ID
        )
        call?.enqueue(
            object : Callback<ResponseBody> {
                override fun onResponse(
                    call: Call<ResponseBody>,
                    response: Response<ResponseBody>
                ) {
                    when (response.code()) {
                        // The response is OK
                        200 -> {
                            // Get JSON
                            var outResponse = ""
                            try {
                                val r = BufferedReader(
                                    InputStreamReader(response.body()!!.byteStream())
                                )
                                val total = StringBuilder()
                                var line: String?
                                val newLine =
                                    System.getProperty("line.separator")

                                while (r.readLine().also { line = it } != null) {
                                    total.append(line).append(newLine)
                                }
                                outResponse = total.toString()
                                try {
                                    Log.d("outResponse", "" + outResponse)
                                } catch (e: java.lang.Exception) {
                                    e.printStackTrace()

                                }
                            } catch (ex: Exception) {
                                ex.printStackTrace()
                                // A reply that cannot be read is the general failure.
                                outResponse = "-1"
                            }
                            // Quotes are stripped from outResponse itself, so output ends up with
                            // neither quotes nor newlines. This works here because the reply is
                            // only compared and never parsed. For example, -7 in quotes becomes -7
                            // and selects the OperationFailed branch.
                            outResponse = outResponse.replace("\"", "")
                            val output: String =
                                outResponse.replace(
                                    "\n", ""
                                )
                            // Matches on output, the fully stripped string, rather than on a
                            // separate code value.
                            when (output) {
                                "-1" -> {
                                    //Error
                                    Snackbar.make(
                                        act.binding.root,
                                        act.getString(R.string.OperationFailed),
                                        Snackbar.LENGTH_SHORT
                                    )
                                        .show()
                                }


                                "-3" -> {
                                    //user name exists
                                    Snackbar.make(
                                        act.binding.root,
                                        act.getString(R.string.UserNameExists),
                                        Snackbar.LENGTH_SHORT
                                    )
                                        .show()
                                }
                                "-4" -> {
                                    //phone exists
                                    Snackbar.make(
                                        act.binding.root,
                                        act.getString(R.string.PhoneExists),
                                        Snackbar.LENGTH_SHORT
                                    )
                                        .show()
                                }
                                "-5" -> {
                                    //email exists
                                    Snackbar.make(
                                        act.binding.root,
                                        act.getString(R.string.EmailExists),
                                        Snackbar.LENGTH_SHORT
                                    )
                                        .show()
                                }
                                "-7" -> {
                                    //error
                                    Snackbar.make(
                                        act.binding.root,
                                        act.getString(R.string.OperationFailed),
                                        Snackbar.LENGTH_SHORT
                                    )
                                        .show()
                                }
                                "-8" -> {
                                    //age
                                    Snackbar.make(
                                        act.binding.root,
                                        act.getString(R.string.age_desc),
                                        Snackbar.LENGTH_SHORT
                                    )
                                        .show()
                                }
                                else -> {

                                    // Reached by any reply outside the listed codes, including an
                                    // empty body; a null body goes to -1 instead.
                                    Snackbar.make(
                                        act.binding.root,
                                        act.getString(R.string.updated),
                                        Snackbar.LENGTH_SHORT
                                    )
                                        .show()
                                    // Popping the back stack leaves the edit screen only after a
                                    // reply counted as success; the error branches keep the user
                                    // on it.
                                    act.getSupportFragmentManager().popBackStack()

                                }

                            }
                        }
                        // The response is bad
                        400 -> {
                            //Snackbar to show error message
                            Snackbar.make(
                                act.binding.root,
                                act.getString(R.string.OperationFailed),
                                Snackbar.LENGTH_SHORT
                            )
                                .show()

                        }
                    }
                    // Every branch reaches this reset, because no branch in this method returns
                    // early.
                    isLoading.value = false
                }

                // A network failure is logged and only clears isLoading, with no Snackbar.
                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    isLoading.value = false
                    Log.e("editProfileApi", t.message.toString())

                }
            }
        )
    }

    /**
     * Fetches one user by id. Here Retrofit converts the body into a list of AuthResponse, so no
     * manual reading is needed, and nothing is shown to the user.
     */
    fun myProfile(
        userId:String
    ) {
        isLoading.value = true
        val call: Call<ArrayList<AuthResponse>>? =
            TameenAPICall.apiInterface()?.getUser(
                userId,
                APP_ID
            )
        call?.enqueue(
            object : Callback<ArrayList<AuthResponse>> {
                override fun onResponse(
                    call: Call<ArrayList<AuthResponse>>,
                    response: Response<ArrayList<AuthResponse>>
                ) {
                    // getUser changes only for status 200 with a non-empty list, and then it takes
                    // the first element. A null body, an empty list or any other status leaves its
                    // previous value in place.
                    if(response.code()== 200) {
                        if (response.body()!=null && response.body()!!.size>0)
                        getUser.value = response.body()!![0]
                    }
                    Log.e("myProfile",getDataResponse.value.toString())

                    // Cleared for every status, whether or not getUser was updated.
                    isLoading.value = false
                }

                override fun onFailure(call: Call<ArrayList<AuthResponse>>, t: Throwable) {
                    // On failure, getUser keeps its previous value and only the log and the
                    // isLoading reset happen.
                    Log.e("myProfile", t.message.toString())
                    isLoading.value = false

                }
            }
        )
    }

    /**
     * Requests a password reset for the given email, which may be null and is passed on unchanged.
     * Only a reply of -1 counts as failure. Any other text, including an empty body, pops the back
     * stack without a confirmation message.
     */
    fun forgotPasswordApi(
        email: String?,
        act: MainActivity
    ) {
        isLoading.value = true
        val call: Call<ResponseBody>? = TameenAPICall.apiInterface()?.forgetPassword(
            email,
            APP_ID
        )
        call?.enqueue(
            object : Callback<ResponseBody> {
                override fun onResponse(
                    call: Call<ResponseBody>,
                    response: Response<ResponseBody>
                ) {
                    when (response.code()) {
                        // The response is OK
                        200 -> {
                            // Get JSON
                            var outResponse = ""
                            // A null body or read error sets outResponse to -1, the single reply
                            // treated as failure here.
                            try {
                                val r = BufferedReader(
                                    InputStreamReader(response.body()!!.byteStream())
                                )
                                val total = StringBuilder()
                                var line: String?
                                val newLine =
                                    System.getProperty("line.separator")

                                while (r.readLine().also { line = it } != null) {
                                    total.append(line).append(newLine)
                                }
                                outResponse = total.toString()
                                try {
                                    Log.d("outResponse", "" + outResponse)
                                } catch (e: java.lang.Exception) {
                                    e.printStackTrace()

                                }
                            } catch (ex: Exception) {
                                ex.printStackTrace()
                                // A reply that cannot be read is the general failure.
                                outResponse = "-1"
                            }
                            // Stripping the quotes and then the newlines makes a quoted -1 on one
                            // line compare equal to -1 below.
                            outResponse = outResponse.replace("\"", "")
                            val output: String =
                                outResponse.replace(
                                    "\n", ""
                                )
                            if (output == "-1") {
                                //Error
                                Snackbar.make(
                                    act.binding.root,
                                    act.getString(R.string.OperationFailed),
                                    Snackbar.LENGTH_SHORT
                                )
                                    .show()

                            } else {
                                // Any reply other than -1 is taken as success and leaves the
                                // current screen.
                                act.getSupportFragmentManager().popBackStack()
                            }
                        }
                        // The response is bad
                        400 -> {
                            //Snackbar to show error message
                            Snackbar.make(
                                act.binding.root,
                                act.getString(R.string.OperationFailed),
                                Snackbar.LENGTH_SHORT
                            )
                                .show()

                        }
                    }
                    // Runs after both the 200 and 400 handling and for any other status.
                    isLoading.value = false
                }

                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    // A network failure only clears isLoading, with no Snackbar and no log.
                    isLoading.value = false

                }
            }
        )
    }

    /**
     * Sends the user id and device token. The result goes to dataLogout for observers instead of a
     * Snackbar, so no activity parameter is needed.
     */
    fun logoutApi(
        userId: String,
        token: String

    ) {
        isLoading.value = true
        val call: Call<ResponseBody>? = TameenAPICall.apiInterface()?.logout(
            userId = userId,
            deviceToken = token,
            key = APP_ID
        )
        call?.enqueue(
            object : Callback<ResponseBody?> {
                override fun onResponse(
                    call: Call<ResponseBody?>?,
                    response: Response<ResponseBody?>?
                ) {

                    // Retrofit's body() is null for a non-2xx status, so observers receive null
                    // for a rejected logout and the body for an accepted one. A network failure
                    // posts nothing to dataLogout.
                    dataLogout.value = response?.body()

                    isLoading.value = false
                }

                override fun onFailure(call: Call<ResponseBody?>?, t: Throwable) {
                    // Only the loading flag changes on failure, so observers of dataLogout see no
                    // new value.
                    isLoading.value = false
                }
            }
        )
    }

}
