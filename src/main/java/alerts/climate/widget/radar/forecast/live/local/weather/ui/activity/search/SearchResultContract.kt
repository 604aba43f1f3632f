/*
 * Starts the search screen and turns its result into the uid of the chosen location. The search
 * screen sets its result with createResultIntent, and the caller reads that uid back through
 * parseResult.
 */
package alerts.climate.widget.radar.forecast.live.local.weather.ui.activity.search

import android.app.Activity
import android.content.Context
import android.content.Intent

import androidx.activity.result.contract.ActivityResultContract

class SearchResultContract : ActivityResultContract<Void?, Long?>() {

    override fun createIntent(context: Context, input: Void?): Intent =
        Intent(context, SearchActivity::class.java)

    override fun parseResult(resultCode: Int, intent: Intent?): Long? =
        if (resultCode == Activity.RESULT_OK && intent != null) {
            // If the intent lacks the extra, 1 is returned as the default uid.
            intent.getLongExtra(EXTRA_LOCATION_UID, 1L)
        } else {
            // A cancelled screen or a missing intent yields null, so the caller can tell that no
            // location was picked.
            null
        }

    companion object {
        fun createResultIntent(resultValue: Long): Intent =
            Intent().putExtra(EXTRA_LOCATION_UID, resultValue)

        private const val EXTRA_LOCATION_UID = "EXTRA_LOCATION_UID"
    }
}
