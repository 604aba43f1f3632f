/*
 * Shows a looping splash video while startup work runs, then sends the user to the next screen.
 * onCreate bumps the launch count, starts ads and notification scheduling, and handles
 * notification-tap intents by finishing and jumping straight to another screen. Otherwise it
 * watches the ad facade's load state: DONE shows a timed ad whose completion calls navigateNext,
 * and EXCEPTION calls navigateNext directly. navigateNext is guarded by a flag, so only the first
 * caller opens onboarding or home. Video setup runs in onAttachedToWindow and relies on the
 * binding created in onCreate.
 */
package alerts.climate.widget.radar.forecast.live.local.weather.splash

import alerts.climate.widget.radar.forecast.live.local.weather.AdManager
import alerts.climate.widget.radar.forecast.live.local.weather.BaseActivity
import alerts.climate.widget.radar.forecast.live.local.weather.R
import alerts.climate.widget.radar.forecast.live.local.weather.push.WeatherNotificationScheduler
import alerts.climate.widget.radar.forecast.live.local.weather.utils.EventUtil
import alerts.climate.widget.radar.forecast.live.local.weather.utils.PrefsUtils
import alerts.climate.widget.radar.forecast.live.local.weather.utils.helper.NavigationHelper
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.view.View
import com.tordazo.messaging.TordazoMessaging as MessagingClient
import com.tordazo.supremo.supremo.base.SupremoAdFacade
import com.tordazo.supremo.supremo.model.LoadState
import app.ui.binding.VideoBinding
import weather.alerts.AlertsManager

class SplashActivity : BaseActivity() {

    private lateinit var binding: VideoBinding
    /**
     * Set on the first navigateNext call. Both the ad callback and the EXCEPTION branch can reach
     * navigateNext, and this flag turns every later call into a no-op, so only one next screen is
     * opened.
     */
    private var navigationStarted = false

    private fun initPrefs() {
        PrefsUtils(this).incrementAppLaunchCount()
    }

    private fun navigateNext() {
        if (navigationStarted) return
        navigationStarted = true
        // When helper.showOnboard is false the user goes to onboarding. Otherwise home opens with
        // the EXTRA_OPEN_HOROSCOPE flag from the launching intent, which defaults to false when
        // absent.
        if (!helper.showOnboard) {
            NavigationHelper.openFirstOnboarding(this)
        } else {
            val openHoroscope = intent.getBooleanExtra("EXTRA_OPEN_HOROSCOPE", false)
            NavigationHelper.openHome(this, openHoroscope)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = VideoBinding.inflate(layoutInflater)
        setContentView(binding.root)

        if (intent.getBooleanExtra("is_weather_alert", false)) {
            finish()
            NavigationHelper.relaunchMainActivity(this)
        }
        initPrefs()
        AdManager(this.applicationContext).initAds()
        WeatherNotificationScheduler(this).scheduleIfNeeded()

        MessagingClient.getInstance(this).checkOpenAction(intent)
        AlertsManager.getOrCreate(this.applicationContext).logAnalyticsOpen(intent)

        // Notification taps skip the splash ad: each matching branch logs its event, finishes this
        // activity, opens its target screen and returns before the ad observer is registered. Any
        // other value, including null, falls through to the ad flow.
        when (intent.getStringExtra("notification_action")) {
            "forecast" -> {
                val isMorning = intent.getBooleanExtra("notification_time_is_morning", false)
                EventUtil.sendEvent(
                    this,
                    if (isMorning) "weather_notification_morning_open" else "weather_notification_evening_open"
                )
                finish()
                NavigationHelper.relaunchMainActivity(this)
                return
            }

            "undefined" -> {
                EventUtil.sendEvent(this, "weather_notification_nolocation_open")
                finish()
                NavigationHelper.openManage(this, 2)
                return
            }
        }

        // Local flag captured by the observer lambda. Once DONE has been handled, later emissions
        // from statusLiveData are ignored, so the ad is not requested again. EXCEPTION does not
        // set it, but navigateNext's own guard makes repeated calls harmless.
        var supremoAlreadyInitialized = false
        SupremoAdFacade.statusLiveData.observe(this) { supremoLoadState ->
            if (supremoAlreadyInitialized) return@observe
            when (supremoLoadState) {
                LoadState.DONE -> {
                    supremoAlreadyInitialized = true
                    // Splash interstitial is shown with a completion callback
                    // that opens the next screen.
                    SupremoAdFacade.showRewardedAdTimed(
                        this,
                        "Weather-2_Splashinterstitial_1668178404533",
                        15000
                    ) { navigateNext() }
                }

                LoadState.EXCEPTION -> {
                    // Splash interstitial is not available, open the next screen.
                    navigateNext()
                }

                else -> {}
            }
        }
    }

    /**
     * Scaling happens on prepare because the player reports the video's dimensions at that point.
     * The text view is revealed at the same time.
     */
    private fun onVideoPrepared(player: MediaPlayer) {
        scaleVideoToFit(player)
        binding.text.visibility = View.VISIBLE
    }

    // Scales the video view so the video fills it without distortion.
    private fun scaleVideoToFit(player: MediaPlayer) {
        val videoRatio = player.videoWidth.toFloat() / player.videoHeight
        val screenRatio = binding.videoView.width.toFloat() / binding.videoView.height

        // Example: a 16:9 video (1.78) in a 9:16 view (0.56) gives scale 3.16, so the width is
        // stretched 3.16 times. A 9:16 video in a 16:9 view gives 0.32, so the height is stretched
        // by 1/0.32 = 3.16. Only one axis is ever scaled.
        val scale = videoRatio / screenRatio
        if (scale >= 1f) {
            binding.videoView.scaleX = scale
        } else {
            binding.videoView.scaleY = 1f / scale
        }
    }

    private fun onVideoCompleted(player: MediaPlayer) {
        // Restarting on completion makes the splash video loop until the activity stops.
        binding.videoView.start()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The raw resource id is built into an android.resource URI so the VideoView can play the
        // bundled clip.
        val videoUri = Uri.parse("android.resource://${this.packageName}/${R.raw.splash_video}")

        binding.videoView.setVideoURI(videoUri)
        binding.videoView.setOnPreparedListener(::onVideoPrepared)
        binding.videoView.start()
        binding.videoView.setOnCompletionListener(::onVideoCompleted)
    }

    override fun onStop() {
        try {
            // Any exception from stopPlayback is swallowed so that super.onStop still runs.
            binding.videoView.stopPlayback()
        } catch (_: Exception) {}

        super.onStop()
    }
}
