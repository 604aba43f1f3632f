package com.tordazo.supremo.supremo.lifecycle

/** One activity lifecycle callback, as AppLifecycle publishes it: the activity's class name and the state. */
data class LifecycleEvent(val activityName: String, val state: LifecycleEvent2)
