/*
 * Product loading status: idle, loading, or failed.
 */
package com.weather.billing

sealed class ProductState {
    object Idle : ProductState()
    object Loading : ProductState()
    object Error : ProductState()
}
