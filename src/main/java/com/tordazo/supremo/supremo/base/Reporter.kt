package com.tordazo.supremo.supremo.base

import android.content.Context
import apimodel.ReportRequest
import com.tordazo.supremo.supremo.api.SupremoApi
import com.tordazo.supremo.supremo.model.AdType
import com.tordazo.supremo.supremo.storage.PrefUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class Reporter {
    private val context: Context? = SupremoImp.instance?.context
    private val prefs = context?.let { PrefUtils(it) }
    private val api by lazy {
        context?.let { ctx ->
            SupremoImp.instance?.supremoData?.let {
                SupremoApi(ctx, it)
            }
        }
    }

    // Event code is the action number followed by the ad type id
    private fun String.toEventCode(e: AdType): Int? {
        val suffix = e.id
        val base = when {
            contains("Global Action: start load") -> 1
            contains("Global Action: loaded") -> 2
            contains("Global Action: show") -> 3
            contains("Global Action: failed to load") -> {
                // A trailing number is added to 4, so "failed to load 2" gives 6; a non-numeric
                // last word counts as 0.
                val n = substringAfterLast(" ").toIntOrNull() ?: 0
                4 + n
            }
            else -> 0
        }
        if (base == 0) return null
        // Base 3 with ad type id 2 yields code 32.
        return "$base$suffix".toIntOrNull()
    }

    fun saveResult(resultLog: String, adUnitType: AdType) {
        // Logs that match no action produce no code and are not counted.
        val code = resultLog.toEventCode(adUnitType) ?: return
        prefs?.incrementCount(code)
    }

    fun sendReport() {
        CoroutineScope(Dispatchers.Main + SupervisorJob()).launch {
            val list = prefs?.getAllCounts()?.mapNotNull { (k, v) ->
                val id = k.toIntOrNull() ?: return@mapNotNull null
                if (id == 0) return@mapNotNull null
                ReportRequest.Entry(id = id, count = v)
            }.orEmpty()

            api?.sendReport(ReportRequest(list))
            // Counts are cleared after the send call returns, including when api is null; on Main, where the
            // units count, so no count made between the read and the clear is lost.
            prefs?.clearAll()
        }
    }
}
