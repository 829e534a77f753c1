/*
 * Serves three callback interfaces from one class, with target and type fixed at construction. For
 * activity results, type 0 treats target as a BottomNavMenuFragment and any other type as a
 * RideEndFragment handling a Razorpay checkout result. Camera moves ignore type, cast target to
 * GoogleMap and record its zoom on the application singleton. Success callbacks act only for type
 * 1, where target is a GeofenceController. Pairing a type with the wrong target fails with
 * ClassCastException.
 */
package app.talvelor.bike.ui.dashboard.destinationsearch.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.core.content.ContextCompat;

import app.talvelor.bike.YuluConsumerApplication;
import app.talvelor.bike.ui.dashboard.destinationsearch.viewModel.BottomNavMenuViewModel;
import app.talvelor.bike.ui.locationService.LocationHelper;
import app.talvelor.bike.ui.ltr.viewModels.LtrJourneyViewModel;
import app.talvelor.design.bottomNavigation.BottomNavItem;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.tasks.OnSuccessListener;
import com.moengage.geofence.internal.GeofenceController;

import timber.log.Timber;

// One class serving several callbacks; "type" selects which one runs.
public final class FragmentCallbackDispatcher implements GoogleMap.OnCameraMoveListener, OnSuccessListener, ActivityResultCallback {
    public final int type;
    public final Object target;

    public FragmentCallbackDispatcher(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public void onActivityResult(Object obj) {
        int type = this.type;
        final Object target = this.target;
        switch (type) {
            case 0: {
                BottomNavMenuFragment menuFragment = (BottomNavMenuFragment) target;
                ActivityResult activityResult = (ActivityResult) obj;
                int resultCode = activityResult.getResultCode();
                Intent data = activityResult.getData();
                // On a successful result the bottom navigation switches to Home. Lease details are
                // fetched at the current location only while the fragment is still attached.
                if (resultCode == Activity.RESULT_OK) {
                    menuFragment.getActivityViewModel().setBottomNavItem(BottomNavItem.Home.INSTANCE);
                    if (data != null) {
                        data.getLongExtra("END_DATE", System.currentTimeMillis());
                    }
                    if (menuFragment.isAdded()) {
                        ((BottomNavMenuViewModel) menuFragment.viewModel).fetchLeaseDetails(LocationHelper.getInstance().getLatLng().latitude, LocationHelper.getInstance().getLatLng().longitude);
                    }
                }
                // The profile is refreshed only when the result is OK and the intent carries
                // UPDATE_PROFILE as true. A missing extra defaults to false, so nothing is
                // refreshed.
                if (resultCode == Activity.RESULT_OK && data != null && data.getBooleanExtra("UPDATE_PROFILE", false)) {
                    BottomNavMenuViewModel menuViewModel = (BottomNavMenuViewModel) menuFragment.viewModel;
                    String source = menuFragment.sourceType;
                    menuViewModel.onGetBottomMenuNavDetails(source);
                }


                break;
            }
            default: {
                RideEndFragment rideEndFragment = (RideEndFragment) target;
                ActivityResult result = (ActivityResult) obj;
                Timber.d("RAZOR PAY => startRazorPayPayment");
                // Without a payment handler the progress indicator is always dismissed and the
                // result is ignored.
                if (rideEndFragment.paymentHandler != null) {
                    Intent data = result.getData();
                    if (data != null) {
                        // A missing response-code extra reads as 0 and is treated as a failed
                        // payment. Any non-zero code forwards the payment id, order id and
                        // signature, and each of these is null if its extra is absent.
                        int resultCode = data.getIntExtra("razorpay_payment_response_code", 0);
                        if (resultCode != 0) {
                            String paymentId = data.getStringExtra("razorpay_payment_id");
                            String orderId = data.getStringExtra("razorpay_order_id");
                            String signature = data.getStringExtra("razorpay_signature");
                            rideEndFragment.paymentHandler.onPaymentSuccess(paymentId, orderId, signature);
                        } else {
                            rideEndFragment.dismissProgress();
                        }
                    } else if (result.getResultCode() == Activity.RESULT_CANCELED) {
                        rideEndFragment.dismissProgress();
                    }
                } else {
                    rideEndFragment.dismissProgress();
                }
                break;
            }
        }
    }

    @Override
    public void onCameraMove() {
        GoogleMap map = (GoogleMap) target;
        CameraPosition it = map.getCameraPosition();
        // The zoom is written on every camera move into a field shared app-wide, so readers see
        // the last value.
        YuluConsumerApplication.getInstance().mapZoom = it.zoom;
    }

    @Override
    public void onSuccess(Object it) {
        int type = this.type;
        final Object target = this.target;
        switch (type) {
            // Only type 1 acts, passing the controller to its static c(). The success value itself
            // is ignored.
            case 1:
                GeofenceController controller = (GeofenceController) target;
                GeofenceController.c(controller);
                break;
            // Cases 0 (firebase-perf's remote config) and the rest (the payment SDK's OTP reader)
            // were those libraries' own success callbacks; they are the SDKs' and stay out.
            default:
                break;
        }
    }
}
