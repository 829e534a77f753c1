/*
 * Runs one of two steps for RideHistoryFragment, chosen by the index: index 0 stops the loading
 * shimmer, and any other index sets up the screen. The setup step sets the toolbar title, starts
 * the shimmer and asks the view model to fetch ride history. It then wires the RecyclerView with a
 * vertical layout manager, an adapter over the fragment's rides list and a scroll listener. The
 * fragment's layoutManager and adapter fields are written here, so they are only set once this
 * setup step has run.
 */
package app.talvelor.bike.ui.ridehistory;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.talvelor.bike.R;
import app.talvelor.bike.ui.ridehistory.adapters.RideHistoryAdapter;
import app.talvelor.bike.ui.ridehistory.viewmodel.RideHistoryViewModel;

import java.util.HashMap;

public final /* synthetic */ class RideHistoryViewSetup implements Runnable {
    public final /* synthetic */ int index;
    public final /* synthetic */ RideHistoryFragment fragment;

    public /* synthetic */ RideHistoryViewSetup(RideHistoryFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        int runIndex = index;
        RideHistoryFragment rideHistoryFragment = fragment;
        switch (runIndex) {
            case 0:
                // The error observer's posted step: the loading shimmer stops.
                rideHistoryFragment.binding.shimmerViewContainer.stopShimmer();
                return;
            default:
                rideHistoryFragment.binding.toolbar.title.setText(rideHistoryFragment.getString(R.string.ride_history));
                rideHistoryFragment.binding.shimmerViewContainer.startShimmer();
                // The fetch request carries a single entry, key "skip", holding the fragment's
                // current skip value as an Integer; for example, skip 0 sends {skip=0}.
                RideHistoryViewModel viewModel = (RideHistoryViewModel) rideHistoryFragment.viewModel;
                int skip = rideHistoryFragment.skip;
                HashMap hashMap = new HashMap();
                hashMap.put("skip", Integer.valueOf(skip));
                viewModel.fetchRideHistory(hashMap);
                // A new LinearLayoutManager is already VERTICAL, and setOrientation repeats it.
                rideHistoryFragment.layoutManager = new LinearLayoutManager(rideHistoryFragment.requireContext());
                LinearLayoutManager linearLayoutManager = rideHistoryFragment.layoutManager;
                LinearLayoutManager linearLayoutManager2 = null;
                linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                RecyclerView recyclerView = rideHistoryFragment.binding.rvRideHistory;
                LinearLayoutManager linearLayoutManager3 = rideHistoryFragment.layoutManager;
                recyclerView.setLayoutManager(linearLayoutManager3);
                // The adapter gets the fragment's own rides list and the fragment itself as its
                // row-click callback, so the rows show whatever that list holds.
                RideHistoryAdapter rideHistoryAdapter = new RideHistoryAdapter(rideHistoryFragment.rides, rideHistoryFragment);
                rideHistoryFragment.adapter = rideHistoryAdapter;
                rideHistoryFragment.binding.rvRideHistory.setAdapter(rideHistoryAdapter);
                RecyclerView recyclerView2 = rideHistoryFragment.binding.rvRideHistory;
                LinearLayoutManager linearLayoutManager4 = rideHistoryFragment.layoutManager;
                if (linearLayoutManager4 != null) {
                    linearLayoutManager2 = linearLayoutManager4;
                }
                // The scroll listener receives the same layout manager that was just set on the
                // RecyclerView.
                recyclerView2.addOnScrollListener(new RideHistoryFragmentInitViewsClosure1x1(rideHistoryFragment, linearLayoutManager2));
                return;
        }
    }
}
