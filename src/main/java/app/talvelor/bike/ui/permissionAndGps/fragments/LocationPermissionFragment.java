/*
 * First location permission screen. createView requires five child views and fails with the name
 * of the first one missing, and onAttach stores the host activity as callback. initViews wires the
 * button and the image to LocationPermissionClickListener, logs that the screen was shown, and
 * switches the texts to the location-and-Bluetooth wording from API 31 up. showLoading and
 * hideLoading toggle the spinner and the button while the fragment is added.
 */
package app.talvelor.bike.ui.permissionAndGps.fragments;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBindings;

import app.talvelor.bike.R;
import app.talvelor.bike.base.BaseFragment;
import app.talvelor.bike.databinding.FragmentLocationPermissionBinding;
import app.talvelor.bike.ui.permissionAndGps.callback.SplashFragmentToActivityCallBack;

/**
 * A simple [Fragment] subclass.
 */
public final class LocationPermissionFragment extends BaseFragment {

    public static final Companion Companion = new Companion();

    public FragmentLocationPermissionBinding binding;

    public SplashFragmentToActivityCallBack callback;

    public LocationPermissionFragment() {
        // Required empty public constructor
    }

    @Override
    public final int getLayoutResId() {
        return 0;
    }

    @Override
    public final View createView(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.fragment_location_permission, parent, false);
        // id tracks the view currently being looked up so the exception names the first missing
        // child.
        int id = R.id.bt_enable_location;
        AppCompatButton btEnableLocation = (AppCompatButton) ViewBindings.findChildViewById(view, R.id.bt_enable_location);
        if (btEnableLocation != null) {
            id = R.id.description;
            TextView description = (TextView) ViewBindings.findChildViewById(view, R.id.description);
            if (description != null) {
                id = R.id.iv_disable_loc;
                AppCompatImageView ivDisableLoc = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.iv_disable_loc);
                if (ivDisableLoc != null) {
                    id = R.id.ll_bottom_layout;
                    // The bottom layout is required to exist but is not kept in the binding.
                    if (ViewBindings.findChildViewById(view, R.id.ll_bottom_layout) != null) {
                        id = R.id.progress_bar;
                        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, R.id.progress_bar);
                        if (progressBar != null) {
                            // The layout root must be a ScrollView, otherwise this cast throws.
                            ScrollView root = (ScrollView) view;
                            binding = new FragmentLocationPermissionBinding(root, btEnableLocation, description,
                                    ivDisableLoc, progressBar);
                            return root;
                        }
                    }
                }
            }
        }
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host does not implement
        // SplashFragmentToActivityCallBack.
        callback = (SplashFragmentToActivityCallBack)getActivity();
    }

    @Override
    public final void initViews(View v) {
        binding.progressBar.setVisibility(View.INVISIBLE);
        binding.btEnableLocation.setEnabled(true);

        // Action 0 asks for the location permission and action 1 only logs; these codes must match
        // the switch in LocationPermissionClickListener.
        binding.btEnableLocation.setOnClickListener(new LocationPermissionClickListener(this,0));
        binding.ivDisableLoc.setOnClickListener(new LocationPermissionClickListener(this,1));
        logEventSafe("PERMISSION-LOCATION");

        // From API 31 (Android 12) both the description and the button label change.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            binding.description.setText(getString(R.string.permission_bluetooth_location));
            // This label is a literal string, not a resource, so it is not localised.
            binding.btEnableLocation.setText("Enable Location and Bluetooth");
        }
    }

    public final void showLoading() {
        if(isAdded()) {
            binding.progressBar.setVisibility(View.VISIBLE);
            binding.btEnableLocation.setEnabled(false);
        }
    }

    public final void hideLoading() {
        if(isAdded()){
            binding.progressBar.setVisibility(View.INVISIBLE);
            binding.btEnableLocation.setEnabled(true);
        }
    }

    public static final class Companion {
        private Companion() {}
    }
}
