package alerts.climate.widget.radar.forecast.live.local.weather.basic.model.option.unit

import java.text.DecimalFormat

/** At most two decimals, none when the value is whole: 3.0 gives "3", 3.256 gives "3.26". */
internal fun formatUnitValue(value: Float): String = DecimalFormat("0.##").format(value.toDouble())
