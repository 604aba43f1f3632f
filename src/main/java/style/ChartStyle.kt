package style

/**
 * How a trend chart is drawn. The daily trend adapter takes one; the chart has a single look, so
 * there is nothing to choose yet.
 */
class ChartStyle
