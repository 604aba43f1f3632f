/*
 * Looks up a class's name through Koin's platform tools and stores each result in a file-level
 * map, so later lookups of the same KClass reuse it.
 */
package typenames

import kotlin.reflect.KClass

import org.koin.mp.KoinPlatformTools

/**
 * A cache for type names.
 */
private val cache: MutableMap<KClass<*>, String> = KoinPlatformTools.safeHashMap()

fun KClass<*>.getTypeName(): String {
    return cache[this] ?: computeTypeName()
}

fun KClass<*>.computeTypeName(): String {
    val result = KoinPlatformTools.getClassName(this)

    cache[this] = result

    return result
}
