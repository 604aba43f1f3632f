/*
 * Onboarding step that inflates NativeAdItemBinding and logs ONBOARDING2_OPENED when created. Its
 * headlineView acts as the continue control: a tap logs ONBOARDING2_CONTINUE and then hands off to
 * ThirdOnBoardingActivity.
 */
package alerts.climate.widget.radar.forecast.live.local.weather.ui.onboarding

import alerts.climate.widget.radar.forecast.live.local.weather.utils.EventUtil
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.ui.binding.NativeAdItemBinding

class SecondOnBoardingActivity : AppCompatActivity() {
    private lateinit var binding: NativeAdItemBinding

    private fun setupContinueButton() {
        binding.headlineView.setOnClickListener { onContinueClicked(it) }
    }

    private fun onContinueClicked(view: View) {
        EventUtil.sendEvent(this, "ONBOARDING2_CONTINUE")
        startActivity(Intent(this, ThirdOnBoardingActivity::class.java))
        // Finishing after starting the next step takes this screen off the back stack, so pressing
        // back on the third step does not return here.
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = NativeAdItemBinding.inflate(layoutInflater)
        setContentView(binding.root)
        EventUtil.sendEvent(this, "ONBOARDING2_OPENED")
        setupContinueButton()
        binding.nativeAd.setKey("Weather-2_nativeonb2_1709825081226")
    }
}
