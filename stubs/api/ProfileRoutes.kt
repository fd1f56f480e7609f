/*
 * Part of the stand-in for the app's backend (see ApiServer.kt): registering (with a form or a
 * social account), editing the profile, changing and resetting the password, and the terms pages.
 * Birth dates come in as yyyy-MM-ddTHH:mm and are kept as d/M/yyyy, the form the edit screen reads
 * back. A user must be 18 calendar years old. Passwords come in the form body; register, edit and
 * reset answer their codes as JSON strings.
 */
package stubs.api

import com.google.gson.JsonArray
import com.google.gson.JsonObject

import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

private val storedDate = DateTimeFormatter.ofPattern("d/M/yyyy")

fun ApiServer.profileRoutes() {
    routes["RegisterWithGender"] = { r ->
        quoted(taken(r, null) ?: when {
            !adult(r.param("birthDate")) -> "-6"
            else -> {
                val user = JsonObject()
                user.addProperty("Id", nextId("users").toString())
                user.addProperty("UserType", 1)
                user.addProperty("Password", r.field("password"))
                user.addProperty("DeviceToken", r.param("deviceToken"))
                user.addProperty("CountryId", r.param("countryId"))
                fill(user, r)
                list("users").add(user)
                userJson(user)
            }
        })
    }
    routes["RegisterWithSocialAccount"] = { r ->
        val email = r.param("email")
        quoted(if (email.isEmpty()) "-1" else {
            val user = where("users", "Email", email).firstOrNull() ?: JsonObject().also {
                it.addProperty("Id", nextId("users").toString())
                it.addProperty("Name", r.param("name"))
                it.addProperty("UserName", email)
                it.addProperty("Password", "")
                it.addProperty("Email", email)
                it.addProperty("Phone", "")
                it.addProperty("Address", "")
                it.addProperty("BirthDate", "")
                it.addProperty("Gender", "")
                it.addProperty("UserType", r.int("usertype"))
                list("users").add(it)
            }
            user.addProperty("DeviceToken", r.param("deviceToken"))
            userJson(user)
        })
    }
    routes["EditUserWithGender"] = { r ->
        val user = where("users", "Id", r.param("userId")).firstOrNull()
        quoted(if (user == null) "-7" else taken(r, user) ?: when {
            !adult(r.param("birthDate")) -> "-8"
            else -> {
                user.addProperty("UserType", r.int("usertype"))
                user.addProperty("CountryId", r.param("countryId"))
                fill(user, r)
                "1"
            }
        })
    }
    routes["ChangePassword"] = { r ->
        val user = where("users", "Id", r.param("userId")).firstOrNull()
        when {
            user == null -> "-3"
            user["Password"].asString != r.field("oldPassword") -> "-4"
            else -> {
                user.addProperty("Password", r.field("password"))
                "1"
            }
        }
    }
    routes["ForgetPassword"] = { r ->
        val user = where("users", "Email", r.param("email")).firstOrNull()
        quoted(if (user == null) "-1" else {
            val reset = JsonObject()
            reset.addProperty("Id", nextId("passwordResets").toString())
            reset.addProperty("UserId", user["Id"].asString)
            reset.addProperty("Email", user["Email"].asString)
            list("passwordResets").add(reset)
            "1"
        })
    }
    routes["GetTermsAndCondition"] = { r -> JsonArray().apply { where("terms", "Id", r.param("termsId")).forEach { add(it) } } }
}

/** -4, -5 or -3 when another user than `self` has the phone, email or user name the request sends. */
private fun ApiServer.taken(r: ApiServer.Request, self: JsonObject?): String? {
    fun other(field: String, param: String) = where("users", field, r.param(param)).any { it !== self }
    return when {
        other("Phone", "phone") -> "-4"
        other("Email", "email") -> "-5"
        other("UserName", "userName") -> "-3"
        else -> null
    }
}

/** Writes the profile fields that the register and edit requests send. */
private fun fill(user: JsonObject, r: ApiServer.Request) {
    user.addProperty("Name", r.param("name"))
    user.addProperty("UserName", r.param("userName"))
    user.addProperty("Email", r.param("email"))
    user.addProperty("Phone", r.param("phone"))
    user.addProperty("Address", r.param("address"))
    user.addProperty("BirthDate", LocalDateTime.parse(r.param("birthDate")).format(storedDate))
    user.addProperty("Gender", r.param("gender"))
}

private fun adult(birthDate: String): Boolean =
    !LocalDateTime.parse(birthDate).toLocalDate().plusYears(18).isAfter(LocalDate.now())
