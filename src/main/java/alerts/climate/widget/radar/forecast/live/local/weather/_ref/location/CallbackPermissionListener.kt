/*
 * Adapts Dexter's single-permission listener to a Boolean callback: true when granted, false when
 * denied.
 */
package alerts.climate.widget.radar.forecast.live.local.weather._ref.location

import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionGrantedResponse
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.single.PermissionListener

class CallbackPermissionListener(private val callback: (Boolean) -> Unit) :
    PermissionListener {

    override fun onPermissionDenied(response: PermissionDeniedResponse?) {
        callback(false)
    }


    override fun onPermissionGranted(response: PermissionGrantedResponse) {
        callback(true)
    }

    override fun onPermissionRationaleShouldBeShown(
        request: PermissionRequest?,
        token: PermissionToken?,
    ) {
        // Skips any rationale and continues to the system prompt. With a null token nothing
        // continues, and neither callback branch runs.
        token?.continuePermissionRequest()
    }
}
