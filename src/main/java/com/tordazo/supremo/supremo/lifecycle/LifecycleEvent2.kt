package com.tordazo.supremo.supremo.lifecycle

/** The activity lifecycle states AppLifecycle publishes. */
enum class LifecycleEvent2 {
    ON_CREATE,
    ON_START,
    ON_RESUME,
    ON_PAUSE,
    ON_STOP,
    ON_DESTROY,
}
