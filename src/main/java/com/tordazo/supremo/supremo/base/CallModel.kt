/*
 * Pairs an action with its save time. An entry stays valid while fewer than timeOut milliseconds
 * have passed since timeSave.
 */
package com.tordazo.supremo.supremo.base

data class CallModel(
    val action: () -> Unit,
    val timeOut: Long,
    val timeSave: Long
) {
    val isValid: Boolean
        get() = (System.currentTimeMillis() - timeSave) < timeOut
}
