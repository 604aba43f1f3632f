// Stand-in for Google Maps (play-services-maps, not on Maven Central): a plain map fragment whose
// map records camera moves and tile overlays instead of drawing; see GoogleMap.
package com.google.android.gms.maps

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment

/** A fragment holding one map; the map is handed out once the fragment's view exists. */
open class SupportMapFragment : Fragment() {

    private val map = GoogleMap()
    private val waiting = mutableListOf<OnMapReadyCallback>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val callbacks = waiting.toList()
        waiting.clear()
        callbacks.forEach { it.onMapReady(map) }
    }

    /** Calls back on the main thread when the map is ready, never from inside this call. */
    fun getMapAsync(callback: OnMapReadyCallback) {
        if (view == null) {
            waiting += callback
        } else {
            Handler(Looper.getMainLooper()).post { callback.onMapReady(map) }
        }
    }
}
