package alerts.climate.widget.radar.forecast.live.local.weather.utils

import androidx.preference.ListPreference

/**
 * List preference whose only constructor is protected and takes no arguments.
 */
class CustomPreferenceList : ListPreference {
    protected constructor() : super(null, null)
}
