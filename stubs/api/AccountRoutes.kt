/*
 * Part of the stand-in for the app's backend (see ApiServer.kt): users, log in and out, the home
 * slider. A user's NotifCount counts that user's unread notifications. Log in takes the password in
 * its form body and answers its codes as JSON strings.
 */
package stubs.api

import com.google.gson.JsonArray
import com.google.gson.JsonObject

fun ApiServer.accountRoutes() {
    routes["Login"] = { r ->
        val user = where("users", "UserName", r.param("username")).firstOrNull()
        quoted(when {
            user == null -> "-3"
            user["Password"].asString != r.field("password") -> "-4"
            else -> {
                user.addProperty("DeviceToken", r.param("deviceToken"))
                userJson(user)
            }
        })
    }
    routes["GetUser"] = { r -> JsonArray().apply { where("users", "Id", r.param("userId")).forEach { add(userJson(it)) } } }
    routes["CommAdsList"] = { JsonArray().apply { list("sliders").forEach { add(withFileUrls(it.asJsonObject, "Photo", "Link")) } } }
    routes["Logout"] = { r ->
        where("users", "Id", r.param("userId")).forEach { it.addProperty("DeviceToken", "") }
        "1"
    }
}

/** The user as AuthResponse reads it: no password, and the count of unread notifications. */
fun ApiServer.userJson(user: JsonObject): JsonObject {
    val json = user.deepCopy()
    json.remove("Password")
    json.remove("DeviceToken")
    val unread = where("notifications", "UserId", user["Id"].asString).count { it["Readed"].asString == "0" }
    json.addProperty("NotifCount", unread.toString())
    return json
}
