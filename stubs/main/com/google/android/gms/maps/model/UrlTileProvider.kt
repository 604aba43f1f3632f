// Stand-in for Google Maps (play-services-maps, not on Maven Central): the tile's URL comes from the
// app's getTileUrl; nothing is downloaded.
package com.google.android.gms.maps.model

import java.net.URL

abstract class UrlTileProvider(private val width: Int, private val height: Int) : TileProvider {

    abstract fun getTileUrl(x: Int, y: Int, zoom: Int): URL?

    override fun getTile(x: Int, y: Int, zoom: Int): Tile? =
        getTileUrl(x, y, zoom)?.let { Tile(width, height, null, it) }
}
