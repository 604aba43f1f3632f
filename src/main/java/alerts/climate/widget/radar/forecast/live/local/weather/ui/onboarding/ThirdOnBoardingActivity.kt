/*
 * Onboarding step that logs ONBOARDING3_OPENED when created. Tapping headlineView logs
 * ONBOARDING3_CONTINUE and routes through NavigationHelper to either the premium onboarding or the
 * next screen. It then sets helper.showOnboard and finishes.
 */
package alerts.climate.widget.radar.forecast.live.local.weather.ui.onboarding

import alerts.climate.widget.radar.forecast.live.local.weather.BaseActivity
import alerts.climate.widget.radar.forecast.live.local.weather.WeatherFlow
import alerts.climate.widget.radar.forecast.live.local.weather.utils.EventUtil
import alerts.climate.widget.radar.forecast.live.local.weather.utils.firebase.remoteconfig.RemoteConfigManager
import alerts.climate.widget.radar.forecast.live.local.weather.utils.helper.NavigationHelper
import android.os.Bundle
import android.view.View
import app.ui.binding.NativeAdCardBinding

class ThirdOnBoardingActivity : BaseActivity() {
    private lateinit var binding: NativeAdCardBinding

    private fun setupContinueButton() {
        binding.headlineView.setOnClickListener { onContinueClicked(it) }
    }

    private fun onContinueClicked(view: View) {
        EventUtil.sendEvent(this, "ONBOARDING3_CONTINUE")
        // Premium onboarding opens only when the user is not premium and isOnboardingPaywallOn
        // returns true. A premium user, or the flag being off, goes straight to openNextScreen.
        if (!WeatherFlow.isPremium() && RemoteConfigManager.isOnboardingPaywallOn()) {
            NavigationHelper.openPremOnboarding(this)
        } else {
            NavigationHelper.openNextScreen(this)
        }
        // This runs on both branches, after navigation has started and before the activity
        // finishes.
        helper.showOnboard = true
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = NativeAdCardBinding.inflate(layoutInflater)
        setContentView(binding.root)
        EventUtil.sendEvent(this, "ONBOARDING3_OPENED")
        setupContinueButton()
        binding.nativeAd.setKey("Weather-2_nativeonb3_1709825108616")
    }
}
