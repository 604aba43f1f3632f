/*
 * Hosts the location list fragment, shown read-only, in a coordinator layout and opens the main
 * screen for whichever location the user picks. The same fragment instance is committed in
 * onCreate and again when the user confirms the first offline dialog; later outages only show a
 * snackbar. Back always finishes with result code 10, and a successful result for request code 1
 * makes the fragment show its navigation ad.
 */
package alerts.climate.widget.radar.forecast.live.local.weather.ui.activity

import alerts.climate.widget.radar.forecast.live.local.weather.R
import alerts.climate.widget.radar.forecast.live.local.weather.basic.GeoActivity
import alerts.climate.widget.radar.forecast.live.local.weather.ui.dialog.ConnectionDialog
import alerts.climate.widget.radar.forecast.live.local.weather.ui.fragment.LocationManageFragment
import alerts.climate.widget.radar.forecast.live.local.weather.utils.sendEvent
import alerts.climate.widget.radar.forecast.live.local.weather.utils.helper.NavigationHelper
import alerts.climate.widget.radar.forecast.live.local.weather.weather.model.LocationModel

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.FragmentTransaction

import com.google.android.material.snackbar.Snackbar

class ManageActivity : GeoActivity() {

    /**
     * Set in onCreate after setContentView; getContainerView asserts it is non-null, so it must
     * not be called earlier.
     */
    private var coordinatorLayout: CoordinatorLayout? = null

    /**
     * One instance per onCreate, reused by the dialog confirm and onActivityResult.
     */
    private lateinit var manageFragment: LocationManageFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_control_panel)

        coordinatorLayout = findViewById(R.id.fragment_container)

        manageFragment = LocationManageFragment()
        manageFragment.setEditMode(false)
        manageFragment.setScrollOffsets(1, 2)
        manageFragment.setLocationListener(object : LocationManageFragment.OnLocationListChangedListener {
            override fun onLocationSelected(model: LocationModel?) {
                // A null model passes a null uid through to the main screen.
                NavigationHelper.openMainWithLocation(this@ManageActivity, model?.uid)
            }
        })

        // replace removes any fragment already in the container before adding this one.
        supportFragmentManager
            .beginTransaction()
            .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
            .replace(R.id.fragment_container, manageFragment)
            .commit()

        internetStatus.observe(this) { isConnected ->
            if (!isConnected) {
                if (helper.firstLaunchConnectionDialog) {
                    ConnectionDialog.show(this, object : ConnectionDialog.Listener {
                        override fun onConfirm() {
                            // Confirming commits the same fragment instance again instead of
                            // recreating the activity.
                            supportFragmentManager
                                .beginTransaction()
                                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                                .replace(R.id.fragment_container, manageFragment)
                                .commit()
                        }
                    })
                } else {
                    Snackbar.make(getContainerView(), R.string.no_connection, Snackbar.LENGTH_LONG)
                        .show()
                }
            }
        }
    }

    override fun getContainerView(): View {
        return coordinatorLayout!!
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Only request code 1 with RESULT_OK does anything; other codes and results are
            // ignored.
            1 -> if (resultCode == RESULT_OK) {
                manageFragment.showNavigationAd()
            }
        }
    }

    override fun onBackPressed() {
        sendEvent("locations_back")
        // The caller always gets code 10 with an empty intent. finish closes the screen without
        // calling super.onBackPressed.
        setResult(10, Intent())
        finish()
    }

    @SuppressLint("MissingSuperCall")
    override fun onSaveInstanceState(outState: Bundle) {
    }

    companion object

}
