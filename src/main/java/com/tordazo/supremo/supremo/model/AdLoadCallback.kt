/*
 * Receives one ad's load outcome when notifyResult runs.
 */
package com.tordazo.supremo.supremo.model

interface AdLoadCallback {
    fun onResult(adGms: AdGms, success: Boolean)
}
