package com.tordazo.supremo.supremo.utils

/**
 * The SDK's switches set through the builder. isLoggingEnabled turns on the logging of paid ad
 * events ("ad_impression_custom") that every ad unit reads through AdConfig.getAdFlags().
 */
class AdFlags(val isLoggingEnabled: Boolean = false)
