package alerts.climate.widget.radar.forecast.live.local.weather

object AppConfig {
    /**
     * Handed to BillingManager as separate in-app and subscription lists.
     */
    private val inApp = listOf("no_ads_version", "special_offer")
    private val subscriptions = listOf("premium", "main_sub_month_trial_2510")

    fun inAppIds(): List<String> = inApp
    fun subscriptionIds(): List<String> = subscriptions

    /**
     * The app's base64 RSA public key from Play, which purchases must be signed with; this
     * placeholder verifies none.
     */
    const val licenseKey = "YOUR_PLAY_LICENSE_KEY"
}
