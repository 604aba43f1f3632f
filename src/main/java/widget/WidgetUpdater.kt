/*
 * Refreshes every home-screen widget type and builds the tap action that reopens the app to
 * refresh the weather. updateAllWidgets first records the update through PrefsUtils, then sends
 * one ACTION_APPWIDGET_UPDATE broadcast per widget provider class, each carrying the ids currently
 * placed for that provider. createUpdatePendingIntent reuses the flag chosen in ForecastUtils.
 */
package widget

import alerts.climate.widget.radar.forecast.live.local.weather.main.MainActivity
import alerts.climate.widget.radar.forecast.live.local.weather.remoteviews.widget.ClockDayDetailsWidget
import alerts.climate.widget.radar.forecast.live.local.weather.remoteviews.widget.ClockDayHorizontalWidget
import alerts.climate.widget.radar.forecast.live.local.weather.remoteviews.widget.ClockDayVerticalWidget
import alerts.climate.widget.radar.forecast.live.local.weather.remoteviews.widget.ClockDayWeekWidget
import alerts.climate.widget.radar.forecast.live.local.weather.remoteviews.widget.ClockDayWidget
import alerts.climate.widget.radar.forecast.live.local.weather.remoteviews.widget.MultiCityWidget
import alerts.climate.widget.radar.forecast.live.local.weather.remoteviews.widget.WeekWidget
import alerts.climate.widget.radar.forecast.live.local.weather.utils.PrefsUtils

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent

object WidgetUpdater {
    private fun broadcastWidgetUpdate(context: Context, classWidget: Class<*>) {
        // The explicit component targets only this provider's receiver, so each widget type is
        // updated on its own.
        val updateIntent = Intent(context, classWidget)
        updateIntent.action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
        // getAppWidgetIds returns the ids of widgets currently placed for this provider; with none
        // placed the array is empty.
        updateIntent.putExtra(
            AppWidgetManager.EXTRA_APPWIDGET_IDS, AppWidgetManager.getInstance(context).getAppWidgetIds(
            ComponentName(context, classWidget))
        )
        context.sendBroadcast(updateIntent)
    }

    fun createUpdatePendingIntent(context: Context): PendingIntent {
        // Opens the main activity and asks it to update the weather.
        val intent = Intent(context, MainActivity::class.java)
        intent.putExtra("alerts.climate.widget.radar.forecast.live.local.weatherINTENT_UPDATE_WEATHER", true)
        // Request code 0 and the same target mean every call matches the same pending intent,
        // since matching ignores extras.
        return PendingIntent.getActivity(context, 0, intent, ForecastUtils.pendingIntentFlags)
    }

    fun updateAllWidgets(context: Context) {
        // Records the update in preferences before any widget is asked to redraw.
        PrefsUtils(context).markUpdated()

        // Invoke update based on specific receivers to make sure
        // that the change event propagates to all previously added widgets.
        broadcastWidgetUpdate(context, ClockDayDetailsWidget::class.java)
        broadcastWidgetUpdate(context, ClockDayHorizontalWidget::class.java)
        broadcastWidgetUpdate(context, ClockDayVerticalWidget::class.java)
        broadcastWidgetUpdate(context, ClockDayWeekWidget::class.java)
        broadcastWidgetUpdate(context, ClockDayWidget::class.java)
        broadcastWidgetUpdate(context, MultiCityWidget::class.java)
        broadcastWidgetUpdate(context, WeekWidget::class.java)
    }
}
