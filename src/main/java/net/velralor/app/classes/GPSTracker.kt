/*
 * Reads the device's position once, when a GPSTracker is built. With fine or coarse location
 * permission it asks each enabled provider, GPS before network, for its last known fix and keeps
 * the first one found. latitude and longitude then read that fix and give 0.0 when there is none,
 * so callers check canGetLocation first.
 */
package net.velralor.app.classes

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager

import androidx.core.content.ContextCompat

/** The device's last known position, from the GPS or the network provider. */
class GPSTracker(context: Context) {

    private val location: Location? = lastKnownLocation(context)

    val latitude: Double
        get() = location?.latitude ?: 0.0

    val longitude: Double
        get() = location?.longitude ?: 0.0

    fun canGetLocation(): Boolean = location != null

    private fun lastKnownLocation(context: Context): Location? {
        // Either permission is enough; without both, no provider is asked and the result is null.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
        ) return null
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER)
            .filter { manager.isProviderEnabled(it) }
            .firstNotNullOfOrNull { manager.getLastKnownLocation(it) }
    }
}
