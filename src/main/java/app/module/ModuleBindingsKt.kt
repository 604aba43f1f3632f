// Uses an internal Koin member.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.module

import kotlin.Pair
import kotlin.reflect.KClass
import org.koin.core.definition.indexKey
import org.koin.core.instance.InstanceFactory
import org.koin.core.module.Module

/**
 * Appends the given classes to the definition's secondary types, keeping the existing ones first
 * and not removing duplicates, then registers the same factory in the module under each class's
 * index key, built from that class and the definition's qualifier and scope qualifier, so the
 * factory can be resolved by any of those types; returns the receiver so calls can be chained.
 */
fun Pair<Module, InstanceFactory<*>>.bindClasses(classes: Array<KClass<*>>): Pair<Module, InstanceFactory<*>> {
    (second.beanDefinition.secondaryTypes + classes).also {
        second.beanDefinition.secondaryTypes = it
    }

    classes.forEach { cls ->
        indexKey(cls, second.beanDefinition.qualifier, second.beanDefinition.scopeQualifier).also {
            first.saveMapping(it, second, true)
        }
    }

    return this
}
