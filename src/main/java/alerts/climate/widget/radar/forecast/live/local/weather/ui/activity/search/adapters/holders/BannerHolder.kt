/*
 * Row holder whose root frame serves as the container for a banner ad. Nothing is requested until
 * loadBannerAd runs.
 */
package alerts.climate.widget.radar.forecast.live.local.weather.ui.activity.search.adapters.holders

import app.ui.binding.ContainerFrameBinding
import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import com.tordazo.supremo.supremo.base.SupremoAdFacade

class BannerHolder(binding: ContainerFrameBinding) :
    RecyclerView.ViewHolder(binding.root) {
    private val container = binding.root


        fun loadBannerAd() {
            // The cast requires an Activity context; any other context type makes it throw.
            val activity = container.context as Activity
            SupremoAdFacade.showBannerDefault(
                activity,
                container,
                "Weather-2_bannerinlinenatives_1716559413176"
            )
        }
    }
