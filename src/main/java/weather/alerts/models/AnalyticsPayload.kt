/*
 * Wraps a list of campaign events in one payload object.
 */
package weather.alerts.models

data class AnalyticsPayload(val events: List<Event>)
