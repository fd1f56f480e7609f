/*
 * Part of the stand-in for the app's backend (see ApiServer.kt): travel insurance. The catalogs
 * ("tiUserTypes", "tiCoveragePeriods", "tiPackages", "tiAgeGroups", "tiBoosterPackages",
 * "tiLimoServices") and the plans' prices per user type, package and coverage period ("tiPlans").
 * TIRequest stores the posted request for its user with its members, boosters and limo
 * ("tiRequests", by ids) and answers the URL of the payment page; GetTIRequests lists a user's
 * requests with the catalog entries they name.
 */
package stubs.api

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser

import java.time.LocalDate

fun ApiServer.travelRoutes() {
    mapOf(
        "GetTIUserTypes" to "tiUserTypes", "GetTICoveragePeriods" to "tiCoveragePeriods", "GetTIPackages" to "tiPackages",
        "GetTIAgeGroups" to "tiAgeGroups", "GetTIBoosterPackages" to "tiBoosterPackages", "GetTILIMOServices" to "tiLimoServices"
    ).forEach { (endpoint, name) ->
        routes[endpoint] = { r -> JsonArray().apply { list(name).filter { r.int("id") == 0 || it.asJsonObject["Id"].asInt == r.int("id") }.forEach { add(it) } } }
    }
    routes["GetTIPlans"] = { r ->
        JsonArray().apply {
            list("tiPlans").map { it.asJsonObject }.filter {
                (r.int("id") == 0 || it["Id"].asInt == r.int("id")) && it["TIUserTypeId"].asInt == r.int("userTypeId") &&
                    it["TIPackageId"].asInt == r.int("packageId") && it["TICoveragePeriodId"].asInt == r.int("coveragePeriodId")
            }.forEach { add(it) }
        }
    }
    routes["TIRequest"] = { r ->
        val t = JsonParser.parseString(String(r.body)).asJsonObject
        val members = t["RequestMembers"]?.asJsonArray?.map { it.asJsonObject } ?: emptyList()
        when {
            where("users", "Id", t["UserId"].asString).isEmpty() -> "-1"
            where("tiPackages", "Id", t["PackageId"].asString).isEmpty() -> "-1"
            where("tiCoveragePeriods", "Id", t["CoveragePeriodId"].asString).isEmpty() -> "-1"
            members.any { where("tiAgeGroups", "Id", it["TIAgeGroupId"].asString).isEmpty() } -> "-1"
            else -> travelRequest(t, members)
        }
    }
    routes["GetTIRequests"] = { r ->
        JsonArray().apply {
            where("tiRequests", "UserId", r.param("userId")).filter { r.int("id") == 0 || it["Id"].asInt == r.int("id") }
                .forEach { add(travelJson(it)) }
        }
    }
}

/** Stores the request as sent, its members' photos by the names of their files, and answers its payment page's URL. */
private fun ApiServer.travelRequest(t: JsonObject, members: List<JsonObject>): String {
    val id = nextId("tiRequests")
    val amount = "%.3f".format(t["Amount"].asDouble)
    list("tiRequests").add(JsonObject().apply {
        addProperty("Id", id)
        addProperty("RequestNo", "TI-%05d".format(id))
        addProperty("UserId", t["UserId"].asInt)
        addProperty("TIUserTypeId", t["UserTypeId"].asInt)
        addProperty("TIPackageId", t["PackageId"].asInt)
        addProperty("TICoveragePeriodId", t["CoveragePeriodId"].asInt)
        addProperty("NoOfMembers", t["NoOfMembers"].asInt)
        addProperty("TravelStartDate", t["TravelStartDate"].asString)
        addProperty("AddedOnDate", LocalDate.now().toString())
        addProperty("StatusEN", "New")
        addProperty("StatusAR", "جديد")
        addProperty("IsClosed", false)
        addProperty("IsShowRenewOption", false)
        addProperty("Amount", amount.toDouble())
        add("PolicyAmount", t["PolicyAmount"])
        add("ServiceCharge", t["ServiceCharge"])
        add("PaymentMethodType", t["paymentMethodType"])
        addProperty("Paid", false)
        add("TIRequestBoosterPackages", JsonArray().apply {
            t["BoosterPackages"]?.asJsonArray?.forEach { b ->
                add(JsonObject().apply { add("TIBoosterPackageId", b.asJsonObject["Id"]); add("BoosterAmount", b.asJsonObject["BoosterAmount"]) })
            }
        })
        add("TIRequestLIMOServices", JsonArray().apply {
            t["LIMOService"]?.asJsonObject?.let { l ->
                add(JsonObject().apply {
                    add("TILIMOServiceId", l["Id"])
                    listOf("Cost", "PickupDateTime", "PickupLatitude", "PickupLongitude").forEach { add(it, l[it]) }
                })
            }
        })
        add("TIRequestMembers", JsonArray().apply {
            members.forEach { m ->
                add(JsonObject().apply {
                    add("TIAgeGroupId", m["TIAgeGroupId"])
                    addProperty("Amount", "%.3f".format(m["Amount"]?.asDouble ?: 0.0))
                    addProperty("StatusEN", "New")
                    addProperty("StatusAR", "جديد")
                    addProperty("IsClosed", false)
                    add("TIRequestMemberPhotos", JsonArray().apply {
                        m["TIRequestMemberPhotos"]?.asJsonArray?.forEach { p -> add(photoName(p.asJsonObject["Photo"].asString)) }
                    })
                })
            }
        })
    })
    return paymentPage(t["paymentMethodType"]?.asString, "ti-$id", t["Amount"].asDouble)
}

/** A stored request in the TravelResponse shape: with the catalog entries it names, ids on its parts, photos as URLs. */
private fun ApiServer.travelJson(stored: JsonObject): JsonObject {
    fun entry(name: String, id: JsonElement?): JsonElement? = list(name).firstOrNull { it.asJsonObject["Id"].asInt == id?.asInt }
    val json = stored.deepCopy()
    val requestId = stored["Id"]
    json.add("TIUserType", entry("tiUserTypes", stored["TIUserTypeId"]))
    json.add("TIPackage", entry("tiPackages", stored["TIPackageId"]))
    json.add("TICoveragePeriod", entry("tiCoveragePeriods", stored["TICoveragePeriodId"]))
    json.add("User", where("users", "Id", stored["UserId"].asString).firstOrNull()?.let { userJson(it) })
    json["TIRequestBoosterPackages"].asJsonArray.forEachIndexed { i, b ->
        b.asJsonObject.apply { addProperty("Id", i + 1); add("TIRequestId", requestId); add("TIBoosterPackage", entry("tiBoosterPackages", this["TIBoosterPackageId"])) }
    }
    json["TIRequestLIMOServices"].asJsonArray.forEachIndexed { i, l ->
        l.asJsonObject.apply { addProperty("Id", i + 1); add("TIRequestId", requestId); add("TILIMOService", entry("tiLimoServices", this["TILIMOServiceId"])) }
    }
    json["TIRequestMembers"].asJsonArray.forEachIndexed { i, m ->
        m.asJsonObject.apply {
            addProperty("Id", i + 1)
            add("TIRequestId", requestId)
            add("TIAgeGroup", entry("tiAgeGroups", this["TIAgeGroupId"]))
            val photos = this["TIRequestMemberPhotos"].asJsonArray
            add("TIRequestMemberPhotos", JsonArray().apply {
                photos.forEachIndexed { j, p ->
                    add(JsonObject().apply { addProperty("Id", j + 1); addProperty("Photo", fileUrl(p.asString)); addProperty("TIRequestMemberId", i + 1) })
                }
            })
        }
    }
    return json
}
