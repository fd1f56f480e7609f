/*
 * Part of the stand-in for the app's backend (see ApiServer.kt): a user's notifications, their read
 * flags and ratings, and the user's payment log. An invoice notification (one with a Price) is paid
 * on the payment page for its amount.
 */
package stubs.api

import com.google.gson.JsonArray

fun ApiServer.notificationRoutes() {
    routes["GetNotifications"] = { r ->
        JsonArray().apply {
            where("notifications", "UserId", r.param("userId"))
                .filter { r.int("notifId") == 0 || it["Id"].asString == r.param("notifId") }
                .filter { r.int("typeId") == 0 || it["TypeId"].asString == r.param("typeId") }
                .sortedByDescending { it["AddedOnDate"].asString }
                .forEach { n ->
                    add(n.deepCopy().apply {
                        n["Price"]?.let { price ->
                            val request = "notif-" + n["Id"].asString
                            addProperty("PaymentUrl", paymentPage("1", request, price.asDouble))
                            addProperty("TamaraPaymentUrl", paymentPage("3", request, price.asDouble))
                        }
                    })
                }
        }
    }
    routes["SetNotifRead"] = { r ->
        val notification = where("notifications", "Id", r.param("notifId")).firstOrNull()
        notification?.addProperty("Readed", "1")
        if (notification == null) "-1" else "1"
    }
    routes["SetRating"] = { r ->
        val notification = where("notifications", "Id", r.param("notifId")).firstOrNull()
        notification?.addProperty("RatingTypeId", r.param("ratingTypeId"))
        if (notification == null) "-1" else "1"
    }
    routes["GetPaymentLogs"] = { r ->
        JsonArray().apply {
            where("paymentLogs", "UserId", r.param("userId"))
                .filter { r.int("id") == 0 || it["Id"].asString == r.param("id") }
                .sortedByDescending { it["PaidOn"].asString }
                .forEach { add(withFileUrls(it, "InvoiceURL")) }
        }
    }
}
