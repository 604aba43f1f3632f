/*
 * Loads the horoscope for the zodiac sign stored in preferences and publishes it through
 * horoscope, which starts as an empty Horoscope(). The repository is built on the first
 * fetchHoroscope call and reused after that. Failures inside the launched coroutine are caught, so
 * horoscope keeps its last value.
 */
package alerts.climate.widget.radar.forecast.live.local.weather.horoscpoe

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class HoroscopeViewModel : ViewModel() {
    private val mutableHoroscope = MutableStateFlow(Horoscope())
    val horoscope: StateFlow<Horoscope> = mutableHoroscope
    private var service: HoroscopeRepository? = null

    fun fetchHoroscope(context: Context) {
        run {
            if (service == null) {
                service = HoroscopeRepository(context)
            }
            viewModelScope.launch {
                runCatching {
                    service?.getHoroscope(Zodiac.getCurrent(context))?.let { mutableHoroscope.emit(it) }
                }
            }
        }
    }
}
