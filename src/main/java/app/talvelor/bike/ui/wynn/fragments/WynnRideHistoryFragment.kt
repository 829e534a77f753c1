/*
 * Shows a paged list of ride journeys for the active reservation, along with a total distance card
 * and a last-sync label. initViews connects the RecyclerView to one long-lived adapter and starts
 * the first fetch. The endless-scroll listener asks for later pages once canLoadMore is true.
 * fetchPageDataOnline sends the current skip offset, adds each returned page to the adapter and
 * stores the next skip from the response. Network events from EventBus, received only between
 * onStart and onStop, clear the list and reset skip, and going online also refetches.
 */
package app.talvelor.bike.ui.wynn.fragments

import app.talvelor.bike.util.setSafeOnClickListener
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import app.talvelor.bike.R
import app.talvelor.bike.base.KotlinBaseFragmentBindingViewModel
import app.talvelor.bike.base.OnItemClickListener
import app.talvelor.bike.customView.EndlessRecyclerOnScrollListener
import app.talvelor.bike.databinding.FragmentWynnRideHistoryBinding
import app.talvelor.bike.dialogs.bottomsheetDialogs.BottomSheetType
import app.talvelor.bike.dialogs.bottomsheetDialogs.GeneralBottomSheetDialog
import app.talvelor.bike.models.WynnJourney
import app.talvelor.bike.models.requestObjects.PaginationRequest
import app.talvelor.bike.ui.internetService.InternetConnectivityManager
import app.talvelor.bike.ui.internetService.InternetStateChange
import app.talvelor.bike.ui.wynn.adapters.RideHistoryAdapter
import app.talvelor.bike.ui.wynn.viewmodels.WynnViewModel
import app.talvelor.bike.util.LocalStorage
import app.talvelor.bike.util.Util
import kotlinx.coroutines.launch
import kotlin.math.roundToInt
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class WynnRideHistoryFragment :
    KotlinBaseFragmentBindingViewModel<WynnViewModel, FragmentWynnRideHistoryBinding>(WynnViewModel::class.java) {

    private var binding: FragmentWynnRideHistoryBinding? = null
    /**
     * The paging offset sent with each request. It is replaced by the skip value in each response,
     * so the response decides the next offset.
     */
    private var skip = INITIAL_SKIP
    /**
     * A single adapter instance lasts as long as the fragment, so its journeys list keeps adding
     * pages across fetches until a network event clears it.
     */
    private val adapter = RideHistoryAdapter(ArrayList())
    /**
     * Read by the scroll listener, and true only after a response whose skip is not -1.
     */
    var canLoadMore = false

    companion object {
        private const val INITIAL_SKIP = 0
    }

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentWynnRideHistoryBinding {
        return FragmentWynnRideHistoryBinding::inflate
    }

    override fun setBinding(binding: ViewBinding) {
        // The cast expects the binding built from getBindingInflater; any other ViewBinding type
        // would throw ClassCastException.
        this.binding = binding as FragmentWynnRideHistoryBinding
    }

    override fun initObservers() {}

    override fun initViews() {
        binding?.toolbar?.titleText?.text = getString(R.string.ride_history)
        val layoutManager = LinearLayoutManager(requireContext())
        binding?.rvRideHistory?.layoutManager = layoutManager
        binding?.rvRideHistory?.adapter = adapter
        adapter.itemClickListener = object : OnItemClickListener<WynnJourney> {
            override fun onItemClick(item: Parcelable?) {
                // The listener receives a Parcelable, so a row item that is not a WynnJourney
                // would throw here.
                item as WynnJourney
                val bottomSheet =
                    GeneralBottomSheetDialog(requireContext(), BottomSheetType.WYNN_GHOST_JOURNEY_ALERT,
                        object : GeneralBottomSheetDialog.Listener {
                            override fun onActionClicked(
                                sheet: GeneralBottomSheetDialog,
                                type: BottomSheetType
                            ) {
                                // The sheet closes when its action is tapped, so the title and
                                // button text set below stay visible until then.
                                sheet.dismiss()
                            }

                            override fun onShown(sheet: GeneralBottomSheetDialog) {
                            }

                            override fun onCancelled() {}

                            override fun onSecondaryClicked() {
                            }

                            override fun onTertiaryClicked() {
                            }

                            override fun onExtraAction() {
                            }

                            override fun onDismissed() {
                            }
                        })
                // Configuration runs before the popup text is written and before show. The title
                // and button text are overwritten only when the journey has pop_action_data, and
                // otherwise the sheet keeps its existing text.
                bottomSheet.configure()
                item.pop_action_data?.let { popupModel ->
                    bottomSheet.wynnGhostJourneyAlertBinding.titleText.text = popupModel.title
                    bottomSheet.wynnGhostJourneyAlertBinding.okButton.text =
                        popupModel.ctaTwoText
                }
                bottomSheet.show()
            }
        }
        // This is assigned on the class rather than on the listener instance, so the value is
        // shared by every EndlessRecyclerOnScrollListener.
        EndlessRecyclerOnScrollListener.visibleThreshold = 3
        InternetConnectivityManager.registerNetworkCallback()
        binding?.rvRideHistory?.addOnScrollListener(object :
            EndlessRecyclerOnScrollListener(layoutManager) {
            override fun onLoadMore() {

                // canLoadMore starts false and is set once a page arrives with more to follow, so
                // scrolling to the end before that returns early.
                if (!canLoadMore) {
                    return
                }
                // Unlike the first fetch below, later pages are requested only when
                // Util.isNetworkAvailable reports a connection.
                lifecycleScope.launch {
                    if (Util.isNetworkAvailable(requireContext())) {
                        fetchPageDataOnline()
                    }
                }
            }
        })
        lifecycleScope.launch {
            fetchPageDataOnline()
        }
    }

    /**
     * Collects the view model's flow for the page at the current skip, and each emission updates
     * the distance, empty state, paging state and list. Example: the first call sends skip 0. If
     * the response carries skip 20, canLoadMore becomes true and the next scroll to the end sends
     * 20. A response with skip -1 leaves canLoadMore false, and later calls stop at the guard.
     */
    internal fun fetchPageDataOnline() {
        lifecycleScope.launch {
            // -1 means there are no further pages
            if (skip == -1) {
                return@launch
            }
            skip?.let { skipValue ->
                val paginationRequest = PaginationRequest()
                paginationRequest.reservationID =
                    LocalStorage.getInstance(requireContext()).activeReservation?.reservationDetails?.reservationID
                paginationRequest.skip = skipValue
                viewModel.getWynnJourneys(paginationRequest).collect { journeyData ->
                    binding?.tvDistance?.text = journeyData?.odoReading?.roundToInt().toString()
                    binding?.progressBar?.visibility = View.GONE

                    // The empty state looks at both the new page and the rows already shown, so an
                    // empty final page after earlier results keeps the list and distance card
                    // visible.
                    val journeyNotEmpty = journeyData?.data?.isNotEmpty() == true
                    val adapterNotEmpty = adapter.journeys.isNotEmpty()
                    if (journeyNotEmpty || adapterNotEmpty) {
                        binding?.tvNoRides?.visibility = View.GONE
                        binding?.clTotalDistanceCard?.visibility = View.VISIBLE
                    } else {
                        binding?.tvNoRides?.visibility = View.VISIBLE
                        binding?.clTotalDistanceCard?.visibility = View.GONE
                    }
                    // A null response or a missing skip falls back to 0, so canLoadMore becomes
                    // true and the next load requests offset 0.
                    skip = journeyData?.skip ?: 0
                    canLoadMore = skip != -1
                    journeyData?.data?.let {
                        adapter.journeys.addAll(it)
                        // The whole list is redrawn after appending, because the adapter is not
                        // told which range was inserted.
                        adapter.notifyDataSetChanged()
                    }
                    binding?.tvLastUpdated?.visibility =
                        if (journeyData?.lastSyncText.isNullOrBlank()) {
                            View.GONE
                        } else {
                            View.VISIBLE
                        }
                    binding?.tvLastUpdated?.text = journeyData?.lastSyncText ?: ""
                }
            }
        }
    }

    override fun setClickListeners() {
        binding?.toolbar?.backImage?.setSafeOnClickListener {
            requireActivity().onBackPressed()
        }
        binding?.ibHelp?.setSafeOnClickListener {
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    fun onNetworkStateChange(event: InternetStateChange) {
        // Clears this event from EventBus's sticky store so it is not handed again to later sticky
        // subscribers.
        EventBus.getDefault().removeStickyEvent(event)
        // Only the exact strings "Online" and "Offline" are acted on, and any other state is
        // ignored.
        when (event.state) {
            "Online" -> {
                // Going online resets paging to the first page and drops shown rows so the list is
                // refetched from the start.
                skip = 0;
                adapter.journeys.clear()
                adapter.notifyDataSetChanged()
                fetchPageDataOnline()
            }

            "Offline" -> {
                // Offline resets paging and clears rows the same way but fetches nothing, so the
                // list stays empty until an Online event arrives.
                skip = 0;
                adapter.journeys.clear()
                adapter.notifyDataSetChanged()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Registering here and unregistering in onStop ties the subscription to the started state,
        // so network events sent while the fragment is stopped are not delivered to it.
        EventBus.getDefault().register(this@WynnRideHistoryFragment)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this@WynnRideHistoryFragment)
    }
}
