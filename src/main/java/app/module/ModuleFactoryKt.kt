/*
 * Builds a Koin module and applies the declaration block to it.
 */
package app.module

import org.koin.core.module.Module

fun createModule(allowOverride: Boolean = false, moduleDeclaration: Module.() -> Unit): Module =
    Module(allowOverride).apply(moduleDeclaration)
