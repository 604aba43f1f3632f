/*
 * Turns paywall moments into Firebase event names logged through Analytics.logEvent.
 * PayWallTracker's methods are thin aliases that each forward to one of five PayWallEnum extension
 * functions, and several aliases share a target. Each extension chooses the event name with a when
 * over the enum. Names follow PAYWALL_<placement>_<action>, except SALE, which uses lower-case
 * paywall_popup_ names.
 */
package alerts.climate.widget.radar.forecast.live.local.weather.utils

/**
 * What the paywalls and sale dialogs report, as the events below.
 */
object PayWallTracker {
    fun trackOpen(payWall: PayWallEnum) = payWall.payWallOpen()
    /**
     * Logs the same OPEN event as trackOpen, so an open and a show cannot be told apart in the
     * data.
     */
    fun trackShown(payWall: PayWallEnum) = payWall.payWallOpen()
    fun trackClose(payWall: PayWallEnum) = payWall.payWallClose()
    fun trackBuy(payWall: PayWallEnum) = payWall.payWallBuyButton()
    /**
     * trackBuy, trackBuyClick and trackSpecialOfferClick all log the same BUY_BUTTON event.
     */
    fun trackBuyClick(payWall: PayWallEnum) = payWall.payWallBuyButton()
    fun trackSpecialOfferClick(payWall: PayWallEnum) = payWall.payWallBuyButton()
    fun trackPurchaseComplete(payWall: PayWallEnum) = payWall.payWallBuyApproved()
    /**
     * Error logging skips UNKNOWN and SALE, because payWallBuyError has no branches for them.
     */
    fun trackPurchaseFailed(payWall: PayWallEnum) = payWall.payWallBuyError()
    /**
     * Logs the BUY_CLOSE event for an abandoned purchase, which is separate from trackClose's
     * CLOSE event for the paywall itself.
     */
    fun trackPurchaseCancelled(payWall: PayWallEnum) = payWall.payWallBuyClose()
}

/**
 * Each branch logs exactly one event; for example, BURGER logs PAYWALL_BURGER_OPEN.
 */
fun PayWallEnum.payWallOpen() {
    when (this) {
        PayWallEnum.SPLASH -> Analytics.logEvent("PAYWALL_SPLASH_OPEN")
        // USING_3 appears as USING_APPS3 in every event name it produces, e.g.
        // PAYWALL_USING_APPS3_OPEN.
        PayWallEnum.USING_3 -> Analytics.logEvent("PAYWALL_USING_APPS3_OPEN")
        PayWallEnum.BURGER -> Analytics.logEvent("PAYWALL_BURGER_OPEN")
        PayWallEnum.SWITCHER_MAIN -> Analytics.logEvent("PAYWALL_SWITCHER_MAIN_OPEN")
        PayWallEnum.SWITCHER_LOCATION -> Analytics.logEvent("PAYWALL_SWITCHER_LOCATION_OPEN")
        PayWallEnum.SWITCHER_RADAR -> Analytics.logEvent("PAYWALL_SWITCHER_RADAR_OPEN")
        PayWallEnum.SWITCHER_WEATHER -> Analytics.logEvent("PAYWALL_SWITCHER_WEATHER_OPEN")
        PayWallEnum.MAIN -> Analytics.logEvent("PAYWALL_MAIN_OPEN")
        PayWallEnum.UNKNOWN -> Analytics.logEvent("PAYWALL_UNKNOWN_OPEN")
        // SALE does not follow the upper-case pattern and reports its events as paywall_popup_*.
        PayWallEnum.SALE -> Analytics.logEvent("paywall_popup_open")
    }
}

/**
 * Pairs with payWallOpen, using the same placement names with a _CLOSE suffix.
 */
fun PayWallEnum.payWallClose() {
    when (this) {
        PayWallEnum.SPLASH -> Analytics.logEvent("PAYWALL_SPLASH_CLOSE")
        PayWallEnum.USING_3 -> Analytics.logEvent("PAYWALL_USING_APPS3_CLOSE")
        PayWallEnum.BURGER -> Analytics.logEvent("PAYWALL_BURGER_CLOSE")
        PayWallEnum.SWITCHER_MAIN -> Analytics.logEvent("PAYWALL_SWITCHER_MAIN_CLOSE")
        PayWallEnum.SWITCHER_LOCATION -> Analytics.logEvent("PAYWALL_SWITCHER_LOCATION_CLOSE")
        PayWallEnum.SWITCHER_RADAR -> Analytics.logEvent("PAYWALL_SWITCHER_RADAR_CLOSE")
        PayWallEnum.SWITCHER_WEATHER -> Analytics.logEvent("PAYWALL_SWITCHER_WEATHER_CLOSE")
        PayWallEnum.MAIN -> Analytics.logEvent("PAYWALL_MAIN_CLOSE")
        PayWallEnum.UNKNOWN -> Analytics.logEvent("PAYWALL_UNKNOWN_CLOSE")
        PayWallEnum.SALE -> Analytics.logEvent("paywall_popup_close")
    }
}

/**
 * Called by three tracker methods, so the BUY_BUTTON count includes buy, buy-click and
 * special-offer clicks together.
 */
fun PayWallEnum.payWallBuyButton() {
    when (this) {
        PayWallEnum.SPLASH -> Analytics.logEvent("PAYWALL_SPLASH_BUY_BUTTON")
        PayWallEnum.USING_3 -> Analytics.logEvent("PAYWALL_USING_APPS3_BUY_BUTTON")
        PayWallEnum.BURGER -> Analytics.logEvent("PAYWALL_BURGER_BUY_BUTTON")
        PayWallEnum.SWITCHER_MAIN -> Analytics.logEvent("PAYWALL_SWITCHER_MAIN_BUY_BUTTON")
        PayWallEnum.SWITCHER_LOCATION -> Analytics.logEvent("PAYWALL_SWITCHER_LOCATION_BUY_BUTTON")
        PayWallEnum.SWITCHER_RADAR -> Analytics.logEvent("PAYWALL_SWITCHER_RADAR_BUY_BUTTON")
        PayWallEnum.SWITCHER_WEATHER -> Analytics.logEvent("PAYWALL_SWITCHER_WEATHER_BUY_BUTTON")
        PayWallEnum.MAIN -> Analytics.logEvent("PAYWALL_MAIN_BUY_BUTTON")
        PayWallEnum.UNKNOWN -> Analytics.logEvent("PAYWALL_UNKNOWN_BUY_BUTTON")
        PayWallEnum.SALE -> Analytics.logEvent("paywall_popup_buy_button")
    }
}

/**
 * Reached only from trackPurchaseComplete; the suffix is _BUY_APPROVED, or buy_approved for SALE.
 */
fun PayWallEnum.payWallBuyApproved() {
    when(this){
        PayWallEnum.SPLASH -> Analytics.logEvent("PAYWALL_SPLASH_BUY_APPROVED")
        PayWallEnum.USING_3 -> Analytics.logEvent("PAYWALL_USING_APPS3_BUY_APPROVED")
        PayWallEnum.BURGER -> Analytics.logEvent("PAYWALL_BURGER_BUY_APPROVED")
        PayWallEnum.SWITCHER_MAIN -> Analytics.logEvent("PAYWALL_SWITCHER_MAIN_BUY_APPROVED")
        PayWallEnum.SWITCHER_LOCATION -> Analytics.logEvent("PAYWALL_SWITCHER_LOCATION_BUY_APPROVED")
        PayWallEnum.SWITCHER_RADAR -> Analytics.logEvent("PAYWALL_SWITCHER_RADAR_BUY_APPROVED")
        PayWallEnum.SWITCHER_WEATHER -> Analytics.logEvent("PAYWALL_SWITCHER_WEATHER_BUY_APPROVED")
        PayWallEnum.MAIN -> Analytics.logEvent("PAYWALL_MAIN_BUY_APPROVED")
        PayWallEnum.UNKNOWN -> Analytics.logEvent("PAYWALL_UNKNOWN_BUY_APPROVED")
        PayWallEnum.SALE -> Analytics.logEvent("paywall_popup_buy_approved")
    }
}

/**
 * Unlike the other four functions this one has an else branch, so UNKNOWN and SALE log nothing
 * here. The suffix is the plural _BUY_ERRORS.
 */
fun PayWallEnum.payWallBuyError() {
    when(this){
        PayWallEnum.SPLASH -> Analytics.logEvent("PAYWALL_SPLASH_BUY_ERRORS")
        PayWallEnum.USING_3 -> Analytics.logEvent("PAYWALL_USING_APPS3_BUY_ERRORS")
        PayWallEnum.BURGER -> Analytics.logEvent("PAYWALL_BURGER_BUY_ERRORS")
        PayWallEnum.SWITCHER_MAIN -> Analytics.logEvent("PAYWALL_SWITCHER_MAIN_BUY_ERRORS")
        PayWallEnum.SWITCHER_LOCATION -> Analytics.logEvent("PAYWALL_SWITCHER_LOCATION_BUY_ERRORS")
        PayWallEnum.SWITCHER_RADAR -> Analytics.logEvent("PAYWALL_SWITCHER_RADAR_BUY_ERRORS")
        PayWallEnum.SWITCHER_WEATHER -> Analytics.logEvent("PAYWALL_SWITCHER_WEATHER_BUY_ERRORS")
        PayWallEnum.MAIN -> Analytics.logEvent("PAYWALL_MAIN_BUY_ERRORS")
        else -> {}
    }
}

/**
 * Reached from trackPurchaseCancelled; the _BUY_CLOSE suffix keeps it apart from payWallClose's
 * plain _CLOSE.
 */
fun PayWallEnum.payWallBuyClose() {
    when(this){
        PayWallEnum.SPLASH -> Analytics.logEvent("PAYWALL_SPLASH_BUY_CLOSE")
        PayWallEnum.USING_3 -> Analytics.logEvent("PAYWALL_USING_APPS3_BUY_CLOSE")
        PayWallEnum.BURGER -> Analytics.logEvent("PAYWALL_BURGER_BUY_CLOSE")
        PayWallEnum.SWITCHER_MAIN -> Analytics.logEvent("PAYWALL_SWITCHER_MAIN_BUY_CLOSE")
        PayWallEnum.SWITCHER_LOCATION -> Analytics.logEvent("PAYWALL_SWITCHER_LOCATION_BUY_CLOSE")
        PayWallEnum.SWITCHER_RADAR -> Analytics.logEvent("PAYWALL_SWITCHER_RADAR_BUY_CLOSE")
        PayWallEnum.SWITCHER_WEATHER -> Analytics.logEvent("PAYWALL_SWITCHER_WEATHER_BUY_CLOSE")
        PayWallEnum.MAIN -> Analytics.logEvent("PAYWALL_MAIN_BUY_CLOSE")
        PayWallEnum.UNKNOWN -> Analytics.logEvent("PAYWALL_UNKNOWN_BUY_CLOSE")
        PayWallEnum.SALE -> Analytics.logEvent("paywall_popup_buy_close")
    }
}
