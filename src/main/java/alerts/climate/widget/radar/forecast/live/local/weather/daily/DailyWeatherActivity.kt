/*
 * Shows a detailed five-day forecast built from hourly entries that a Repository supplies.
 * onCreate sets the layout and checks location permission. Without permission, a dialog leads to
 * the system permission request; with it, requestForecast binds the views and asks the Repository
 * for five-day data. Success and failure callbacks both go through notifyForecastReceived to
 * showForecast, which splits the entries into five calendar days and fills one column of views per
 * day. The dataLoaded flag, set by showForecast, lets onResume skip a refetch, and initViews must
 * run before showForecast touches any view.
 */
package alerts.climate.widget.radar.forecast.live.local.weather.daily

import alerts.climate.widget.radar.forecast.live.local.weather.R
import alerts.climate.widget.radar.forecast.live.local.weather.basic.GeoActivity
import alerts.climate.widget.radar.forecast.live.local.weather.daily.adapter.DailyWeatherAdapter
import alerts.climate.widget.radar.forecast.live.local.weather.utils.DateTimeUtil
import alerts.climate.widget.radar.forecast.live.local.weather.utils.TemperatureUtils
import alerts.climate.widget.radar.forecast.live.local.weather.utils.helper.NavigationHelper
import alerts.climate.widget.radar.forecast.live.local.weather.weather.Repository
import alerts.climate.widget.radar.forecast.live.local.weather.weather.model.Hourly
import com.tordazo.supremo.supremo.base.SupremoAdFacade
import settings.AppSettings

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import java.util.Calendar

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import dialog.DialogResult
import dialog.PermissionDialog

/**
 * The numbered views form five day columns: suffix 1 holds the day of the first forecast entry,
 * and suffix 5 holds the fourth day after it. Views are bound in initViews, and the lateinit ones
 * throw if they are read before that runs.
 */
class DailyWeatherActivity : GeoActivity() {
    private lateinit var backButton: ImageView
    /**
     * True once showForecast has displayed a non-empty list, and false after an empty or null one.
     * requestForecast(true), called from onResume, returns early while it is true, so resuming a
     * filled screen does not fetch again.
     */
    private var dataLoaded: Boolean = false
    private lateinit var time1: TextView
    private lateinit var time2: TextView
    private lateinit var time3: TextView
    private lateinit var time4: TextView
    private lateinit var time5: TextView

    private lateinit var rainChance1: TextView
    private lateinit var rainChance2: TextView
    private lateinit var rainChance3: TextView
    private lateinit var rainChance4: TextView
    private lateinit var rainChance5: TextView

    private lateinit var windSpeed1: TextView
    private lateinit var windSpeed2: TextView
    private lateinit var windSpeed3: TextView
    private lateinit var windSpeed4: TextView
    private lateinit var windSpeed5: TextView

    private lateinit var visibility1: TextView
    private lateinit var visibility2: TextView
    private lateinit var visibility3: TextView
    private lateinit var visibility4: TextView
    private lateinit var visibility5: TextView

    private lateinit var sunrise1: TextView
    private lateinit var sunrise2: TextView
    private lateinit var sunrise3: TextView
    private lateinit var sunrise4: TextView
    private lateinit var sunrise5: TextView

    private lateinit var sunset1: TextView
    private lateinit var sunset2: TextView
    private lateinit var sunset3: TextView
    private lateinit var sunset4: TextView
    private lateinit var sunset5: TextView

    private lateinit var precipitation1: TextView
    private lateinit var precipitation2: TextView
    private lateinit var precipitation3: TextView
    private lateinit var precipitation4: TextView
    private lateinit var precipitation5: TextView

    /**
     * Unlike the other view fields, these are nullable and written with safe calls, so a null view
     * is skipped instead of throwing.
     */
    private var lowTemp1: TextView? = null
    private var highTemp1: TextView? = null

    private var lowTemp2: TextView? = null
    private var highTemp2: TextView? = null

    private var lowTemp3: TextView? = null
    private var highTemp3: TextView? = null

    private var lowTemp4: TextView? = null
    private var highTemp4: TextView? = null

    private var lowTemp5: TextView? = null
    private var highTemp5: TextView? = null

    private lateinit var titleView: TextView

    private lateinit var adFrame: FrameLayout
    private lateinit var bannerFrame: FrameLayout

    /**
     * Passed with every permission request from this screen and compared in
     * onRequestPermissionsResult, so results of other requests are ignored there.
     */
    private val requestCode: Int = 103

    /**
     * Returns the view bound in initViews. As a lateinit field, it throws
     * UninitializedPropertyAccessException if it is asked for before initViews has run.
     */
    override fun getContainerView(): View {
        return bannerFrame
    }

    /**
     * This is read on first use, once the activity has its context. The three units below
     * are fixed for this instance, so a unit change made elsewhere shows only after the screen is
     * recreated.
     */
    private val unitsProvider by lazy { AppSettings.getInstance(this) }

    /**
     * Each unit throws a NullPointerException on first use if AppSettings.getInstance returned
     * null; that first use happens inside showForecast.
     */
    private val temperatureUnit by lazy { unitsProvider!!.temperatureUnit }
    private val speedUnit by lazy { unitsProvider!!.speedUnit }
    private val distanceUnit by lazy { unitsProvider!!.distanceUnit }

    private val logTag = "DailyWeatherTag"

    /**
     * Reassigned once per day in showForecast, so afterwards this holds only the fifth day's
     * adapter. Each RecyclerView keeps its own adapter.
     */
    private lateinit var adapter: DailyWeatherAdapter

    /**
     * One horizontal list per day column, each given the hourly entries of its own day.
     */
    private lateinit var hourlyList1: RecyclerView
    private lateinit var hourlyList2: RecyclerView
    private lateinit var hourlyList3: RecyclerView
    private lateinit var hourlyList4: RecyclerView
    private lateinit var hourlyList5: RecyclerView

    /**
     * Counts the days from the first entry to dayOfYear, wrapping across a year end. Example: with
     * today 365, dayOfYear 2 and daysInYear 365, the offset is 2 - 365 = -363, and adding 365
     * gives 2. Non-negative offsets are returned unchanged.
     */
    private fun dayOffset(dayOfYear: Int, today: Int, daysInYear: Int): Int {
        val offset = dayOfYear - today
        return if (offset < 0) offset + daysInYear else offset
    }

    /**
     * Fills the five day columns from a non-empty list, or clears dataLoaded and relaunches the
     * main activity for a null or empty one. Entries are read in order, so within a day each later
     * entry overwrites the text set by earlier ones, and each column ends up showing that day's
     * last entry.
     */
    private fun showForecast(forecastList: List<Hourly>?) {
        if (!forecastList.isNullOrEmpty()) {
            dataLoaded = true

            val date1 = ArrayList<Hourly>()
            val date2 = ArrayList<Hourly>()
            val date3 = ArrayList<Hourly>()
            val date4 = ArrayList<Hourly>()
            val date5 = ArrayList<Hourly>()


            val dateTimeUtils = DateTimeUtil

            // Offset 0 is the day of the first entry. Its time is in seconds, multiplied by 1000
            // for Calendar, and getActualMaximum gives 365 or 366 for that entry's year in the
            // default time zone. A null time on any entry read below throws.
            val today = dateTimeUtils.getDayOfYear(forecastList[0].time!!)
            val daysInYear = Calendar.getInstance().apply { timeInMillis = forecastList[0].time!! * 1000L }
                .getActualMaximum(Calendar.DAY_OF_YEAR)

            // The list needs at least five entries here, since subList(0, 5) throws on fewer.
            // Column 1 is written by each of the five entries in turn and is then rewritten below,
            // because the first entry always has offset 0.
            for (time in forecastList.subList(0, 5)) {

                run {
                    time1.text = dateTimeUtils.formatDayAndDate(time.time!!).capitalize()
                    // Rain chance and precipitation get fixed text in every column; they are not
                    // taken from the entry.
                    rainChance1.text = "0%"

                    precipitation1.text = "0"

                    windSpeed1.text = speedUnit.getSpeedText(this, time.windSpeed.toFloat())
                    visibility1.text = distanceUnit.getDistanceText(this, time.visibility)


                    sunrise1.text = dateTimeUtils.formatTime12or24(this, time.sunrise)
                    sunset1.text = dateTimeUtils.formatTime12or24(this, time.sunset)
                }

            }
            // Group the entries by their day offset from the first entry
            forecastList.forEach { time ->
                val offset = dayOffset(dateTimeUtils.getDayOfYear(time.time!!), today, daysInYear)
                // Offsets 0 to 4 pick the column. Higher offsets match no branch, so entries past
                // the fifth day are left out of both the text and the hourly lists. Example: if
                // the first entry falls on day 365 of a 365-day year, an entry on day 1 gets
                // offset 1 and goes to the second column.
                when {
                    offset == 0 -> {
                        run {
                            time1.text = dateTimeUtils.formatDayAndDate(time.time!!).capitalize()
                            rainChance1.text = "0%"

                            precipitation1.text = "0"

                            windSpeed1.text = speedUnit.getSpeedText(this, time.windSpeed.toFloat())
                            visibility1.text =
                                distanceUnit.getDistanceText(this, time.visibility)


                            sunrise1.text = dateTimeUtils.formatTime12or24(this, time.sunrise)
                            sunset1.text = dateTimeUtils.formatTime12or24(this, time.sunset)

                        }
                        // date1 to date5 collect each day's entries in list order for the hourly
                        // lists and for the high and low temperatures.
                        date1.add(time)
                    }
                    offset == 1 -> {
                        run {
                            time2.text = dateTimeUtils.formatDayAndDate(time.time!!).capitalize()
                            rainChance2.text = "0%"

                            precipitation2.text = "0"

                            windSpeed2.text = speedUnit.getSpeedText(this, time.windSpeed.toFloat())
                            visibility2.text =
                                distanceUnit.getDistanceText(this, time.visibility)


                            sunrise2.text = dateTimeUtils.formatTime12or24(this, time.sunrise)
                            sunset2.text = dateTimeUtils.formatTime12or24(this, time.sunset)

                        }
                        date2.add(time)
                    }
                    offset == 2 -> {
                        run {
                            time3.text = dateTimeUtils.formatDayAndDate(time.time!!).capitalize()
                            rainChance3.text = "0%"

                            precipitation3.text = "0"

                            windSpeed3.text = speedUnit.getSpeedText(this, time.windSpeed.toFloat())
                            visibility3.text =
                                distanceUnit.getDistanceText(this, time.visibility)


                            sunrise3.text = dateTimeUtils.formatTime12or24(this, time.sunrise)
                            sunset3.text = dateTimeUtils.formatTime12or24(this, time.sunset)

                        }
                        date3.add(time)
                    }
                    offset == 3 -> {
                        run {
                            time4.text = dateTimeUtils.formatDayAndDate(time.time!!).capitalize()
                            rainChance4.text = "0%"

                            precipitation4.text = "0"

                            windSpeed4.text = speedUnit.getSpeedText(this, time.windSpeed.toFloat())
                            visibility4.text =
                                distanceUnit.getDistanceText(this, time.visibility)


                            sunrise4.text = dateTimeUtils.formatTime12or24(this, time.sunrise)
                            sunset4.text = dateTimeUtils.formatTime12or24(this, time.sunset)

                        }
                        date4.add(time)
                    }
                    offset == 4 -> {
                        run {
                            time5.text = dateTimeUtils.formatDayAndDate(time.time!!).capitalize()

                            rainChance5.text = "0%"
                            precipitation5.text = "0"

                            windSpeed5.text = speedUnit.getSpeedText(this, time.windSpeed.toFloat())
                            visibility5.text =
                                distanceUnit.getDistanceText(this, time.visibility)


                            sunrise5.text = dateTimeUtils.formatTime12or24(this, time.sunrise)
                            sunset5.text = dateTimeUtils.formatTime12or24(this, time.sunset)

                        }
                        date5.add(time)
                    }
                }
            }


            // Each day's list gets its own adapter, and a day the forecast does not reach gets an
            // empty list.
            adapter = DailyWeatherAdapter(this, date1)
            hourlyList1.adapter = adapter

            adapter = DailyWeatherAdapter(this, date2)
            hourlyList2.adapter = adapter

            adapter = DailyWeatherAdapter(this, date3)
            hourlyList3.adapter = adapter

            adapter = DailyWeatherAdapter(this, date4)
            hourlyList4.adapter = adapter

            adapter = DailyWeatherAdapter(this, date5)
            hourlyList5.adapter = adapter

            // High and low come from the same per-day groups. A day with no entries passes an
            // empty list to maxTemperature and minTemperature.
            val temperatureUtils = TemperatureUtils
            run {
                highTemp1?.text =
                    temperatureUnit.getShortTemperatureText(
                        this,
                        temperatureUtils.maxTemperature(date1).toInt()
                    )
                lowTemp1?.text =
                    temperatureUnit.getShortTemperatureText(
                        this,
                        temperatureUtils.minTemperature(date1).toInt()
                    )
                highTemp2?.text =
                    temperatureUnit.getShortTemperatureText(
                        this,
                        temperatureUtils.maxTemperature(date2).toInt()
                    )
                lowTemp2?.text =
                    temperatureUnit.getShortTemperatureText(
                        this,
                        temperatureUtils.minTemperature(date2).toInt()
                    )
                highTemp3?.text =
                    temperatureUnit.getShortTemperatureText(
                        this,
                        temperatureUtils.maxTemperature(date3).toInt()
                    )
                lowTemp3?.text =
                    temperatureUnit.getShortTemperatureText(
                        this,
                        temperatureUtils.minTemperature(date3).toInt()
                    )
                highTemp4?.text =
                    temperatureUnit.getShortTemperatureText(
                        this,
                        temperatureUtils.maxTemperature(date4).toInt()
                    )
                lowTemp4?.text =
                    temperatureUnit.getShortTemperatureText(
                        this,
                        temperatureUtils.minTemperature(date4).toInt()
                    )
                highTemp5?.text =
                    temperatureUnit.getShortTemperatureText(
                        this,
                        temperatureUtils.maxTemperature(date5).toInt()
                    )
                lowTemp5?.text =
                    temperatureUnit.getShortTemperatureText(
                        this,
                        temperatureUtils.minTemperature(date5).toInt()
                    )
            }

        } else {
            // The failure callback also lands in showForecast, so a failed request that yields no
            // entries leaves this screen for the main activity.
            dataLoaded = false
            NavigationHelper.relaunchMainActivity(this)
        }
    }

    /**
     * Either fine or coarse permission is enough to load. Otherwise loading waits for the dialog
     * and the system request, and it resumes in onRequestPermissionsResult.
     */
    private fun checkLocationAndLoad() {
        if (!hasLocationPermission()) {
            showPermissionDialog(requestCode)
        } else requestForecast()
    }

    /**
     * Binds every view, loads the banners, sets back handling and gives each hourly list a
     * horizontal layout manager. requestForecast() without arguments calls this every time, so
     * each such call looks the views up again and reloads the banners.
     */
    private fun initViews() {
        // Made visible here, when the views are bound, rather than in onCreate.
        findViewById<ConstraintLayout>(R.id.constrain).visibility = View.VISIBLE
        bannerFrame = findViewById(R.id.bannerFrame)
        time1 = findViewById(R.id.time1)
        time2 = findViewById(R.id.time2)
        time3 = findViewById(R.id.time3)
        time4 = findViewById(R.id.time4)
        time5 = findViewById(R.id.time5)

        rainChance1 = findViewById(R.id.rainChance1)
        rainChance2 = findViewById(R.id.rainChance2)
        rainChance3 = findViewById(R.id.rainChance3)
        rainChance4 = findViewById(R.id.rainChance4)
        rainChance5 = findViewById(R.id.rainChance5)

        windSpeed1 = findViewById(R.id.windSpeed1)
        windSpeed2 = findViewById(R.id.windSpeed2)
        windSpeed3 = findViewById(R.id.windSpeed3)
        windSpeed4 = findViewById(R.id.windSpeed4)
        windSpeed5 = findViewById(R.id.windSpeed5)

        visibility1 = findViewById(R.id.visibility1)
        visibility2 = findViewById(R.id.visibility2)
        visibility3 = findViewById(R.id.visibility3)
        visibility4 = findViewById(R.id.visibility4)
        visibility5 = findViewById(R.id.visibility5)

        lowTemp1 = findViewById(R.id.lowTemp1)
        highTemp1 = findViewById(R.id.highTemp1)
        lowTemp2 = findViewById(R.id.lowTemp2)
        highTemp2 = findViewById(R.id.highTemp2)
        lowTemp3 = findViewById(R.id.lowTemp3)
        highTemp3 = findViewById(R.id.highTemp3)
        lowTemp4 = findViewById(R.id.lowTemp4)
        highTemp4 = findViewById(R.id.highTemp4)
        lowTemp5 = findViewById(R.id.lowTemp5)
        highTemp5 = findViewById(R.id.highTemp5)

        precipitation1 = findViewById(R.id.precipitation1)
        precipitation2 = findViewById(R.id.precipitation2)
        precipitation3 = findViewById(R.id.precipitation3)
        precipitation4 = findViewById(R.id.precipitation4)
        precipitation5 = findViewById(R.id.precipitation5)

        sunrise1 = findViewById(R.id.sunrise1)
        sunrise2 = findViewById(R.id.sunrise2)
        sunrise3 = findViewById(R.id.sunrise3)
        sunrise4 = findViewById(R.id.sunrise4)
        sunrise5 = findViewById(R.id.sunrise5)

        sunset1 = findViewById(R.id.sunset1)
        sunset2 = findViewById(R.id.sunset2)
        sunset3 = findViewById(R.id.sunset3)
        sunset4 = findViewById(R.id.sunset4)
        sunset5 = findViewById(R.id.sunset5)

        hourlyList1 = findViewById(R.id.hourlyList1)
        hourlyList2 = findViewById(R.id.hourlyList2)
        hourlyList3 = findViewById(R.id.hourlyList3)
        hourlyList4 = findViewById(R.id.hourlyList4)
        hourlyList5 = findViewById(R.id.hourlyList5)

        adFrame = findViewById(R.id.ad_frame)
        backButton = findViewById(R.id.btn_back)

        backButton.setOnClickListener {
            onBackClicked(this, it)
        }

        // Two banners load here: one in adFrame and an adaptive one in the bannerAd container.
        // bannerFrame, which getContainerView returns, is a separate view.
        SupremoAdFacade.showBannerDefault(this@DailyWeatherActivity, adFrame, "Weather-2_Banner_1668084054985")

        val bannerContainer: FrameLayout = findViewById(R.id.bannerAd)

        SupremoAdFacade.showAdaptiveBanner(this, bannerContainer, "Weather-2_bannerinlinenatives_1716559413176")

        // This replaces the listener set above on the same view. Back therefore runs through showInter
        // first, and leaves only when its callback calls onBackPressed.
        findViewById<View>(R.id.btn_back).setOnClickListener {
            onAdBackClicked(this, it)
        }

        // The layout must contain a view with the title id, or the lateinit assignment
        // fails.
        titleView = findViewById(R.id.title)

        titleView.text = getString(R.string.detailedForecast)

        // A RecyclerView lays out nothing without a layout manager, so these must be set before
        // the adapters from showForecast can show anything. Each list scrolls sideways and keeps
        // its items in list order, since reverseLayout is false.
        hourlyList1.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)

        hourlyList2.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)

        hourlyList3.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)

        hourlyList4.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)

        hourlyList5.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)


    }

    /**
     * True if either fine or coarse location is granted.
     */
    private fun hasLocationPermission() =
        ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) ==
                PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) ==
                PackageManager.PERMISSION_GRANTED

    /**
     * On Android 10 (API 29), background location is asked for in the same request. On every other
     * version, only fine and coarse are asked for here; on Android 11, background location is
     * requested separately after a grant, in onRequestPermissionsResult.
     */
    private fun requestLocationPermissions(requestCode: Int) {
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {
            ActivityCompat.requestPermissions(
                this,
                arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_BACKGROUND_LOCATION
                ),
                requestCode
            )
        } else
            ActivityCompat.requestPermissions(
                this,
                arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ),
                requestCode
            )
    }

    /**
     * ACCEPT starts the system request with the same code. Any other result calls onBackPressed,
     * so no forecast is requested.
     */
    private fun showPermissionDialog(requestCode: Int) {
        PermissionDialog.show(this) { dialogResult ->
            when (dialogResult) {
                DialogResult.ACCEPT ->
                    launchLocationPermission(this, requestCode)
                else ->
                    onBackPressed()

            }
        }
    }

    /**
     * The extra's default of 1 also means "no location": a missing extra or a value of 1 builds a
     * Repository with null, and any other id is first looked up through weatherDao. Example: an
     * extra of 7 fetches the location with id 7, while no extra gives 1 and a null location.
     */
    fun createRepository(): Repository {
        val locationId = intent?.getLongExtra("DAILY_ACTIVITY_LOCATION_UID", 1)
        return if (locationId != 1L) Repository(this, database.weatherDao().getLocation(locationId))
        else Repository(this, null)
    }

    /**
     * The default call (from onCreate or after a permission grant) binds the views first. Passing
     * true skips initViews unless the views have not been bound yet.
     */
    fun requestForecast(ignoreLoadedData: Boolean = false) {
        if (!ignoreLoadedData || !::bannerFrame.isInitialized) {
            initViews()
        }

        // Returns here only on a resume after data has been shown. A resume that comes before
        // showForecast has run still starts another request.
        if (ignoreLoadedData && dataLoaded) return
        // Success and failure both pass the received list on unchanged, so showForecast alone
        // decides between filling the screen and relaunching the main activity.
        createRepository().requestForecast5DaysWeather(
            this,
            object : Repository.OnRequestWeatherListener {
                override fun requestForecast5DaysWeatherSuccess(forecast5DaysList: List<Hourly>?) {
                    notifyForecastReceived(this@DailyWeatherActivity, forecast5DaysList)
                }

                override fun requestForecast5DaysWeatherFailed(forecast5DaysList: List<Hourly>?) {
                    notifyForecastReceived(this@DailyWeatherActivity, forecast5DaysList)
                }
            })
    }

    /**
     * The layout must be set before checkLocationAndLoad, since a granted permission leads
     * straight into initViews and its findViewById calls.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.daily_weather)

        checkLocationAndLoad()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Accepts only this screen's request code, a non-empty result, and a first entry that is
        // not background location and was granted. The separate background request made below
        // lists background location first, so its result is ignored here. When any check fails,
        // nothing else happens.
        if (requestCode == this.requestCode
            && grantResults.isNotEmpty()
            && permissions[0] != Manifest.permission.ACCESS_BACKGROUND_LOCATION
            && grantResults[0] == PackageManager.PERMISSION_GRANTED
        ) {
            // Reads the current fine-location state rather than the result array. If fine location
            // is not granted, onBackPressed is called instead of loading.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) ==
                PackageManager.PERMISSION_GRANTED
            ) {
                requestForecast()
                // On Android 11 (API 30), background location is asked for on its own after
                // loading has started, reusing the request code.
                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.R)
                    requestPermissions(
                        arrayOf(Manifest.permission.ACCESS_BACKGROUND_LOCATION),
                        requestCode
                    )
            } else {
                onBackPressed()
            }
        }
    }

    /**
     * Without permission nothing is done here, so the permission flow stays in charge of the first
     * load. With permission, passing true keeps the already bound views and skips fetching once
     * dataLoaded is set.
     */
    override fun onResume() {
        super.onResume()
        if (hasLocationPermission()) {
            requestForecast(true)
        }
    }

    /**
     * The companion can call the activity's private methods, which is how these helpers reach
     * showForecast and requestLocationPermissions.
     */
    companion object {
        private fun notifyForecastReceived(
            activity: DailyWeatherActivity,
            forecastList: List<Hourly>?
        ) {
            activity.showForecast(forecastList)
        }

        private fun launchLocationPermission(
            activity: DailyWeatherActivity,
            requestCode: Int
        ) {
            activity.requestLocationPermissions(requestCode)
        }

        /**
         * Finishes at once. The listener from initViews that uses this is later replaced by the
         * one using onAdBackClicked.
         */
        private fun onBackClicked(activity: DailyWeatherActivity, it: View) {
            activity.finish()
        }

        /**
         * Leaving waits on showInter, because onBackPressed runs only from the callback passed to
         * it. If showInter never calls back, the back button does nothing.
         */
        private fun onAdBackClicked(activity: DailyWeatherActivity, it: View?) {
            SupremoAdFacade.showInter(
                activity,
                "Weather-2_inter_back_1670599976800"
            ) {
                activity.onBackPressed()
            }
        }
    }

}
