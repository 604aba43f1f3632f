/*
 * Turns Android activity callbacks and the process-wide lifecycle into shared events plus calls on
 * one optional listener. Building an instance registers it with the Application, when the context
 * resolves to one, and with ProcessLifecycleOwner, so it gets callbacks from then on. Most
 * activity callbacks update the ActivityTracker, publish a LifecycleEvent (activity class name
 * plus state) to both companion streams, then forward to the listener. Process-level callbacks
 * only forward to the listener.
 */
package com.tordazo.supremo.supremo.lifecycle

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ProcessLifecycleOwner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class AppLifecycle(
  private val context: Context
) : Application.ActivityLifecycleCallbacks,
  DefaultLifecycleObserver {
	
	companion object {
		/**
		 * With no replay and no buffer, an event emitted while nobody collects is dropped, and
		 * emit suspends until every current collector has taken it.
		 */
		val lifecycleFlow = MutableSharedFlow<LifecycleEvent>() // Hot SharedFlow
		val lifecycleLiveData = MutableLiveData<LifecycleEvent>()
	}
	
	/**
	 * If the application context is not an Application, this is null and activity callbacks are
	 * never registered.
	 */
	private val application = context.applicationContext as? Application
	private var listener: LifecycleListener? = null
	
	private val activityTracker = ActivityTracker()
	
	private fun emitLifecycleState(state: LifecycleEvent2, activity: Activity) {
		val activityName = activity.javaClass.name
		val event = LifecycleEvent(activityName, state)
		// Setting value directly needs the main thread, which is where activity callbacks arrive;
		// an event nobody has observed is replaced by the next one.
		lifecycleLiveData.value = event // Update LiveData
		// Emitting in a separate coroutine on IO lets the callback return without waiting on slow
		// collectors.
		getScope().launch {
			lifecycleFlow.emit(event) // Emit to Hot SharedFlow
		}
	}
	
	private fun getScope(): CoroutineScope =
		CoroutineScope(Dispatchers.IO + SupervisorJob())
	
	init {
		application?.registerActivityLifecycleCallbacks(this)
		// Adding a lifecycle observer must happen on the main thread, so this class has to be
		// built there.
		ProcessLifecycleOwner.get().lifecycle.addObserver(this)
	}
	
	fun getCurrentActivity(): Activity? {
		return activityTracker.getActivity()
	}
	
	fun setListener(listener: LifecycleListener) {
		this.listener = listener
	}
	
	override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
		// The activity is made current before the event and the listener run, so they can already
		// read it through getCurrentActivity.
		activityTracker.setActivity(activity)
		activityTracker.register(activity)
		emitLifecycleState(LifecycleEvent2.ON_CREATE, activity)
		listener?.onActivityCreated(activity, savedInstanceState)
	}
	
	override fun onActivityDestroyed(activity: Activity) {
		// Destroying the tracked activity clears it, so getCurrentActivity can return null
		// until the next start or resume.
		if (activityTracker.getActivity() === activity) {
			activityTracker.setActivity(null)
		}
		activityTracker.unregister(activity)
		emitLifecycleState(LifecycleEvent2.ON_DESTROY, activity)
		listener?.onActivityDestroyed(activity)
	}
	
	override fun onActivityPaused(activity: Activity) {
		emitLifecycleState(LifecycleEvent2.ON_PAUSE, activity)
		listener?.onActivityPaused(activity)
	}
	
	override fun onActivityResumed(activity: Activity) {
		// Start and resume both mark the activity as current, so the activity that most recently
		// started or resumed is the one returned.
		activityTracker.setActivity(activity)
		emitLifecycleState(LifecycleEvent2.ON_RESUME, activity)
		listener?.onActivityResumed(activity)
	}
	
	override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
		// Saving state is only forwarded; no event is published for it.
		listener?.onActivitySaveInstanceState(activity, outState)
	}
	
	override fun onActivityStarted(activity: Activity) {
		activityTracker.setActivity(activity)
		emitLifecycleState(LifecycleEvent2.ON_START, activity)
		listener?.onActivityStarted(activity)
	}
	
	override fun onActivityStopped(activity: Activity) {
		emitLifecycleState(LifecycleEvent2.ON_STOP, activity)
		listener?.onActivityStopped(activity)
	}
	
	
	// DefaultLifecycleObserver
	override fun onCreate(owner: LifecycleOwner) {
		// ProcessLifecycleOwner sends these events for the whole app, not for any one activity.
		super.onCreate(owner)
		listener?.onCreate(owner)
	}
	
	override fun onDestroy(owner: LifecycleOwner) {
		super.onDestroy(owner)
		listener?.onStop(owner)
	}
	
	override fun onPause(owner: LifecycleOwner) {
		super.onPause(owner)
		listener?.onPause(owner)
	}
	
	override fun onResume(owner: LifecycleOwner) {
		super.onResume(owner)
		listener?.onResume(owner)
	}
	
	override fun onStart(owner: LifecycleOwner) {
		super.onStart(owner)
		listener?.onStart(owner)
	}
	
	override fun onStop(owner: LifecycleOwner) {
		super.onStop(owner)
		listener?.onStop(owner)
	}
}
