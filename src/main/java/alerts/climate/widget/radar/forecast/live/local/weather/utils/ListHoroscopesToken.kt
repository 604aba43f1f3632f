/*
 * Gson type token carrying ArrayList<Horoscope>, so PrefsUtils.horoscopes gets Horoscope objects
 * back.
 */
package alerts.climate.widget.radar.forecast.live.local.weather.utils

import alerts.climate.widget.radar.forecast.live.local.weather.horoscpoe.Horoscope

import com.google.gson.reflect.TypeToken

internal class ListHoroscopesToken : TypeToken<ArrayList<Horoscope>>()
