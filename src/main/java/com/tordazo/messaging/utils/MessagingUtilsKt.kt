/*
 * Extension helpers: pair-list serialization via PairListSerializer and a null-safe blank check.
 */
package com.tordazo.messaging.utils

fun List<Pair<String, String>>.joinPairs(): String? {
    return PairListSerializer().serialize(this)
}


fun String?.isNotNullOrBlank(): Boolean {
    return !this.isNullOrBlank()
}
