/*
 * Owns the rewarded and rewarded-interstitial loaders, starts both loads, and closes the active
 * AdDialog when the activity it belongs to stops. Building an instance subscribes it to the app
 * lifecycle LiveData, and only ON_STOP events lead to any action. loadAll starts the rewarded
 * loads first, then the interstitial ones. Both run asynchronously, so neither waits for the
 * other.
 */
package com.tordazo.supremo.supremo.units.reward

import android.content.Context
import com.tordazo.supremo.supremo.available.AvailableChecker
import com.tordazo.supremo.supremo.lifecycle.AppLifecycle
import com.tordazo.supremo.supremo.lifecycle.LifecycleEvent
import com.tordazo.supremo.supremo.lifecycle.LifecycleEvent2
import com.tordazo.supremo.supremo.model.AdConfig
import dialog.AdDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

class RewardUnit(
    val context: Context,
    val supremoData: AdConfig
): FlagHolder {

    private val rewardLoader by lazy {
        RewardLoader(context, supremoData)
    }

    private val interLoader by lazy {
        RewardInterLoader(context, supremoData)
    }

    private val availableLoader by lazy {
        AvailableChecker(context, supremoData)
    }

    private val scope by lazy {
        CoroutineScope(
            Dispatchers.IO.plus(SupervisorJob())
        )
    }

    private val startTime: Long = AdConfig.startTime

    private var activeDialog: AdDialog? = null

    init {
        observeLifecycle()
    }

    private fun observeLifecycle() {
        // observeForever has no lifecycle owner, so this observer is never removed automatically
        // and stays active for as long as the LiveData holds it.
        AppLifecycle.lifecycleLiveData.observeForever { onLifecycleEvent(it) }
    }

    private fun onLifecycleEvent(event: LifecycleEvent) {
        when (event.state) {
            LifecycleEvent2.ON_STOP -> dismissIfSameActivity(event)
            else -> {}
        }
    }


    private fun dismissDialog() {
        activeDialog?.setListener(null)
        activeDialog?.dismiss()
        // Clearing the reference lets a later ON_STOP for the same activity do nothing.
        activeDialog = null
    }

    // Closes the dialog when the activity it belongs to is stopped
    private fun dismissIfSameActivity(event: LifecycleEvent) {
        val currentActivityName = event.activityName
        val dialogActivityName = activeDialog?.activity?.javaClass?.name
        // With no dialog the right side is null, so this matches only a null activity name. Even
        // then, dismissDialog just resets the null field.
        if (currentActivityName == dialogActivityName) {
            dismissDialog()
        }
    }

    fun loadAll() {
        // Both loaders are lazy, so the first call here creates them.
        rewardLoader.loadAll()
        interLoader.loadAll()
    }


}
