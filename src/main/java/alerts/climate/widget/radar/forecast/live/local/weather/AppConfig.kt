package alerts.climate.widget.radar.forecast.live.local.weather

object AppConfig {
    /**
     * Handed to BillingManager as separate in-app and subscription lists.
     */
    private val inApp = listOf("no_ads_version", "special_offer")
    private val subscriptions = listOf("premium", "main_sub_month_trial_2510")

    fun inAppIds(): List<String> = inApp
    fun subscriptionIds(): List<String> = subscriptions
}
