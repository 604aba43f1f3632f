/*
 * Declares the Koin dependency graph: single definitions share one instance app-wide, viewModel
 * definitions are scoped per owner, and each get() is filled by type from the registered
 * definitions.
 */
package alerts.climate.widget.radar.forecast.live.local.weather

import alerts.climate.widget.radar.forecast.live.local.weather._ref.location.AppGeocoder
import alerts.climate.widget.radar.forecast.live.local.weather._ref.location.LocationHandler
import alerts.climate.widget.radar.forecast.live.local.weather.db.AppDatabase
import alerts.climate.widget.radar.forecast.live.local.weather.main.MainViewModel
import alerts.climate.widget.radar.forecast.live.local.weather.ui.activity.premium.PaymentViewModel
import alerts.climate.widget.radar.forecast.live.local.weather.ui.activity.search.SearchViewModel
import alerts.climate.widget.radar.forecast.live.local.weather.ui.fragment.LocationManageViewModel
import alerts.climate.widget.radar.forecast.live.local.weather.utils.firebase.remoteconfig.RemoteConfigManager
import alerts.climate.widget.radar.forecast.live.local.weather.weather.WeatherLocationsRepository
import androidx.room.Room
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val AppModule = module {
    single {
        // The database file is named weather, queries may run on the main thread, and a schema
        // version change without a migration drops and recreates the tables, discarding stored
        // rows.
        Room.databaseBuilder(androidApplication(), AppDatabase::class.java, "weather").allowMainThreadQueries().fallbackToDestructiveMigration().build()
    }

    single {
        AppGeocoder(androidContext(), get())
    }

    single {
        LocationHandler(get())
    }

    single {
        WeatherLocationsRepository(androidContext(), get())
    }

    // Each view model owner gets its own instance, kept for that owner's lifecycle rather than
    // shared like the singles above.
    viewModel {
        LocationManageViewModel(get())
    }

    viewModel {
        PaymentViewModel()
    }

    viewModel {
        // Each get() takes its type from the matching constructor parameter, so the two arguments
        // resolve independently of the order of definitions in this module.
        MainViewModel(androidApplication(), get(), get())
    }

    viewModel {
        SearchViewModel(androidApplication(), get())
    }

    // created eagerly when Koin starts
    single(createdAtStart = true) {
        RemoteConfigManager()
    }
}
