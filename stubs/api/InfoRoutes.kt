/*
 * Part of the stand-in for the app's backend (see ApiServer.kt): the insurance companies with their
 * garages, the content pages, and the contact form. A company lists in its "ShowIn" the showIn values
 * (ComingFrom) of the company lists it appears in; the contact form's messages are kept.
 */
package stubs.api

import com.google.gson.JsonArray
import com.google.gson.JsonObject

fun ApiServer.infoRoutes() {
    routes["GetCompanies"] = { r ->
        JsonArray().apply {
            list("companies").map { it.asJsonObject }
                .filter { r.int("companyId") == 0 || it["Id"].asInt == r.int("companyId") }
                .filter { c -> c["ShowIn"].asJsonArray.any { it.asInt == r.int("showIn") } }
                .forEach { add(withFileUrls(it, "Logo").apply { remove("ShowIn") }) }
        }
    }
    routes["GetCPages"] = { r -> JsonArray().apply { where("pages", "Id", r.param("pageId")).forEach { add(it) } } }
    routes["SendContactUsEmail"] = { r ->
        val fields = listOf("name", "email", "message", "phone", "subject")
        if (fields.take(3).any { r.param(it).isBlank() }) "-1"
        else {
            list("contactMessages").add(JsonObject().apply {
                addProperty("Id", nextId("contactMessages"))
                fields.forEach { addProperty(it.replaceFirstChar(Char::uppercase), r.param(it)) }
            })
            "1"
        }
    }
}
