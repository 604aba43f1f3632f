// Stand-in for Google Maps (play-services-maps, not on Maven Central).
package com.google.android.gms.maps.model

data class CameraPosition(@JvmField val target: LatLng, @JvmField val zoom: Float)
