/*
 * Wraps class lookup, public method lookup and method invocation through reflection, turning
 * failures into null results. Each method first asks CrashShieldHandler whether this object is
 * marked as crashing and returns null at once if so. Expected reflection failures become null
 * silently, while any other Throwable is passed to CrashShieldHandler.handleThrowable and also
 * yields null. Callers chain loadClass, findMethod and invokeMethod and must check each result for
 * null.
 */
package reflect

import com.facebook.internal.instrument.crashshield.CrashShieldHandler

import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

object ReflectionUtils {
    @JvmStatic
    fun loadClass(className: String): Class<*>? {
        // While CrashShieldHandler reports this class as crashing, every method here returns null
        // without touching reflection.
        if (CrashShieldHandler.isObjectCrashing(ReflectionUtils::class.java)) return null
        return try {
            try {
                Class.forName(className)
            } catch (cnfe: ClassNotFoundException) {
                // A missing class yields null without being reported; any other Throwable goes to
                // CrashShieldHandler.
                return null
            }
        } catch (th: Throwable) {
            CrashShieldHandler.handleThrowable(th, ReflectionUtils::class.java)
            return null
        }
    }

    @JvmStatic
    fun findMethod(klass: Class<*>, methodName: String, vararg args: Class<*>?): Method? {
        if (CrashShieldHandler.isObjectCrashing(ReflectionUtils::class.java)) return null
        return try {
            try {
                // getMethod sees only public methods, inherited ones included; a wrong name or
                // parameter list gives null.
                klass.getMethod(methodName, *args)
            } catch (e: NoSuchMethodException) {
                null
            }
        } catch (th: Throwable) {
            CrashShieldHandler.handleThrowable(th, ReflectionUtils::class.java)
            null
        }
    }

    @JvmStatic
    fun invokeMethod(klass: Class<*>, method: Method, receiver: Any?, vararg args: Any?): Any? {
        if (CrashShieldHandler.isObjectCrashing(ReflectionUtils::class.java)) return null
        return try {
            // A non-null receiver is cast to klass, so an object of another type throws
            // ClassCastException into the outer handler; a null receiver suits static methods.
            val instance = receiver?.let { klass.cast(it) }
            try {
                method.invoke(instance, *args)
            } catch (e: IllegalAccessException) {
                null
            } catch (e: InvocationTargetException) {
                null
            }
        } catch (th: Throwable) {
            CrashShieldHandler.handleThrowable(th, ReflectionUtils::class.java)
            null
        }
    }
}
