/*
 * Binding factory given to SaleDialog's base class, which calls it in onCreate to inflate the sale
 * layout.
 */
package alerts.climate.widget.radar.forecast.live.local.weather.ui.dialog

import app.ui.binding.CardBinding as DialogSaleBinding
import android.view.LayoutInflater

internal object SaleDialogInflater : (LayoutInflater) -> DialogSaleBinding {
    override fun invoke(inflater: LayoutInflater): DialogSaleBinding {
        return DialogSaleBinding.inflate(inflater)
    }

}
