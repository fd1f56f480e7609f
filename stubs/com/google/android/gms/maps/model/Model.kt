/*
 * Stand-in for the Google Maps SDK's model classes (com.google.android.gms.maps.model), which need
 * Google Play services and cannot run here. Plain values: LatLng, CameraPosition and MarkerOptions.
 */
package com.google.android.gms.maps.model

data class LatLng(val latitude: Double, val longitude: Double)

data class CameraPosition(val target: LatLng, val zoom: Float) {

    class Builder {
        private var target = LatLng(0.0, 0.0)
        private var zoom = 0f

        fun target(location: LatLng): Builder = apply { target = location }
        fun zoom(zoom: Float): Builder = apply { this.zoom = zoom }
        fun build() = CameraPosition(target, zoom)
    }
}

class MarkerOptions {
    var position: LatLng? = null
        private set

    fun position(latLng: LatLng): MarkerOptions = apply { position = latLng }
}
