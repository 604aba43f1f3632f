/*
 * Gives fragment subclasses the AppDatabase from Koin. It is looked up on the first getDatabase()
 * call and then cached, and the synchronized lazy makes concurrent first calls resolve it only
 * once.
 */
package alerts.climate.widget.radar.forecast.live.local.weather

import alerts.climate.widget.radar.forecast.live.local.weather.db.AppDatabase
import androidx.fragment.app.Fragment
import org.koin.android.ext.android.get

open class BaseFragment: Fragment(){
    private val databaseLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get<AppDatabase>()
    }

    fun getDatabase() = databaseLazy.value
}
