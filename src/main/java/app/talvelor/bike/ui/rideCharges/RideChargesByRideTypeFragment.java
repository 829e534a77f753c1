/*
 * Shows one page of ride charges as a vertical list. onCreate copies planList, viewCategory and
 * serviceType from the arguments. onCreateView inflates the layout and builds the binding around
 * recView, throwing if it is absent. onViewCreated builds a RideChargesByRideTypeAdapter from the
 * three values, but only when viewCategory is present; without it, the list gets a null adapter
 * and stays empty.
 */
package app.talvelor.bike.ui.rideCharges;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.talvelor.bike.R;
import app.talvelor.bike.databinding.FragmentRideChargesDynamicBinding;

import java.util.ArrayList;

public final class RideChargesByRideTypeFragment extends Fragment {

    /**
     * Stays null unless the arguments hold a non-null list under "planList".
     */
    public ArrayList planList;
    /**
     * An Integer rather than an int, so a missing argument leaves it null, and that null is what
     * skips the adapter.
     */
    public Integer viewCategory;
    public FragmentRideChargesDynamicBinding binding;
    public String serviceType;
    public static final Companion companion = new Companion(0);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Each key is checked on its own; a missing key or null value leaves the field as it
            // was, which is null on a fresh fragment.
            if (bundle.containsKey("planList")) {
                ArrayList arrayList = bundle.getParcelableArrayList(
                        "planList");
                if (arrayList != null) {
                    this.planList = arrayList;
                }
            }
            if (bundle.containsKey("viewCategory")) {
                this.viewCategory = bundle.getInt("viewCategory");
            }
            if (bundle.containsKey("serviceType")) {
                String str = bundle.getString("serviceType");
                if (str != null) {
                    this.serviceType = str;
                }
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Inflated with the fragment's own inflater and no parent; the inflater and container
        // passed in are not used.
        View inflate = getLayoutInflater().inflate(R.layout.fragment_ride_charges_dynamic, null, false);
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.recView);
        if (recyclerView != null) {
            ConstraintLayout root = (ConstraintLayout) inflate;
            this.binding = new FragmentRideChargesDynamicBinding( root, recyclerView);
            return root;
        }
        // Reached only when the layout lacks recView.
        String resourceName = inflate.getResources().getResourceName(R.id.recView);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        getContext();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        FragmentRideChargesDynamicBinding rideChargesDynamicRideCategoryFragment = this.binding;
        RecyclerView recyclerView = null;
        RecyclerView chargesRecyclerView = rideChargesDynamicRideCategoryFragment != null ? rideChargesDynamicRideCategoryFragment.chargesRecyclerView : null;
        if (chargesRecyclerView != null) {
            chargesRecyclerView.setLayoutManager(linearLayoutManager);
        }
        RideChargesByRideTypeAdapter rideOptionsAdapter = null;
        // When viewCategory is null, rideOptionsAdapter stays null and setAdapter below receives
        // null.
        Number number = this.viewCategory;
        if (number != null) {
            int intValue = number.intValue();
            ArrayList arrayList = this.planList;
            String str = this.serviceType;
            // The argument order is category, service type, plan list; planList and serviceType
            // may still be null here.
            rideOptionsAdapter = new RideChargesByRideTypeAdapter(intValue, str, arrayList);
        }
        FragmentRideChargesDynamicBinding rideChargesDynamicRideCategoryFragment2 = this.binding;
        if (rideChargesDynamicRideCategoryFragment2 != null) {
            recyclerView = rideChargesDynamicRideCategoryFragment2.chargesRecyclerView;
        }
        if (recyclerView != null) {
            recyclerView.setAdapter(rideOptionsAdapter);
        }
    }

    public static final class Companion {
        public Companion(int i) {
            this();
        }

        private Companion() {
        }

    }
}
