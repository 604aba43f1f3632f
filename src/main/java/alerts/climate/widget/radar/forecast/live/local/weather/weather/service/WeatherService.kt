/*
 * Builds HTTP clients and Retrofit interfaces for a weather endpoint, a second forecast endpoint
 * and a geocoding endpoint, then runs requests for current conditions, forecasts, air pollution
 * and place search, and reports results through RequestWeatherCallback. The clients and API
 * interfaces are created lazily on the first request, and all of them share one OkHttpClient with
 * a custom TLS setup. Most forecast methods first check connectivity, then a three-hour throttle
 * kept as timestamps in the "SharedPref" preferences, and they report requestWeatherFailed when
 * they skip. requestMainWeather zips five parallel requests into one WeatherNew that holds
 * current, hourly, daily and air-quality data. Each Rx subscription is wrapped in
 * ObserverContainer with the shared CompositeDisposable.
 */
package alerts.climate.widget.radar.forecast.live.local.weather.weather.service

import alerts.climate.widget.radar.forecast.live.local.weather.R
import alerts.climate.widget.radar.forecast.live.local.weather.WeatherFlow
import alerts.climate.widget.radar.forecast.live.local.weather.push.WeatherNotificationScheduler
import alerts.climate.widget.radar.forecast.live.local.weather.utils.DateTimeUtil
import alerts.climate.widget.radar.forecast.live.local.weather.utils.EventUtil
import alerts.climate.widget.radar.forecast.live.local.weather.utils.NetworkUtils
import alerts.climate.widget.radar.forecast.live.local.weather.utils.TemperatureUtils
import alerts.climate.widget.radar.forecast.live.local.weather.utils.WeatherIcons
import alerts.climate.widget.radar.forecast.live.local.weather.utils.logD
import alerts.climate.widget.radar.forecast.live.local.weather.weather.SchedulerTransformer
import alerts.climate.widget.radar.forecast.live.local.weather.weather.TLSCompactHelper
import alerts.climate.widget.radar.forecast.live.local.weather.weather.api.LocationApi
import alerts.climate.widget.radar.forecast.live.local.weather.weather.api.WeatherApi
import alerts.climate.widget.radar.forecast.live.local.weather.weather.model.AirPollutionApi
import alerts.climate.widget.radar.forecast.live.local.weather.weather.model.AirPollutionModel
import alerts.climate.widget.radar.forecast.live.local.weather.weather.model.Current
import alerts.climate.widget.radar.forecast.live.local.weather.weather.model.CurrentResponse
import alerts.climate.widget.radar.forecast.live.local.weather.weather.model.Daily
import alerts.climate.widget.radar.forecast.live.local.weather.weather.model.DailyResponse
import alerts.climate.widget.radar.forecast.live.local.weather.weather.model.GeoCoding
import alerts.climate.widget.radar.forecast.live.local.weather.weather.model.Hourly
import alerts.climate.widget.radar.forecast.live.local.weather.weather.model.HourlyResponse
import alerts.climate.widget.radar.forecast.live.local.weather.weather.model.LocationModel
import alerts.climate.widget.radar.forecast.live.local.weather.weather.model.OneCall
import alerts.climate.widget.radar.forecast.live.local.weather.weather.model.WeatherNew
import alerts.climate.widget.radar.forecast.live.local.weather.weather.observer.BaseObserver
import alerts.climate.widget.radar.forecast.live.local.weather.weather.observer.ObserverContainer
import settings.AppSettings
import weather.alerts.AlertsManager

import android.content.Context
import android.content.Context.MODE_PRIVATE

import com.google.gson.GsonBuilder

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import java.io.InputStream
import java.security.KeyStore
import java.security.SecureRandom
import java.security.cert.Certificate
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate
import java.util.Arrays
import java.util.Date
import java.util.concurrent.TimeUnit

import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The constructor Context is not stored as a property; it is captured only by the lazy client
 * initializer, which reads the bundled certificate resource when the first request is made.
 */
class WeatherService(context: Context){
    private var logging: HttpLoggingInterceptor = HttpLoggingInterceptor()
    /**
     * This runs on the first use of any API interface below, not at construction. Any failure in
     * the trust setup, including the check, is rethrown as RuntimeException at that first request,
     * and the next access runs the initializer again because a failed lazy value is not cached.
     */
    private val client: OkHttpClient by lazy {
        try {
            // Passing a null KeyStore makes the factory load the platform's default trusted
            // certificates.
            val trustManagerFactory: TrustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm()).apply {
                init(null as KeyStore?)
            }
            val trustManagers: Array<TrustManager> = trustManagerFactory.trustManagers
            // The factory must return exactly one trust manager, and it must be an
            // X509TrustManager; otherwise check throws IllegalStateException, which the catch
            // below wraps.
            check(!(trustManagers.size != 1 || trustManagers[0] !is X509TrustManager)) { "Unexpected default trust managers:${Arrays.toString(trustManagers)}" }

            val trustManager: X509TrustManager = trustManagers[0] as X509TrustManager
            // getSSLContext can return an uninitialized context on its failure path, and this init
            // makes the context usable either way. The trust manager passed here is what the
            // socket factory ends up using, so the earlier init inside getSSLContext does not
            // decide it.
            val sslContext = getSSLContext(context).apply {
                init(null, arrayOf<TrustManager>(trustManager), SecureRandom())
            }
            val loggingInterceptor = HttpLoggingInterceptor()
            loggingInterceptor.level = HttpLoggingInterceptor.Level.BODY
            // Reads and connects each time out after ten seconds. BODY logging records full
            // request lines and bodies. OkHttp requires the same X509TrustManager that initialized
            // the context, which is why trustManager is passed alongside the socket factory.
            OkHttpClient.Builder()
                .readTimeout(10, TimeUnit.SECONDS)
                .connectTimeout(10, TimeUnit.SECONDS)
                .addInterceptor(loggingInterceptor)
                .sslSocketFactory(sslContext.socketFactory, trustManager)
                .build()
        } catch (e: java.lang.Exception) {
            throw RuntimeException(e)
        }
    }


    /**
     * This is a public lenient Gson. The Retrofit converter does not use it; it builds its own
     * instance with a date format.
     */
    val gson = GsonBuilder().setLenient().create()

    /**
     * Each Retrofit interface reads its base URL from a system property with a fixed default, so
     * the non-null assertion cannot fail. An override must end in '/', because Retrofit rejects
     * base URLs without it. This references gsonConverterFactory, which is declared further down;
     * that only works because both are lazy and are resolved at first access.
     */
    private val api: WeatherApi by lazy {
        Retrofit.Builder()
            .baseUrl(System.getProperty("weather.api.url", "https://api.openweathermap.org/data/2.5/")!!)
            .client(client)
            .addConverterFactory(gsonConverterFactory)
            .addCallAdapterFactory(rxJava2CallAdapterFactory)
            .build().create(WeatherApi::class.java)
    }
    /**
     * Uses the same client and converters as api. The 5-, 16- and 30-day forecast requests,
     * including the forecast parts of requestMainWeather, go through this interface.
     */
    private val proApi: WeatherApi by lazy {
        Retrofit.Builder()
            .baseUrl(System.getProperty("weather.pro.url", "https://pro.openweathermap.org/data/2.5/")!!)
            .client(client)
            .addConverterFactory(gsonConverterFactory)
            .addCallAdapterFactory(rxJava2CallAdapterFactory)
            .build().create(WeatherApi::class.java)
    }

    /**
     * This is the geocoding interface used by both place-search methods.
     */
    private val locationApi: LocationApi by lazy {
        Retrofit.Builder()
            .baseUrl(System.getProperty("weather.geo.url", "https://api.openweathermap.org/geo/1.0/")!!)
            .client(client)
            .addConverterFactory(gsonConverterFactory)
            .addCallAdapterFactory(rxJava2CallAdapterFactory)
            .build().create(LocationApi::class.java)
    }
    /**
     * Every Rx request in this class is registered through ObserverContainer with this one
     * container.
     */
    private val compositeDisposable: CompositeDisposable by lazy { CompositeDisposable() }
    /**
     * Lenient parsing tolerates malformed JSON. The date format applies only to string fields that
     * are mapped to Date.
     */
    private val gsonConverterFactory: GsonConverterFactory by lazy {
        GsonConverterFactory.create(
            GsonBuilder().setLenient()
                .setDateFormat("yyyy-MM-dd'T'HH:mm:ss")
                .create()
        )
    }
    private val rxJava2CallAdapterFactory by lazy { RxJava2CallAdapterFactory.create() }
    private val okHttpClient by lazy {
        TLSCompactHelper.getClientBuilder().build()
    }

    init {
        logging.setLevel(HttpLoggingInterceptor.Level.BODY)
    }


    // Builds a TLS context that trusts the bundled CA certificate; falls back to a plain TLS context on failure.
    private fun getSSLContext(context: Context): SSLContext {
        // This instance is the fallback. If any step below throws, an uninitialized context is
        // returned (this one, or the second one if init itself failed), and the client builder
        // initializes it before use.
        var sslContext = SSLContext.getInstance("TLS")
        try {
            val cf: CertificateFactory = CertificateFactory.getInstance("X.509")
            val caInput: InputStream = context.getResources().openRawResource(R.raw.algo)
            // use closes the raw resource stream even when certificate parsing fails.
            val ca: Certificate = caInput.use { cf.generateCertificate(it) }
            println("ca=${(ca as X509Certificate).subjectDN}")
            val keyStoreType: String = KeyStore.getDefaultType()
            val keyStore: KeyStore = KeyStore.getInstance(keyStoreType)
            // Loading with null creates an empty key store; setCertificateEntry would throw on a
            // store that was never loaded.
            keyStore.load(null, null)
            // The single entry under the alias "ca" is the only certificate the resulting trust
            // managers are built from.
            keyStore.setCertificateEntry("ca", ca)
            val tmfAlgorithm: String = TrustManagerFactory.getDefaultAlgorithm()
            val tmf = TrustManagerFactory.getInstance(tmfAlgorithm)
            tmf.init(keyStore)
            sslContext = SSLContext.getInstance("TLS")
            sslContext.init(null, tmf.trustManagers, null)
        } catch (e: java.lang.Exception) {
            // The failure is only printed; the caller still receives a context that it can
            // initialize.
            e.printStackTrace()
        }
        return sslContext
    }

    /**
     * Every method has an empty default body, so implementers override only the outcomes they
     * handle. requestForecast16DaysWeatherSuccess is overloaded: request16DaysForecast and
     * request30DaysForecast both report through the DailyResponse version, and no method here
     * calls the HourlyResponse version.
     */
    interface RequestWeatherCallback {
        fun requestCurrentWeatherSuccess(currentResponse: CurrentResponse) {
        }

        fun requestForecast16DaysWeatherSuccess(dailyResponse: DailyResponse) {
        }

        fun requestForecast16DaysWeatherSuccess(hourlyResponse: HourlyResponse) {
        }

        fun requestForecast5DaysWeatherSuccess(hourlyResponse: HourlyResponse) {
        }

        fun requestLocationListSuccess(locationList: GeoCoding) {
        }

        fun requestLocationListFailed() {}
        fun requestMainWeatherSuccess(weather: WeatherNew) {}
        fun requestAirPollutionSuccess(airPollution: AirPollutionModel) {}
        fun requestAirPollutionFailed() {}
        fun requestWeatherFailed() {}
    }

    /**
     * Finds the OneCall daily entry that falls on the same calendar day as the given epoch-seconds
     * timestamp. Each day's dt is shifted by the OneCall timezone offset before comparing, and the
     * first match is returned. An empty daily list, or no match, gives null. The caller shifts its
     * own timestamp as well, so both sides are compared in local time.
     */
    fun getDayForHourly(call: OneCall, timestamp: Int): OneCall.Daily? {
        // Converts seconds to milliseconds after widening to Long, so the multiplication cannot
        // overflow Int: 1,700,000,000 becomes 1,700,000,000,000 ms.
        val date = Date(timestamp.toLong() * 1000)
        for (day in call.daily) {
            // addTimezoneOffset returns an Int, which is widened to Long before the ×1000 for the
            // same overflow reason.
            val cal = DateTimeUtil
                .addTimezoneOffset(day.dt, call.timezoneOffset).toLong() * 1000
            if (DateTimeUtil.isSameDay(date, Date(cal))) {
                return day
            }
        }
        return null
    }

    /**
     * Requests the 16-day daily forecast for a location. Without a network connection it reports
     * failure immediately. Otherwise it fetches only for the current location, when that location
     * is not named with the nearby string and its last update is more than three hours old (3 × 60
     * × 60 × 1000 = 10,800,000 ms), or whenever isForceRefresh is true. Every other case reports
     * requestWeatherFailed.
     */
    fun request16DaysForecast(
        context: Context,
        locationModel: LocationModel,
        callback: RequestWeatherCallback,
        isForceRefresh: Boolean = false
    ) {
        if (!NetworkUtils.isNetworkConnected(context)) {
            callback.requestWeatherFailed()
            return
        }
        EventUtil.sendEvent(context, "request_daily_forecast")
        val appSettings = AppSettings.getInstance(context)!!
        val lang = appSettings.language
        val languageCode = lang.code
        val pref =
            context.getSharedPreferences("SharedPref", MODE_PRIVATE)

        // Example: a timestamp stored 4 hours ago gives 14,400,000 > 10,800,000, so the request
        // goes out. If the key was never written, getLong returns 0 and the elapsed time is far
        // above the limit. This method only reads the timestamp; requestMainWeather writes it.
        if (((System.currentTimeMillis() - pref.getLong(
                "weather_update_time_current",
                0
            ) > 60 * 60 * 1000 * 3) && locationModel.isCurrent && locationModel.name != context.getString(
                R.string.gls_nearby_location
            ) && locationModel.name != context.getString(R.string.gls_nearby_location))
            || isForceRefresh
        ) {
            try {
                // Exceptions thrown while building or subscribing to the request are caught and
                // printed.
                proApi.getForecast16Days(
                    locationModel.lat.toString(),
                    locationModel.lon.toString(),
                    "YOUR_OPENWEATHERMAP_API_KEY",
                    languageCode,
                    "metric"
                )
                    ?.compose(SchedulerTransformer.create())
                    ?.subscribe(ObserverContainer(compositeDisposable, object : BaseObserver<DailyResponse>() {
                        override fun onFailed() {
                            callback.requestWeatherFailed()
                        }

                        override fun onSucceed(t: DailyResponse?) {
                            "requestWeather: 313$t".logD()
                            // The token update runs before the null check, so it also runs, with a
                            // null country, when the body is null.
                            AlertsManager.getOrCreate(context).saveToken(country = t?.city?.country)
                            if (t != null) {
                                callback.requestForecast16DaysWeatherSuccess(t)
                            } else {
                                callback.requestWeatherFailed()
                            }
                        }
                    }))
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        } else {
            callback.requestWeatherFailed()
        }
    }

    /**
     * Uses the same connectivity check and three-hour throttle as request16DaysForecast, but asks
     * for 30 days and does not update the alerts token. The result goes to the DailyResponse
     * overload of requestForecast16DaysWeatherSuccess, so a callback cannot tell the two forecasts
     * apart by the method that is called.
     */
    fun request30DaysForecast(
        context: Context,
        locationModel: LocationModel,
        callback: RequestWeatherCallback,
        isForceRefresh: Boolean = false
    ) {
        if (!NetworkUtils.isNetworkConnected(context)) {
            callback.requestWeatherFailed()
            return
        }
        EventUtil.sendEvent(context, "request_daily_forecast")
        val appSettings = AppSettings.getInstance(context)!!
        val lang = appSettings.language
        val languageCode = lang.code
        val pref =
            context.getSharedPreferences("SharedPref", MODE_PRIVATE)
        if (((System.currentTimeMillis() - pref.getLong(
                "weather_update_time_current",
                0
            ) > 60 * 60 * 1000 * 3) && locationModel.isCurrent && locationModel.name != context.getString(
                R.string.gls_nearby_location
            ) && locationModel.name != context.getString(R.string.gls_nearby_location))
            || isForceRefresh
        ) {
            try {
                proApi.getForecast30Days(
                    locationModel.lat.toString(),
                    locationModel.lon.toString(),
                    "YOUR_OPENWEATHERMAP_API_KEY",
                    languageCode,
                    "metric"
                )
                    ?.compose(SchedulerTransformer.create())
                    ?.subscribe(ObserverContainer(compositeDisposable, object : BaseObserver<DailyResponse>() {
                        override fun onFailed() {
                            callback.requestWeatherFailed()
                        }

                        override fun onSucceed(t: DailyResponse?) {
                            "requestWeather: 313$t".logD()
                            if (t != null) {
                                callback.requestForecast16DaysWeatherSuccess(t)
                            } else {
                                callback.requestWeatherFailed()
                            }
                        }
                    }))
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        } else {
            callback.requestWeatherFailed()
        }
    }


    /**
     * Fetches air quality with no connectivity check and no throttle. Unlike the other requests,
     * it passes the language's name rather than its code. The response is converted with
     * toModel(location), so the model carries the requested location.
     */
    fun requestAirPollutionWeather(
        context: Context,
        location: LocationModel,
        callback: RequestWeatherCallback
    ) {
        try {
            val appSettings = AppSettings.getInstance(context)!!
            val lang = appSettings.language
            val languageCode = lang.name

            api.getAirPollutionWeather(
               location.lat.toString(),
                location.lon.toString(),
                "YOUR_OPENWEATHERMAP_API_KEY",
                languageCode
            )
                ?.compose(SchedulerTransformer.create())
                ?.subscribe(ObserverContainer(compositeDisposable, object : BaseObserver<AirPollutionApi>() {
                    override fun onFailed() {
                        callback.requestAirPollutionFailed()
                    }

                    override fun onSucceed(t: AirPollutionApi) {
                            callback.requestAirPollutionSuccess(t.toModel(location))
                    }
                }))
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Uses the same throttle as the daily forecasts but has no force flag. A saved location, or a
     * current location named with the nearby string, therefore always gets requestWeatherFailed.
     * Successful results arrive through requestForecast5DaysWeatherSuccess.
     */
    fun requestForecast5DaysWeather(
        context: Context,
        locationModel: LocationModel,
        callback: RequestWeatherCallback
    ) {
        if (!NetworkUtils.isNetworkConnected(context)) {
            callback.requestWeatherFailed()
            return
        }

        val pref =
            context.getSharedPreferences("SharedPref", MODE_PRIVATE)
        if ((System.currentTimeMillis() - pref.getLong(
                "weather_update_time_current",
                0
            ) > 60 * 60 * 1000 * 3) && locationModel.isCurrent && locationModel.name != context.getString(
                R.string.gls_nearby_location
            ) && locationModel.name != context.getString(R.string.gls_nearby_location)
        ) {
            try {
                proApi.getForecast5Days(
                    locationModel.lat.toString(),
                   locationModel.lon.toString(),
                    "YOUR_OPENWEATHERMAP_API_KEY", AppSettings.getInstance(context)!!.language.code,
                    "metric"
                )
                    ?.compose(SchedulerTransformer.create())
                    ?.subscribe(ObserverContainer(compositeDisposable, object : BaseObserver<HourlyResponse>() {
                        override fun onFailed() {
                            callback.requestWeatherFailed()
                        }

                        override fun onSucceed(t: HourlyResponse?) {
                            "requestWeather: 33$t".logD()
                            if (t != null) {
                                callback.requestForecast5DaysWeatherSuccess(t)
                            } else {
                                callback.requestWeatherFailed()
                            }
                        }
                    }))
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        } else {
            callback.requestWeatherFailed()
        }
    }

    /**
     * Place search for callback-based callers. There is no throttle, so every call made with a
     * network connection sends a request. Failures and the offline case both go to
     * requestLocationListFailed.
     */
    fun requestLocationList(
        context: Context,
        query: String,
        callback: RequestWeatherCallback
    ) {
        if (!NetworkUtils.isNetworkConnected(context)) {
            callback.requestLocationListFailed()
            return
        }
        EventUtil.sendEvent(context, "request_geocoding")
        try {
            locationApi.getLocationList(
                query,
                "5",
                "YOUR_OPENWEATHERMAP_API_KEY"
            )
                ?.compose(SchedulerTransformer.create())
                ?.subscribe(ObserverContainer(compositeDisposable, object : BaseObserver<GeoCoding>() {
                    override fun onFailed() {
                        callback.requestLocationListFailed()
                    }

                    override fun onSucceed(geoCoding: GeoCoding) {
                        callback.requestLocationListSuccess(geoCoding)
                    }
                }))
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Coroutine counterpart of requestLocationList, with no connectivity check. Any exception,
     * including a network failure, yields null, so callers must treat null as a failure and not as
     * an empty result.
     */
    suspend fun requestLocationListAsync(context: Context, locationName: String):GeoCoding? {
        try {
            EventUtil.sendEvent(context, "request_geocoding")
            return locationApi.getLocationListCoroutine(
                locationName,
                "5",
                "YOUR_OPENWEATHERMAP_API_KEY"
            )
        } catch (e: java.lang.Exception) {

            return null
        }
    }

    /**
     * Builds the full WeatherNew snapshot for one location by zipping five requests. The alerts
     * token is saved with the coordinates before the network check, so that step runs even
     * offline. A languageCodeTemp that differs from the current language setting forces a refresh.
     * Skips and request failures both arrive as requestWeatherFailed.
     */
    fun requestMainWeather(
        withAlarm: Boolean = false,
        context: Context,
        languageCodeTemp: String?,
        locationModel: LocationModel,
        callback: RequestWeatherCallback
    ) {
        AlertsManager.getOrCreate(context.applicationContext).saveToken(
            lat = locationModel.lat,
            lon = locationModel.lon
        )
        "requestMainWeather $locationModel".logD()
        if (!NetworkUtils.isNetworkConnected(context)) {
            callback.requestWeatherFailed()
            return
        }
        val pref =
            context.getSharedPreferences("SharedPref", MODE_PRIVATE)
        val appSettings = AppSettings.getInstance(context)!!
        val lang = appSettings.language
        // The request is skipped only when all of these hold: the language is unchanged; the
        // location is current, or its per-uid timestamp is at most 3 h old; the location is not
        // current, or is named with the nearby string, or the shared current timestamp is at most
        // 3 h old; and the call is not an alarm call for a location without that name. Example: a
        // saved location updated 1 h ago, same language, withAlarm false is skipped; the same with
        // withAlarm true is fetched.
        val languageCode = lang.code
        // Skip the request while the cached weather for this location is still fresh
        if (languageCodeTemp == languageCode && ((System.currentTimeMillis() - pref.getLong(
                "weather_update_time" + locationModel.uid,
                0
            ) <= 60 * 60 * 1000 * 3) || locationModel.isCurrent) && ((System.currentTimeMillis() - pref.getLong(
                "weather_update_time_current",
                0
            ) <= 60 * 60 * 1000 * 3) || !locationModel.isCurrent || locationModel.name == context.getString(
                R.string.gls_nearby_location
            )) && !(withAlarm && locationModel.name != context.getString(R.string.gls_nearby_location))
        ) {
            callback.requestWeatherFailed()
        } else {
            // The timestamp is written before the request goes out, so a second call made during
            // the request is already throttled; onError removes it again. Current locations share
            // one key, while saved locations use one key per uid.
            if (locationModel.isCurrent) {
                pref.edit().putLong(
                    "weather_update_time_current",
                    System.currentTimeMillis()
                ).apply()
            } else if (!locationModel.isCurrent) {
                pref.edit().putLong(
                    "weather_update_time" + locationModel.uid,
                    System.currentTimeMillis()
                ).apply()
            }
            "requestMainWeather languageCode $languageCode".logD()
            try {
                // These Retrofit Observables are only built here; nothing is sent until zip
                // subscribes to them.
                val weatherRequest = api.getCurrent(
                    locationModel.lat.toString(),
                    locationModel.lon.toString(),
                    "YOUR_OPENWEATHERMAP_API_KEY",
                    languageCode,
                    "metric"
                )
                val airPollutionRequest = api.getAirPollutionWeather(
                    locationModel.lat.toString(),
                    locationModel.lon.toString(),
                    "YOUR_OPENWEATHERMAP_API_KEY",
                    languageCode
                )
                val forecast5DaysRequest = proApi.getForecast5Days(
                    locationModel.lat.toString(),
                    locationModel.lon.toString(),
                    "YOUR_OPENWEATHERMAP_API_KEY",
                    languageCode, "metric"
                )


                val forecast30DaysRequest = proApi.getForecast30Days(
                    locationModel.lat.toString(),
                    locationModel.lon.toString(),
                    "YOUR_OPENWEATHERMAP_API_KEY",
                    languageCode, "metric"
                )
                // From this response, only the current UV index and the daily list are read below.
                val uviRequest = api.getUvi(
                    locationModel.lat.toString(),
                    locationModel.lon.toString(),
                    "YOUR_OPENWEATHERMAP_API_KEY", languageCode, "metric", "minutely,alerts,hourly"
                )
                EventUtil.sendEvent(context, "request_current_weather")
                EventUtil.sendEvent(context, "request_climatic_30days")
                EventUtil.sendEvent(context, "request_one_call")
                EventUtil.sendEvent(context, "request_hourly_forecast")
                val uid = locationModel.uid
                // zip emits once, after all five responses arrive. If any request fails, or the
                // combiner throws (for example on a null current or 30-day response, or an empty
                // weather list), onError runs instead of onNext.
                Observable.zip(weatherRequest,forecast5DaysRequest,forecast30DaysRequest,uviRequest,airPollutionRequest) { current, forecast5Days, forecast30Days, oneCall, airPollution ->
                    if (locationModel.name == "Unknown" && locationModel == WeatherFlow.getInstance()?.getDatabase()?.weatherDao?.getCurrentLocation()) {
                        locationModel.name = current?.name ?: "Unknown"
                        WeatherFlow.getInstance()?.getDatabase()?.weatherDao?.updateCurrentLocation(locationModel)
                        WeatherNotificationScheduler(context).resetSchedule()
                    }
                    val rain1Hour = current?.rain?.precipitation1h
                    val rain3Hour = current?.rain?.precipitation3h
                    val snow1Hour = current?.snow?.precipitation1h
                    val snow3Hour = current?.snow?.precipitation3h

                    // Rain and snow each use the 1-hour amount if it is present and nonzero,
                    // otherwise the 3-hour amount, otherwise 0. Example: rain 1h 0.0, rain 3h 1.2
                    // and snow 1h 0.5 give 1.2 + 0.5 = 1.7.
                    val precipitation = (rain1Hour?.takeIf { it != 0.0 } ?: rain3Hour?.takeIf { it != 0.0 } ?: 0.0) +
                            (snow1Hour?.takeIf { it != 0.0 } ?: snow3Hour?.takeIf { it != 0.0 } ?: 0.0)

                    val data = run {
                        if (current != null) {
                            DateTimeUtil.storeTimeOffset(current.dt.toLong(), context)
                        }
                        // Sunrise and sunset are shifted from UTC epoch seconds by the timezone
                        // offset in seconds: 1,700,000,000 with an offset of 3,600 becomes
                        // 1,700,003,600. The UV index comes from the OneCall response and
                        // everything else from the current-weather response. current!! makes a
                        // null current fail the whole zip.
                        val data = Current(
                            uid = uid,
                            locationId = uid,
                            lat = current!!.coord.lat,
                            lon = current.coord.lon,
                            temp = TemperatureUtils.roundValue(current.main.temp),
                            tempMax = TemperatureUtils.roundValue(current.main.tempMax),
                            tempMin = TemperatureUtils.roundValue(current.main.tempMin),
                            description = current.weather[0].description,
                            windSpeed = current.wind.speed,
                            feelsLike = TemperatureUtils.roundValue(current.main.feelsLike),
                            humidity = current.main.humidity,
                            weatherStateId = WeatherIcons.getIconCategory(current.weather[0].id),
                            weatherStateIdDay = WeatherIcons.isDayIcon(current.weather[0].icon),
                            sunrise = current.sys.sunrise + current.timezone,
                            sunset = current.sys.sunset + current.timezone,
                            visibility = current.visibility,
                            uvi = oneCall.current.uvi,
                            timezone_ = current.timezone,
                            precipitation = precipitation,
                            languageCode = languageCode,
                            id = current.id
                        )
                        val hourly = arrayListOf<Hourly>()
                        if (forecast5Days != null) {
                            val list = forecast5Days.list
                            if (list != null) {
                                for (it in list) {
                                    // The hourly dt is shifted by the 30-day response's timezone
                                    // (0 if missing) to pick the matching OneCall day. That day
                                    // supplies uvIndex, which is 0.0 when no day matches, and
                                    // dewPoint, which is null in that case.
                                    val day = getDayForHourly(
                                        oneCall,
                                        DateTimeUtil.addTimezoneOffset(it.dt,
                                            forecast30Days?.city?.timezone?:0)
                                    )
                                    // time is stored as local epoch seconds (dt plus the city
                                    // timezone), whereas Daily.timeLocation is stored in
                                    // milliseconds.
                                    hourly.add(
                                        Hourly(
                                            lat = forecast5Days.city.coord.lat,
                                            lon = forecast5Days.city.coord.lon,
                                            time = it.dt + forecast5Days.city.timezone,
                                            timeZone = forecast5Days.city.timezone,
                                            description = it.weather[0].description,
                                            locationId = locationModel.uid,
                                            windSpeed = it.wind.speed,
                                            weatherStateId = WeatherIcons.getIconCategory(it.weather[0].id),
                                            weatherStateDay = WeatherIcons.isDayIcon(it.weather[0].icon),
                                            clouds = it.clouds.all,
                                            visibility = it.visibility,
                                            sunrise = forecast5Days.city.sunrise + forecast5Days.city.timezone,
                                            sunset = forecast5Days.city.sunset + forecast5Days.city.timezone,
                                            temp = TemperatureUtils.roundValue(it.main.temp),
                                            humidity = it.main.humidity,
                                            feelsLike = it.main.feelsLike,
                                            precipitation = it.pop,
                                            gust = it.wind.gust,
                                            pressure = it.main.pressure,
                                            uvIndex =  day?.uvi ?: 0.0,
                                            // Only set when rain is reported; snow is added on top of it
                                            precipitationLevel = it.rain?.h?.let { rainAmount -> rainAmount + (it.snow?.h ?: 0.0) },
                                            dewPoint = day?.dewPoint,
                                            tempMax = it.main.tempMax,
                                            tempMin = it.main.tempMin,

                                            weatherState = it.weather.first().description
                                        )
                                    )
                                }
                            }
                        }
                        // A null 30-day response throws here and fails the zip. Each day's time is
                        // shifted to local epoch seconds, and timeLocation holds the same shift in
                        // milliseconds: dt 1,700,000,000 with timezone 3,600 gives
                        // 1,700,003,600,000.
                        val days = forecast30Days!!.list
                        val daily = arrayListOf<Daily>()
                        for (it in days) {
                            daily.add(
                                Daily(
                                    locationId = uid,
                                    time = DateTimeUtil.addTimezoneOffset(it.dt, forecast30Days.city.timezone),
                                    weatherDescription = it.weather[0].description,
                                    tempMin = TemperatureUtils.roundFloatValue(it.temp.min),
                                    tempMax = TemperatureUtils.roundFloatValue(it.temp.max),
                                    windSpeed = it.speed,
                                    weatherState = WeatherIcons.getIconCategory(it.weather[0].id, true),
                                    weatherStateDay = WeatherIcons.isDayIcon(it.weather[0].icon),
                                    rain = it.rain,
                                    snow = it.snow,
                                    pop = it.pop,
                                    lat = forecast30Days.city.coord.lat,
                                    temp = TemperatureUtils.roundFloatValue(it.temp.day),
                                    lon = forecast30Days.city.coord.lon,
                                    weatherStateId = it.weather[0].id,
                                    tempFeelsDay = it.feelsLike.day,
                                    timeLocation = (it.dt + forecast30Days.city.timezone).toLong() * 1000
                                )
                            )
                        }
                        // The infix to nests as ((current, hourly), daily), which is why the
                        // constructor below reads data.first.first, data.first.second and
                        // data.second.
                        data to hourly to daily
                    }
                    WeatherNew(data.first.first,data.first.second, data.second,airPollution.toModel(locationModel).toItem())
                }?.compose(SchedulerTransformer.create())
                    ?.subscribe(
                        ObserverContainer(
                            compositeDisposable,
                            object : Observer<WeatherNew> {
                                override fun onComplete() {

                                }

                                // Removing the timestamp written before the request lets the next
                                // call retry instead of being skipped for three hours.
                                override fun onError(e: Throwable) {
                                    pref.edit().remove(
                                        if (locationModel.isCurrent) "weather_update_time_current" else "weather_update_time" + locationModel.uid
                                    ).apply()
                                    callback.requestWeatherFailed()
                                }

                                override fun onSubscribe(d: Disposable) {

                                }

                                // Receives the single combined snapshot that zip emits.
                                override fun onNext(t: WeatherNew) {
                                    callback.requestMainWeatherSuccess(t)
                                }

                            }))

            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
    }
}
