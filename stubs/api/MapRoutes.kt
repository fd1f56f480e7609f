/*
 * Part of the stand-in for the app's backend (see ApiServer.kt), here standing in for the geocoding
 * server that LoadAddress asks (its baseUrl setting points here): geocode/json?latlng=lat,lng answers
 * the nearest place of the "places" table, its building, street, block and area each as a result of
 * that type, the way LoadAddress reads them.
 */
package stubs.api

import com.google.gson.JsonArray
import com.google.gson.JsonObject

fun ApiServer.mapRoutes() {
    routes["geocode/json"] = { r ->
        val (lat, lng) = r.param("latlng").split(",").map { it.toDouble() }
        val place = list("places").map { it.asJsonObject }.minByOrNull {
            Math.pow(it["Latitude"].asDouble - lat, 2.0) + Math.pow(it["Longitude"].asDouble - lng, 2.0)
        }
        JsonObject().apply {
            val results = JsonArray()
            // From the building up to the area, as a geocoder lists them; each result holds its part and those above it.
            val parts = listOf("Building" to listOf("premise"), "Street" to listOf("route"),
                "Block" to listOf("neighborhood", "political"), "Area" to listOf("sublocality", "political"))
                .filter { place != null && place[it.first].asString.isNotEmpty() }
            parts.forEachIndexed { i, (field, type) ->
                results.add(JsonObject().apply {
                    add("types", JsonArray().apply { type.forEach { add(it) } })
                    add("address_components", JsonArray().apply {
                        parts.drop(i).forEach { (f, t) ->
                            add(JsonObject().apply {
                                addProperty("long_name", place!![f].asString)
                                add("types", JsonArray().apply { t.forEach { add(it) } })
                            })
                        }
                    })
                })
            }
            add("results", results)
            addProperty("status", if (place == null) "ZERO_RESULTS" else "OK")
        }
    }
}
