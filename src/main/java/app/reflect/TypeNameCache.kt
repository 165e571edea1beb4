/*
 * Memoizes each class's JVM binary name in a process-wide concurrent map, filled on first lookup.
 */
package app.reflect

import java.util.concurrent.ConcurrentHashMap
import kotlin.reflect.KClass

private val cache = ConcurrentHashMap<KClass<*>, String>()

fun KClass<*>.getFullName(): String =
    cache[this] ?: saveCache()

fun KClass<*>.saveCache(): String =
    java.name.also {
        cache[this] = it
    }
