// Stand-in for Google Maps (play-services-maps, not on Maven Central).
package com.google.android.gms.maps

import com.google.android.gms.maps.model.CameraPosition

/** A camera change, applied by GoogleMap.moveCamera/animateCamera. */
class CameraUpdate internal constructor(internal val apply: (CameraPosition) -> CameraPosition)
