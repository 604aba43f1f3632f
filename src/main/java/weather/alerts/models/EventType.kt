/*
 * Lists event kinds, each carrying its string form in strRep.
 */
package weather.alerts.models

enum class EventType(val strRep: String) {

    OPEN("OPENED"),
    RECEIVED("RECEIVED")
}
