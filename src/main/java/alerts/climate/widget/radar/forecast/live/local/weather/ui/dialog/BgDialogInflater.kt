package alerts.climate.widget.radar.forecast.live.local.weather.ui.dialog

import alerts.climate.widget.radar.forecast.live.local.weather.databinding.BgDialogBinding
import android.view.LayoutInflater

internal object BgDialogInflater : (LayoutInflater) -> BgDialogBinding {
    override fun invoke(inflater: LayoutInflater): BgDialogBinding {
        return BgDialogBinding.inflate(inflater)
    }

}
