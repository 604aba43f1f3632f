/*
 * Screen whose app bar shows the subscriptions string as its title. Its back view goes through the
 * default back handling, and its premium button opens PaywallActivity. The premium button is shown
 * only when WeatherFlow.isPremium() returns false.
 */
package alerts.climate.widget.radar.forecast.live.local.weather.ui.onboarding

import alerts.climate.widget.radar.forecast.live.local.weather.BaseActivity
import alerts.climate.widget.radar.forecast.live.local.weather.R
import alerts.climate.widget.radar.forecast.live.local.weather.WeatherFlow
import alerts.climate.widget.radar.forecast.live.local.weather.ui.activity.premium.PaywallActivity
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.ui.binding.WrapperBinding

class SubscriptionOnBoardingActivity : BaseActivity() {
    private lateinit var binding: WrapperBinding

    private fun setupViews() {
        binding.appBar.title.text = getString(R.string.subscriptions)
        binding.appBar.backView.setOnClickListener { onBackClicked(it) }
        binding.appBar.premButton.setOnClickListener { onPaywallClicked(it) }
        // Premium status is checked once, during onCreate. If it changes while this screen is
        // open, the button keeps its visibility until the activity is created again.
        if (WeatherFlow.isPremium()) {
            binding.appBar.premButton.visibility = View.GONE
        } else {
            binding.appBar.premButton.visibility = View.VISIBLE
        }
    }

    private fun onBackClicked(view: View) {
        onBackPressed()
    }

    private fun onPaywallClicked(view: View) {
        // The paywall is opened on top of this screen without finishing it, so leaving the paywall
        // returns here.
        startActivity(Intent(this@SubscriptionOnBoardingActivity, PaywallActivity::class.java))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = WrapperBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupViews()
    }
}
