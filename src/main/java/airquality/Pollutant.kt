/*
 * Gives each pollutant four rising thresholds and turns a measured value into a band from 1 to 5;
 * a null value, or a pollutant whose first two thresholds are zero, gives 0.
 */
package airquality

enum class Pollutant(
    val id: Int,
    val nameType: String,
    val index1: Int,
    val index2: Int,
    val index3: Int,
    val index4: Int
) {
    AQI(0, "AQI", 0, 0, 0, 0),
    CO(1, "CO", 0, 0, 0, 0),
    NO(2, "NO", 0, 0, 0, 0),
    NO2(3, "NO2", 50, 100, 200, 400),
    O3(4, "O3", 60, 120, 180, 240),
    SO2(5, "SO2", 0, 0, 0, 0),
    PM2_5(6, "PM2.5", 15, 30, 55, 110),
    PM10(7, "PM10", 25, 50, 90, 180),
    NH3(8, "NH3", 0, 0, 0, 0);

    val isNullIndex: Boolean
        get() = index1 == 0 && index2 == 0

    fun getIndex(d: Double?): Int {
        if (d == null) return 0

        if (isNullIndex) return 0

        // PM2_5 at 20.0 is not below 15 but is below 30, so it gets 2; NO2 at exactly 400 falls
        // through to 5.
        return when {
            d < index1 -> 1
            d < index2 -> 2
            d < index3 -> 3
            d < index4 -> 4
            else -> 5
        }
    }
}
