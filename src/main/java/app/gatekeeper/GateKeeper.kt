/*
 * Named on or off flag, stored per app by the registry.
 */
package app.gatekeeper

internal data class GateKeeper(
    val name: String,
    val value: Boolean,
)
