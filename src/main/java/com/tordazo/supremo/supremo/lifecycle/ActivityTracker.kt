package com.tordazo.supremo.supremo.lifecycle

import android.app.Activity

class ActivityTracker {
	
	/**
	 * Holds a strong reference until setActivity replaces or clears it.
	 */
	private var currentActivity: Activity? = null
	
	/**
	 * One map for all trackers, keyed by class name. Two live instances of one activity class
	 * share an entry, and destroying either removes it.
	 */
	companion object {
		// تخزين أسماء الأنشطة في HashMap
		private val activityNames: HashMap<String, String> = HashMap()
	}
	
	// دالة لجلب النشاط الحالي
	fun getActivity(): Activity? {
		return currentActivity
	}
	
	// تسجيل النشاط في HashMap
	fun register(activity: Activity) {
		activityNames[activity.javaClass.name] = activity.javaClass.simpleName
	}
	
	// إلغاء تسجيل النشاط من HashMap
	fun unregister(activity: Activity) {
		activityNames.remove(activity.javaClass.name)
	}
	
	// تعيين النشاط الحالي
	fun setActivity(activity: Activity?) {
		currentActivity = activity
	}
}
