/*
 * Hosts a radar map screen: onCreate builds the binding, creates the RadarMapController, wires the
 * views through setupViews, registers the permission launcher and then watches connectivity. The
 * location button either launches the permission request or moves the map to the current location.
 * The permission result then goes back to the same map controller, or on denial raises a count
 * kept by helper2. Layer choices arrive from RadarMenuController through onLayerSelected and are
 * applied to both the map and the palette after an interstitial. Back presses close the search bar
 * first, then the layer drop-down, and only then the screen.
 */
package alerts.climate.widget.radar.forecast.live.local.weather.ui.activity

import alerts.climate.widget.radar.forecast.live.local.weather.BaseActivity
import alerts.climate.widget.radar.forecast.live.local.weather.R
import alerts.climate.widget.radar.forecast.live.local.weather.ui.dialog.ConnectionDialog
import alerts.climate.widget.radar.forecast.live.local.weather.ui.dialog.SaleDialog
import alerts.climate.widget.radar.forecast.live.local.weather.ui.view.PremButton
import alerts.climate.widget.radar.forecast.live.local.weather.ui.view.RadarMenuController
import alerts.climate.widget.radar.forecast.live.local.weather.utils.EventUtil
import alerts.climate.widget.radar.forecast.live.local.weather.utils.LoadingIndicator
import alerts.climate.widget.radar.forecast.live.local.weather.utils.PayWallEnum
import alerts.climate.widget.radar.forecast.live.local.weather.utils.PrefsUtils
import alerts.climate.widget.radar.forecast.live.local.weather.utils.RadarMapController
import alerts.climate.widget.radar.forecast.live.local.weather.utils.fadeIn
import alerts.climate.widget.radar.forecast.live.local.weather.utils.fadeOut
import alerts.climate.widget.radar.forecast.live.local.weather.weather.model.RadarLayer

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.tordazo.supremo.supremo.base.SupremoAdFacade
import com.google.android.material.snackbar.Snackbar

import app.ui.binding.MainScreenBinding2

import ads.InterstitialHelper

import dialog.PermissionDialog

class RadarActivity : BaseActivity(), RadarMenuController.LayerSelectionListener {
    private lateinit var binding: MainScreenBinding2
    lateinit var launcherPermission: ActivityResultLauncher<Array<String>>
    private var interstitialHelper: InterstitialHelper? = null
    private var adShown = false
    private var searchPanel: RadarMenuController?= null

    private lateinit var mapRadar: RadarMapController
    /**
     * Starting layer id, pushed to both the map and the palette in setupViews so the two show the
     * same layer at launch.
     */
    private var radarLayer: Int = RadarLayer.CLOUDINESS.id
    /**
     * Tracks whether the search field is showing; onBackPressed reads it so the first back press
     * closes search instead of the screen.
     */
    private var searchOpen = false

    /**
     * Must run during onCreate, because result launchers are registered before the activity
     * starts; launcherPermission stays uninitialized until then, so requestLocationOrLoad would
     * throw if it ran earlier.
     */
    private fun registerPermissionLauncher() {
        launcherPermission = registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { permissions ->
            onPermissionResult(permissions)
        }
    }

    private fun onPermissionResult(permissions: Map<String, Boolean>) {
        // A cancelled request can return an empty map, and all() is true on no entries, so that
        // case is checked separately and counts as denied.
        val granted = permissions.isNotEmpty() && permissions.entries.all { it.value }
        if (granted) {
            mapRadar.moveToCurrentLocation()
        } else {
            // On denial the denial count goes up first, then a follow-up prompt may be shown.
            helper2.incrementPermissionClickCount()
            showRateDialogIfNeeded()
        }
    }

    /**
     * Needs binding and mapRadar already set, since it pushes radarLayer into the map; onCreate
     * therefore creates the controller before calling it.
     */
    private fun setupViews() {
        findViewById<PremButton>(R.id.noAds).run {
            // The launcher handed to the premium button reports its result to onRateResult.
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                onRateResult(it)
            }.also { setResultLauncher(it) }
        }

        findViewById<PremButton>(R.id.noAds).setEvent("radar_prem")
        findViewById<PremButton>(R.id.noAds).setUpClick(PayWallEnum.SWITCHER_RADAR)

        binding.iconInfo.setOnClickListener { onBackClick(it) }
        binding.btnSearch.setOnClickListener { onSearchClick(it) }

        binding.editSearch.setOnEditorActionListener { view, actionId, event ->
            onSearchAction(view, actionId, event)
        }

        binding.title.text = getString(R.string.location)
        binding.searchCard.setOnClickListener { onLocateClick(it) }

        searchPanel = RadarMenuController(binding).apply { setLayerListener(this@RadarActivity) }
        mapRadar.setRadarLayer(radarLayer)
        binding.paletteView.setRadarLayer(radarLayer)
    }

    /**
     * Shows the sale dialog only when the launched screen returned cancelled and the prefs say it
     * is due; any other result does nothing.
     */
    private fun onRateResult(result: ActivityResult) {
        if (result.resultCode == RESULT_CANCELED && PrefsUtils(this).shouldShowSaleDialog()) {
            SaleDialog(this).show()
        }
    }

    /**
     * Sends its own event and then runs onBackPressed, so a tap on the icon logs both
     * radar_back_icon and radar_back.
     */
    private fun onBackClick(view: View) {
        EventUtil.sendEvent(this, "radar_back_icon")
        onBackPressed()
    }

    private fun onSearchClick(view: View) {
        showSearchBar()
    }

    /**
     * Returning false reports the action as not consumed, which leaves the default IME handling in
     * place; any action other than DONE is ignored.
     */
    private fun onSearchAction(view: TextView, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            mapRadar.searchLocation(binding.editSearch.text.toString())
        }
        return false
    }

    private fun onLocateClick(view: View) {
        requestLocationOrLoad()
    }

    private fun showRateDialogIfNeeded() {
        // The permission prompt appears only while location is still off and the denial count
        // has reached 2.
        if (!mapRadar.hasLocationPermission() && helper2.permissionClickCount >= 2) {
            PermissionDialog(this).show()
        }
    }

    /**
     * Swaps the search button and title for the input field; hideSearchBar reverses each fade and
     * clears the flag.
     */
    private fun showSearchBar() {
        searchOpen = true
        binding.btnSearch.fadeOut()
        binding.editSearch.fadeIn()
        binding.title.fadeOut()
    }

    private fun hideSearchBar() {
        searchOpen = false
        binding.btnSearch.fadeIn()
        binding.editSearch.fadeOut()
        binding.title.fadeIn()
    }

    /**
     * Without permission, the request goes through launcherPermission and continues in
     * onPermissionResult; with permission, the map moves at once.
     */
    private fun requestLocationOrLoad() {
        if (!mapRadar.hasLocationPermission()) {
            launcherPermission.launch(mapRadar.getPermissions())
        } else {
            mapRadar.moveToCurrentLocation()
        }
    }

    /**
     * Map and palette are both updated inside the same callback, so they always end on the same
     * id; adShown and the helper are reset after each switch.
     */
    override fun onLayerSelected(id: Int) {
        // The layer is switched once the interstitial flow has finished
        SupremoAdFacade.showInter(this, "Weather-2_inter_radar_1680789275737") {
            mapRadar.setRadarLayer(id)
            adShown = false
            interstitialHelper?.reset()
            binding.paletteView.setRadarLayer(id)
        }
    }

    /**
     * Created on first use, which is the first denied permission result; it holds the denial count
     * that showRateDialogIfNeeded compares against 2.
     */
    private val helper2 by lazy { LoadingIndicator(this) }

    override fun onBackPressed() {
        when {
            searchOpen -> hideSearchBar()
            // Reached only when search is closed; a visible drop-down is hidden instead of leaving
            // the screen.
            searchPanel?.isDropDownVisible() == true -> searchPanel?.hideDropDown()
            else -> super.onBackPressed()
        }
        // Sent after whichever branch ran, including the one that finishes the activity.
        EventUtil.sendEvent(this, "radar_back")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = MainScreenBinding2.inflate(layoutInflater)

        setContentView(binding.root)

        mapRadar = RadarMapController(this, supportFragmentManager)
        setupViews()
        registerPermissionLauncher()

        // Only a lost connection triggers a response: if the helper flag is set, a dialog offers
        // to recreate the activity, otherwise a long snackbar is shown; a regained connection does
        // nothing here.
        internetStatus.observe(this) { isConnected ->
            if (!isConnected) {
                if (helper.firstLaunchConnectionDialog) {
                    ConnectionDialog.show(this, object : ConnectionDialog.Listener {
                        override fun onConfirm() {
                            recreate()
                        }
                    })
                } else {
                    Snackbar.make(binding.root, R.string.no_internet, Snackbar.LENGTH_LONG).show()
                }
            }
        }
    }
}
