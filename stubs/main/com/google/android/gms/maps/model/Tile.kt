// Stand-in for Google Maps (play-services-maps, not on Maven Central).
package com.google.android.gms.maps.model

import java.net.URL

/** A map tile; the stand-in loads no images, so a URL tile keeps the address it would load. */
class Tile(@JvmField val width: Int, @JvmField val height: Int, @JvmField val data: ByteArray?, val url: URL? = null)
