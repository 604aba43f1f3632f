/*
 * Application class that starts Koin, applies a day or night theme for the current location and
 * keeps a process-wide premium flag. onCreate calls initialize first, which registers the
 * singleton, starts Koin, sets night mode and sets up billing; it then configures the ad, rate-us,
 * locale, messaging and alert components. Premium state moves in a loop: the billing callback
 * upserts a PremiumState row, and a database observer copies each emission into isActive and the
 * ad facade's test mode. Koin must be started before any get<>, so every database access depends
 * on initialize having run.
 */
package alerts.climate.widget.radar.forecast.live.local.weather

import alerts.climate.widget.radar.forecast.live.local.weather.db.AppDatabase
import alerts.climate.widget.radar.forecast.live.local.weather.db.premium.PremiumState
import alerts.climate.widget.radar.forecast.live.local.weather.utils.LocaleHelper
import alerts.climate.widget.radar.forecast.live.local.weather.utils.rateus.RateUsManager
import alerts.climate.widget.radar.forecast.live.local.weather.weather.Repository
import alerts.climate.widget.radar.forecast.live.local.weather.weather.model.LocationModel
import android.content.Context
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.LifecycleObserver
import app.BaseApplication
import com.tordazo.messaging.TordazoMessaging
import com.tordazo.supremo.supremo.base.SupremoAdFacade
import com.weather.billing.BillingManager
import daylight.DaylightUtil as DaylightHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import org.koin.core.context.GlobalContext
import org.koin.android.ext.android.get
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import weather.alerts.AlertsManager
import alerts.climate.widget.radar.forecast.live.local.weather.weather.WeatherLocationsRepository

class WeatherFlow : BaseApplication(), LifecycleObserver{
   /**
    * Set from the repository's current location during initialize; it stays null when there is
    * none, and then night mode is left untouched.
    */
   private var location:LocationModel?=null

    companion object{
        @JvmField
        var instance:WeatherFlow?=null

        /**
         * Written only by the premium observer in initBilling, so it reads false until the
         * database emits.
         */
        private var isActive = false
        @JvmStatic
        fun getInstance():WeatherFlow?{
            return instance
        }

          /**
           * Returns the registered instance, or constructs one and stores it in instance so later
           * calls reuse it.
           */
          fun getOrCreate():WeatherFlow{
            var instance=getInstance()
              if (instance==null){
                  instance=WeatherFlow()
                  WeatherFlow.instance=instance
              }
              return instance
        }

        @JvmStatic
        fun getChannelName(c: Context, key: String?): String {
            // For example, "alert" gives the weather_flow string, a space, then the alert string;
            // a null or unknown key gives weather_flow alone.
            return when (key) {
                "alert" -> c.getString(R.string.weather_flow) + " " +  c.getString(R.string.alert)
                "background" ->  c.getString(R.string.weather_flow) + " " +  c.getString(R.string.bg)
                "forecast" ->  c.getString(R.string.weather_flow) + " " +  c.getString(R.string.updasy)
                "location" -> c.getString(R.string.weather_flow) + " " + c.getString(R.string.cate)
                else ->  c.getString(R.string.weather_flow)
            }
        }

        fun isPremium(): Boolean = isActive

        /**
         * Reads the same flag as isPremium, so premium and ad-free cannot differ.
         */
        fun isAdFree(): Boolean = isActive

        /**
         * Starts a weather refresh of the location through the app's locations repository; the
         * result lands in the location's flows and the database.
         */
        fun updateWeather(location: LocationModel, context: Context) {
            // Each call launches in a new Main-dispatcher scope that no lifecycle cancels.
            CoroutineScope(Dispatchers.Main).launch {
                GlobalContext.get().get<WeatherLocationsRepository>().updateData(location)
            }
        }

        fun updateLocation(location: LocationModel, context: Context)
        {
            // Any result other than true, including null, makes applyNightMode select dark mode.
            val calculatedBoolean = DaylightHelper.isDaytime(location, context)
            applyNightMode(calculatedBoolean)
        }
        // A true result forces the light theme, anything else the dark one
        fun applyNightMode(calculatedBoolean:Boolean?) {
            try {
                if (calculatedBoolean == true) {
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
                } else {
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
                }
            } catch (ex: Exception) {
                // The failure is only printed, and the previous night mode stays in effect.
                ex.printStackTrace()
            }
        }
    }

    private val databaseLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get<AppDatabase>()
    }

    fun getDatabase() = databaseLazy.value

    val database: AppDatabase
        /**
         * The JvmName keeps this getter from clashing on the JVM with the getDatabase() function.
         */
        @JvmName("database") get() = databaseLazy.value

    private var billing: BillingManager? = null

    private fun initBilling() {
        // mirror premium state
        CoroutineScope(Dispatchers.IO).launch {
            // A missing row maps to a default PremiumState. Collection runs for the life of the
            // process, so every later upsert reaches isActive.
            getDatabase().getCacheDao().observePremium()
                .map { it ?: PremiumState() }
                .flowOn(Dispatchers.IO)
                .collect { premium ->
                    SupremoAdFacade.setTestMode(premium.isPremium)
                    WeatherFlow.isActive = premium.isPremium
                }
        }

        val inApp = AppConfig.inAppIds()
        val subs = AppConfig.subscriptionIds()

        billing = BillingManager(
            applicationContext,
            inApp,
            subs
        ) { premium ->
            CoroutineScope(Dispatchers.IO).launch {
                // The write reaches isActive only through the observer above, not directly.
                getDatabase().getCacheDao().upsert(PremiumState(isPremium = premium))
                SupremoAdFacade.setTestMode(premium)

                // Release BillingManager
                billing?.release()
                // Nulling the field makes billing?.release() in any later callback a no-op.
                billing = null
            }
        }
    }


    private fun initialize() {
        // The instance is registered before Koin starts, so getInstance already works during
        // startup.
        instance = this@WeatherFlow

        // This must come before getDatabase() in initBilling, which resolves AppDatabase through
        // Koin.
        startKoin {
            androidContext(this@WeatherFlow)
            modules(listOf(getModule()))
        }
        location = Repository(applicationContext,null).getCurrentLocationModel()
location?.let {
    updateLocation(it,this)
}
        // Runs last because it needs the Koin-provided database.
        initBilling()

    }
    override fun onCreate() {
        super.onCreate()
        initialize()

        SupremoAdFacade.appId = "YOUR_SUPREMO_APP_ID"
        RateUsManager.initialize(this)
        RateUsManager.enable()
        LocaleHelper.setLocale(this)

        TordazoMessaging.getInstance(this)
            .init("YOUR_MESSAGING_APP_KEY")
        // The token is saved after messaging has been initialized above.
        val alertManager = AlertsManager.getOrCreate(applicationContext)
        alertManager.saveToken()


    }

}
