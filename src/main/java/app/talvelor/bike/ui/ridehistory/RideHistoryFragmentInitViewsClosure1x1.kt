/*
 * Pages the ride history: when the endless scroll listener reports the list's end, it asks the
 * fragment's view model for rides from the fragment's current skip offset.
 */
package app.talvelor.bike.ui.ridehistory

import androidx.recyclerview.widget.LinearLayoutManager
import app.talvelor.bike.customView.EndlessRecyclerOnScrollListener

class RideHistoryFragmentInitViewsClosure1x1(val fragment: RideHistoryFragment, layoutManager: LinearLayoutManager)
    : EndlessRecyclerOnScrollListener(layoutManager) {
    override fun onLoadMore() {
        // A skip of -1 means there are no more rides to load
        if (fragment.skip != -1) {
            val parameters = HashMap<String, Int>()
            parameters["skip"] = fragment.skip
            fragment.viewModel!!.fetchRideHistory(parameters)
        }
    }
}
