package alerts.climate.widget.radar.forecast.live.local.weather.utils

import android.content.Context
import androidx.preference.ListPreference

/**
 * List preference whose only constructor is protected and takes only a context.
 */
class CustomPreferenceList : ListPreference {
    protected constructor(context: Context) : super(context, null)
}
