// Stand-in for Google Maps (play-services-maps, not on Maven Central).
package com.google.android.gms.maps.model

data class LatLng(@JvmField val latitude: Double, @JvmField val longitude: Double)
