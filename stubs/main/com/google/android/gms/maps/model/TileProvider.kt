// Stand-in for Google Maps (play-services-maps, not on Maven Central).
package com.google.android.gms.maps.model

interface TileProvider {
    fun getTile(x: Int, y: Int, zoom: Int): Tile?
}
