/*
 * Shows either unit settings or general settings, depending on whether the launching intent's
 * action is "SHOW_UNIT". onCreate sets the layout and hides the premium button for premium users.
 * It then calls setupViews to wire the back icon and the premium button, and puts the chosen
 * fragment into the settings container. Back presses pop the fragment back stack first and log
 * analytics events through EventUtil.
 */
package alerts.climate.widget.radar.forecast.live.local.weather.settings.activity

import alerts.climate.widget.radar.forecast.live.local.weather.R
import alerts.climate.widget.radar.forecast.live.local.weather.WeatherFlow
import alerts.climate.widget.radar.forecast.live.local.weather.basic.GeoActivity
import alerts.climate.widget.radar.forecast.live.local.weather.settings.fragment.SettingsFragment
import alerts.climate.widget.radar.forecast.live.local.weather.settings.fragment.UnitSettingsFragment
import alerts.climate.widget.radar.forecast.live.local.weather.ui.view.PremButton
import alerts.climate.widget.radar.forecast.live.local.weather.utils.EventUtil
import com.tordazo.supremo.supremo.base.SupremoAdFacade
import android.os.Bundle
import android.view.View
import android.widget.TextView

class SettingsActivity : GeoActivity() {
    private lateinit var mTitleTextView: TextView
    private fun setupViews() {
        val activity = this
        // The back icon routes through onBackClicked rather than calling onBackPressed directly.
        findViewById<View>(R.id.back).setOnClickListener { v: View -> onBackClicked(activity, v) }
        val isShowUnit = intent.action == "SHOW_UNIT"
        // Gives the event name "unit_settings_prem" or "settings_prem" after the suffix is
        // appended below.
        val premPrefix = if (isShowUnit) "unit_settings" else "settings"
        (findViewById<View>(R.id.settings_prem_button) as PremButton).setResultLauncher(payWallSale)
        (findViewById<View>(R.id.settings_prem_button) as PremButton).setEvent(premPrefix + "_prem")
    }

    override fun onBackPressed() {
        // The fragments placed in onCreate are committed without addToBackStack, so on a fresh
        // screen the count is 0 and back leaves the activity. Only later pushed entries are
        // popped, each logging "settings_back".
        if (supportFragmentManager.backStackEntryCount == 0) {
            super.onBackPressed()
        } else {
            supportFragmentManager.popBackStack()
            EventUtil.sendEvent(this,"settings_back")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_settings)
        val premView = findViewById<View>(R.id.settings_prem_button)
        if (WeatherFlow.isPremium()) {
            // INVISIBLE rather than GONE, so the button keeps its space in the layout.
            premView.visibility = View.INVISIBLE
        } else {
            premView.visibility = View.VISIBLE
        }
        mTitleTextView = findViewById(R.id.title)
        // Must run after setContentView, because setupViews looks up views by id.
        setupViews()
        val isShowUnit = intent.action == "SHOW_UNIT"
        if (isShowUnit) {
            mTitleTextView.text = getString(R.string.md_title_unit)
            supportFragmentManager.beginTransaction().replace(R.id.activity_settings_container, UnitSettingsFragment())
                .commit()
        } else {
            mTitleTextView.text = getString(R.string.title_settings)
            // Passes the raw intent action, which may be null, on to SettingsFragment.newInstance.
            val fragment = SettingsFragment.newInstance(intent.action)
            supportFragmentManager.beginTransaction().replace(R.id.activity_settings_container, fragment).commit()
        }
    }

    /**
     * Tells GeoActivity which view is the fragment container.
     */
    override fun getContainerView(): View = findViewById(R.id.activity_settings_container)

    companion object {
        private fun onBackClicked(activity: SettingsActivity, v: View) {
            // onBackPressed runs only inside the callback given to showInter. The event below is
            // sent as soon as showInter returns, independent of that callback.
            SupremoAdFacade.showInter(activity, "Weather-2_inter_back_1670599976800") {
                activity.onBackPressed()
            }

            EventUtil.sendEvent(activity, if (activity.intent.action == "SHOW_UNIT") "unit_settings_back_icon" else "settings_back_icon")
        }
    }
}
