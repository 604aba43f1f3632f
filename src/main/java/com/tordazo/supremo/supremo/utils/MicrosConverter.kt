package com.tordazo.supremo.supremo.utils

/** Ad values come in micros: millionths of the currency unit. */
object MicrosConverter {
    fun convert(micros: Long): Double = micros / 1_000_000.0
}
