/*
 * Part of the stand-in for the app's backend (see ApiServer.kt): buying third-party car and boat
 * policies. Car seats with their prices ("carSeats", per car type and for ownership transfer or
 * not), the extras of the car and boat policies ("tplServices", "boatServices": the years and
 * IsExtract values they are offered for), the boat types with their limits ("boatTypes"), and the
 * discount codes ("discountCodes": per company, an amount or a percent). A policy request is stored
 * for its user with what it was sent ("tplRequests", "boatRequests") and answered with the URL of
 * the payment page for the chosen method.
 *
 * The payment page stands in for the billing service (KNET, Tamara), which cannot be had here: a
 * plain page that answers unpaid, leading to its "errorpage" URL. Nothing here makes it paid.
 */
package stubs.api

import com.google.gson.JsonArray
import com.google.gson.JsonObject

import java.time.LocalDate

fun ApiServer.purchaseRoutes() {
    routes["GetCarSeats2"] = { r ->
        JsonArray().apply {
            where("carSeats", "CarTypeId", r.param("carTypeId")).filter { it["IsExtract"].asString == r.param("isExtract") }
                .forEach { add(it.deepCopy().apply { remove("CarTypeId"); remove("IsExtract") }) }
        }
    }
    routes["GetTPLServices3"] = { r -> services("tplServices", r) }
    routes["GetBoatServices"] = { r -> services("boatServices", r) }
    routes["GetBoatTypes"] = {
        JsonArray().apply {
            list("boatTypes").map { it.asJsonObject }.forEach { type ->
                add(type.deepCopy().apply {
                    add("BoatLimits", JsonArray().apply { type["BoatLimits"].asJsonArray.sortedBy { it.asJsonObject["Ordering"].asInt }.forEach { add(it) } })
                })
            }
        }
    }
    routes["ApplyDiscount"] = { r ->
        val code = discountCode(r.param("discountCode"), r.int("companyId"))
        when {
            r.param("price").toDoubleOrNull() == null -> "-1"
            code == null -> "-2"
            expired(code) -> "-3"
            code["Used"].asBoolean -> "-4"
            code["Percent"].asDouble > 0 -> "${r.param("price").toDouble() * code["Percent"].asDouble / 100}=${code["Percent"].asDouble}"
            else -> "${code["Amount"].asDouble}=0"
        }
    }
    routes["RequestPolicyForTPL5"] = { r ->
        val code = discountCode(r.param("discountCode"), r.int("companyId"))
        val options = optionIds(r)
        when {
            !known(r, if (r.param("isExtract") == "true") 7 else 6) -> "-1"
            where("carSeats", "Id", r.param("seatTypeId")).none { it["IsExtract"].asString == r.param("isExtract") } -> "-1"
            options.any { option("tplServices", it) == null } -> "-1"
            r.param("discountCode").isEmpty() -> request("tplRequests", r, options)
            code == null -> "-6"
            expired(code) -> "-7"
            code["Used"].asBoolean -> "-8"
            else -> request("tplRequests", r, options).also { if (code["SingleUse"].asBoolean) code.addProperty("Used", true) }
        }
    }
    routes["RequestPolicyForBoat"] = { r ->
        val options = optionIds(r)
        val limits = where("boatTypes", "Id", r.param("boatLicenseTypeId")).flatMap { it["BoatLimits"].asJsonArray }
        when {
            !known(r, 8) -> "-1"
            limits.none { it.asJsonObject["Id"].asString == r.param("boatLimitId") } -> "-1"
            options.any { option("boatServices", it) == null } -> "-1"
            else -> request("boatRequests", r, options)
        }
    }
    routes["PaymentPage"] = { r ->
        if (r.endpoint.endsWith("/errorpage")) page("Payment not completed", "Your payment was not taken.")
        else page("Payment", "<a id=\"next\" href=\"${payUrl("PaymentPage/errorpage", r)}\">Continue</a>", payUrl("PaymentPage/errorpage", r))
    }
}

/** The services of a list offered for the year and the IsExtract value asked for. */
private fun ApiServer.services(name: String, r: ApiServer.Request) = JsonArray().apply {
    list(name).map { it.asJsonObject }
        .filter { s -> (r.int("id") == 0 || s["Id"].asInt == r.int("id")) && s["Years"].asJsonArray.any { it.asInt == r.int("year") } }
        .filter { s -> s["IsExtract"].asJsonArray.any { it.asString == r.param("isExtract") } }
        .forEach { add(it.deepCopy().apply { remove("Years"); remove("IsExtract") }) }
}

/** Whether the user is known and the company is offered in the list with that showIn. */
private fun ApiServer.known(r: ApiServer.Request, showIn: Int) =
    where("users", "Id", r.param("userId")).isNotEmpty() &&
        where("companies", "Id", r.param("companyId")).any { c -> c["ShowIn"].asJsonArray.any { it.asInt == showIn } }

private fun optionIds(r: ApiServer.Request) = r.param("serviceOptionIds").split(",").filter { it.isNotEmpty() }

/** The service option with that id, with its amount. */
private fun ApiServer.option(services: String, id: String): JsonObject? =
    list(services).flatMap { it.asJsonObject["ServicesOptions"].asJsonArray }.map { it.asJsonObject }.firstOrNull { it["Id"].asString == id }

private fun ApiServer.discountCode(code: String, companyId: Int): JsonObject? =
    where("discountCodes", "Code", code).firstOrNull { it["CompanyId"].asInt == companyId }

private fun expired(code: JsonObject) = LocalDate.parse(code["ExpiresOn"].asString).isBefore(LocalDate.now())

/** Stores the request with every parameter it was sent and its total, and answers its payment page's URL. */
private fun ApiServer.request(name: String, r: ApiServer.Request, options: List<String>): String {
    val services = if (name == "tplRequests") "tplServices" else "boatServices"
    val total = r.param("policyAmount").toDouble() + options.sumOf { option(services, it)!!["Amount"].asDouble } +
        (r.param("serviceCharge").toDoubleOrNull() ?: 0.0) - (r.param("discountPrice").toDoubleOrNull() ?: 0.0)
    val id = store(name, r) {
        addProperty("Amount", "%.3f".format(total))
        addProperty("Paid", false)
    }
    return paymentPage(r.param("paymentMethodType"), "${name.removeSuffix("Requests")}-$id", total)
}

/** The payment page's URL for that request and amount, paid by that method type (3 Tamara, else KNET). */
fun ApiServer.paymentPage(methodType: String?, request: String, amount: Double): String =
    payUrl("PaymentPage", null) + "?method=${if (methodType == "3") "tamara" else "knet"}&request=$request&amount=${"%.3f".format(amount)}"

/** The URL of the payment page (or one of its pages) on this server, keeping the query of the request it answers. */
fun ApiServer.payUrl(path: String, r: ApiServer.Request?): String =
    "http://" + server!!.address.hostString + ":" + server!!.address.port + "/api/" + path +
        (r?.query?.entries?.joinToString("&", "?") { it.key + "=" + it.value } ?: "")

/** A plain HTML page; with a next URL, the page leads there at once. */
fun page(title: String, body: String, next: String? = null): String =
    "<html><head><title>$title</title>" + (next?.let { "<meta http-equiv=\"refresh\" content=\"0; url=$it\">" } ?: "") +
        "</head><body><h1>$title</h1><p>$body</p></body></html>"
