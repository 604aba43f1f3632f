package alerts.climate.widget.radar.forecast.live.local.weather

import alerts.climate.widget.radar.forecast.live.local.weather.splash.SplashActivity
import android.content.Context
import com.tordazo.supremo.supremo.base.SupremoBuilder
import com.tordazo.supremo.supremo.model.AdType
import com.tordazo.supremo.supremo.model.ScreenMode
import com.tordazo.supremo.supremo.utils.AdFlags

/**
 * initAds creates a new SupremoBuilder on each call and keeps no reference to it; only the
 * context passed in is held.
 */
class AdManager(private val context: Context) {
    companion object

    fun initAds() {
        // Every placement name appears once, but all seven interstitial placements share one ad
        // unit string and differ only by name. The splash interstitial is the only entry passed
        // through addAdUnitWithStrategy, with ScreenMode.NONE and a unit under a different publisher prefix.
        // SplashActivity and AdFlags(true) follow the entries, and build() ends the chain.
        SupremoBuilder(context).addAdUnit(
            AdType.REWARD,
            "Weather-2_Reward-interstitial_1668178280659",
            "ca-app-pub-0000000000000000/0000000001"
        ).addAdUnit(
            AdType.INTERSTITIAL,
            "Weather-2_Interstitial_1668177839804",
            "ca-app-pub-0000000000000000/0000000002"
        ).addAdUnit(
            AdType.INTERSTITIAL,
            "Weather-2_inter_zodiac_1670594941278",
            "ca-app-pub-0000000000000000/0000000002"
        ).addAdUnit(
            AdType.INTERSTITIAL,
            "Weather-2_inter_main_1670595420900",
            "ca-app-pub-0000000000000000/0000000002"
        ).addAdUnit(
            AdType.INTERSTITIAL,
            "Weather-2_inter_horoscope_day_1672332808893",
            "ca-app-pub-0000000000000000/0000000002"
        ).addAdUnit(
            AdType.INTERSTITIAL,
            "Weather-2_inter_radar_1680789275737",
            "ca-app-pub-0000000000000000/0000000002"
        ).addAdUnit(
            AdType.INTERSTITIAL,
            "Weather-2_inter_weather_1680789334433",
            "ca-app-pub-0000000000000000/0000000002"
        ).addAdUnit(
            AdType.OPEN,
            "Weather-2_AppOpen_1668178310858",
            "ca-app-pub-0000000000000000/0000000003"
        ).addAdUnit(
            AdType.BANNER,
            "Weather-2_Banner_1668084054985",
            "ca-app-pub-0000000000000000/0000000004"
        ).addAdUnitWithStrategy(
            AdType.INTERSTITIAL,
            "Weather-2_Splashinterstitial_1668178404533",
            ScreenMode.NONE,
            "ca-app-pub-1111111111111111/0000000005"
        ).addAdUnit(
            AdType.NATIVE,
            "Weather-2_nativeonboarding_1698073817361",
            "ca-app-pub-0000000000000000/0000000006"
        ).addAdUnit(
            AdType.NATIVE,
            "Weather-2_nativeonb2_1709825081226",
            "ca-app-pub-0000000000000000/0000000007"
        ).addAdUnit(
            AdType.NATIVE,
            "Weather-2_nativeonb3_1709825108616",
            "ca-app-pub-0000000000000000/0000000008"
        ).addAdUnit(
            AdType.BANNER_ADAPTIVE,
            "Weather-2_bannerinlinenatives_1716559413176",
            "ca-app-pub-0000000000000000/0000000009"
        ).addAdUnit(
            AdType.BANNER,
            "Weather-2_banner0410_1696426016262",
            "ca-app-pub-0000000000000000/0000000010"
        ).addNetworkExtras(SplashActivity::class.java)
            .setAdFlags(AdFlags(true))
            .build()
    }
}
