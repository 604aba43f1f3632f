/*
 * Builds and posts the app's weather notification under the fixed id 1 on the channel "normally",
 * using a LocationModel and the user's AppSettings. sendNotification reads the settings and
 * creates the channel on Android O and later. It then picks a small icon and fills a RemoteViews
 * layout through buildHourlyViews or buildCompactViews before posting. buildHourlyViews first runs
 * buildCompactViews on the same RemoteViews and then adds five hourly columns, so one layout ends
 * up with both sets of fields. cancelNotification removes the same id, and isNotificationEnabled
 * only reports the stored flag.
 */
package alerts.climate.widget.radar.forecast.live.local.weather.remoteviews.presenter.notification

import alerts.climate.widget.radar.forecast.live.local.weather.R
import alerts.climate.widget.radar.forecast.live.local.weather.WeatherFlow
import alerts.climate.widget.radar.forecast.live.local.weather.basic.model.option.unit.SpeedUnit
import alerts.climate.widget.radar.forecast.live.local.weather.basic.model.option.unit.TemperatureUnit
import alerts.climate.widget.radar.forecast.live.local.weather.basic.model.weather.Temperature
import alerts.climate.widget.radar.forecast.live.local.weather.utils.DateTimeUtil
import alerts.climate.widget.radar.forecast.live.local.weather.utils.DrawableConverter
import alerts.climate.widget.radar.forecast.live.local.weather.utils.LocaleHelper
import alerts.climate.widget.radar.forecast.live.local.weather.utils.WeatherIcons as WeatherIconUtils
import alerts.climate.widget.radar.forecast.live.local.weather.weather.model.LocationModel
import temperatureicon.TemperatureIconRenderer
import daylight.DaylightUtil
import presenter.BasePresenter
import settings.AppSettings

import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.graphics.drawable.Icon
import android.os.Build
import android.widget.RemoteViews

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

object NotificationPresenter : BasePresenter() {
    /**
     * Posts or replaces notification 1, and each call overwrites the previous one. When the
     * temperature icon setting is on, weather.current.temp must be non-null, because it is
     * unwrapped with !! while the small icon is chosen.
     */
    @JvmStatic
    @SuppressLint("MissingPermission")
    fun sendNotification(context: Context, locationModel: LocationModel) {
        val description = locationModel.weather?.current?.description
        StringBuilder().append("buildNotificationAndSendIt: ").append(description)
        // A null hourly list or one with fewer than five entries stops here, since the hourly
        // layout reads entries 0 through 4.
        if ((locationModel.weather?.hourlyList?.size ?: 0) < 5) {
            return
        }
        try {
            // The locale change runs on a background dispatcher and the call waits for it.
            // The catch also covers failures inside it.
            runBlocking(Dispatchers.Default) {
                val settings = AppSettings.getInstance(context)!!
                val locale = settings.localeConfig.locale
                LocaleHelper.setLocale(context, locale)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Settings are fetched again outside the blocking block. The values read below fix the
        // channel, priority, lockscreen visibility, layout and icon choices for this one post.
        val settings = AppSettings.getInstance(context)!!
        val tempUnit = settings.temperatureUnit
        val speedUnit = settings.speedUnit
        // This one day/night flag drives both the weather icons and the day or night background
        // drawables in the layouts.
        val forecastDay = DaylightUtil.isDaytime(locationModel, context)
        val tempIcon = settings.showTemperatureIcon
        val setCompactLayout = settings.useCompactLayout
        val highPriority = settings.highPriority
        val lockScreenVisibility = settings.lockscreenPublic
        val ongoing = settings.isPersistentEnabled
        val manager = NotificationManagerCompat.from(context)
        // On Android O and later, the channel's importance and lockscreen visibility govern how
        // the notification appears. The builder's priority and visibility below are what older
        // versions use.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                "normally",
                WeatherFlow.getChannelName(context, "normally"),
                if (highPriority) NotificationManager.IMPORTANCE_HIGH else NotificationManager.IMPORTANCE_LOW
            )
            channel.setShowBadge(false)

            channel.setImportance(if (highPriority) NotificationManager.IMPORTANCE_HIGH else NotificationManager.IMPORTANCE_LOW)
            channel.setLockscreenVisibility(if (lockScreenVisibility) Notification.VISIBILITY_PUBLIC else Notification.VISIBILITY_SECRET)
            manager.createNotificationChannel(channel)
        }
        val builder = NotificationCompat.Builder(context, "normally")
        // highPriority maps to PRIORITY_MAX, otherwise PRIORITY_LOW, mirroring the channel's
        // IMPORTANCE_HIGH or IMPORTANCE_LOW.
        builder.setPriority(if (highPriority) NotificationCompat.PRIORITY_MAX else NotificationCompat.PRIORITY_LOW)
        builder.setVisibility(if (lockScreenVisibility) NotificationCompat.VISIBILITY_PUBLIC else NotificationCompat.VISIBILITY_SECRET)
        builder.setAutoCancel(true)

        val temperature: Int? = locationModel.weather?.current?.temp?.toInt()
        StringBuilder().append("tempIcon: ").append(tempIcon).append(" || ").append(temperature)
        // With the temperature icon on, the current temperature is truncated to Int and converted
        // by tempUnit.getTemperature before TemperatureIconRenderer picks an icon resource. With
        // it off, the icon comes from the current weather state id and the day/night flag.
        builder.setSmallIcon(
            if (tempIcon) TemperatureIconRenderer.getIconRes(
                context,
                tempUnit.getTemperature(locationModel.weather?.current?.temp?.toInt()!!)
            ) else WeatherIconUtils.getWeatherIconRes(
                locationModel.weather?.current?.weatherStateId,
                forecastDay
            )
        )
        builder.setContentIntent(createContentIntent(context, null, 1))
        // Layout choice, traced: on API 31 and later, both branches call buildHourlyViews and
        // differ only in layout, ronominvre when useCompactLayout is true, otherwise ronominvo.
        // Below 31, useCompactLayout true gives the hourly views on ronominvre as the big content.
        // Otherwise buildCompactViews fills ronominvo as the collapsed content view with no hourly
        // columns. So on API 30 with the setting false, only current conditions appear.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // DecoratedCustomViewStyle keeps the system header and icon around the custom view.
            builder.setStyle(NotificationCompat.DecoratedCustomViewStyle())
            if (setCompactLayout) {
                var buildHourlyViews = buildHourlyViews(
                    context,
                    RemoteViews(context.packageName, R.layout.ronominvre_weather_notification),
                    locationModel,
                    tempUnit,
                    speedUnit,
                    forecastDay
                )
                builder.setCustomBigContentView(buildHourlyViews)
            } else {
                var hourlyViews = buildHourlyViews(
                    context,
                    RemoteViews(context.packageName, R.layout.ronominvo_weather_notification),
                    locationModel,
                    tempUnit,
                    speedUnit,
                    forecastDay
                )
                builder.setCustomBigContentView(hourlyViews)
            }
        } else if (setCompactLayout) {
            val buildHourlyViews = buildHourlyViews(
                context,
                RemoteViews(context.packageName, R.layout.ronominvre_weather_notification),
                locationModel,
                tempUnit,
                speedUnit,
                forecastDay
            )
            builder.setCustomBigContentView(buildHourlyViews)
        } else {
            val buildCompactViews = buildCompactViews(
                context,
                RemoteViews(context.packageName, R.layout.ronominvo_weather_notification),
                locationModel,
                tempUnit,
                speedUnit,
                forecastDay
            )
            builder.setCustomContentView(buildCompactViews)
        }
        builder.setOngoing(ongoing)
        // Because the id is fixed, onlyAlertOnce lets repeated posts update the shown notification
        // without sounding or vibrating again.
        builder.setOnlyAlertOnce(true)
        val build = builder.build()
        // With the temperature icon off, reflection looks up a public setSmallIcon(Icon) on the
        // built Notification and invokes it with the drawable from
        // WeatherIconUtils.getWeatherDrawable. Any failure in the lookup or the call is swallowed,
        // leaving the icon set on the builder.
        if (!tempIcon) {
            try {
                build.javaClass.getMethod(
                    "setSmallIcon", Icon::class.java
                ).invoke(build, WeatherIconUtils.getWeatherDrawable(context, -111, forecastDay))
            } catch (ignored: Exception) {
            }
        }
        // Id 1 is the same id that cancelNotification removes.
        manager.notify(1, build)
    }

    /**
     * Reads only the stored notifications flag and posts nothing. context must be non-null, since
     * it is unwrapped with !!.
     */
    @JvmStatic
    fun isNotificationEnabled(context: Context?): Boolean {
        return AppSettings.getInstance(context!!)!!.isNotificationsEnabled
    }

    /**
     * Returns the given view untouched when weather is null. Otherwise it fills the
     * current-conditions fields first, then the hourly container background, the address and five
     * columns taken from hourlyList indices 0 to 4. Every one of those five entries needs a
     * non-null time, because each time is unwrapped with !!. sendNotification guarantees only that
     * the list has at least five entries.
     */
    private fun buildHourlyViews(
        context: Context,
        contentView: RemoteViews,
        model: LocationModel,
        tempUnit: TemperatureUnit,
        speedUnit: SpeedUnit,
        isDayTime: Boolean
    ): RemoteViews {
        var view = contentView
        val weather = model.weather ?: return view
        // buildCompactViews returns the same contentView object it was given, so view and
        // contentView refer to one RemoteViews, and the actions added below join those already
        // queued.
        view = buildCompactViews(context, contentView, model, tempUnit, speedUnit, isDayTime)
        view.setInt(
            R.id.Noopgraether_hourly_container,
            "setBackgroundResource",
            if (isDayTime) R.drawable.ronominvo_background_notification_day else R.drawable.ronominvo_background_notification_night
        )
        // The address is written here as well as in buildCompactViews, with the same text, for
        // example name Oslo and country NO give "Oslo, NO". An empty or null country leaves the
        // layout's text in place.
        if (!model.country.isNullOrEmpty()) {
            view.setTextViewText(
                R.id.NoopweatherAddress,
                model.name + ", " + model.country
            )
        }

        // Column 1 shows the hour's time, its humidity with a percent sign, its short temperature
        // and its icon. Humidity goes through toString, so a null value shows as the text null
        // followed by %.
        val content = R.id.Noopgraether_content1
        view.setTextViewText(
            content,
            DateTimeUtil.formatTime12or24(
                context, weather.hourlyList!![0]!!.time!!
            )
        )
        view.setTextViewText(
            R.id.Noopgraether_humidity_value1,
            weather.hourlyList?.get(0)?.humidity.toString() + "%"
        )
        view.setTextViewText(
            R.id.Noopgraether_temp1,
            Temperature.getShortTemperature(
                context, weather.hourlyList?.get(0)?.temp?.toInt(), tempUnit
            )
        )
        // Each hourly icon uses DaylightUtil.isDaytime for the location now, not the hour's own
        // time. All five columns therefore share the same day or night variant as isDayTime.
        view.setImageViewBitmap(
            R.id.Noopgraether_img1, DrawableConverter.toBitmap(
                WeatherIconUtils.getWeatherDrawable(
                    context,
                    weather.hourlyList?.get(0)?.weatherStateId,
                    DaylightUtil.isDaytime(
                        model,
                        context
                    )
                )
            )
        )

        // Columns 2 to 5 repeat the column 1 pattern, and each id suffix n pairs with hourlyList
        // index n minus 1.
        view.setTextViewText(
            R.id.Noopgraether_content2,
            DateTimeUtil.formatTime12or24(
                context, weather.hourlyList?.get(1)?.time!!
            )
        )
        view.setTextViewText(
            R.id.Noopgraether_humidity_value2,
            weather.hourlyList?.get(1)?.humidity.toString() + "%"
        )
        view.setTextViewText(
            R.id.Noopgraether_temp2,
            Temperature.getShortTemperature(
                context, weather.hourlyList?.get(1)?.temp?.toInt(), tempUnit
            )
        )
        view.setImageViewBitmap(
            R.id.Noopgraether_img2, DrawableConverter.toBitmap(
                WeatherIconUtils.getWeatherDrawable(
                    context,
                    weather.hourlyList?.get(1)?.weatherStateId,
                    DaylightUtil.isDaytime(
                        model,
                        context
                    )
                )
            )
        )
        view.setTextViewText(
            R.id.Noopgraether_content3,
            DateTimeUtil.formatTime12or24(
                context, weather.hourlyList?.get(2)?.time!!
            )
        )
        view.setTextViewText(
            R.id.Noopgraether_humidity_value3,
            weather.hourlyList?.get(2)?.humidity.toString() + "%"
        )
        view.setTextViewText(
            R.id.Noopgraether_temp3,
            Temperature.getShortTemperature(
                context, weather.hourlyList?.get(2)?.temp?.toInt(), tempUnit
            )
        )
        view.setImageViewBitmap(
            R.id.Noopgraether_img3, DrawableConverter.toBitmap(
                WeatherIconUtils.getWeatherDrawable(
                    context,
                    weather.hourlyList?.get(2)?.weatherStateId,
                    DaylightUtil.isDaytime(
                        model,
                        context
                    )
                )
            )
        )
        view.setTextViewText(
            R.id.Noopgraether_content4,
            DateTimeUtil.formatTime12or24(
                context, weather.hourlyList?.get(3)?.time!!
            )
        )
        view.setTextViewText(
            R.id.Noopgraether_humidity_value4,
            weather.hourlyList?.get(3)?.humidity.toString() + "%"
        )
        view.setTextViewText(
            R.id.Noopgraether_temp4,
            Temperature.getShortTemperature(
                context, weather.hourlyList?.get(3)?.temp?.toInt(), tempUnit
            )
        )
        view.setImageViewBitmap(
            R.id.Noopgraether_img4, DrawableConverter.toBitmap(
                WeatherIconUtils.getWeatherDrawable(
                    context,
                    weather.hourlyList?.get(3)?.weatherStateId,
                    DaylightUtil.isDaytime(
                        model,
                        context
                    )
                )
            )
        )
        view.setTextViewText(
            R.id.Noopgraether_content5,
            DateTimeUtil.formatTime12or24(
                context, weather.hourlyList?.get(4)?.time!!
            )
        )
        view.setTextViewText(
            R.id.Noopgraether_humidity_value5,
            weather.hourlyList?.get(4)?.humidity.toString() + "%"
        )
        view.setTextViewText(
            R.id.Noopgraether_temp5,
            Temperature.getShortTemperature(
                context, weather.hourlyList?.get(4)?.temp?.toInt(), tempUnit
            )

        )
        view.setImageViewBitmap(
            R.id.Noopgraether_img5, DrawableConverter.toBitmap(
                WeatherIconUtils.getWeatherDrawable(
                    context,
                    weather.hourlyList?.get(4)?.weatherStateId,
                    DaylightUtil.isDaytime(
                        model,
                        context
                    )
                )
            )
        )

        return view
    }

    /**
     * Removes notification 1 posted by sendNotification. context must be non-null.
     */
    fun cancelNotification(context: Context?) {
        NotificationManagerCompat.from(context!!).cancel(1)
    }

    /**
     * Fills the current-conditions part of the layout: icon, temperature, local time, address, the
     * first day's low and high, wind, description, city and background. It returns the input
     * unchanged when weather is null.
     */
    private fun buildCompactViews(
        context: Context,
        contentView: RemoteViews,
        model: LocationModel,
        tempUnit: TemperatureUnit,
        speedUnit: SpeedUnit,
        isDayTime: Boolean
    ): RemoteViews {
        var contentView = contentView
        val weather = model.weather ?: return contentView
        val current = weather.current
        contentView.setImageViewBitmap(
            R.id.Noopgraether_icon,
            DrawableConverter.toBitmap(
                WeatherIconUtils.getWeatherDrawable(
                    context,
                    current?.weatherStateId,
                    isDayTime
                )
            )
        )
        contentView.setTextViewText(
            R.id.Noopgraether_temp,
            Temperature.getShortTemperature(
                context,
                weather.current?.temp?.toInt(),
                tempUnit
            )
        )
        // A missing timezone falls back to 0. The formatted local time is passed through
        // DateTimeUtil.capitalize and then DateTimeUtil.stripLastFourChars before display.
        val timezone = model.weather?.current?.timezone ?: 0
        val localTime = DateTimeUtil.stripLastFourChars(
            DateTimeUtil.capitalize(DateTimeUtil.formatLocalTime(context, timezone, model))
        )
        contentView.setTextViewText(R.id.Noopgraether_time, localTime)
        if (!model.country.isNullOrEmpty()) {
            contentView.setTextViewText(
                R.id.NoopweatherAddress,
                model.name + ", " + model.country
            )
        }
        // If the daily list is missing or empty, the catch leaves low and high null, and their
        // fields keep the layout's text.
        var low: Int? = null
        try {
            low = weather.dailyList?.get(0)?.tempMin!!.toInt()
        } catch (ignore: Exception) {
        }
        var high: Int? = null
        try {
            high = weather.dailyList?.get(0)?.tempMax!!.toInt()
        } catch (ignore: Exception) {
        }
        // Low and high are set only when both the first daily entry and its value were read. For
        // example, tempMin 3.7 truncates to 3 before tempUnit formats it.
        if (low != null) contentView.setTextViewText(
            R.id.Noopgraether_low,
            tempUnit.getShortTemperatureText(
                context,
                low
            )
        )
        if (high != null) contentView.setTextViewText(
            R.id.Noopgraether_high,
            tempUnit.getShortTemperatureText(
                context,
                high
            )
        )
        // The wind line is the localized label, " - ", then the speed text from speedUnit.
        // windSpeed must be non-null because of the !!, and it is passed as a Float.
        contentView.setTextViewText(
            R.id.Noopgraether_wind,
            context.getString(
                R.string.ronominvo_wind
            ) + " - " + speedUnit.getSpeedText(context, weather.current?.windSpeed!!.toFloat())
        )
        // capitalize uppercases only the first character. A null description passes null as the
        // text.
        contentView.setTextViewText(
            R.id.Noopgraether_description,
            weather.current?.description?.capitalize()
        )
        contentView.setTextViewText(R.id.Noopgraether_city, "" + model.name)
        // The outer container gets the day or night background, matching the hourly container's
        // choice in buildHourlyViews.
        contentView.setInt(
            R.id.Noopgraether_container,
            "setBackgroundResource",
            if (isDayTime) R.drawable.ronominvo_background_notification_day else R.drawable.ronominvo_background_notification_night
        )
        return contentView
    }
}
