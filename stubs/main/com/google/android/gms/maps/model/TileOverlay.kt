// Stand-in for Google Maps (play-services-maps, not on Maven Central).
package com.google.android.gms.maps.model

import com.google.android.gms.maps.GoogleMap

class TileOverlay internal constructor(private val map: GoogleMap, private val provider: TileProvider) {

    /** The tiles asked of the provider since the last cache clear, oldest first (stand-in only). */
    val tiles = mutableListOf<Tile>()

    /** Drops the loaded tiles; the visible ones are asked for again. */
    fun clearTileCache() {
        tiles.clear()
        requestVisibleTiles()
    }

    internal fun requestVisibleTiles() {
        val (x, y, zoom) = map.visibleTile()
        provider.getTile(x, y, zoom)?.let { tiles += it }
    }
}
