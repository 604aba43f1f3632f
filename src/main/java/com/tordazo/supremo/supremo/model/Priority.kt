/*
 * Ranks load priority; volume gives HEIGHT 3, MEDIUM 2, LOW 1.
 */
package com.tordazo.supremo.supremo.model

enum class Priority(internal val volume: Int) {
    HEIGHT(3),
    MEDIUM(2),
    LOW(1);
}
