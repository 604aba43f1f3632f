package alerts.climate.widget.radar.forecast.live.local.weather.basic

import alerts.climate.widget.radar.forecast.live.local.weather.utils.LoadingIndicator
import alerts.climate.widget.radar.forecast.live.local.weather.BaseActivity
import alerts.climate.widget.radar.forecast.live.local.weather.ui.dialog.SaleDialog
import alerts.climate.widget.radar.forecast.live.local.weather.utils.PrefsUtils
import android.content.Intent
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts

/**
 * Base of the app's screens. Besides what BaseActivity gives (the database, the `helper` prefs, the
 * `internetStatus` connection LiveData), it holds the paywall launcher and the screen's root-view
 * hook.
 */
open class GeoActivity : BaseActivity() {

    /**
     * Opens the paywall for a result. A paywall left without buying may be followed by the sale
     * dialog, as often as PrefsUtils allows it.
     */
    val payWallSale: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_CANCELED && PrefsUtils(this).shouldShowSaleDialog()) {
                SaleDialog(this).show()
            }
        }

    /**
     * The view that holds the screen's content; snackbars and messages are anchored to it.
     */
    open fun getContainerView(): View = findViewById(android.R.id.content)

    fun getSettings(): LoadingIndicator = LoadingIndicator(this)
}
