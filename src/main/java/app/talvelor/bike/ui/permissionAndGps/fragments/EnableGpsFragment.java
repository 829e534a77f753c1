/*
 * Screen that asks the user to turn on device location and reacts when the location mode changes.
 * createView inflates the layout and builds the binding, and onAttach stores the host activity as
 * callback. initViews then registers a GPSCheck receiver on that activity for location mode
 * broadcasts and wires the enable button. The receiver and the context it was registered on are
 * kept in fields until onDestroyView unregisters them. showLoading and hideLoading switch between
 * a spinner and an enabled button, but only while the fragment is added.
 */
package app.talvelor.bike.ui.permissionAndGps.fragments;

import android.content.Context;
import android.content.IntentFilter;
import androidx.core.content.ContextCompat;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBindings;

import app.talvelor.bike.R;
import app.talvelor.bike.base.BaseFragment;
import app.talvelor.bike.databinding.FragmentEnableGpsBinding;
import app.talvelor.bike.dialogs.countryCodeDialog.ViewClickHandler;
import app.talvelor.bike.ui.permissionAndGps.GPSCheck;
import app.talvelor.bike.ui.permissionAndGps.PermissionAndGpsActivity;
import app.talvelor.bike.ui.permissionAndGps.GpsFragmentOpenCallback;
import app.talvelor.bike.ui.permissionAndGps.PermissionAndGpsActivityGpsFragmentOpenClosure2;
import app.talvelor.bike.ui.permissionAndGps.callback.SplashFragmentToActivityCallBack;

public final class EnableGpsFragment extends BaseFragment {

    public static final Companion Companion = new Companion();

    public FragmentEnableGpsBinding binding;

    public SplashFragmentToActivityCallBack callback;

    /**
     * Receiver registered in initViews; non-null exactly while a registration is live, which
     * onDestroyView relies on.
     */
    private GPSCheck gpsCheck;

    /**
     * Context the receiver was registered on, kept so unregistering uses the same object that
     * registered it.
     */
    private Context gpsCheckContext;

    public EnableGpsFragment() {
        // Required empty public constructor
    }

    @Override
    public final int getLayoutResId() {
        return 0;
    }

    @Override
    public final View createView(LayoutInflater inflater, ViewGroup parent) {
        // Inflated without attaching to parent; the caller decides where the returned root goes.
        View view = inflater.inflate(R.layout.fragment_enable_gps, parent, false);
        // id always holds the view currently being looked up, so the exception below names the
        // first missing one; e.g. if the button and illustration exist but ll_bottom_layout does
        // not, id is R.id.ll_bottom_layout when the loop of checks falls through.
        int id = R.id.bt_enable_location;
        AppCompatButton btEnableLocation = (AppCompatButton) ViewBindings.findChildViewById(view, R.id.bt_enable_location);
        if (btEnableLocation != null) {
            id = R.id.iv_illustration;
            // The illustration and bottom layout are only checked for presence; they are not
            // stored in the binding.
            if (ViewBindings.findChildViewById(view, R.id.iv_illustration) != null) {
                id = R.id.ll_bottom_layout;
                if (ViewBindings.findChildViewById(view, R.id.ll_bottom_layout) != null) {
                    id = R.id.progress_bar;
                    ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, R.id.progress_bar);
                    if (progressBar != null) {
                        // The layout root must be a RelativeLayout, otherwise this cast throws
                        // ClassCastException.
                        RelativeLayout root = (RelativeLayout) view;
                        binding = new FragmentEnableGpsBinding(root, btEnableLocation, progressBar);
                        return root;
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
        // Throws ClassCastException if the host activity does not implement
        // SplashFragmentToActivityCallBack.
        callback = (SplashFragmentToActivityCallBack)getActivity();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public final void initViews(View v) {
        // The cast requires the host to be PermissionAndGpsActivity itself, not just any
        // implementer of the callback.
        PermissionAndGpsActivity activity = (PermissionAndGpsActivity) callback;
        // Watch for location mode changes
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // From API 33 the receiver is registered with an explicit export flag; older versions call
            // registerReceiver on the activity directly. Both paths register on the activity, not
            // the fragment; the receiver is unregistered when this fragment's view is destroyed.
            gpsCheck = new GPSCheck(new GpsFragmentOpenCallback(activity));
            ContextCompat.registerReceiver(activity, gpsCheck,
                    new IntentFilter("android.location.MODE_CHANGED"), ContextCompat.RECEIVER_EXPORTED);
        } else {
            gpsCheck = new GPSCheck(new PermissionAndGpsActivityGpsFragmentOpenClosure2(activity));
            activity.registerReceiver(gpsCheck,
                    new IntentFilter("android.location.MODE_CHANGED"));
        }
        gpsCheckContext = activity;
        // Starts in the idle state: spinner hidden and button clickable.
        binding.progressBar.setVisibility(View.INVISIBLE);
        binding.btEnableLocation.setEnabled(true);
        // Clicks are dispatched by ViewClickHandler using the enable-location-services index.
        binding.btEnableLocation.setOnClickListener(new ViewClickHandler(this,ViewClickHandler.ENABLE_LOCATION_SERVICES_CLICK_INDEX));
    }

    @Override
    public void onDestroyView() {
        // Only unregisters when a registration exists; clearing both fields afterwards keeps a
        // second call from unregistering twice, which would throw IllegalArgumentException.
        if (gpsCheck != null) {
            gpsCheckContext.unregisterReceiver(gpsCheck);
            gpsCheck = null;
            gpsCheckContext = null;
        }
        super.onDestroyView();
    }

    public final void showLoading() {
        // Does nothing once the fragment is detached from its activity.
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
     * Holds no members; exposed only through the static Companion field.
     */
    public static final class Companion {
        private Companion() {}
    }
}
