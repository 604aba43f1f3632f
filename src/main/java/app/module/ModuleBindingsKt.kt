package app.module

import kotlin.Pair
import org.koin.core.definition.b_2
import org.koin.core.instance.c_2
import re.a_2

/**
 * Appends the given classes to the existing array, stores the combined array back, then registers
 * each class. Returns the receiver so calls can chain.
 */
fun Pair<a_2, c_2<*>>.bindClasses(classes: Array<vd.c_2<*>>): Pair<a_2, c_2<*>> {
    (second.c().f() + classes).also {
        second.c().g(it)
    }

    classes.forEach { cls ->
        b_2.a(cls, second.c().d(), second.c().e()).also {
            first.h(it, second, true)
        }
    }

    return this
}
