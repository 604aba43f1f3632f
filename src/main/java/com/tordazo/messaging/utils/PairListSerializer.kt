/*
 * Joins pairs as "first,second" with semicolons: [(a,1),(b,2)] gives "a,1;b,2"; null gives null.
 */
package com.tordazo.messaging.utils

class PairListSerializer {
    fun serialize(pairs: List<Pair<String, String>>?): String? {
        return pairs?.joinToString(";") { "${it.first},${it.second}" }
    }
}
