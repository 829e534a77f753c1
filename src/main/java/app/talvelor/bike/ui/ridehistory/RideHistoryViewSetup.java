package app.talvelor.bike.ui.ridehistory;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.talvelor.bike.R;
import app.talvelor.bike.databinding.FragmentRideHistoryBinding;
import app.talvelor.bike.ui.ridehistory.adapters.RideHistoryAdapter;
import app.talvelor.bike.ui.ridehistory.viewmodel.RideHistoryViewModel;

import java.util.HashMap;

/**
 * Runnable shared by two setup tasks; index 0 runs the observer lambda, any other index builds the
 * list and starts the first fetch.
 */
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
                FragmentRideHistoryBinding fragmentRideHistoryBinding = rideHistoryFragment.binding;
                if (fragmentRideHistoryBinding == null) {
                    fragmentRideHistoryBinding = null;
                }
                // If binding is null, the null check leaves it null and this line throws
                // NullPointerException.
                fragmentRideHistoryBinding.toolbar.title.setText(rideHistoryFragment.getString(R.string.ride_history));
                FragmentRideHistoryBinding fragmentRideHistoryBinding3 = rideHistoryFragment.binding;
                if (fragmentRideHistoryBinding3 == null) {
                    fragmentRideHistoryBinding3 = null;
                }
                // Shimmer runs as a loading placeholder until the fetched data arrives.
                fragmentRideHistoryBinding3.shimmerViewContainer.startShimmer();
                RideHistoryViewModel viewModel = (RideHistoryViewModel) rideHistoryFragment.viewModel;
                // The first page is requested with the fragment's current skip offset as the only
                // parameter.
                int skip = rideHistoryFragment.skip;
                HashMap hashMap = new HashMap();
                hashMap.put("skip", Integer.valueOf(skip));
                viewModel.fetchRideHistory(hashMap);
                // The value 1 is LinearLayoutManager.VERTICAL, and setOrientation repeats it.
                rideHistoryFragment.layoutManager = new LinearLayoutManager(rideHistoryFragment.requireContext());
                LinearLayoutManager linearLayoutManager = rideHistoryFragment.layoutManager;
                LinearLayoutManager linearLayoutManager2 = null;
                if (linearLayoutManager == null) {
                    linearLayoutManager = null;
                }
                linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                FragmentRideHistoryBinding fragmentRideHistoryBinding4 = rideHistoryFragment.binding;
                if (fragmentRideHistoryBinding4 == null) {
                    fragmentRideHistoryBinding4 = null;
                }
                RecyclerView recyclerView = fragmentRideHistoryBinding4.rvRideHistory;
                LinearLayoutManager linearLayoutManager3 = rideHistoryFragment.layoutManager;
                if (linearLayoutManager3 == null) {
                    linearLayoutManager3 = null;
                }
                recyclerView.setLayoutManager(linearLayoutManager3);
                // The adapter holds the fragment's own rides list, so appending to that list and
                // notifying the adapter shows later pages.
                RideHistoryAdapter rideHistoryAdapter = new RideHistoryAdapter(rideHistoryFragment.rides, rideHistoryFragment);
                rideHistoryFragment.adapter = rideHistoryAdapter;
                FragmentRideHistoryBinding fragmentRideHistoryBinding5 = rideHistoryFragment.binding;
                if (fragmentRideHistoryBinding5 == null) {
                    fragmentRideHistoryBinding5 = null;
                }
                fragmentRideHistoryBinding5.rvRideHistory.setAdapter(rideHistoryAdapter);
                FragmentRideHistoryBinding fragmentRideHistoryBinding6 = rideHistoryFragment.binding;
                if (fragmentRideHistoryBinding6 == null) {
                    fragmentRideHistoryBinding6 = null;
                }
                RecyclerView recyclerView2 = fragmentRideHistoryBinding6.rvRideHistory;
                LinearLayoutManager linearLayoutManager4 = rideHistoryFragment.layoutManager;
                if (linearLayoutManager4 != null) {
                    linearLayoutManager2 = linearLayoutManager4;
                }
                // The scroll listener gets the same layout manager so it can read visible
                // positions for paging.
                recyclerView2.addOnScrollListener(new RideHistoryFragmentInitViewsClosure1x1(rideHistoryFragment, linearLayoutManager2));
                return;
        }
    }
}
