/*
 * Keeps gate keepers per app id in concurrent nested maps keyed by name. putGateKeepers replaces
 * an app's whole set.
 */
package app.gatekeeper

import java.util.concurrent.ConcurrentHashMap

internal class GateKeeperRegistry {
    private val gateKeepers = ConcurrentHashMap<String, ConcurrentHashMap<String, GateKeeper>>()

    fun getGateKeepers(appId: String): List<GateKeeper>? {
        // Returns null for an app that was never stored, and returns a copied list otherwise.
        val storedGateKeepers = gateKeepers[appId] ?: return null

        return ArrayList(storedGateKeepers.values)
    }

    fun putGateKeepers(appId: String, gateKeeperList: List<GateKeeper>) {
        val map = ConcurrentHashMap<String, GateKeeper>()
        // If two entries share a name, the later one wins.
        for (gateKeeper in gateKeeperList) {
            map[gateKeeper.name] = gateKeeper
        }

        gateKeepers[appId] = map
    }
}
