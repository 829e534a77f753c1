/*
 * Lists the user's recent rides for help and support and reports a tapped ride to the host.
 * initViews creates a repo, marks it loading, and enqueues a recent-rides request for the stored
 * user id, with a callback object bound to that repo. It then observes the repo's
 * recentRidesLiveData with a HelpListObserver of kind 1. The shimmer starts visible and the list
 * hidden. The adapter calls back into onItemClick, which finds the ride's index in rides and
 * forwards both to the host activity.
 */
package app.talvelor.bike.ui.helpAndSupport.fragments;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.talvelor.bike.R;
import app.talvelor.bike.YuluConsumerApplication;
import app.talvelor.bike.base.BaseFragment;
import app.talvelor.bike.databinding.FragmentRecentRideListBinding;
import app.talvelor.bike.databinding.ToolbarWhiteTitleBackBinding;
import app.talvelor.bike.retrofit.RestClient;
import app.talvelor.bike.ui.helpAndSupport.adapter.RecentRideAdapter;
import app.talvelor.bike.models.helpAndSupport.recentRideModels.RecentRideDetails;
import app.talvelor.bike.models.helpAndSupport.recentRideModels.RecentRideModel;
import app.talvelor.bike.ui.helpAndSupport.listner.CallBackFragmentOld;
import app.talvelor.bike.ui.helpAndSupport.listner.CallBackRecentRideAdapter;
import app.talvelor.bike.ui.helpAndSupport.repo.HelpAndSupportRepo;
import app.talvelor.bike.ui.helpAndSupport.repo.HelpAndSupportRepoGetRecentRidesClosure;
import app.talvelor.bike.util.LocalStorage;

import com.facebook.shimmer.ShimmerFrameLayout;

import java.util.ArrayList;

public final class RecentRideListFragment extends BaseFragment implements CallBackRecentRideAdapter {

    public static final Companion Companion = new Companion();

    public FragmentRecentRideListBinding binding;

    public RecentRideAdapter adapter;
    /**
     * Raw list shared with RecentRideAdapter; onItemClick searches it, so its order decides the
     * position reported for a tap.
     */
    public final ArrayList rides = new ArrayList();
    public HelpAndSupportRepo repo;
    /**
     * Null when the host activity does not implement CallBackFragmentOld, and taps are then
     * dropped.
     */
    public CallBackFragmentOld callback;

    public static final class Companion {

        private Companion() {
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            this.callback = (CallBackFragmentOld) getActivity();
        } catch (final Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_recent_ride_list, container, false);
        // Every required child view is looked up; the id of the first missing one is reported
        int id = R.id.loading;
        ShimmerFrameLayout loading = (ShimmerFrameLayout) ViewBindings.findChildViewById(view, R.id.loading);
        if (loading != null) {
            id = R.id.rv_recent_ride_list;
            RecyclerView rvRecentRideList = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rv_recent_ride_list);
            if (rvRecentRideList != null) {
                id = R.id.toolbar;
                View toolbar = ViewBindings.findChildViewById(view, R.id.toolbar);
                if (toolbar != null) {
                    // bind also checks the toolbar's child views; the local itself is not used
                    // afterwards.
                    ToolbarWhiteTitleBackBinding toolbarBinding = ToolbarWhiteTitleBackBinding.bind(toolbar);
                    id = R.id.tv_no_rides;
                    TextView tvNoRides = (TextView) ViewBindings.findChildViewById(view, R.id.tv_no_rides);
                    if (tvNoRides != null) {
                        id = R.id.tv_older_ride_no_support;
                        TextView tvOlderRideNoSupport = (TextView) ViewBindings.findChildViewById(view, R.id.tv_older_ride_no_support);
                        if (tvOlderRideNoSupport != null) {
                            // The binding is created only after every lookup succeeded, so
                            // initViews can use its fields without null checks.
                            binding = FragmentRecentRideListBinding.bind(view);
                            return binding.getRoot();
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public int getLayoutResId() {
        return 0;
    }

    @Override
    public void initViews(View view) {
        binding.toolbar.titleText.setText(getString(R.string.txt_help_and_support));

        repo = new HelpAndSupportRepo(requireActivity().getApplication(), requireContext());

        // Fetch the recent rides from the server
        repo.loading.postValue(Boolean.TRUE);
        RestClient.getInstance();
        // The user id is read from LocalStorage through the application-wide context, not this
        // fragment's context.
        RestClient.api.getFaqRecentList(LocalStorage.getInstance(YuluConsumerApplication.getInstance().getApplicationContext()).getUserId())
                .enqueue(new HelpAndSupportRepoGetRecentRidesClosure(repo));

        // Passing this makes onItemClick the adapter's tap handler.
        adapter = new RecentRideAdapter(rides, this);
        binding.rvRecentRideList.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.rvRecentRideList.setAdapter(adapter);

        // View model Stuff
        repo.recentRidesLiveData.observe(this, new HelpListObserver(this, 1));
        // Initial state: shimmer shown, list gone.
        binding.loading.setVisibility(View.VISIBLE);
        binding.rvRecentRideList.setVisibility(View.GONE);

        // This fragment passes tag 0 to CallbackClickListener; the sub-category list passes 1.
        binding.toolbar.backImage.setOnClickListener(new CallbackClickListener(this, 0));
    }

    /** A tapped ride goes to the host with its place in the list. */
    @Override
    public void onItemClick(RecentRideDetails ride) {
        // Position defaults to 0, so a ride that is not found reports the same index as the first
        // entry.
        int position = 0;
        for (int i = 0; i < rides.size(); i++) {
            Object item = rides.get(i);
            // Matching is by reference, not equals, against each RecentRideModel's data. Other
            // entry types are skipped but still count toward the index; for example, in [header,
            // model(A), model(B)] tapping B gives 2.
            if (item instanceof RecentRideModel && ((RecentRideModel) item).getData() == ride) {
                position = i;
                break;
            }
        }
        // Without a host callback the tap is ignored.
        if (callback != null) {
            callback.onRideSelected(ride, position);
        }
    }
}
