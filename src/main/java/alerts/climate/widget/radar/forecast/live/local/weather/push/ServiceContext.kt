/*
 * Reflection helpers that find a field anywhere in a class hierarchy and write it, even when
 * private. They are used to swap a Service's base context before running an optional callback on
 * it.
 */
package alerts.climate.widget.radar.forecast.live.local.weather.push

import android.app.Service
import java.lang.reflect.Field

fun Class<*>.findDeclaredField(name: String): Field? {
    var current: Class<*>? = this
    while (current != null) {
        try {
            // getDeclaredField sees only this exact class, so each miss climbs to the superclass;
            // passing the top of the chain returns null.
            return current.getDeclaredField(name)
        } catch (ignore: Throwable) {
            current = current.superclass
        }
    }
    return null
}

fun Any.classTag(): String {
    val tag = this.javaClass.simpleName
    // A 30-character simple name keeps only its first 23 characters.
    if (tag.length > 23) {
        return tag.substring(0, 23)
    }
    return tag
}

// Replaces the service's base context ("mBase") through reflection, then runs func on it.
fun <T : Service> T.replaceBaseContext(
    context: T,
    func: T.() -> Unit = NoOpServiceAction
) {

    setFieldValue("mBase", context)
    // The callback runs whether or not the field was found and set.
    func(this)
}

fun Any.setFieldValue(name: String, value: Any): Boolean {
    return javaClass.findDeclaredField(name)?.let { field ->
        try {
            field.isAccessible = true
            // Returns false when no class declares the field or the write throws, for example on a
            // type mismatch.
            field.set(this, value)
            true
        } catch (ignore: Throwable) {
            false
        }
    } ?: false
}
