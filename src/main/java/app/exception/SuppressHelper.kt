// Uses an internal Kotlin stdlib class.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.exception

import kotlin.random.FallbackThreadLocalRandom
import kotlin.random.Random
import java.lang.reflect.Method

/**
 * Open members let a subclass change how a suppressed exception is attached and which Random
 * instance is created.
 */
open class SuppressHelper {
    open fun addSuppressed(cause: Throwable, exception: Throwable) {
        // If the lookup found no matching method, the safe call skips the call and cause is left
        // as it was. Otherwise the method is invoked reflectively on cause, with exception as its
        // only argument.
        SuppressMethods.addSuppressedMethod?.invoke(cause, exception)
    }

    open fun createProvider(): Random = FallbackThreadLocalRandom()

    private object SuppressMethods {
        @JvmField
        val addSuppressedMethod: Method?

        @JvmField
        val getSuppressedMethod: Method?

        init {
            // The lookup runs once, when the object is first accessed. Class.getMethods lists only
            // public methods, including inherited ones.
            val throwableMethods = Throwable::class.java.methods
            // The name alone is not enough. The method must also take exactly one Throwable
            // parameter.
            addSuppressedMethod = throwableMethods.firstOrNull { method: Method ->
                method.name == "addSuppressed" &&
                        method.parameterTypes.singleOrNull() == Throwable::class.java
            }
            getSuppressedMethod = throwableMethods.firstOrNull { method: Method ->
                method.name == "getSuppressed"
            }
        }
    }
}
