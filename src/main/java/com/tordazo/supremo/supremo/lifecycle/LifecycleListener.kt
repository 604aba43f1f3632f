/*
 * Receiver for both activity callbacks and process lifecycle events sent by AppLifecycle. The
 * empty activity defaults, together with DefaultLifecycleObserver's own defaults, let an
 * implementer override only the callbacks it needs.
 */
package com.tordazo.supremo.supremo.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.lifecycle.DefaultLifecycleObserver

interface LifecycleListener : Application.ActivityLifecycleCallbacks, DefaultLifecycleObserver {
	override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
	override fun onActivityDestroyed(activity: Activity) {}
	override fun onActivityPaused(activity: Activity) {}
	override fun onActivityResumed(activity: Activity) {}
	override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
	override fun onActivityStarted(activity: Activity) {}
	override fun onActivityStopped(activity: Activity) {}
}
