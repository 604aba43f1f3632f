/*
 * Exposes one read-only enabled flag, shared by all implementers, starting false.
 */
package com.tordazo.supremo.supremo.units.reward

interface FlagHolder {

    companion object FlagState {
        private var enabled: Boolean = false
        val isEnabled: Boolean get() = enabled
    }
}
