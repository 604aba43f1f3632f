// Stand-in for Google Maps (play-services-maps, not on Maven Central): no drawing; the camera and
// the tile overlays are kept, and after every change the map asks each overlay's provider for the
// tile under the camera target, as a renderer would, so the app's tile URLs are computed.
package com.google.android.gms.maps

import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.TileOverlay
import com.google.android.gms.maps.model.TileOverlayOptions
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.floor
import kotlin.math.ln
import kotlin.math.tan

class GoogleMap internal constructor() {

    var cameraPosition = CameraPosition(LatLng(0.0, 0.0), 2f)
        private set

    /** The overlays added, oldest first (stand-in only). */
    val tileOverlays = mutableListOf<TileOverlay>()

    fun addTileOverlay(options: TileOverlayOptions): TileOverlay? {
        val provider = options.tileProvider ?: return null
        val overlay = TileOverlay(this, provider)
        tileOverlays += overlay
        overlay.requestVisibleTiles()
        return overlay
    }

    fun moveCamera(update: CameraUpdate) {
        cameraPosition = update.apply(cameraPosition)
        tileOverlays.forEach { it.requestVisibleTiles() }
    }

    /** No animation here: the camera is where the animation would end. */
    fun animateCamera(update: CameraUpdate) = moveCamera(update)

    /** The slippy-map tile (x, y, zoom) under the camera target. */
    internal fun visibleTile(): Triple<Int, Int, Int> {
        val zoom = cameraPosition.zoom.toInt()
        val n = 1 shl zoom
        val target = cameraPosition.target
        val lat = target.latitude * PI / 180
        val x = floor((target.longitude + 180) / 360 * n).toInt()
        val y = floor((1 - ln(tan(lat) + 1 / cos(lat)) / PI) / 2 * n).toInt()
        return Triple(x.coerceIn(0, n - 1), y.coerceIn(0, n - 1), zoom)
    }
}
