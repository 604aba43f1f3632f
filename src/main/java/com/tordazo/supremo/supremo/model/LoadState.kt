/*
 * Progress of a load: not started, running, done or failed.
 */
package com.tordazo.supremo.supremo.model

enum class LoadState(val id: Int) {
    NOT_START(0),
    PROGRESS(1),
    DONE(2),
    EXCEPTION(3),
}
