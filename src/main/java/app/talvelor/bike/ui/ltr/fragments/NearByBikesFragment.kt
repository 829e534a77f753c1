/*
 * Fragment for the journey map's bottom sheet of nearby bikes, driven by the host activity's
 * journey view model. Observers registered once the view exists route lease, swap, nudge and zone
 * answers to handler objects. Zone answers feed updateList, which sorts a copy of the bikes and
 * posts a card update to the list. The parent map fragment steers the sheet through the public
 * setters and binders, which change visibility, markers, card text and the walking time. Each of
 * these touches the lateinit binding, so the view must exist before any of them is called.
 */
package app.talvelor.bike.ui.ltr.fragments

import app.talvelor.bike.models.ltrjouneyModel.MapElement
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.talvelor.bike.YuluConsumerApplication
import app.talvelor.bike.databinding.FragmentNearByBikesBinding
import app.talvelor.bike.lease.models.LeaseStatusResponse
import app.talvelor.bike.lease.models.LtrNudgeAndInfoModel
import app.talvelor.bike.models.appConfig.AppResourceConfig
import app.talvelor.bike.models.ltrjouneyModel.Bike
import app.talvelor.bike.models.ltrjouneyModel.LtrYMaxAndZoneResponseModel
import app.talvelor.bike.ui.ltr.builders.MapHelper
import app.talvelor.bike.ui.ltr.viewModels.LtrJourneyViewModel
import app.talvelor.bike.util.SecureSharedPreferences
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Bottom sheet content of the journey map: the rented bike's card (expiry, range, swap state) and
 * the list of bikes near the rider while none is attached.
 */
class NearByBikesFragment : Fragment() {

    /**
     * Set in onCreateView and never cleared; reading it before the view is created throws.
     */
    lateinit var binding: FragmentNearByBikesBinding

    // The journey view model of the host activity, shared with the journey map.
    val ltrJourneyViewModel: LtrJourneyViewModel by createViewModelLazy(
        LtrJourneyViewModel::class,
        NearByBikesFragmentSpecialInlinedActivityViewModelsDefaultClosure(this),
        NearByBikesFragmentSpecialInlinedActivityViewModelsDefaultClosure2(null, this),
        NearByBikesFragmentSpecialInlinedActivityViewModelsDefaultClosure3(this)
    )

    /**
     * viewModel, journeyViewModel and viewModel() are three more names for the same lazily
     * created, activity-scoped instance.
     */
    val viewModel: LtrJourneyViewModel
        get() = ltrJourneyViewModel

    val journeyViewModel: LtrJourneyViewModel
        get() = ltrJourneyViewModel

    fun viewModel(): LtrJourneyViewModel = ltrJourneyViewModel

    /**
     * Created in onViewCreated with the fragment's context and a null second argument.
     */
    var secureSharedPreferences: SecureSharedPreferences? = null
    var leaseStatusResponse: LeaseStatusResponse? = null
    var appResourceConfig: AppResourceConfig? = null
    /**
     * Backing field of zoneResponse. updateList writes it before checking for bikes, so it also
     * holds answers that have no bikes.
     */
    var yMaxAndZoneResponse: LtrYMaxAndZoneResponseModel? = null

    // The journey map's last zones and bikes answer.
    var zoneResponse: LtrYMaxAndZoneResponseModel?
        get() = yMaxAndZoneResponse
        set(value) {
            yMaxAndZoneResponse = value
        }
    /**
     * Null or empty when the last answer had no bikes, the sorted copy otherwise, and null again
     * after clearBikes.
     */
    var bikeList: List<Bike>? = null
    var nudgeAndInfo: LtrNudgeAndInfoModel? = null
    /**
     * Assigned from outside; setMapMarkersVisible does nothing while it is null.
     */
    var mapHelper: MapHelper? = null

    // Walking minutes to the selected bike or zone, from the directions of the journey map.
    var durationMinutes: Int = 0
        /**
         * Only setDuration writes it.
         */
        private set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentNearByBikesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        secureSharedPreferences = SecureSharedPreferences(requireContext(), null)
        appResourceConfig = YuluConsumerApplication.getInstance().appResourceConfig
        // Starts from the view model's current nudges; each value from nudgesLiveData replaces it.
        nudgeAndInfo = ltrJourneyViewModel.nudgeAndInfo
        // Horizontal layout, so the bike cards scroll sideways.
        binding.bikeRecyclerView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        // Every observer is tied to viewLifecycleOwner, so they stop with the view and are
        // registered again if the view is recreated.
        initObservers()
    }

    private fun initObservers() {
        val onLease = NearByBikesFragmentInitObserversClosure5(this)
        // A value that is not a LeaseStatusResponse reaches the handler as null.
        ltrJourneyViewModel.leaseStatusLiveData.observe(viewLifecycleOwner) { onLease(it as? LeaseStatusResponse) }
        val onBikeSwap = NearByBikesFragmentInitObserversClosure6(this)
        ltrJourneyViewModel.bikeSwapResponseLiveData.observe(viewLifecycleOwner) { onBikeSwap(it) }
        val onPaySwap = NearByBikesFragmentInitObserversClosure7(this)
        ltrJourneyViewModel.paySwapRequestLiveData.observe(viewLifecycleOwner) { onPaySwap(it) }
        val onFreeSwap = NearByBikesFragmentInitObserversClosure8(this)
        ltrJourneyViewModel.freeSwapResponseLiveData.observe(viewLifecycleOwner) { onFreeSwap(it) }
        ltrJourneyViewModel.nudgesLiveData.observe(viewLifecycleOwner) { nudge ->
            nudgeAndInfo = nudge
            // The listener is added before requestLayout, so the forced layout pass reaches it
            // after the new nudge is stored.
            binding.chipLayoutOne.addOnLayoutChangeListener(NearByBikesFragmentInitObserversInvokeSuspendInlinedDoOnLayoutClosure9x1x2(this))
            binding.chipLayoutOne.requestLayout()
        }
        ltrJourneyViewModel.zonesLiveData.observe(viewLifecycleOwner) { data ->
            (data as? LtrYMaxAndZoneResponseModel)?.let { updateList(it) }
        }
    }

    /** Shows the bikes of the answer nearest first; the first bike's card fills once laid out. */
    fun updateList(response: LtrYMaxAndZoneResponseModel) {
        // Stored first, so zoneResponse reflects the latest answer even when it has no bikes.
        yMaxAndZoneResponse = response
        val bikes = response.map_data?.bikes
        // A null or empty bike list shows the empty state, hides the list and leaves bikeList
        // holding that null or empty value.
        if (bikes == null || bikes.isEmpty()) {
            bikeList = bikes
            binding.emptyStateLayout.visibility = View.VISIBLE
            binding.bikeListLayout.visibility = View.GONE
            return
        }
        // Copying into a new ArrayList means the sort leaves the answer's own bike list in its
        // original order.
        val sorted = ArrayList(bikes)
        sorted.sortWith(NearByBikesFragmentUpdateListLambdaInlinedSortByClosure8x1<Bike>())
        bikeList = sorted
        binding.emptyStateLayout.visibility = View.GONE
        binding.bikeListLayout.visibility = View.VISIBLE
        // Posted to the list, so the card task runs after the current main-thread work, including
        // the layout queued by the visibility change. It receives the sorted bikes, the answer and
        // 1.
        binding.bikeRecyclerView.post(BikeCardUpdateTask(this, sorted, response, 1))
    }

    /** The journey map's binding of this sheet. */
    val nearByBinding: FragmentNearByBikesBinding
        get() = binding

    /** A new zones and bikes answer from the journey map fills the list. */
    fun bindZoneResponse(response: LtrYMaxAndZoneResponseModel) {
        updateList(response)
    }

    /** The nearest zone (or y-max) of the answer on the card: its title and distance. */
    fun bindBike(element: MapElement?) {
        // A null element leaves the card as it is.
        element ?: return
        binding.subtitleText.text = element.title
        // One decimal with the US locale, so the separator is always a dot; for example, 2.36
        // becomes "2.4 km". A null distance sets null text, which empties the view.
        binding.distanceText.text = element.distance?.let { String.format(java.util.Locale.US, "%.1f km", it) }
        binding.bikeListLayout.visibility = View.VISIBLE
    }

    /** The chosen bike's name and distance on the card. */
    fun bindSelectedBike(bike: Bike) {
        binding.subtitleText.text = bike.bikeName
        // Falls back to the bike name when no estimated distance is given.
        binding.distanceText.text = bike.estimatedDistance ?: bike.bikeName
        // a booked rental's rider takes the card's vehicle; once it is taken (live) the line takes it no more
        binding.subtitleText.setOnClickListener {
            // Identity check on the enum constant; in any other status the tap does nothing.
            if (ltrJourneyViewModel.userStatus === LtrJourneyViewModel.UserStatus.RESERVED) {
                (parentFragment as? LtrJourneyMapFragment)?.attachBikeToReservation(bike.bikeName.orEmpty())
            }
        }
    }

    fun showSelectedBike(bike: Bike) {
        bindSelectedBike(bike)
        binding.bikeListLayout.visibility = View.VISIBLE
        // The listener is added before requestLayout, so the forced pass runs it with the new card
        // content.
        binding.root.addOnLayoutChangeListener(NearByBikesFragmentShowVehicleDetailsInlinedDoOnLayoutClosure(this))
        binding.root.requestLayout()
    }

    /** Back to the plain card: the swap loaders and states hidden. */
    fun resetSwapViews() {
        binding.firstProgressBar.visibility = View.GONE
        binding.secondProgressBar.visibility = View.GONE
        binding.valueFour.visibility = View.VISIBLE
        binding.labelSix.visibility = View.VISIBLE
    }

    fun showRangeLoaders() {
        // Runs on the main dispatcher in the fragment's lifecycle scope, so it is cancelled when
        // the fragment is destroyed.
        lifecycleScope.launch(Dispatchers.Main, block = NearByBikesFragmentShowRangeLoadersClosure(this))
    }

    fun setSearchLayoutVisible(visible: Boolean) {
        binding.searchLayout.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setBikeListVisible(visible: Boolean) {
        binding.bikeRecyclerView.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setListVisible(visible: Boolean) {
        binding.bikeListLayout.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /** Hides or shows the bike and zone markers drawn by the journey map. */
    fun setMapMarkersVisible(visible: Boolean) {
        // Sets each marker's visibility; with no helper or no markers, nothing happens.
        mapHelper?.markers?.forEach { it.isVisible = visible }
    }

    fun setSheetExpanded(expanded: Boolean) {
        // The flag picks which layout listener is added; requestLayout then forces the pass that
        // runs it.
        binding.chipLayoutOne.addOnLayoutChangeListener(
            if (expanded) NearByBikesFragmentInitObserversInvokeSuspendInlinedDoOnLayoutClosure9x1x4(this)
            else NearByBikesFragmentInitObserversInvokeSuspendInlinedDoOnLayoutClosure9x1x3(this)
        )
        binding.chipLayoutOne.requestLayout()
    }

    fun setLoading(loading: Boolean) {
        // True shows the range loaders; false returns to the plain card through resetSwapViews.
        if (loading) showRangeLoaders() else resetSwapViews()
    }

    fun scrollToPosition(position: Int) {
        binding.bikeRecyclerView.scrollToPosition(position)
    }

    fun clearBikes() {
        bikeList = null
        // Dropping the adapter empties the list view, and bikeList goes null so later readers see
        // no bikes.
        binding.bikeRecyclerView.adapter = null
        binding.bikeListLayout.visibility = View.GONE
    }

    fun setDuration(minutes: Int) {
        durationMinutes = minutes
        // Posted to the main looper, so callers on any thread can use it. isAdded is checked when
        // the post runs because the fragment may be detached by then. For example, 45 shows as "45
        // min".
        Handler(Looper.getMainLooper()).post {
            if (isAdded) binding.valueFour.text = minutes.toString() + " min"
        }
    }

    companion object {
        @JvmField
        val companion: Companion = this
    }
}
