package app.koin

import org.koin.core.scope.Scope

interface AndroidScopeComponent {
    /**
     * Attached scope
     */
    val scope: Scope?

    /**
     * Set Scope on the component
     */
    fun setScope(scope: Scope?)

    /**
     * Create a new scope
     */
    fun createScope(): Scope

    object ScopeAccess {
        /**
         * Throws IllegalStateException when the component has no scope, whether before setScope or
         * after it was set to null.
         */
        fun requireScope(component: AndroidScopeComponent): Scope =
            component.scope
                ?: error("Trying to access Android Scope on '$component' but scope is not created")
    }
}
