package com.tordazo.supremo.supremo.units.open

/**
 * Defines the app lifecycle moment when an Open Ad should be shown.
 */
enum class OpenTrigger {
    /**
     * Show the open ad on the lifecycle's resume event.
     */
    ON_RESUME,

    /**
     * Show the open ad on the lifecycle's start event.
     */
    ON_START
}
