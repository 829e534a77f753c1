/*
 * Fragment with a form pre-filled from a place name passed in its arguments, along with an address
 * and a location. Back and submit buttons get click listeners, and four LiveData streams of
 * NoZoneNearByViewModel (zone result, general result, error and loading) are each observed through
 * the same observer class, told apart by codes 0 to 3. The callback given at construction is the
 * link back to the parent fragment.
 */
package app.talvelor.bike.ui.dashboard.destinationsearch.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.talvelor.bike.R;
import app.talvelor.bike.base.KotlinBaseFragmentViewModel;
import app.talvelor.bike.databinding.FragmentRequestYuluZoneBinding;
import app.talvelor.bike.ui.dashboard.destinationsearch.callback.NoZoneCallback;
import app.talvelor.bike.ui.dashboard.destinationsearch.viewModel.NoZoneNearByViewModel;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

public class RequestYuluZoneFragment extends KotlinBaseFragmentViewModel<NoZoneNearByViewModel> {

    public FragmentRequestYuluZoneBinding binding;
    public String placeName;
    public String address;
    public static final Companion companion = new Companion();
    /**
     * Null when the fragment is created through the no-argument constructor. newInstance always
     * supplies a NoZoneNearFragment, and the dialog listener casts it back to that type.
     */
    public final NoZoneCallback callback;
    public LatLng location;
    /**
     * Starts as an empty string, not null.
     */
    public String concernText = "";

    @Override
    public final int getLayoutResId() {
        return 0;
    }


    /**
     * Android recreates fragments through a public no-argument constructor. Such an instance gets
     * its arguments restored but has a null callback.
     */
    public RequestYuluZoneFragment() {
        this(null);
    }

    public RequestYuluZoneFragment(NoZoneCallback callback) {
        super(NoZoneNearByViewModel.class);
        this.callback = callback;
    }

    @Override
    public final View createView(LayoutInflater inflater, ViewGroup container) {
        View inflate = inflater.inflate(R.layout.fragment_request_yulu_zone, container, false);
        binding = FragmentRequestYuluZoneBinding.bind(inflate);
        return binding.getRoot();
    }


    @Override
    public final void initViews(View view) {
        // Arguments are read here, not in onCreate. Without them, location, placeName and address
        // stay null and the landmark field is not pre-filled.
        Bundle args = getArguments();
        if (args != null) {
            this.location = (LatLng) args.getParcelable("LOCATION");
            this.placeName = args.getString("PLACE_NAME");
            this.address = args.getString("ADDRESS");
        }

        // One listener class serves both buttons: code 0 is attached to back and code 1 to submit.
        binding.ivBack.setOnClickListener(new RequestYuluZoneClickListener(this, 0));

        if (placeName != null){
            binding.etLandmark.setText(placeName);
        }

        binding.btnSubmit.setOnClickListener(new RequestYuluZoneClickListener(this, 1));

        ((NoZoneNearByViewModel) getViewModel()).getYuluZoneResult().observe(this, new RequestYuluZoneObserver(this, 0));
        ((NoZoneNearByViewModel) getViewModel()).getResultLiveData().observe(this, new RequestYuluZoneObserver(this, 1));
        ((NoZoneNearByViewModel) getViewModel()).getErrorLiveData().observe(this, new RequestYuluZoneObserver(this, 2));
        ((NoZoneNearByViewModel) getViewModel()).getLoadingLiveData().observe(this, new RequestYuluZoneObserver(this, 3));
    }

    public static final class Companion{

        private Companion() { }

        /**
         * Builds the fragment with the given NoZoneNearFragment as its callback. It packs the
         * place details under the LOCATION, PLACE_NAME and ADDRESS keys that initViews reads back.
         */
        public static RequestYuluZoneFragment newInstance(NoZoneNearFragment callback,
                                               String placeName, String address, LatLng location) {

            RequestYuluZoneFragment fragment = new RequestYuluZoneFragment(callback);
            Bundle args = new Bundle();
            args.putParcelable("LOCATION", location);
            args.putString("PLACE_NAME", placeName);
            args.putString("ADDRESS", address);
            fragment.setArguments(args);
            return fragment;
        }
    }

}
