/*
 * Part of the stand-in for the app's backend (see ApiServer.kt): the users' policies. A policy
 * ("policies") belongs to a user and a company, has an insurance type ("insuranceTypes": 1
 * comprehensive, 2 third party, 3 boat) and, for a boat, a licence type (the "boatTypes"); its
 * "Attachment" names an uploaded file. GetPolicies answers them in the app's language; a policy a
 * user adds (RequestForPolicy) is stored with its photos' names, or its saved documents' ids, and
 * listed from then on; the first photo or saved document's file is its attachment. A renewal
 * asked for a user's policy or travel request is stored ("renewals").
 */
package stubs.api

import com.google.gson.JsonArray
import com.google.gson.JsonObject

fun ApiServer.policyRoutes() {
    routes["GetPolicies"] = { r ->
        val lang = if (r.param("appLang") == "ar") "AR" else "EN"
        JsonArray().apply {
            where("policies", "UserId", r.param("userId"))
                .filter { (r.int("id") == 0 || it["Id"].asInt == r.int("id")) && (r.int("showIn") == 0 || it["InsTypeId"].asInt == r.int("showIn")) }
                .forEach { p ->
                    add(p.deepCopy().apply {
                        addProperty("CompanyName", where("companies", "Id", p["CompanyId"].asString).single()["Name$lang"].asString)
                        addProperty("InsType", where("insuranceTypes", "Id", p["InsTypeId"].asString).single()["Title$lang"].asString)
                        where("boatTypes", "Id", p["BoatLicenseTypeId"]?.asString ?: "").forEach { addProperty("BoatLicenseType", it["Title$lang"].asString) }
                        p["Attachment"]?.let { addProperty("AttachmentUrl", fileUrl(it.asString)) }
                    })
                }
        }
    }
    routes["RenewPolicyRequest"] = { r ->
        val owned = when (r.int("typeId")) {
            1 -> where("policies", "Id", r.param("policyId")).any { it["UserId"].asString == r.param("userId") && it["InsTypeId"].asInt != 3 }
            2 -> where("policies", "Id", r.param("policyId")).any { it["UserId"].asString == r.param("userId") && it["InsTypeId"].asInt == 3 }
            3 -> where("tiRequests", "Id", r.param("policyId")).any { it["UserId"].asString == r.param("userId") }
            else -> false
        }
        if (!owned) "-1" else store("renewals", r).toString()
    }
    routes["RequestForPolicy"] = { r ->
        val files = r.param("files").split(",").filter { it.isNotEmpty() }
        when {
            where("users", "Id", r.param("userId")).isEmpty() || where("companies", "Id", r.param("companyId")).isEmpty() -> "-1"
            where("insuranceTypes", "Id", r.param("insurenceTypeId")).isEmpty() -> "-1"
            listOf("title", "policyNo", "fromDate", "toDate").any { r.param(it).isBlank() } || files.isEmpty() -> "-1"
            else -> {
                val id = nextId("policies")
                list("policies").add(JsonObject().apply {
                    addProperty("Id", id)
                    addProperty("UserId", r.param("userId"))
                    addProperty("Title", r.param("title"))
                    addProperty("PolicyNo", r.param("policyNo"))
                    addProperty("CompanyId", r.int("companyId"))
                    addProperty("InsTypeId", r.int("insurenceTypeId"))
                    addProperty("FromStrDate", r.param("fromDate").substringBefore("T"))
                    addProperty("ToStrDate", r.param("toDate").substringBefore("T"))
                    addProperty("Files", files.joinToString(","))
                    files.map { photoName(it) }.firstOrNull { where("uploads", "Name", it).isNotEmpty() }?.let { addProperty("Attachment", it) }
                    addProperty("IsShowRenewOption", false)
                })
                id.toString()
            }
        }
    }
}
