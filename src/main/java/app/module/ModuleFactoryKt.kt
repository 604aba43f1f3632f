package app.module

import re.a_2

/**
 * The declaration block runs on the new instance before it is returned. Overrides are off unless
 * requested.
 */
fun createModule(allowOverride: Boolean = false, moduleDeclaration: a_2.() -> Unit): a_2 =
    a_2(allowOverride).apply(moduleDeclaration)
