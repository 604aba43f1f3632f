/*
 * Runs the main weather screen: a ViewPager2 of saved locations that is rebuilt each time the
 * repository's location list emits. loadLocations turns the list into LocationState pages, padding
 * with an Idle page when there is at most one location, sets a new adapter, re-registers the page
 * callback and jumps to the requested or first location. Selecting a page updates the header,
 * follows that location's load state and restarts a 10-second timer that rewrites the local-time
 * subtitle. An empty list for a non-premium user opens a consent dialog instead. A connectivity
 * observer toggles the error views, and the ad banner is loaded in onResume and destroyed in
 * onPause.
 */
package alerts.climate.widget.radar.forecast.live.local.weather.main

import alerts.climate.widget.radar.forecast.live.local.weather.R
import alerts.climate.widget.radar.forecast.live.local.weather.WeatherFlow
import alerts.climate.widget.radar.forecast.live.local.weather._ref.location.LocationHandler
import alerts.climate.widget.radar.forecast.live.local.weather.basic.GeoActivity
import alerts.climate.widget.radar.forecast.live.local.weather.main.adapter.page.PopularLocationsAdapter as ViewPager2Adapter
import alerts.climate.widget.radar.forecast.live.local.weather.main.MainActivity as HomeActivity
import alerts.climate.widget.radar.forecast.live.local.weather.ui.dialog.ConnectionDialog
import alerts.climate.widget.radar.forecast.live.local.weather.ui.dialog.RateUsDialog
import alerts.climate.widget.radar.forecast.live.local.weather.utils.AppShare
import alerts.climate.widget.radar.forecast.live.local.weather.utils.DateTimeUtil
import alerts.climate.widget.radar.forecast.live.local.weather.utils.EventUtil
import alerts.climate.widget.radar.forecast.live.local.weather.utils.LoadingIndicator
import alerts.climate.widget.radar.forecast.live.local.weather.utils.PayWallEnum
import alerts.climate.widget.radar.forecast.live.local.weather.utils.helper.NavigationHelper
import alerts.climate.widget.radar.forecast.live.local.weather.utils.rateus.RateUsManager
import alerts.climate.widget.radar.forecast.live.local.weather.weather.WeatherLocationsRepository
import alerts.climate.widget.radar.forecast.live.local.weather.weather.model.LocationModel

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View

import androidx.core.view.GravityCompat
import androidx.core.view.isVisible
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2

import app.ui.binding.HomeScreenBinding

import com.tordazo.supremo.supremo.base.SupremoAdFacade
import com.google.android.material.navigation.NavigationView
import com.google.android.material.snackbar.Snackbar
import com.tordazo.iaus.InAppUpdateManager

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

import consent.ConsentChoice
import consent.ConsentDialog
import consent.ConsentStore

import org.koin.android.ext.android.inject

import java.util.Timer
import java.util.TimerTask

internal class MainActivity : GeoActivity() {

    /**
     * Koin-injected view model; it is handed to every adapter built in loadLocations and asked for
     * popular locations once in onCreate.
     */
    private val weatherStore by inject<MainViewModel>()

    private val weatherRepository by inject<WeatherLocationsRepository>()

    /**
     * The premium flag that WeatherFlow mirrors from billing.
     */
    private val premiumState = WeatherFlow.Companion

    private lateinit var binding: HomeScreenBinding

    /**
     * Initialized in onCreate and resumed in onResume, so a pending in-app update continues after
     * the user returns.
     */
    private val inAppUpdateManager = InAppUpdateManager()

    private val locationHandler by inject<LocationHandler>()
    /**
     * Read from the intent in onCreate with -1 as the "nothing requested" value; the first jump in
     * loadLocations replaces -1 with the uid of the first saved location, so later rebuilds stay
     * on that page.
     */
    private var locationUid: Long? = null

    @SuppressLint("SetTextI18n")
    private fun setTitle(location: LocationModel) {
        binding.title.text = "${location.name}, ${location.country}"
    }


    private fun setLoadState(isLoading: Boolean) {
        binding.loadingFrame.isVisible = isLoading
    }

    /**
     * Lazily built and used here only to count declines in the consent dialog.
     */
    private val settingsHelper by lazy {
        LoadingIndicator(this)
    }


    /**
     * Kept so setupPageChangeListener can unregister the old callback before adding a new one;
     * without this each rebuild would add another callback and a swipe would trigger
     * onPageSelected several times.
     */
    private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null

    /**
     * Collects the load state of the selected location; it is cancelled whenever another Success
     * page is selected, so only the visible location drives the spinner.
     */
    private var pageJob: Job? = null

    /**
     * The running rebuild from loadLocations; a new list emission cancels it, which also cancels
     * the 3 s rate-us delay.
     */
    private var loadJob: Job? = null


    /**
     * position is the indicator index already converted by toItemIndex, not the raw pager
     * position.
     */
    private fun onPageSelected(location: LocationState, position: Int) {
        "pageSelected locationUI  $location position $position"
        EventUtil.sendEvent(this, "weather_forecast_locations_swipe")
        handleLocationUi(location)
        binding.locationsIndicator.setSelectedIndex(position)

        if (location is LocationState.Success) {
            pageJob?.cancel()
            pageJob = lifecycleScope.launch {
                location.location.loadState.collect {
                    setLoadState(it)
                    binding.swipeRefresh.isRefreshing = it
                }
            }
            // If the location is already loading when selected, the banner placeholder is hidden
            // at once rather than waiting for the collector.
            if (location.location.loadState.value)
                binding.includedBanner.root.isVisible = false

            // Restarts the subtitle timer for this location, replacing the timer of the previous
            // page.
            startTimeChange(location.location)
        }
    }

    @SuppressLint("VisibleForTests")
    private suspend fun loadLocations(locations: List<LocationModel>) {
        // Runs on Main because the consent dialog and view changes need the UI thread; only the
        // mapping step switches to Default.
        withContext(Dispatchers.Main) {
            val locationUiList = arrayListOf<LocationState>()
            // Consent is asked only when no locations are saved and the user is not premium; a
            // premium user with an empty list goes straight to the pager.
            val askConsent = locations.isEmpty() && !premiumState.isPremium()
            if (askConsent) {
                showShimmer()

                // ACCEPT asks for location permission and closes the screen if that fails; DECLINE
                // counts the click, records the decline and closes; CLOSE and DISMISS just close.
                ConsentDialog.show(this@MainActivity) { choice ->
                    when (choice) {
                        ConsentChoice.ACCEPT -> {
                            locationHandler.requestLocationPermission(
                                onGranted = {
                                },
                                onFailed = {
                                    finish()
                                }
                            )
                        }

                        ConsentChoice.DECLINE -> {
                            settingsHelper.incrementPermissionClickCount()
                            finish()

                            ConsentStore.setDeclined(true)

                        }
                        ConsentChoice.CLOSE, ConsentChoice.DISMISS -> {
                            finish()
                        }
                    }
                }
            } else {
                showLocationsContent()
            }

            // Example: one saved location gives [Success, Idle], two pages, so swiping is enabled;
            // an empty list gives [Idle], one page, so swiping is disabled at the next step.
            withContext(Dispatchers.Default) {
                // преобразуем domain locationModel в  locationUI
                locationUiList.addAll(locations.map {
                    LocationState.Success(
                        it
                    )
                })

                if (locations.size <= 1) {
                    locationUiList.add(LocationState.Idle)
                }
            }
            binding.locationsIndicator.setLocations(locationUiList)


            // With a single page there is nowhere to swipe, so user input is turned off.
            binding.viewPager.isUserInputEnabled = locationUiList.size > 1
            // тобы избежать пересоздания View Если оно находится рядом
            binding.viewPager.offscreenPageLimit = 1

            // A fresh adapter is set on every emission, which is why the page callback is
            // registered again just after.
            binding.viewPager.adapter =
                ViewPager2Adapter(
                    locationUiList,
                    this@MainActivity,
                    weatherStore
                )

           setupPageChangeListener()

            // The jump runs once this emission's adapter is set, so it acts on that adapter.
            if (!askConsent)
                lifecycleScope.launch {
                    val localLocationsList =
                        weatherRepository.weatherListStateFlow.first()

                    // isUpdateRequested is a companion flag shared by all instances; it is
                    // consumed once here and sends the pager to the first page.
                    if (isUpdateRequested) {
                        isUpdateRequested = false
                        binding.viewPager.setCurrentItem(0, false)
                    } else {
                        if (locationUid == -1L && !localLocationsList.isNullOrEmpty())
                            locationUid = localLocationsList.first().uid
                        // findPositionByUid gives -1 when the uid is not on any page, and the safe
                        // cast gives null if the adapter has another type; both cases leave the
                        // current page as it is.
                        val currentPage =
                            (binding.viewPager.adapter as? ViewPager2Adapter)
                                ?.findPositionByUid(
                                    locationUid ?: -1
                                )


                        // был выбран location -> сразу открываем страницу этого location
                        if (currentPage != -1)
                            currentPage?.let {
                                binding.viewPager.setCurrentItem(
                                    currentPage,
                                    false
                                )
                            }
                    }
                }

            // This runs for a non-empty list emission, 3 s after the pager is set up, unless a newer
            // emission cancels this rebuild first. markShown is recorded before the dialog is shown.
            if (locations.isNotEmpty()) {
                delay(3000)
                // The counter is reset and incremented right before the dialog; ignoreDelay false
                // leaves the dialog's own conditions in force, unlike the menu entry.
                RateUsManager.resetAndIncrementCounter()
                RateUsDialog.showRateUs(
                    this@MainActivity,
                    finishActivityOnDismiss = false,
                    ignoreDelay = false
                )
            }
        }
    }


    /**
     * Shows the pager and hides the placeholder; locationsShown is what onBannerClick and the
     * connectivity observer read to pick their branch.
     */
    private fun showLocationsContent() {
        binding.viewPager.isVisible = true
        binding.includedBanner.root.isVisible = false
        locationsShown = true
    }

    private var locationsShown = false


    /**
     * After normal back handling, starts this activity again when the intent carried the
     * update-weather flag set to true.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        if (intent.hasExtra("alerts.climate.widget.radar.forecast.live.local.weatherINTENT_UPDATE_WEATHER")
            && intent.getBooleanExtra("alerts.climate.widget.radar.forecast.live.local.weatherINTENT_UPDATE_WEATHER", false)
        )
            startActivity(Intent(this, HomeActivity::class.java))
    }

    /**
     * INVISIBLE rather than GONE, so the pager keeps its space in the layout.
     */
    private fun hidePager() {
        binding.viewPager.visibility = View.INVISIBLE
    }

    /**
     * Only non-premium users get the banner, placed in contentFrame; onPause destroys it and
     * onResume calls this again, so each resume loads a new banner.
     */
    private fun loadBanner() {
        if (!premiumState.isPremium())
            SupremoAdFacade.showBannerDefault(this, binding.contentFrame, "Weather-2_banner0410_1696426016262")
    }


    /**
     * Before locations are shown, and for a multi-location page, the click shows an interstitial
     * and then performs a back press; for an Idle page it only moves the pager to index 1.
     * runCatching drops any exception thrown by the event or the back press.
     */
    private fun onBannerClick(isSingleLocation: Boolean, view: View) {
        if (!locationsShown) {
            SupremoAdFacade.showInter(
                activity = this,
                keyAd = "Weather-2_inter_weather_1680789334433",
                actionShow = { reason ->
                    runCatching {
                        EventUtil.sendEvent(this, "main_back_icon")
                        onBackPressedDispatcher.onBackPressed()

                    }
                }
            )
            return
        } else {
            if (isSingleLocation) {
                binding.viewPager.setCurrentItem(1)
            } else {
                SupremoAdFacade.showInter(
                    activity = this,
                    keyAd = "Weather-2_inter_weather_1680789334433",
                    actionShow = { reason ->
                        runCatching {
                            EventUtil.sendEvent(this, "main_back_icon")
                            onBackPressedDispatcher.onBackPressed()

                        }
                    }
                )
            }
        }

    }

    /**
     * Replaced on every page selection; onDestroy cancels whichever one is current.
     */
    private var timer = Timer()

    // каждую 10 секу обновляем время
    private fun startTimeChange(location: LocationModel) {
        // A cancelled Timer cannot be scheduled again, so the old one is stopped and a new one
        // created; this keeps a single ticking timer at a time.
        timer.cancel()

        timer = Timer("timer", false)

        // First tick runs at once (delay 0), then every 10000 ms. Each tick cancels the previous
        // job, so slow formatting runs cannot pile up.
        timer.scheduleAtFixedRate(object : TimerTask() {
            override fun run() {
                updateJob?.cancel()
                updateJob =
                    lifecycleScope.launch(Dispatchers.Default) {
                        try {
                            // Without current weather the subtitle is left unchanged for this
                            // tick.
                            location.weather?.current?.let { current ->
                                val timeWeatherChange = DateTimeUtil.formatLocalTime(
                                    context = this@MainActivity,
                                    timezone = current.timezone,
                                    location = location
                                )

                                // The time is formatted on Default, but the text view may only be
                                // written on Main.
                                withContext(Dispatchers.Main) {
                                    binding.subtitleText.text =
                                        DateTimeUtil.capitalize(timeWeatherChange)
                                }
                            }

                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
            }
        }, 0, 10000L)

    }

    /**
     * The subtitle update launched by the latest timer tick; the next tick cancels it.
     */
    var updateJob: Job? = null


    /**
     * Companion fields belong to the class, not to one screen, so their values carry over to any
     * new instance in the same process.
     */
    companion object {
        var isUpdateRequested: Boolean = false
        /**
         * Set by showShimmer and cleared by showSwipeHint, which hides the temperature text once
         * after the consent placeholder was shown.
         */
        private var skipNextSwipe = false
    }

    /**
     * Used as the Snackbar anchor when the connection is lost.
     */
    override fun getContainerView(): View {
        return binding.contentRoot
    }


    @SuppressLint("ClickableViewAccessibility")
    private fun setupUi() {
        // All three steps only attach listeners or observers to the inflated binding, so onCreate
        // calls this after setContentView.
        setupPremium()
        setupMenu()
        observeLoadState()
    }

    /**
     * The drawer opens from the end side; picking an item closes it before the action runs.
     */
    private fun setupMenu() {
        val drawer = findViewById<DrawerLayout>(R.id.drawer_layout)
        findViewById<View>(R.id.btn_burger).setOnClickListener { drawer.openDrawer(GravityCompat.END) }
        findViewById<NavigationView>(R.id.nav_view).setNavigationItemSelectedListener { item ->
            drawer.closeDrawers()
            onMenuItemSelected(item)
        }
    }

    /**
     * Returns true for every item, including unknown ids, so the navigation view treats each as
     * handled.
     */
    private fun onMenuItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.nav_settings -> NavigationHelper.openSettings(this)
            R.id.nav_unit -> NavigationHelper.openUnitSettings(this)
            R.id.nav_contact -> NavigationHelper.openContactUs(this)
            R.id.nav_share -> AppShare.shareApp(this)
            // on request: shown without RateUsManager's conditions
            R.id.nav_rate -> RateUsDialog.showRateUs(this, finishActivityOnDismiss = false, ignoreDelay = true, openGoogleForm = false)
        }
        return true
    }

    /**
     * binding must be inflated before setupUi and the list observer, both of which reach into its
     * views.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = HomeScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)
        locationHandler.attachActivity(this)
        // Paired with removeObserver in onStop.
        lifecycle.addObserver(locationHandler)
        locationUid = intent.getLongExtra("EXTRA_LOCATION_UID", -1L)

        setupUi()
        inAppUpdateManager.initialize(this)
        weatherRepository.checkUpdateData()
        weatherStore.getPopularLocation()

        if (!premiumState.isPremium())
            runBlocking {
                SupremoAdFacade.onAvailabilityChanged(1)
            }


        // Every repository emission rebuilds the pages. A new emission cancels the previous rebuild.
        weatherRepository
            .weatherListStateFlow.asLiveData().observe(this) {

                loadJob?.cancel()
                loadJob = lifecycleScope.launch {
                    loadLocations(it)
                }
            }

        // A pull-to-refresh reloads every location through onRefresh.
        binding.swipeRefresh.setOnRefreshListener(this@MainActivity::onRefresh)
    }

    /**
     * Shows the loading state, asks the repository to refresh all locations and clears both
     * indicators after a fixed 1 s, whether or not the refresh has finished; the selected page's
     * loadState collector can show them again.
     */
    private fun onRefresh(){
        setLoadState(true)
        weatherRepository.updateLocationsData()
        lifecycleScope.launch {
            delay(1000)
            binding.swipeRefresh.isRefreshing = false
            setLoadState(false)
        }
    }

    /**
     * When offline, both error views are shown; the dialog is used while
     * helper.firstLaunchConnectionDialog is true, and confirming it hides the pager, otherwise a
     * long Snackbar is shown.
     */
    private fun observeLoadState() {
        internetStatus.observe(this@MainActivity) { state ->
            if (!state) {
                if (helper.firstLaunchConnectionDialog) {
                    binding.progressBar.visibility = View.VISIBLE
                    binding.errorFrame.visibility = View.VISIBLE
                    ConnectionDialog.show(this, object : ConnectionDialog.Listener {
                        override fun onConfirm() {
                            hidePager()
                        }
                    })
                } else {
                    binding.progressBar.visibility = View.VISIBLE
                    binding.errorFrame.visibility = View.VISIBLE
                    Snackbar.make(
                        getContainerView(),
                        R.string.no_internet_connection,
                        Snackbar.LENGTH_LONG
                    ).show()
                }
            } else {
                // When the connection comes back, both error views are removed and the pager is
                // shown again if locations were shown.
                binding.errorFrame.visibility = View.GONE
                binding.progressBar.visibility = View.GONE
                if (locationsShown) binding.viewPager.isVisible = true
            }
        }
    }

    /**
     * The timer was created as a non-daemon, so its thread is stopped here along with the screen.
     */
    override fun onDestroy() {
        super.onDestroy()
        timer.cancel()
    }

    /**
     * The title opens location management, and the premium button logs "main_prem" and opens the
     * paywall through payWallSale.
     */
    private fun setupPremium() {
        binding.title.setOnClickListener(this@MainActivity::onTitleClick)
        binding.premiumButton.setEvent("main_prem")
        binding.premiumButton.setResultLauncher(payWallSale)
        binding.premiumButton.setUpClick(PayWallEnum.SWITCHER_WEATHER)
    }

    /**
     * Opens the manage screen with 2 from the interstitial callback; the reason value is not
     * checked, so the screen opens either way.
     */
    private fun onTitleClick(view: View) {
        EventUtil.sendEvent(this, "weather_forecast_location_tap")
        SupremoAdFacade.showInter(
            this,
            "Weather-2_inter_weather_1680789334433"
        ) { reason -> NavigationHelper.openManage(this, 2) }
    }

    override fun onPause() {
        super.onPause()
        SupremoAdFacade.destroy(binding.contentFrame)
    }

    override fun onResume() {
        super.onResume()
        loadBanner()
        inAppUpdateManager.resumeUpdateIfNeeded()
    }

    /**
     * Removes the lifecycle observer before the default onStop.
     */
    override fun onStop() {
        lifecycle.removeObserver(locationHandler)
        super.onStop()
    }

    /**
     * Unregistering the stored callback first keeps exactly one callback on the pager across
     * rebuilds.
     */
    private fun setupPageChangeListener() {
        pageChangeCallback?.let { binding.viewPager.unregisterOnPageChangeCallback(it) }
        val callback = object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                val adapter = binding.viewPager.adapter as ViewPager2Adapter
                // Converts the raw pager position to the indicator index before handing it on.
                val indicatorPosition = with(adapter) { position.toItemIndex() }
                val location = adapter.getItem(position)
                val  currentWeather = (location as? LocationState.Success)?.location?.weather
                onPageSelected(location, indicatorPosition)
            }
        }
        binding.viewPager.registerOnPageChangeCallback(callback)
        pageChangeCallback = callback
    }


    /**
     * A Success page shows the header with its title; an Idle page hides the header and shows the
     * swipe hint. Both reattach the background click with isSingleLocation set by the page type.
     */
    private fun handleLocationUi(location: LocationState) {
        val isSingleLocation = location is LocationState.Idle
        if (location is LocationState.Success) {
            setupBannerListener(isSingleLocation)
            showLocationsHeader()
            setTitle(location.location)
        } else if (location is LocationState.Idle) {
            setupBannerListener(isSingleLocation)
            showSwipeHint()
        }
    }


    private fun setupBannerListener(isSingleLocation: Boolean) {
        binding.backgroundImage.setOnClickListener { onBannerClick(isSingleLocation, it) }
    }

    private fun showLocationsHeader() {
        setTopBarVisible(true)
        setTitleLocationVisible(false)
    }

    /**
     * Hides the pager behind the placeholder and marks that the next swipe hint must keep the
     * temperature text hidden.
     */
    private fun showShimmer() {
        skipNextSwipe = true
        binding.viewPager.isVisible = false
        binding.includedBanner.root.isVisible = true
        locationsShown = false
    }

    /**
     * Hides the top bar; the temperature text stays hidden once if the shimmer was just shown, and
     * is visible otherwise.
     */
    private fun showSwipeHint() {
        EventUtil.sendEvent(this, "weather_forecast_swipe")
        setTopBarVisible(false)
        if (skipNextSwipe) {
            skipNextSwipe = false
            setTitleLocationVisible(false)
        } else {
            setTitleLocationVisible(true)
        }
    }

    /**
     * contentFrame holds the ad banner, so it is hidden together with the top bar; the indicator
     * uses INVISIBLE to keep its space.
     */
    private fun setTopBarVisible(visible: Boolean) {
        binding.subtitleText.visibility = if (visible) View.VISIBLE else View.GONE
        binding.title.visibility = if (visible) View.VISIBLE else View.GONE
        binding.locationsIndicator.visibility = if (visible) View.VISIBLE else View.INVISIBLE
        binding.contentFrame.visibility = if (visible) View.VISIBLE else View.GONE
    }

    private fun setTitleLocationVisible(visible: Boolean) {
        binding.temperatureText.visibility = if (visible) View.VISIBLE else View.GONE
    }


}
