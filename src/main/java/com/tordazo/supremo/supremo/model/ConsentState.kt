/*
 * Steps of the consent flow; isAvailable is true for CAN_REQUEST_AD and both error states,
 * GET_CONSENT_INFO_ERROR and SHOW_CONTENT_ERROR, and false otherwise.
 */
package com.tordazo.supremo.supremo.model

enum class ConsentState(val id: Int) {

    GET_CONSENT_INFO_START(0),
    GET_CONSENT_INFO_ERROR(1),
    GET_CONSENT_INFO_SUCCESSFULLY(2),
    SHOW_CONTENT_START(3),
    SHOW_CONTENT_SUCCESSFULLY(4),
    SHOW_CONTENT_ERROR(5),
    CAN_REQUEST_AD(6),
    RESET(7);

    fun isAvailable(): Boolean {
        return when (this) {
            CAN_REQUEST_AD -> true
            SHOW_CONTENT_ERROR -> true
            GET_CONSENT_INFO_ERROR -> true
            else -> false
        }
    }
}
