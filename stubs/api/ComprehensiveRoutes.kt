/*
 * Part of the stand-in for the app's backend (see ApiServer.kt): buying comprehensive car cover.
 * The companies that offer it (ShowIn 3) each have a rate, a percent of the car price
 * ("comprehensiveRates"); the policy amount is that percent of the price asked about. Each company
 * has its own extras ("companyServices", with their CompanyServiceOptions) and its own terms
 * ("companyTerms"). A policy request is stored for its user with what it was sent and the amount
 * worked out here ("comprehensiveRequests"), and answered with its Id.
 */
package stubs.api

import com.google.gson.JsonArray

fun ApiServer.comprehensiveRoutes() {
    routes["GetComprehensiveCompanies"] = { r ->
        JsonArray().apply {
            list("companies").map { it.asJsonObject }
                .filter { c -> c["ShowIn"].asJsonArray.any { it.asInt == r.int("showIn") } }
                .forEach { c ->
                    val amount = policyAmount(c["Id"].asString, r.param("carPrice")) ?: return@forEach
                    add(withFileUrls(c, "Logo").apply { remove("ShowIn"); addProperty("ComprehensivePolicyAount", amount.toString()) })
                }
        }
    }
    routes["GetCompanyServices"] = { r ->
        JsonArray().apply { where("companyServices", "CompanyId", r.param("companyId")).forEach { add(it) } }
    }
    routes["GetComprehensivePolicyAmount"] = { r -> policyAmount(r.param("companyId"), r.param("carPrice"))?.toString() ?: "-1" }
    routes["GetCompanyTerms"] = { r ->
        JsonArray().apply { where("companyTerms", "CompanyId", r.param("companyId")).forEach { add(it) } }
    }
    routes["RequestComprehensivePolicy2"] = { r ->
        val amount = policyAmount(r.param("companyId"), r.param("carPrice"))
        val options = where("companyServices", "CompanyId", r.param("companyId"))
            .flatMap { it["CompanyServiceOptions"].asJsonArray }.map { it.asJsonObject }
        val chosen = r.param("servicesOptionId").split(",").filter { it.isNotEmpty() }
            .map { id -> options.firstOrNull { it["Id"].asString == id } }
        if (where("users", "Id", r.param("userId")).isEmpty() || amount == null || chosen.any { it == null }) "-1"
        else store("comprehensiveRequests", r) { addProperty("Amount", "%.3f".format(amount + chosen.sumOf { it!!["Amount"].asDouble })) }.toString()
    }
}

/** The comprehensive policy amount of a company offering it for that car price, or null. */
private fun ApiServer.policyAmount(companyId: String, carPrice: String): Double? {
    val price = carPrice.toDoubleOrNull() ?: return null
    if (where("companies", "Id", companyId).none { c -> c["ShowIn"].asJsonArray.any { it.asInt == 3 } }) return null
    val rate = where("comprehensiveRates", "CompanyId", companyId).firstOrNull() ?: return null
    return Math.round(price * rate["Percent"].asDouble * 10) / 1000.0
}
