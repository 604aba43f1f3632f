/*
 * Binding factory given to ConnectionDialog's base class, invoked in onCreate and whenever
 * viewBinding finds no kept binding.
 */
package alerts.climate.widget.radar.forecast.live.local.weather.ui.dialog

import app.ui.binding.DetailRowBinding as DialogConnectionBinding
import android.view.LayoutInflater

internal object ConnectionDialogInflater : (LayoutInflater) -> DialogConnectionBinding {
    override fun invoke(inflater: LayoutInflater): DialogConnectionBinding {
        return DialogConnectionBinding.inflate(inflater)
    }

}
