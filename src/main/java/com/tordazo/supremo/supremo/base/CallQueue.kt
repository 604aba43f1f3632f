/*
 * Stores actions stamped with their timeout and enqueue time; flush later runs each still-valid
 * one, then empties the queue.
 */
package com.tordazo.supremo.supremo.base

class CallQueue {
    private val queue by lazy {
        ArrayList<CallModel>()
    }

    fun enqueue(
        action: () -> Unit,
        timeOutMillis: Long,
    ) {
        val modelMet =
            CallModel(
                action = action,
                timeOut = timeOutMillis,
                timeSave = System.currentTimeMillis(),
            )

        queue.add(modelMet)
    }

    fun flush() {
        queue.forEach {
            if (it.isValid) it.action()
        }

        // Skipped entries are dropped too, so nothing survives a flush.
        queue.clear()
    }

    companion object
}
