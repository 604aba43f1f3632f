/*
 * Pairs a campaign id with an event type string.
 */
package weather.alerts.models

data class Event(val campaignId: String, val type: String)
