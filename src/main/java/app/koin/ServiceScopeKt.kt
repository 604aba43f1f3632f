package app.koin

import access.KoinStore
import android.app.Service
import keys.ScopeKeys

/**
 * Fails with IllegalStateException unless the service implements AndroidScopeComponent, which
 * setScope below needs.
 */
fun Service.createServiceScope() {
    check(this is AndroidScopeComponent) {
        "Service should implement AndroidScopeComponent"
    }
    val koin = KoinStore.getKoin(this)
    // Reuse an existing scope for this service, otherwise create one
    val scope = koin.g(ScopeKeys.scopeId(this))
        ?: koin.b(
            ScopeKeys.scopeId(this),
            ScopeKeys.scopeQualifier(this),
            this
        )
    setScope(scope)
}
fun Service.closeServiceScope() {
    check(this is AndroidScopeComponent) {
        "Service should implement AndroidScopeComponent"
    }
    scope?.e()
    // Clearing the reference means requireScope fails afterwards instead of returning this scope.
    setScope(null)
}
