/*
 * Gathers the app's routes: screen navigation, store and app-settings links, starting the
 * foreground update service and the weather-update broadcast. Each route builds an Intent and
 * starts it from the given Context. Home is reached either through the "Main_CLONE" action string,
 * which the platform resolves to whichever activity declares it, or through MainActivity's class.
 * Paywall routes first check WeatherFlow.isPremium(). They then launch either through an
 * ActivityResultLauncher, so a result comes back, or by plain startActivity.
 */
package alerts.climate.widget.radar.forecast.live.local.weather.utils.helper

import alerts.climate.widget.radar.forecast.live.local.weather.WeatherFlow
import alerts.climate.widget.radar.forecast.live.local.weather.background.polling.basic.AwakeForegroundUpdateService
import alerts.climate.widget.radar.forecast.live.local.weather.basic.GeoActivity
import alerts.climate.widget.radar.forecast.live.local.weather.daily.NewDailyWeatherActivity
import alerts.climate.widget.radar.forecast.live.local.weather.hourly.HourlyForecastActivity
import alerts.climate.widget.radar.forecast.live.local.weather.settings.activity.SettingsActivity
import alerts.climate.widget.radar.forecast.live.local.weather.main.MainActivity
import alerts.climate.widget.radar.forecast.live.local.weather.main.MainActivity as HomeActivity
import alerts.climate.widget.radar.forecast.live.local.weather.ui.activity.AirPollutionActivity
import alerts.climate.widget.radar.forecast.live.local.weather.ui.activity.DetailsActivity
import alerts.climate.widget.radar.forecast.live.local.weather.ui.activity.HoroscopeActivity
import alerts.climate.widget.radar.forecast.live.local.weather.ui.activity.ManageActivity
import alerts.climate.widget.radar.forecast.live.local.weather.ui.activity.RadarActivity
import alerts.climate.widget.radar.forecast.live.local.weather.ui.activity.feedback.ContactUsActivity
import alerts.climate.widget.radar.forecast.live.local.weather.ui.activity.premium.PaywallActivity
import alerts.climate.widget.radar.forecast.live.local.weather.ui.onboarding.FirstOnBoardingActivity
import alerts.climate.widget.radar.forecast.live.local.weather.ui.onboarding.SubscriptionOnBoardingActivity as PremOnBoardingActivity
import alerts.climate.widget.radar.forecast.live.local.weather.utils.PayWallEnum
import alerts.climate.widget.radar.forecast.live.local.weather.utils.PrefsUtils
import alerts.climate.widget.radar.forecast.live.local.weather.utils.ToastUtils
import alerts.climate.widget.radar.forecast.live.local.weather.utils.hasLocationPermission
import alerts.climate.widget.radar.forecast.live.local.weather.weather.model.AirPollution
import alerts.climate.widget.radar.forecast.live.local.weather.weather.model.LocationModel

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Parcelable
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

/**
 * Methods that call finishIfActivity finish an Activity caller after starting the target; the
 * others leave the caller untouched.
 */
object NavigationHelper {

    /**
     * NEW_TASK lets this start from a non-activity context, and CLEAR_TOP drops activities above
     * an existing home instance. A null location sends uid 0L.
     */
    @JvmStatic
    fun createLocationIntent(location: LocationModel?): Intent {
        return Intent("com.sampledev.geometricweather.Main_CLONE")
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            .putExtra(
                "EXTRA_LOCATION_UID",
                location?.uid ?: 0L
            )

    }

    @JvmStatic
    fun createAwakeServiceIntent(context: Context): Intent {
        return Intent(
            context,
            AwakeForegroundUpdateService::class.java
        )
    }

    /**
     * Lists installed activities matching the intent. True when at least one matches, so a caller
     * can skip startActivity, which would otherwise throw ActivityNotFoundException.
     */
    @SuppressLint("WrongConstant")
    private fun isIntentResolvable(
        context: Context,
        intent: Intent
    ): Boolean {
        val resolveInfo = context.packageManager.queryIntentActivities(
            intent,
            PackageManager.GET_ACTIVITIES
        )
        return resolveInfo.size > 0
    }

    @JvmStatic
    fun openAppStore(activity: GeoActivity) {
        openMarketListing(activity, activity.packageName)
    }

    @JvmStatic
    fun openMarketListing(
        activity: GeoActivity,
        packageName: String = activity.packageName
    ) {
        val marketIntent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName"))
        if (isIntentResolvable(activity, marketIntent)) {
            activity.startActivity(marketIntent)
        } else { // Market (Google Play) app seems not installed
            ToastUtils.showToast(activity, "Unavailable AppStore.")
        }
    }

    @JvmStatic
    fun openAppDetailsSettings(
        context: Context
    ) {
        openAppDetails(context, context.packageName)
    }

    /**
     * Builds a "package:<name>" URI, which the app-details settings action uses to open that
     * package's system info page.
     */
    @JvmStatic
    fun openAppDetails(
        context: Context,
        packageName: String? = context.packageName
    ) {
        val intent = Intent()
        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        intent.data = Uri.fromParts("package", packageName, null)
        context.startActivity(intent)
    }

    /**
     * On API 34 (UPSIDE_DOWN_CAKE) and later, the service starts only when hasLocationPermission
     * passes. Earlier versions start it unconditionally. A null context throws at the !! and is
     * caught here, as is any failure from startForegroundService, so nothing starts and only a
     * stack trace is printed.
     */
    @JvmStatic
    fun startAwakeService(context: Context?) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                if (hasLocationPermission(context!!)) {
                    ContextCompat.startForegroundService(
                        context, createAwakeServiceIntent(
                            context
                        )
                    )
                }
            } else {
                ContextCompat.startForegroundService(context!!, createAwakeServiceIntent(context))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @JvmStatic
    fun openMain(context: Context) {
        // If startActivity throws, for example because no activity handles the action, runCatching
        // swallows it and finishIfActivity is skipped, so the caller stays open.
        runCatching {
            context.startActivity(
                Intent("com.sampledev.geometricweather.Main_CLONE")
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            )
            finishIfActivity(context)
        }
    }

    fun openPremOnboarding(context: Context) {
        context.startActivity(Intent(context, PremOnBoardingActivity::class.java))
        finishIfActivity(context)
    }

    /**
     * Does nothing for premium users. The enum travels under "PayWallEnum". With a launcher, the
     * result returns to its callback. Without one, the paywall starts with no result, and neither
     * path finishes the caller.
     */
    fun openPaywall(context: Context, payWallEnum: PayWallEnum, payWallSale : ActivityResultLauncher<Intent>?) {
        if (!WeatherFlow.isPremium()) {
            val intent = Intent(context, PaywallActivity::class.java)
            intent.putExtra("PayWallEnum", payWallEnum as Parcelable)
            if (payWallSale != null) {
                payWallSale.launch(intent)
            }else{
                context.startActivity(intent)
            }
        }
    }
    /**
     * Shows the paywall on every third call, counting from the stored showPremCount. Counts 0, 1,
     * 2 give paywall, adClose, adClose, then 3 shows it again. Premium users always get adClose.
     * The paywall path also sets "PREM_STAR_AFTER_SPLASH" and finishes the activity.
     */
    fun openPaywallOccasionally(activity: GeoActivity, payWallEnum: PayWallEnum, adClose : () -> Unit){
        val pref = PrefsUtils(activity)
        val count = pref.showPremCount
        if (!WeatherFlow.isPremium() && count % 3 == 0){
            val intent = Intent(activity, PaywallActivity::class.java)
            intent.putExtra("PREM_STAR_AFTER_SPLASH", true)
            intent.putExtra("PayWallEnum", payWallEnum as Parcelable)
            activity.payWallSale.launch(intent)
            finishIfActivity(activity)
        }else{
            adClose()
        }
        // The counter advances on every call, in both branches and for premium users too.
        pref.setShowPremCount(count + 1)
    }

    fun openRadar(context: Context) {
        context.startActivity(Intent(context, RadarActivity::class.java))
        finishIfActivity(context)
    }

    fun openSettings(activity: Activity) {
        activity.startActivity(Intent(activity, SettingsActivity::class.java))
        finishIfActivity(activity)
    }

    /**
     * The explicit class still picks the target; "SHOW_UNIT" only marks the intent for
     * SettingsActivity to read.
     */
    fun openUnitSettings(activity: Activity) {
        val intent = Intent(activity, SettingsActivity::class.java)
        intent.action = "SHOW_UNIT"
        activity.startActivity(intent)
        finishIfActivity(activity)
    }

    /**
     * Does nothing for contexts that are not activities, such as an application or service.
     * finishAfterTransition lets an exit transition play before finishing. Exceptions are printed
     * rather than rethrown, so a target already started is not affected.
     */
    fun finishIfActivity(context: Context) {
        if (context is Activity) {
            try {
                ActivityCompat.finishAfterTransition(context)
            } catch (e: java.lang.Exception){
                e.printStackTrace()
            }
        }
    }

    /**
     * Unlike openMain, there is no runCatching here, so a failed start throws to the caller and
     * the caller is not finished.
     */
    fun openMainWithLocation(context: Context, location: Long?) {
        "1----------> $location"
        context.startActivity(
            Intent("com.sampledev.geometricweather.Main_CLONE")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .putExtra("EXTRA_LOCATION_UID", location)
        )
        finishIfActivity(context)
    }

    /**
     * Receivers must register this exact action string. LOCATION_ID is null when no location is
     * given.
     */
    fun sendWeatherUpdateBroadcast(context: Context, location: LocationModel?) {
        context.sendBroadcast(
            Intent("com.sampledev.geomtricweather.ACTION_UPDATE_WEATHER_IN_BACKGROUND")
                .putExtra("LOCATION_ID", location?.uid)
        )
    }

    /**
     * The receiving screen reads the data under "AIR_QUALITY"; a null airQuality is passed through
     * as is.
     */
    fun openAirPollution(context: Context, airQuality: AirPollution?) {
        val intent = Intent(context, AirPollutionActivity::class.java)
        intent.putExtra("AIR_QUALITY", airQuality)
        context.startActivity(intent)
        finishIfActivity(context)
    }

    fun openContactUs(context: Context) {
        context.startActivity(Intent(context, ContactUsActivity::class.java))
        finishIfActivity(context)
    }

    /**
     * Neither details route finishes the caller, so Back returns to it. openDetailsAt adds the
     * starting position under "pos".
     */
    fun openDetails(context: Context) {
        context.startActivity(Intent(context, DetailsActivity::class.java))
    }

    fun openDetailsAt(context: Context, pos: Int) {
        val i = Intent(context, DetailsActivity::class.java)
        i.putExtra("pos", pos)
        context.startActivity(i)
    }

    /**
     * NEW_TASK with CLEAR_TOP removes activities above an existing home instance in its task. Both
     * flags are passed through as extras, so MainActivity can decide whether to open the horoscope
     * or the sale dialog.
     */
    fun openHome(context: Context, openHoroscope: Boolean? = false, openSaleDialog : Boolean = false) {
        val i = Intent(context, HomeActivity::class.java)
        i.putExtra("EXTRA_OPEN_HOROSCOPE", openHoroscope)
        i.putExtra("EXTRA_OPEN_SALE_DIALOG", openSaleDialog)
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        context.startActivity(i)
        finishIfActivity(context)
    }

    fun openHoroscope(context: Context) {
        context.startActivity(Intent(context, HoroscopeActivity::class.java))
        finishIfActivity(context)
    }

    fun openHourlyForecast(context: Context) {
        context.startActivity(Intent(context, HourlyForecastActivity::class.java))
    }

    /**
     * requestCode goes straight to startActivityForResult, and the caller is then finished.
     */
    fun openManage(activity: Activity, requestCode: Int) {
        activity.startActivityForResult(Intent(activity, ManageActivity::class.java),
            requestCode)
        finishIfActivity(activity)
    }

    /**
     * The daily screen reads "days" and "cityId"; this route leaves the caller open.
     */
    fun openDailyWeather(context: Context, days: Int, cityID: Long) {
        val intent = Intent(context, NewDailyWeatherActivity::class.java)
        intent.putExtra("days", days)
        intent.putExtra("cityId", cityID)
        context.startActivity(intent)
    }

    /**
     * prem marks a premium-only view. With prem true, a non-premium user gets the paywall with
     * PayWallEnum.UNKNOWN through the launcher, while a premium user gets the daily screen with
     * onlyPrem true. With prem false, the daily screen always opens.
     */
    fun openDailyWeatherOrPaywall(context: Context, days: Int, prem: Boolean, cityID: Long, payWallSale : ActivityResultLauncher<Intent>) {
        if (prem && !WeatherFlow.isPremium()){
            openPaywall(context, PayWallEnum.UNKNOWN, payWallSale)
        }else{
            val intent = Intent(context, NewDailyWeatherActivity::class.java)
            intent.putExtra("days", days)
            intent.putExtra("cityId", cityID)
            intent.putExtra("onlyPrem", prem)
            context.startActivity(intent)
        }
    }

    fun openFirstOnboarding(context: Context) {
        context.startActivity(Intent(context, FirstOnBoardingActivity::class.java))
    }

    /**
     * Starts the home screen afresh in a new task, dropping whatever the task held.
     */
    fun relaunchMainActivity(activity: Activity) {
        activity.startActivity(
            Intent(activity, MainActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        )
    }

    /**
     * The screen that follows the onboarding: home.
     */
    fun openNextScreen(activity: Activity) {
        // Uses openHome's defaults, so both extras are false and the calling activity is finished.
        openHome(activity)
    }
}
