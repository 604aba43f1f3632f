/*
 * Holds colour scales for map layers. Each LayerColor pairs a numeric threshold with a six-digit
 * hex colour (no leading #) and a text label. The companion keeps one list per layer, and each
 * list is sorted by ascending value.
 */
package alerts.climate.widget.radar.forecast.live.local.weather.weather.model

data class LayerColor(
    val value: Double,
    val color: String,
    val readableValue: String,
) {
    companion object {
        /**
         * The scale runs from 0 to 100 in steps of 25, and each label is the value written without
         * its decimal part.
         */
        val CONVECTIVE_PRECIPITATION = listOf(
            LayerColor(0.0, "B8FFC7", "0"),
            LayerColor(25.0, "149505", "25"),
            LayerColor(50.0, "FC642D", "50"),
            LayerColor(75.0, "FF0000", "75"),
            LayerColor(100.0, "9A25E4", "100"),
        )

        val CLOUDINESS = listOf(
            LayerColor(0.0, "8E8E8E", "0"),
            LayerColor(25.0, "727272", "25"),
            LayerColor(50.0, "393939", "50"),
            LayerColor(75.0, "222222", "75"),
            LayerColor(100.0, "000000", "100"),
        )

        val AIR_TEMPERATURE = listOf(
            LayerColor(-40.0, "7F25FB", "-40"),
            LayerColor(-30.0, "0B24FB", "-30"),
            LayerColor(-20.0, "1783FB", "-20"),
            LayerColor(-10.0, "48C0FC", "-10"),
            LayerColor(0.0, "85FFFE", "0"),
            LayerColor(10.0, "84FD31", "10"),
            LayerColor(20.0, "FFFD38", "20"),
            LayerColor(30.0, "FD8023", "30"),
            LayerColor(40.0, "FC0D1B", "40"),
        )

        /**
         * Unlike in the other tables, the labels here are not the value itself but the value
         * divided by 100, so 101000.0 is shown as "1010".
         */
        val ATMOSPHERIC_PRESSURE_SEA_LEVEL = listOf(
            LayerColor(95000.0, "3663F2", "950"),
            LayerColor(98000.0, "689FE1", "980"),
            LayerColor(101000.0, "B8FFC7", "1010"),
            LayerColor(104000.0, "FC642D", "1040"),
            LayerColor(107000.0, "FF0000", "1070"),
        )

        /**
         * The steps widen as the value grows, from 2 at the low end to 50 at the top, so the low
         * end has more thresholds.
         */
        val SPEED_WIND_DIRECTION = listOf(
            LayerColor(0.0, "FBF7FF", "0"),
            LayerColor(2.0, "F2EBFB", "2"),
            LayerColor(5.0, "E8DEF8", "5"),
            LayerColor(15.0, "CCBCE5", "15"),
            LayerColor(25.0, "AF99D2", "25"),
            LayerColor(50.0, "7D41DD", "50"),
            LayerColor(100.0, "8235FF", "100"),
        )

        /**
         * The hex digits here are lowercase, while every other table uses uppercase.
         */
        val RELATIVE_HUMIDITY = listOf(
            LayerColor(0.0, "db1200", "0"),
            LayerColor(20.0, "965700", "20"),
            LayerColor(40.0, "ede100", "40"),
            LayerColor(60.0, "8bd600", "60"),
            LayerColor(80.0, "00a808", "80"),
            LayerColor(100.0, "000099", "100"),
        )

    }
}
