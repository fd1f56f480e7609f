/*
 * Part of the stand-in for the app's backend (see ApiServer.kt): the car-services catalog and the
 * users' service requests. Categories ("serviceCategories") nest by ParentCategoryId (0 = top) and
 * say which of time, place and notes a request needs; the main services of a last-level category
 * ("mainServices") carry their options. A request is stored for its user with its options, their
 * amounts, its time, notes and place ("serviceRequests"); the list answers it with its options in
 * full, and one with an amount still unpaid shows payment with its PaymentUrl, which answers the
 * payment page's URL (PaymentPage, see PurchaseRoutes.kt).
 */
package stubs.api

import com.google.gson.JsonArray
import com.google.gson.JsonObject

import java.time.LocalDate

fun ApiServer.serviceRoutes() {
    routes["GetServiceCategories"] = { r ->
        JsonArray().apply {
            where("serviceCategories", "ParentCategoryId", r.param("parentId"))
                .filter { r.int("id") == 0 || it["Id"].asInt == r.int("id") }.forEach { add(it) }
        }
    }
    routes["GetMainServices"] = { r ->
        JsonArray().apply {
            where("mainServices", "CategoryId", r.param("categoryId"))
                .filter { r.int("id") == 0 || it["Id"].asInt == r.int("id") }
                .forEach { add(it.deepCopy().apply { remove("CategoryId") }) }
        }
    }
    routes["RequestForMainServices"] = { r ->
        val options = r.param("serviceOptionIds").split(",").filter { it.isNotEmpty() }.map { serviceOption(it) }
        if (where("users", "Id", r.param("userId")).isEmpty() || options.isEmpty() || options.any { it == null }) "-1"
        else {
            val id = nextId("serviceRequests")
            list("serviceRequests").add(JsonObject().apply {
                addProperty("Id", id)
                addProperty("RequestNo", "SR-${1000 + id}")
                addProperty("Amount", options.sumOf { it!!["Amount"].asDouble })
                addProperty("CategoryId", service(options[0]!!)["CategoryId"].asInt)
                addProperty("StatusEN", "New")
                addProperty("StatusAR", "جديد")
                listOf("Latitude", "Longitude", "Location", "Time", "Notes").forEach { addProperty(it, r.param(it.lowercase())) }
                addProperty("NotesForUser", "")
                addProperty("AddedOn", LocalDate.now().toString())
                addProperty("UserId", r.int("userId"))
                addProperty("IsClosed", false)
                addProperty("IsPaid", false)
                add("MainServiceRequestItems", JsonArray().apply {
                    options.forEachIndexed { i, o ->
                        add(JsonObject().apply {
                            addProperty("Id", i + 1)
                            addProperty("MainServicesOptionId", o!!["Id"].asInt)
                            addProperty("Amount", o["Amount"].asDouble)
                        })
                    }
                })
            })
            id.toString()
        }
    }
    routes["GetMainServiceRequests"] = { r ->
        JsonArray().apply {
            where("serviceRequests", "UserId", r.param("userId"))
                .filter { r.int("id") == 0 || it["Id"].asInt == r.int("id") }
                .sortedByDescending { it["Id"].asInt }
                .forEach { add(requestJson(it)) }
        }
    }
    routes["ServicePayment"] = { r ->
        val request = where("serviceRequests", "Id", r.endpoint.substringAfter("ServicePayment/")).firstOrNull()
        if (request == null || !payable(request)) "-1"
        else paymentPage(null, "service-${request["Id"].asInt}", request["Amount"].asDouble)
    }
}

private fun payable(request: JsonObject) = request["Amount"].asDouble > 0 && !request["IsPaid"].asBoolean

private fun ApiServer.serviceOption(id: String): JsonObject? =
    list("mainServices").flatMap { it.asJsonObject["ServicesOptions"].asJsonArray }.map { it.asJsonObject }.firstOrNull { it["Id"].asString == id }

private fun ApiServer.service(option: JsonObject): JsonObject = where("mainServices", "Id", option["ServiceId"].asString).single()

/** The request as MyServicesResponse reads it: its options in full with their service's and categories' titles, and payment. */
private fun ApiServer.requestJson(request: JsonObject) = request.deepCopy().apply {
    addProperty("ShowPayment", payable(request))
    if (payable(request)) addProperty("PaymentUrl", payUrl("ServicePayment/${request["Id"].asInt}", null))
    add("MainServiceRequestItems", JsonArray().apply {
        request["MainServiceRequestItems"].asJsonArray.map { it.asJsonObject }.forEach { item ->
            val option = serviceOption(item["MainServicesOptionId"].asString)!!
            val service = service(option)
            val category = where("serviceCategories", "Id", service["CategoryId"].asString).single()
            val main = where("serviceCategories", "Id", category["ParentCategoryId"].asString).firstOrNull() ?: category
            add(item.deepCopy().apply {
                add("MainServiceOption", option.deepCopy().apply {
                    for (lang in listOf("EN", "AR")) {
                        addProperty("MainServiceTitle$lang", service["Title$lang"].asString)
                        addProperty("CategoryTitle$lang", category["Title$lang"].asString)
                        addProperty("MainCategoryTitle$lang", main["Title$lang"].asString)
                    }
                })
            })
        }
    })
}
