/*
 * Shows the user's past rides as a paged list. The posted block in initViews sets up the list over
 * the shared rides list, starts the shimmer placeholder and asks the view model for the first
 * page. initObservers appends each page that arrives to rides, stores the next skip offset and
 * switches between the list and the empty-state text. The scroll listener reads skip to request
 * later pages. A tapped row opens that ride's details fragment with its id, journey type and bike
 * category.
 */
package app.talvelor.bike.ui.ridehistory

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.talvelor.bike.appConstants.FragmentConstants
import app.talvelor.bike.base.KotlinBaseOperationFragmentViewModel
import app.talvelor.bike.databinding.FragmentRideHistoryBinding
import app.talvelor.bike.models.pastRide.PastRideDataV2
import app.talvelor.bike.ui.dashboard.ActionsActivity
import app.talvelor.bike.ui.ridehistory.adapters.RideHistoryAdapter
import app.talvelor.bike.ui.ridehistory.callbacks.RideHistoryItemClick
import app.talvelor.bike.ui.ridehistory.viewmodel.RideHistoryViewModel

class RideHistoryFragment : KotlinBaseOperationFragmentViewModel<RideHistoryViewModel?>(RideHistoryViewModel::class.java), RideHistoryItemClick {
    lateinit var binding: FragmentRideHistoryBinding
    lateinit var adapter: RideHistoryAdapter
    lateinit var layoutManager: LinearLayoutManager
    /**
     * Offset for the next page, copied from each response; the scroll listener sends it as the
     * skip parameter and stops asking once it is -1.
     */
    @JvmField
    var skip = 0
    /**
     * Every page is appended here rather than replacing earlier ones; the adapter is built over
     * this list and notified after each append.
     */
    @JvmField
    val rides: ArrayList<PastRideDataV2> = ArrayList()
    var lastRefreshTime: Long = 0

    override fun initObservers() {
        viewModel!!.pastRides.observe(this, Observer { v ->
            Handler(Looper.getMainLooper()).post {
                binding.shimmerViewContainer.stopShimmer()
                binding.shimmerViewContainer.visibility = View.GONE
                skip = v.skip
                val data = v.data
                // With null data only the shimmer is hidden and skip updated; the list and empty
                // text keep their visibility.
                if (data != null) {
                    rides.addAll(data)
                    // Checked after appending, so the empty state shows only when no page so far
                    // held a ride: a first page of 0 rides shows tvNoRides, while an empty page
                    // after 10 rides keeps the list.
                    if (!rides.isEmpty()) {
                        binding.tvNoRides.visibility = View.GONE
                        binding.rvRideHistory.visibility = View.VISIBLE
                        adapter.notifyDataSetChanged()
                    } else {
                        binding.rvRideHistory.visibility = View.GONE
                        binding.tvNoRides.visibility = View.VISIBLE
                        binding.tvNoRides.setOnClickListener(View.OnClickListener { _: View? ->
                            binding.tvNoRides.visibility = View.GONE
                            // Requests again with an empty parameter map, as the initial load in
                            // initViews does.
                            viewModel!!.fetchRideHistory(HashMap())
                        })
                    }
                }
            }
        })
        // On error only the shimmer animation stops; the container's visibility and the list's are
        // left as they are.
        viewModel!!.errorLiveData.observe(this, Observer { _ ->
            Handler(Looper.getMainLooper()).post { binding.shimmerViewContainer.stopShimmer() }
        })
    }

    override fun initViews() {
        logEventSafe("RIDE-HISTORY-HOMESCREEN")
        Handler(Looper.getMainLooper()).post {
            layoutManager = LinearLayoutManager(requireContext())
            binding.rvRideHistory.layoutManager = layoutManager
            // The list's adapter over the fragment's own rides (as RideHistoryViewSetup builds it);
            // the observer notifies it when a page arrives.
            adapter = RideHistoryAdapter(rides, this)
            binding.rvRideHistory.adapter = adapter
            // Loads the next page of rides when the list is scrolled to its end
            binding.rvRideHistory.addOnScrollListener(RideHistoryFragmentInitViewsClosure1x1(this, layoutManager))
            // Hidden until a page arrives; the shimmer stands in meanwhile.
            binding.rvRideHistory.visibility = View.GONE
            viewModel!!.fetchRideHistory(HashMap())
            binding.shimmerViewContainer.visibility = View.VISIBLE
            binding.shimmerViewContainer.startShimmer()
        }
    }

    override fun initListeners() {
        binding.toolbar.backImage.setOnClickListener(View.OnClickListener { _: View? ->
            activity!!.onBackPressed()
        })
    }

    /**
     * A tapped row opens its ride's details (the same arguments the transaction lists pass).
     */
    override fun onRideClicked(position: Int) {
        // position indexes rides directly, so it must come from the adapter built over this same
        // list.
        val ride = rides[position]
        val rideDetailsFragment = RideDetailsFragment()
        rideDetailsFragment.arguments = Bundle().apply {
            putString("id", ride.id.toString())
            putString("journeyType", ride.journeyType)
            putInt("bikeCategory", ride.bikeCategory)
        }
        (activity as ActionsActivity).loadFragment(rideDetailsFragment, FragmentConstants.rideDetailsFragmentName)
    }

    override fun getLayoutResId(): Int {
        // No layout id is given; the view comes from createView's binding.
        return 0
    }

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        // binding is lateinit, so any use of it before this line runs throws.
        binding = FragmentRideHistoryBinding.inflate(inflater, container, false)
        return binding.root
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
