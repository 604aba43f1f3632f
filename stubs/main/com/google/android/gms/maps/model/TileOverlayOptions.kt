// Stand-in for Google Maps (play-services-maps, not on Maven Central).
package com.google.android.gms.maps.model

class TileOverlayOptions {
    var tileProvider: TileProvider? = null
        private set

    fun tileProvider(provider: TileProvider): TileOverlayOptions = apply { tileProvider = provider }
}
