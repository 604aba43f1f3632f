/*
 * Two screen modes, NONE with id 0 and FULL with 1.
 */
package com.tordazo.supremo.supremo.model

enum class ScreenMode(val id: Int) {
    NONE(0),
    FULL(1),
}
