/*
 * Shows the first onboarding step in a native ad layout and logs that it opened. Tapping the
 * headline text moves the user on to the second onboarding step.
 */
package alerts.climate.widget.radar.forecast.live.local.weather.ui.onboarding

import alerts.climate.widget.radar.forecast.live.local.weather.BaseActivity
import alerts.climate.widget.radar.forecast.live.local.weather.utils.EventUtil
import android.content.Intent
import android.os.Bundle
import app.ui.binding.NativeAdBinding

class FirstOnBoardingActivity : BaseActivity() {
    private lateinit var binding: NativeAdBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding is lateinit, so it must be set here before setupContinueButton or the ad view
        // reads it.
        binding = NativeAdBinding.inflate(layoutInflater)
        setContentView(binding.root)
        EventUtil.sendEvent(this, "ONBOARDING1_OPENED")
        setupContinueButton()
        binding.adView.setKey("Weather-2_nativeonboarding_1698073817361")
    }
    private fun setupContinueButton() {
        // The headline text acts as the continue control. finish removes this step, so pressing
        // Back on the second step does not return here.
        binding.headlineText.setOnClickListener {
            EventUtil.sendEvent(this, "ONBOARDING1_CONTINUE")

            val intent = Intent(this, SecondOnBoardingActivity::class.java)
            startActivity(intent)
            finish()
        }

    }
}
