package style

/** Gives the chart style the trend chart is drawn with. */
object ChartStyleFactory {
    fun create(): ChartStyle = ChartStyle()
}
