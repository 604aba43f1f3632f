/*
 * Shows an interstitial only when PrefsUtils(activity).isUpdateDue() returns true. In both cases
 * adClose runs: after the ad closes, or right away when no ad is shown.
 */
package alerts.climate.widget.radar.forecast.live.local.weather

import alerts.climate.widget.radar.forecast.live.local.weather.utils.PrefsUtils
import android.app.Activity
import com.tordazo.supremo.supremo.base.SupremoAdFacade

object AdHelper {

    fun showInterstitial(activity: Activity, adClose:()->Unit){
        if (PrefsUtils(activity).isUpdateDue()){
            SupremoAdFacade.showInter(activity,
                "YOUR_INTERSTITIAL_ID") {
               adClose()
            }
        }else{
            adClose()
        }
    }
}
