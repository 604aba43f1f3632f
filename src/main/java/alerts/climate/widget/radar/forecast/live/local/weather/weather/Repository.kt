/*
 * Keeps two location references (the one requests use and the current one) and attaches weather
 * cached in the local database to them when it is built. Each public request method launches work
 * on an IO coroutine scope and hands it to task functions or to WeatherService. Callback objects
 * get this repository, and results come back through OnRequestWeatherListener on background
 * threads. WeatherFlow's instance must exist before construction, because the database is fetched
 * with a non-null assertion.
 */
package alerts.climate.widget.radar.forecast.live.local.weather.weather

import alerts.climate.widget.radar.forecast.live.local.weather.WeatherFlow
import alerts.climate.widget.radar.forecast.live.local.weather.db.AppDatabase
import alerts.climate.widget.radar.forecast.live.local.weather.main.MainActivity
import alerts.climate.widget.radar.forecast.live.local.weather.weather.model.AirPollution
import alerts.climate.widget.radar.forecast.live.local.weather.weather.model.Hourly
import alerts.climate.widget.radar.forecast.live.local.weather.weather.model.LocationModel
import alerts.climate.widget.radar.forecast.live.local.weather.weather.model.WeatherNew
import alerts.climate.widget.radar.forecast.live.local.weather.weather.service.WeatherService
import android.content.Context
import android.content.Intent
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import settings.AppSettings
import startup.StartupHelper

class Repository constructor(context: Context, locationModel: LocationModel?) {

    /**
     * The location that forecast requests read through getLocationModel(); setLocationModel can
     * replace it at any time.
     */
    internal var locationModel: LocationModel? = locationModel
    internal var currentLocationModel: LocationModel? = null

    fun getCurrentLocationModel(): LocationModel? {
        return currentLocationModel
    }

    /**
     * Created lazily, so no WeatherService exists until the first request touches it.
     */
    internal val weatherService: WeatherService by lazy {
        WeatherService(context)
    }

    private val compositeDisposable: CompositeDisposable by lazy {
        CompositeDisposable()
    }

    /**
     * Every launching request method uses this scope, so task functions and service callbacks
     * start off the main thread.
     */
    private val scopeIO: CoroutineScope by lazy {
        CoroutineScope(Dispatchers.IO)
    }

    internal val scopeMain: CoroutineScope by lazy {
        CoroutineScope(Dispatchers.Main)
    }

    /**
     * Throws NullPointerException if WeatherFlow.getInstance() returns null, so a Repository can
     * only be built after that instance is set.
     */
    internal val database: AppDatabase = WeatherFlow.getInstance()!!.getDatabase()

    init {
        // Without a given location, fall back to the stored current location and its cached weather
        if (locationModel == null) {
            // When there is no stored current location this yields null, and both location fields
            // end up null with no weather attached.
            this.locationModel = database.getWeatherDao().getCurrentLocation()
            if (this.locationModel != null) {
                val currentWeather = database.getWeatherDao().getCurrentWeather(this.locationModel?.uid)
                val hourlyWeather = database.getWeatherDao().getHourlyWeather(this.locationModel?.uid)
                val dailyWeather = database.getWeatherDao().getDailyWeather(this.locationModel?.uid)
                // A missing air-pollution row stays null through the safe call, so WeatherNew can
                // carry null air quality.
                val airPollutionItem = database.getWeatherDao().getAirPollution(this.locationModel?.uid)?.toItem()
                this.locationModel?.weather = WeatherNew(
                    currentWeather, hourlyWeather, dailyWeather, airPollutionItem
                )
            }

            // Both fields now point to the same object, so weather set on one is seen through the
            // other.
            currentLocationModel = this.locationModel
        } else {
            // The caller's object becomes the current location, and its weather is replaced in
            // place just below.
            this.currentLocationModel = locationModel

            val db = WeatherFlow.getInstance()?.getDatabase()!!
            val currentWeather = db.getWeatherDao().getCurrentWeather(locationModel.uid)
            val hourlyWeather = db.getWeatherDao().getHourlyWeather(locationModel.uid)
            val dailyWeather = db.getWeatherDao().getDailyWeather(locationModel.uid)
            val airPollutionItem = db.getWeatherDao().getAirPollution(locationModel.uid)?.toItem()
            locationModel.weather = WeatherNew(
                currentWeather, hourlyWeather, dailyWeather, airPollutionItem
            )
        }
    }

    fun setCurrentLocationModel(currentLocationModel: LocationModel?) {
        this.currentLocationModel = currentLocationModel
    }

    fun getLocationModel(): LocationModel? {
        return locationModel
    }

    fun setLocationModel(locationModel: LocationModel?) {
        this.locationModel = locationModel
    }

    /**
     * Every method has an empty default body, so an implementer overrides only the success/failure
     * pair for the request it makes.
     */
    interface OnRequestWeatherListener {
        fun requestLocationListSuccess(locationModelList: List<LocationModel>) {

        }

        fun requestLocationListFailed() {

        }

        fun requestMainWeatherSuccess(weatherNew: WeatherNew?, isLocationChanged: Boolean) {

        }

        fun requestMainWeatherFailed(weatherNew: WeatherNew?) {

        }

        fun requestForecast5DaysWeatherSuccess(hourlyList: List<Hourly>?) {

        }

        fun requestForecast5DaysWeatherFailed(hourlyList: List<Hourly>?) {

        }

        fun onRequestAirPollutionSuccess(airPollution: AirPollution) {

        }

        fun onRequestAirPollutionFailed() {

        }

        fun requestWeatherSuccess() {

        }

        fun requestWeatherFailed() {

        }
    }

    /**
     * Returns at once, and the listener is invoked later from requestTempLocationListTask on an IO
     * thread.
     */
    fun requestTempLocationList(
        query: String,
        context: Context,
        l: OnRequestWeatherListener
    ) {
        scopeIO.launch {
            requestTempLocationListTask(
                this@Repository, context, query, l
            )
        }
    }

    fun request16DaysWeatherForecast(
        context: Context, l: OnRequestWeatherListener
    ) {
        scopeIO.launch {
            request16DaysWeatherForecastTask(context, l)
        }
    }

    fun request30DaysWeatherForecast(
        context: Context, l: OnRequestWeatherListener
    ) {
        scopeIO.launch {
            request30DaysWeatherForecastTask(context, l)
        }
    }

    /**
     * Throws NullPointerException if context or latLng is null. A null geocoding result gives an
     * empty list, and each entry becomes a LocationModel with uid 0, flag false and the current
     * time.
     */
    suspend fun requestTempLocationListAsync(
        latLng: String?,
        context: Context?
    ): MutableList<LocationModel> {
        val geoCodingList = weatherService.requestLocationListAsync(context!!, latLng!!)
        val appSettings = AppSettings.getInstance(context)
        val locationModelList: MutableList<LocationModel> = ArrayList()

        geoCodingList?.forEach {
            val language = appSettings.getLanguage().code
            // Prefer the name localized to the app language, else the default name
            val name = if (it.localNames?.get(language) != null) {
                it.localNames!![language]
            } else {
                it.name
            }

            // A result without a state name stores an empty string instead of null.
            val state = it.stateName ?: ""

            locationModelList.add(
                LocationModel(
                    0, it.country, name, it.lat, it.lon, false, state, System.currentTimeMillis()
                )
            )
        }

        return locationModelList
    }

    /**
     * isLocationChanged defaults to false and is passed unchanged to requestMainWeatherTask.
     */
    fun requestMainWeather(
        isLocationChanged: Boolean = false,
        context: Context, l: OnRequestWeatherListener
    ) {
        scopeIO.launch {
            requestMainWeatherTask(
                this@Repository, context, isLocationChanged, l
            )
        }
    }

    fun requestForecast5DaysWeather(
        context: Context, l: OnRequestWeatherListener
    ) {
        scopeIO.launch {
            // No location yet: send the user back to the main screen
            if (getLocationModel() == null) {
                // In this branch no weather request is sent and the listener gets no callback.
                context.startActivity(Intent(context, MainActivity::class.java))
                StartupHelper.onMainActivityStarted(context)
                return@launch
            }
            // The location is captured once, so the service call and the callback both get the
            // same object even if setLocationModel runs meanwhile.
            getLocationModel()?.let { locationModel ->
                weatherService.requestForecast5DaysWeather(
                    context, locationModel, ForecastFiveDaysRequestCallback(
                        this@Repository, locationModel, l
                    )
                )
            }
        }
    }

    fun requestAirPollution(
        context: Context,
        location: LocationModel,
        callback: OnRequestWeatherListener
    ) {
        // Uses the location passed in rather than the stored locationModel, so any location can be
        // queried.
        scopeIO.launch {
            weatherService.requestAirPollutionWeather(
                context, location,
                AirPollutionRequestCallback(this@Repository, callback, context)
            )
        }
    }

}
