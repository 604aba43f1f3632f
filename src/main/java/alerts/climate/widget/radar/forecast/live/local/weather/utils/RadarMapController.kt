/*
 * Drives a Google Map fragment that shows a weather tile overlay and can move the camera to the
 * device location or to a searched place. The constructor looks up the map fragment and requests
 * the map asynchronously. onMapReady then stores the map, adds a URL tile overlay built from the
 * current layer and its palette, and moves the compass. Until that callback runs, camera moves do
 * nothing. setRadarLayer swaps the layer and clears the tile cache, so tiles are fetched again
 * with the new URLs.
 */
package alerts.climate.widget.radar.forecast.live.local.weather.utils

import alerts.climate.widget.radar.forecast.live.local.weather.R
import alerts.climate.widget.radar.forecast.live.local.weather.weather.model.RadarLayer
import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.pm.PackageManager
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.os.Build
import android.view.View
import android.widget.RelativeLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.TileOverlay
import com.google.android.gms.maps.model.TileOverlayOptions
import com.google.android.gms.maps.model.UrlTileProvider
import com.google.android.gms.tasks.CancellationToken
import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.gms.tasks.OnTokenCanceledListener
import dialog.DialogResult
import dialog.PermissionDialog
import java.io.IOException
import java.net.MalformedURLException
import java.net.URL
import java.util.Locale

class RadarMapController(
    activity: Activity,
    supportFragmentManager: FragmentManager,
) : OnMapReadyCallback {

    private val activity: Activity = activity
    /**
     * Read on every tile request by buildTileUrl, so changing it affects only tiles fetched
     * afterwards.
     */
    private var layer: RadarLayer = RadarLayer.TEMPERATURE

    private val permissions = listOf(
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION,
    ).toTypedArray()

    private var tileOverlay: TileOverlay? = null
    private var locationClient: FusedLocationProviderClient? = null
    /**
     * If R.id.fMap is missing or is not a SupportMapFragment, the cast throws during construction.
     */
    private val mapFragment =
        supportFragmentManager.findFragmentById(R.id.fMap) as SupportMapFragment


    private var map: GoogleMap? = null

    init {
        mapFragment.getMapAsync(this)
        locationClient = activity.let { LocationServices.getFusedLocationProviderClient(it) }
    }

    fun getPermissions(): Array<String> = permissions

    private fun moveToAddress(address: Address) {
        val latLon = LatLng(address.latitude, address.longitude)
        moveToLatLng(latLon)
    }

    private fun moveToLatLng(latLon: LatLng) {
        map?.animateCamera(CameraUpdateFactory.newLatLngZoom(latLon, 10F))
    }

    /**
     * Builds base (overridable through the radar.tiles.url system property) + layer.apiKey +
     * /z/x/y + palette + appid. The arguments go in as z, x, y, so x=3, y=5, z=4 gives
     * .../4/3/5?palette=...; Locale.US keeps the digits ASCII.
     */
    private fun buildTileUrl(x: Int, y: Int, z: Int) = String.format(
        Locale.US,
        System.getProperty("radar.tiles.url", "https://maps.openweathermap.org/maps/2.0/weather/") +
                layer.apiKey +
                "/%d/%d/%d?palette=" +
                paletteString() +
                "&appid=" +
                "YOUR_OPENWEATHERMAP_APP_ID",
        z,
        x,
        y
    ).toString()

    /**
     * Jumps the camera instantly to zoom 10, while moveToLatLng animates the move.
     */
    private fun moveToLocation(location: Location) {
        val latLng = LatLng(location.latitude, location.longitude)
        val cameraUpdate = CameraUpdateFactory.newLatLngZoom(latLng, 10F)
        map?.moveCamera(cameraUpdate)
    }

    /**
     * Android 10 asks for background location in the same call as foreground. Android 11 makes a
     * second, background-only request right after the first. Other versions ask for foreground
     * only.
     */
    private fun requestLocationPermissions(requestCode: Int) {
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {
            ActivityCompat.requestPermissions(
                activity,
                arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_BACKGROUND_LOCATION
                ),
                requestCode
            )
        } else {
            ActivityCompat.requestPermissions(
                activity,
                arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ),
                requestCode
            )
        }
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.R) {
            activity.requestPermissions(
                arrayOf(Manifest.permission.ACCESS_BACKGROUND_LOCATION),
                requestCode
            )
        }
    }

    /**
     * Shows the app's own PermissionDialog first. Only ACCEPT goes on to the system request; any
     * other result does nothing.
     */
    private fun askForPermission(requestCode: Int) {
        PermissionDialog.show(activity) {
            when (it) {
                DialogResult.ACCEPT -> {
                    requestLocationPermissions(requestCode)
                }
                else -> {
                }
            }
        }
    }

    /**
     * Finds the compass view by its tag. When its params are RelativeLayout params, it pins the
     * view to the top end with 200px top and 60px right margins. Any exception is printed and then
     * ignored.
     */
    private fun styleCompass() {
        try {
            val locationButton = mapFragment?.view
                ?.findViewWithTag<View>("GoogleMapCompass")

            val layoutParams = locationButton?.layoutParams
            val rlp = if (layoutParams is RelativeLayout.LayoutParams) layoutParams else null

            rlp?.addRule(RelativeLayout.ALIGN_PARENT_END)
            rlp?.addRule(RelativeLayout.ALIGN_PARENT_TOP)
            rlp?.addRule(RelativeLayout.ALIGN_PARENT_START, 0) // Disable left placement
            rlp?.topMargin = 200
            rlp?.rightMargin = 60

        }catch (e : Exception){
            e.printStackTrace()
        }
    }

    override fun onMapReady(googleMap: GoogleMap) {
        map = googleMap
        tileOverlay = map?.addTileOverlay(
            TileOverlayOptions().tileProvider(
                object : UrlTileProvider(256, 256) {
                    override fun getTileUrl(x: Int, y: Int, z: Int): URL {
                        val url = buildTileUrl(x, y, z)
                        try {
                            return URL(url)
                        } catch (e: MalformedURLException) {
                            // Turns a MalformedURLException into an AssertionError instead of
                            // returning null.
                            throw AssertionError(e)
                        }
                    }
                })
        )
        styleCompass()
    }

    @SuppressLint("MissingPermission")
    fun moveToCurrentLocation() {
        // Without permission it only asks for it. Before the map is ready no location is fetched,
        // and a null result leaves the camera where it is.
        if (!hasLocationPermission()) {
            askForPermission(101)
            return
        }
        if (map == null) return
        // 100 = high accuracy priority
        locationClient?.getCurrentLocation(100, NeverCancelledToken())
            ?.addOnSuccessListener { location: Location? ->
                location?.let { moveToLocation(it) }
            }
    }

    /**
     * Joins the layer colors as value:color pairs separated by ";" and drops the last separator.
     * Values 0 and 10.7 with colors A and B give "0:A;10:B", because toInt truncates. An empty
     * list gives an empty string.
     */
    fun paletteString(): String {
        var paletteString = ""
        layer.palettes.layerColors.forEach {
            paletteString += "${it.value.toInt()}:${it.color};"
        }
        return paletteString.substringBeforeLast(";")
    }

    /**
     * Returns true if either fine or coarse location is granted.
     */
    fun hasLocationPermission() =
        ContextCompat.checkSelfPermission(
            activity, Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(
                    activity, Manifest.permission.ACCESS_COARSE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED

    /**
     * Geocodes the text to at most one address and animates the camera there. Empty input does
     * nothing. An IOException or no match leaves addresses null or empty, so the index throws; the
     * outer catch prints that exception and the camera stays where it is.
     */
    fun searchLocation(location: String) {
        try {
            if (location.isNotEmpty()) {
                val geoCoder = Geocoder(activity)
                var addresses: List<Address>? = null
                try {
                    addresses = geoCoder.getFromLocationName(location, 1)
                } catch (e: IOException) {
                    e.printStackTrace()
                }
                val ad = addresses!![0]
                moveToAddress(ad)
            }
        }catch (e : Exception){
            e.printStackTrace()
        }
    }

    /**
     * Clearing the cache makes the overlay fetch its tiles again, this time with the new layer's
     * URL and palette.
     */
    fun setRadarLayer(radarLayer: Int) {
        layer = RadarLayer.get(radarLayer)
        tileOverlay?.clearTileCache()
    }

    /**
     * Never reports cancellation, and the listener passed in is not attached to anything, because
     * a token from a new source is returned instead.
     */
    private class NeverCancelledToken : CancellationToken() {
        override fun onCanceledRequested(listener: OnTokenCanceledListener): CancellationToken {
            return CancellationTokenSource().token
        }

        override fun isCancellationRequested(): Boolean {
            return false
        }
    }

    companion object
}
