/*
 * Part of the stand-in for the app's backend (see ApiServer.kt): accident reports. A report is
 * stored for its user ("accidents") with every parameter it was sent, its photos' names among them;
 * its policy, unless 0 (no policy), must be a car policy of that user.
 */
package stubs.api

fun ApiServer.accidentRoutes() {
    routes["RequestAccident"] = { r ->
        when {
            where("users", "Id", r.param("userId")).isEmpty() || where("companies", "Id", r.param("companyId")).isEmpty() -> "-1"
            r.int("policyId") != 0 && where("policies", "Id", r.param("policyId")).none { it["UserId"].asString == r.param("userId") && it["InsTypeId"].asInt != 3 } -> "-1"
            else -> store("accidents", r).toString()
        }
    }
}
