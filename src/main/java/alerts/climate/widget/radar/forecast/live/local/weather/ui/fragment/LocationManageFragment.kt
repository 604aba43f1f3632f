/*
 * Shows the user's saved locations in a list, with search, delete, drag-to-reorder, selection, a
 * premium button and ad placements. Locations come from the view model's liveLocations into the
 * adapter, which also decides whether the list or the empty layout is visible. Drag reordering is
 * handled by the nested ItemMoveCallback: it reorders rows in the adapter while the drag lasts,
 * then writes the adapter's whole list back through the view model once the row is released.
 * Deletion goes straight to the DAO, and choosing a row is passed to the host's listener, which
 * must be set before the user long-presses a row.
 */
package alerts.climate.widget.radar.forecast.live.local.weather.ui.fragment

import app.location.ui.LocationAdapter
import alerts.climate.widget.radar.forecast.live.local.weather.AdHelper
import alerts.climate.widget.radar.forecast.live.local.weather.BaseFragment
import alerts.climate.widget.radar.forecast.live.local.weather.R
import alerts.climate.widget.radar.forecast.live.local.weather.basic.GeoActivity
import alerts.climate.widget.radar.forecast.live.local.weather.ui.activity.search.SearchResultContract
import alerts.climate.widget.radar.forecast.live.local.weather.ui.dialog.SaleDialog
import alerts.climate.widget.radar.forecast.live.local.weather.ui.view.layoutmanager.CenterLayoutManager
import alerts.climate.widget.radar.forecast.live.local.weather.utils.EventUtil
import alerts.climate.widget.radar.forecast.live.local.weather.utils.PayWallEnum
import alerts.climate.widget.radar.forecast.live.local.weather.utils.PrefsUtils
import alerts.climate.widget.radar.forecast.live.local.weather.utils.ToastUtils
import alerts.climate.widget.radar.forecast.live.local.weather.utils.helper.NavigationHelper
import alerts.climate.widget.radar.forecast.live.local.weather.weather.model.LocationModel
import com.tordazo.supremo.supremo.base.SupremoAdFacade
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import app.ui.binding.ItemCardBinding

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder

import kotlinx.coroutines.launch

import org.koin.androidx.viewmodel.ext.android.viewModel

class LocationManageFragment : BaseFragment() {

    /**
     * Assigned in onCreateView; using it before then throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: ItemCardBinding
    private val viewModel: LocationManageViewModel by viewModel()
    private val locationAdapter by lazy { LocationAdapter() }
    /**
     * Lazy, so it is built on first use in observeLocations; the callback keeps a reference to
     * this fragment so it can reach the adapter, view model and lifecycleScope.
     */
    private val itemTouchHelper by lazy { ItemTouchHelper(ItemMoveCallback(this)) }
    private var editMode: Boolean = false
    /**
     * Read only in onItemLongClick, so setLocationListener must run before any long press or
     * Kotlin throws UninitializedPropertyAccessException.
     */
    private lateinit var locationListChangedListener: OnLocationListChangedListener
    private var scrollX: Int = 0
    private var scrollY: Int = 0

    /**
     * Registered as a field initializer, before the fragment is created, as the Activity Result
     * API needs. A null uid returns at once without navigating; any other uid opens the main
     * screen for that location.
     */
    private val searchLauncher =
        registerForActivityResult(SearchResultContract()) { uid ->
            if (uid == null) return@registerForActivityResult
            NavigationHelper.openMainWithLocation(requireActivity(), uid)
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The non-null assertion means this fragment must be inflated into a container view; a
        // null container throws NullPointerException.
        binding = ItemCardBinding.inflate(inflater, container!!, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    private fun setupViews() {
        SupremoAdFacade.showBannerDefault(requireActivity(), binding.container, "Weather-2_Banner_1668084054985")
        // A result code of 0 equals Activity.RESULT_CANCELED, so the sale dialog is considered
        // only when the paywall closes as cancelled, and then only if the preferences allow it.
        binding.premiumButton.setResultLauncher(registerForActivityResult(StartActivityForResult()) {
            if (it.resultCode == 0) {
                if (PrefsUtils(requireContext()).shouldShowSaleDialog()) {
                    SaleDialog(requireActivity()).show()
                }
            }
        })
        binding.premiumButton.setEvent("locations_prem")
        binding.premiumButton.setUpClick(PayWallEnum.SWITCHER_LOCATION)
        binding.badge.setOnClickListener {
            EventUtil.sendEvent(requireContext(), "locations_back_icon")
            SupremoAdFacade.showInter(
                requireActivity(),
                "Weather-2_inter_back_1670599976800"
            ) {

                // Runs inside the interstitial callback, so the result code 10 and the empty
                // Intent are set and the activity finishes only after the ad step completes.
                requireActivity().setResult(10, Intent())
                requireActivity().finish()
            }


        }
        binding.actionButton.setOnClickListener {
            searchLauncher.launch(null)
        }
        binding.card.setOnClickListener {
            EventUtil.sendEvent(requireContext(), "locations_field")
            searchLauncher.launch(null)
        }
        binding.card.transitionName = getString(R.string.search)

        observeLocations()
    }

    private fun observeLocations() {
        // Bound to viewLifecycleOwner, so delivery stops when the view is destroyed. Each new list
        // replaces the adapter contents and shows exactly one view: an empty list shows
        // contentLayout and hides recyclerView.
        viewModel.liveLocations.observe(viewLifecycleOwner, Observer { locations ->
            locationAdapter.setLocations(locations)
            binding.recyclerView.isVisible = !locationAdapter.isEmpty()
            binding.contentLayout.isVisible = locationAdapter.isEmpty()
        })
        itemTouchHelper.attachToRecyclerView(binding.recyclerView)
        locationAdapter.setOnLocationClickListener(object : LocationAdapter.OnLocationClickListener {
            override fun onItemClick(view: View, model: LocationModel, position: Int) {
                EventUtil.sendEvent(requireContext(), "locations_delete_location")
                // The adapter is not changed here; the row disappears from the screen only when
                // liveLocations emits an updated list.
                getDatabase().getWeatherDao().deleteLocation(model)
                // The cast throws ClassCastException if the hosting activity is not a GeoActivity;
                // showNavigationAd relies on the same cast.
                ToastUtils.showToast(
                    requireActivity() as GeoActivity,
                    requireActivity().getString(R.string.text_location_removed)
                )
            }

            override fun onItemLongClick(view: View, model: LocationModel, position: Int) {
                // Position 0 only adds an extra analytics event; every position then goes through
                // the interstitial before the listener receives the model.
                if (position == 0) {
                    EventUtil.sendEvent(requireContext(), "locations_1st_location")
                }

                AdHelper.showInterstitial(requireActivity()) {
                    locationListChangedListener.onLocationSelected(model)
                }
            }
        })
        binding.recyclerView.layoutManager = CenterLayoutManager(requireContext())
        binding.recyclerView.adapter = locationAdapter
    }

    /**
     * Drag directions are UP and DOWN and swipe directions are 0, so rows can be reordered
     * vertically but no swipe gesture starts.
     */
    private class ItemMoveCallback(private val fragment: LocationManageFragment) :
        ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0) {
        private var selectedPosition: Int? = null

        // The first location stays pinned and cannot be dragged
        override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: ViewHolder): Int {
            return when {
                // makeFlag with zero directions returns 0, so the first row can neither be dragged
                // nor swiped.
                viewHolder.bindingAdapterPosition == 0 -> makeFlag(ItemTouchHelper.ACTION_STATE_IDLE, 0)
                else -> super.getMovementFlags(recyclerView, viewHolder)
            }
        }

        override fun onMove(recyclerView: RecyclerView, viewHolder: ViewHolder, target: ViewHolder): Boolean {
            val from: Int = viewHolder.bindingAdapterPosition
            val to: Int = target.bindingAdapterPosition
            // A target at position 0 is refused before the adapter is touched, so no row can be
            // dropped into that slot and the list order stays as it was.
            if (to == 0) return false
            // The last accepted target is kept so clearView can compare it with the position captured
            // when the drag began and skip an unneeded save.
            targetPosition = to

            (recyclerView.adapter as? LocationAdapter)?.apply { moveLocation(from, to) }

            return true
        }

        private var targetPosition: Int = 0

        override fun clearView(recyclerView: RecyclerView, viewHolder: ViewHolder) {
            super.clearView(recyclerView, viewHolder)
            // Undoes the half transparency set in onSelectedChanged when the drag began.
            viewHolder.itemView.alpha = 1.0f

            // Nothing to save when the item was dropped where it was picked up
            selectedPosition?.let {
                // Example: a row picked up at 2, moved to 3 and then back to 2 leaves
                // targetPosition at 2, so no save happens; moving it on to 4 instead leaves
                // targetPosition at 4, and the new order is saved.
                if (it == targetPosition) return
            }

            // Runs in the fragment's lifecycleScope, so it is cancelled if the fragment is
            // destroyed. It takes the adapter's current order, already updated by every onMove,
            // and passes the whole list to rewriteLocations.
            fragment.lifecycleScope.launch {
                val list = fragment.locationAdapter.getLocations()
                fragment.viewModel.rewriteLocations(list)
            }
        }

        override fun onSwiped(viewHolder: ViewHolder, direction: Int) {

        }

        override fun onSelectedChanged(viewHolder: ViewHolder?, actionState: Int) {
            super.onSelectedChanged(viewHolder, actionState)
            if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
                // Set only when a drag starts; release arrives as ACTION_STATE_IDLE, which leaves
                // this value in place so clearView can compare it with targetPosition.
                selectedPosition = viewHolder?.bindingAdapterPosition
                viewHolder?.itemView?.alpha = 0.5f
            }
        }
    }

    interface OnLocationListChangedListener {
        fun onLocationSelected(locationModel: LocationModel?)
    }

    /**
     * Called by the host; the toast is shown from the interstitial callback, so it appears only
     * after the ad step completes.
     */
    fun showNavigationAd() {
        SupremoAdFacade.showInter(
            requireActivity(),
            "Weather-2_inter_naviagation_1670599997742"
        ) {
            ToastUtils.showToast(requireActivity() as GeoActivity, getString(R.string.location_removed_from_list))
        }
    }

    fun setEditMode(value: Boolean) {
        this.editMode = value
    }

    fun setLocationListener(locationListChangedListener: OnLocationListChangedListener) {
        this.locationListChangedListener = locationListChangedListener
    }

    fun setScrollOffsets(scrollXValue: Int, scrollYValue: Int) {
        this.scrollX = scrollXValue
        this.scrollY = scrollYValue
    }
}
