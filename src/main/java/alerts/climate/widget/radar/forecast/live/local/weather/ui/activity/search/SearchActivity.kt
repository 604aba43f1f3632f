/*
 * Drives a location search screen. Each change to the search field updates the clear, voice and
 * use-my-location buttons and asks SearchViewModel to search. An observer of locationsLiveData
 * switches between loading, error and result views. Voice results are written into the same field,
 * so they follow the typing path. Picking a result shows an interstitial, then either warns that
 * the location is already saved or inserts it and returns its id through SearchResultContract;
 * onCreate must inflate the binding before the setup methods, since they all read it.
 */
package alerts.climate.widget.radar.forecast.live.local.weather.ui.activity.search

import alerts.climate.widget.radar.forecast.live.local.weather.R
import alerts.climate.widget.radar.forecast.live.local.weather.basic.GeoActivity
import alerts.climate.widget.radar.forecast.live.local.weather.ui.dialog.ConnectionDialog
import alerts.climate.widget.radar.forecast.live.local.weather.utils.helper.NavigationHelper
import alerts.climate.widget.radar.forecast.live.local.weather.utils.voiceinput.VoiceInput
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.tordazo.supremo.supremo.base.SupremoAdFacade
import com.google.android.material.snackbar.Snackbar
import app.ui.binding.ComplexScreenBinding
import gate.AdGate
import kotlinx.coroutines.launch
import app.search.ui.LocationSearchAdapter
import org.koin.androidx.viewmodel.ext.android.viewModel
import resource.Resource

class SearchActivity : GeoActivity() {

    private lateinit var binding: ComplexScreenBinding
    private val viewModel: SearchViewModel by viewModel()
    private val voiceInput = VoiceInput(this)
    private val adGate by lazy { AdGate(this) }

    init {
        // A non-null result is set into the field, which fires the watcher from setupSearchInput
        // and so starts a search; null results are ignored.
        voiceInput.setOnResultCallback { result ->
            result?.let { binding.etSearch.setText(it) }
        }
    }

    /**
     * Clear and voice buttons are never shown together: for "" only voice shows, for "Paris" only
     * clear shows.
     */
    private fun updateButtonVisibility(text: String) {
        binding.btnClearSearch.visibility = if (text.isNotEmpty()) View.VISIBLE else View.GONE
        binding.btnVoiceInput.visibility = if (text.isEmpty()) View.VISIBLE else View.GONE
    }

    private fun observeLocationPermission() {
        // Only a false value acts: the first-launch flag picks a connection dialog whose confirm
        // retries the search with the current text, otherwise a long Snackbar on the container
        // view; true does nothing.
        internetStatus.observe(this, FunctionObserver { permission->
            if (!permission) {
                if (helper.firstLaunchConnectionDialog) {
                    ConnectionDialog.show(this, object : ConnectionDialog.Listener {
                        override fun onConfirm() {
                            viewModel.searchLocation(
                                this@SearchActivity,
                                binding.etSearch.text.toString()
                            )
                        }
                    })
                } else {
                    Snackbar.make(
                        getContainerView(),
                        R.string.unavailable_location_permission,
                        Snackbar.LENGTH_LONG
                    ).show()
                }
            }
        })
    }

    private fun setupSearchInput() {
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val text = s.toString()
                updateButtonVisibility(text)
                // Every edit, including clearing to empty, triggers a new search.
                viewModel.searchLocation(this@SearchActivity, text)

                // With the ad gate enabled the use-my-location button stays hidden; otherwise it
                // shows only for empty text.
                if (adGate.isEnabled) {
                    binding.btnUseMyLocation.visibility = View.GONE
                } else {
                    binding.btnUseMyLocation.visibility = if (text.isEmpty()) View.VISIBLE else View.GONE
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })
    }

    /**
     * These three state methods each leave exactly one of progress bar, list and error container
     * visible.
     */
    private fun showErrorState() {
        binding.pbLoading.visibility = View.GONE
        binding.rvLocations.visibility = View.GONE
        binding.containerError.visibility = View.VISIBLE
    }

    private fun showLoadingState() {
        binding.pbLoading.visibility = View.VISIBLE
        binding.rvLocations.visibility = View.GONE
        binding.containerError.visibility = View.GONE
    }

    private fun showResultsState() {
        binding.pbLoading.visibility = View.GONE
        binding.rvLocations.visibility = View.VISIBLE
        binding.containerError.visibility = View.GONE
    }

    private fun setupClickListeners() {
        binding.backButton.setOnClickListener { view ->
            SupremoAdFacade.showInter(this@SearchActivity, "Weather-2_inter_back_1670599976800") {
                this@SearchActivity.finish()
            }
        }

        binding.btnClearSearch.setOnClickListener { view ->
            binding.etSearch.setText("")
        }

        binding.btnVoiceInput.setOnClickListener { view ->
            SupremoAdFacade.onAvailabilityChanged(1)
            voiceInput.startListening()
        }

        binding.btnUseMyLocation.setOnClickListener { view ->
            NavigationHelper.openMainWithLocation(this@SearchActivity, 1L)
        }

        // Hides the button before any text change, since the watcher only updates it on edits.
        if (adGate.isEnabled) {
            binding.btnUseMyLocation.visibility = View.GONE
        }
    }

    private fun setupLocationsRecyclerView() {
        // Setup RecyclerView
        val adapter = LocationSearchAdapter()
        
        // Set up the click listener for the adapter
        adapter.setOnItemClickListener { locationModel ->
            SupremoAdFacade.showInter(this@SearchActivity, "Weather-2_Interstitial_1668177839804") {
                // This check and the insert run after the interstitial callback, not on the click
                // itself.
                if (viewModel.isLocationSaved(locationModel)) {
                    Toast.makeText(this, getString(R.string.location_exists), Toast.LENGTH_SHORT).show()
                } else {
                    // The insert runs in lifecycleScope, so setResult and finish happen only after
                    // it returns, and the work is cancelled if the activity is destroyed first.
                    lifecycleScope.launch {
                        val inserted = viewModel.insertAndGetLocationId(locationModel)
                        setResult(RESULT_OK, SearchResultContract.createResultIntent(inserted))
                        finish()
                    }
                }
            }
        }
        
        binding.rvLocations.layoutManager = LinearLayoutManager(this)
        binding.rvLocations.adapter = adapter

        // Error and Loading only switch views; Success also replaces the adapter's list with
        // resource.data.
        viewModel.locationsLiveData.observe(this, FunctionObserver { resource: Resource<List<SearchItem>> ->
            when (resource) {
                is Resource.Error -> showErrorState()
                is Resource.Loading -> showLoadingState()
                is Resource.Success -> {
                    showResultsState()
                    adapter.setLocations(resource.data)
                }
            }
        })

        // An empty query fills the list before the user types, after the observer is attached.
        viewModel.searchLocation(this, "")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ComplexScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Setup UI components
        observeLocationPermission()
        setupLocationsRecyclerView()
        setupSearchInput()
        setupClickListeners()
    }

    /**
     * Serves as the anchor view for the Snackbar in observeLocationPermission.
     */
    override fun getContainerView(): View {
        return binding.root
    }
}
