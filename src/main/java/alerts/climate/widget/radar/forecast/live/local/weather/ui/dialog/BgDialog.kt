/*
 * Full-screen dialog that only shows its inflated layout; initViews adds no listeners or data.
 */
package alerts.climate.widget.radar.forecast.live.local.weather.ui.dialog

import app.ui.binding.ConstraintOnlyBinding as BgDialogBinding
import android.content.Context

class BgDialog(private val context: Context) :
    BaseBindingDialog<BgDialogBinding>(BgDialogInflater, context) {

    override fun initViews() {

    }

}
