/*
 * Parcelable air-quality snapshot whose index drives the display texts and the percentage. The
 * three text getters pick from five string resources by the clamped index. writeToParcel and
 * CREATOR must write and read the fields in the same order: id, timeUpdate, aqi, then the eight
 * component values.
 */
package alerts.climate.widget.radar.forecast.live.local.weather.weather.model

import alerts.climate.widget.radar.forecast.live.local.weather.R
import android.content.Context
import android.os.Parcel
import android.os.Parcelable

/**
 * The screens' copy of an AirPollutionModel row (same fields, same order), passed between screens
 * as a Parcelable. aqi is the API's index, 1 (good) to 5 (very poor).
 */
data class AirPollution(
    val id: Long,
    val timeUpdate: Long,
    val aqi: Int,
    val co: Double,
    val no: Double,
    val no2: Double,
    val o3: Double,
    val so2: Double,
    val pm2_5: Double,
    val pm10: Double,
    val nh3: Double
) : Parcelable {

    /**
     * Clamped so that an index outside 1 to 5 still picks a valid array slot: 0 becomes 1 and 7
     * becomes 5.
     */
    private val level: Int get() = aqi.coerceIn(1, 5)

    /**
     * level - 1 turns the index into an array position, so 3 reads aqi_3.
     */
    fun getTextAqi(context: Context): String = context.getString(
        arrayOf(R.string.aqi_1, R.string.aqi_2, R.string.aqi_3, R.string.aqi_4, R.string.aqi_5)[level - 1]
    )

    /** 20 per index step, so 1 gives 20 and 5 gives 100. */
    fun getAqiPercent(): Int = level * 20

    fun getRisk(context: Context): String = context.getString(
        arrayOf(R.string.risk_good, R.string.risk_fair, R.string.risk_moderate, R.string.risk_poor, R.string.risk_very_poor)[level - 1]
    )

    fun getPopulation(context: Context): String = context.getString(
        arrayOf(
            R.string.population_good, R.string.population_fair, R.string.population_moderate,
            R.string.population_poor, R.string.population_very_poor
        )[level - 1]
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeLong(timeUpdate)
        parcel.writeInt(aqi)
        // The eight doubles go out as co, no, no2, o3, so2, pm2_5, pm10, nh3, and createFromParcel
        // reads them back by position in that order.
        for (value in doubleArrayOf(co, no, no2, o3, so2, pm2_5, pm10, nh3)) parcel.writeDouble(value)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<AirPollution> {
        override fun createFromParcel(parcel: Parcel): AirPollution = AirPollution(
            parcel.readLong(), parcel.readLong(), parcel.readInt(),
            parcel.readDouble(), parcel.readDouble(), parcel.readDouble(), parcel.readDouble(),
            parcel.readDouble(), parcel.readDouble(), parcel.readDouble(), parcel.readDouble()
        )

        override fun newArray(size: Int): Array<AirPollution?> = arrayOfNulls(size)
    }
}
