/*
 * Screen that explains why location access is needed before asking for it. createView builds the
 * binding and fails with the name of the first missing child view. initViews wires the button to
 * ViewClickHandler and then adjusts the texts in two steps: Bluetooth wording from API 31 up, then
 * a go-to-settings label when the IS_SETTING argument is true. Instances made through newInstance
 * carry that flag in their arguments bundle.
 */
package app.talvelor.bike.ui.permissionAndGps.fragments;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBindings;

import app.talvelor.bike.R;
import app.talvelor.bike.base.BaseFragment;
import app.talvelor.bike.databinding.FragmentLocationPermissionReasonBinding;
import app.talvelor.bike.dialogs.countryCodeDialog.ViewClickHandler;
import app.talvelor.bike.ui.permissionAndGps.callback.SplashFragmentToActivityCallBack;

/**
 * This fragment is to show reason for permissions
 * Use [LocationPermissionReasonFragment.Companion.newInstance] to create instance with params.
 */
public final class LocationPermissionReasonFragment extends BaseFragment {

    public static final Companion Companion = new Companion();

    /**
     * Bundle key that newInstance writes and initViews reads; both sides must use this same
     * constant.
     */
    private static final String KEY_IS_SETTING = "IS_SETTING";
    public SplashFragmentToActivityCallBack callback;

    public FragmentLocationPermissionReasonBinding binding;

    public LocationPermissionReasonFragment() {
        // Required empty public constructor
    }

    @Override
    public final int getLayoutResId() {
        return 0;
    }

    @Override
    public final View createView(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.fragment_location_permission_reason, parent, false);
        // id tracks the view currently being looked up so the exception below names the first
        // missing child.
        int id = R.id.bt_enable_location;
        AppCompatButton btEnableLocation = (AppCompatButton) ViewBindings.findChildViewById(view, R.id.bt_enable_location);
        if (btEnableLocation != null) {
            id = R.id.description;
            TextView description = (TextView) ViewBindings.findChildViewById(view, R.id.description);
            if (description != null) {
                id = R.id.iv_illustration;
                // The illustration and bottom layout are only checked for presence; the binding
                // keeps the button, description and progress bar.
                if (ViewBindings.findChildViewById(view, R.id.iv_illustration) != null) {
                    id = R.id.ll_bottom_layout;
                    if (ViewBindings.findChildViewById(view, R.id.ll_bottom_layout) != null) {
                        id = R.id.progress_bar;
                        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, R.id.progress_bar);
                        if (progressBar != null) {
                            // The layout root must be a RelativeLayout, otherwise this cast
                            // throws.
                            RelativeLayout root = (RelativeLayout) view;
                            binding = new FragmentLocationPermissionReasonBinding(root, btEnableLocation,
                                    description, progressBar);
                            return root;
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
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
        // Clicks are handled by ViewClickHandler under the enable-location-permission index.
        binding.btEnableLocation.setOnClickListener(new ViewClickHandler(this,ViewClickHandler.ENABLE_LOCATION_PERM_CLICK_INDEX));

        // This runs before the settings check, so the settings label wins on the button. For
        // example, on API 33 with isSetting true, the description shows the Bluetooth text while
        // the button shows go_to_settings.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            binding.description.setText(getString(R.string.permission_bluetooth_location));
            binding.btEnableLocation.setText("Enable Location and Bluetooth");
        }

        // Arguments are null when the fragment is built with the plain constructor instead of
        // newInstance; the label then stays as set above.
        if (getArguments() != null) {
            // A missing key reads as false, which keeps the default label.
            boolean isSetting = getArguments().getBoolean(KEY_IS_SETTING, false);
            if (isSetting)
                binding.btEnableLocation.setText(getString(R.string.go_to_settings));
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

    /**
     * Static shortcut so callers need not go through the Companion field.
     */
    public static LocationPermissionReasonFragment newInstance(boolean isSetting) {
        return Companion.newInstance(isSetting);
    }

    public static final class Companion {
        private Companion() {}

        /**
         * The flag goes into the arguments bundle, which the fragment framework keeps when it
         * recreates the fragment.
         */
        public static LocationPermissionReasonFragment newInstance(boolean isSetting) {
            LocationPermissionReasonFragment fragment = new LocationPermissionReasonFragment();
            Bundle args = new Bundle();
            args.putBoolean(KEY_IS_SETTING, isSetting);
            fragment.setArguments(args);
            return fragment;
        }
    }
}
