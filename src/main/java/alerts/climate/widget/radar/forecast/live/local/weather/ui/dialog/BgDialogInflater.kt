/*
 * Binding factory handed to BgDialog's base class, which calls it in onCreate to inflate the
 * layout.
 */
package alerts.climate.widget.radar.forecast.live.local.weather.ui.dialog

import app.ui.binding.ConstraintOnlyBinding as BgDialogBinding
import android.view.LayoutInflater

internal object BgDialogInflater : (LayoutInflater) -> BgDialogBinding {
    override fun invoke(inflater: LayoutInflater): BgDialogBinding {
        return BgDialogBinding.inflate(inflater)
    }

}
