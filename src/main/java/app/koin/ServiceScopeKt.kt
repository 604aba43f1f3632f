/*
 * Extension functions that tie a Koin scope to a Service that implements AndroidScopeComponent.
 * createServiceScope attaches a scope and closeServiceScope closes it and detaches it.
 */
package app.koin

import android.app.Service
import org.koin.android.ext.android.getKoin
import org.koin.core.component.getScopeId
import org.koin.core.component.getScopeName

fun Service.createServiceScope() {
    // The check throws IllegalStateException for any other service. After it, a smart cast gives
    // access to setScope and scope.
    check(this is AndroidScopeComponent) {
        "Service should implement AndroidScopeComponent"
    }
    val koin = getKoin()
    // Reuse an existing scope for this service, otherwise create one
    val scope = koin.getScopeOrNull(getScopeId())
        ?: koin.createScope(
            getScopeId(),
            getScopeName(),
            this
        )
    setScope(scope)
}
fun Service.closeServiceScope() {
    check(this is AndroidScopeComponent) {
        "Service should implement AndroidScopeComponent"
    }
    scope?.close()
    setScope(null)
}
