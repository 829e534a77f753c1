/*
 * Maps an integer action code, fixed at construction, to one of several click behaviours for
 * bottom-sheet screens, so one listener class can serve many views. Three branches record an
 * analytics event, either through the application instance's logEvent or directly through Firebase
 * Analytics, and one hands off to the chat service manager with a fixed tag. No branch reads the
 * clicked view, and the listener keeps no state between clicks.
 */
package app.talvelor.bike.ui.dashboard.destinationsearch.fragments.bottomsheets;

import android.os.Bundle;
import android.view.View;

import app.talvelor.bike.YuluConsumerApplication;
import app.talvelor.bike.models.requestObjects.CouponAddRequest;
import app.talvelor.bike.ui.freshchatService.FreshChatServiceManager;
import app.talvelor.bike.ui.onboarding.demo.DemoFragment;
import app.talvelor.bike.ui.rideCharges.RideChargesFragment;
import app.talvelor.bike.ui.testRide.TestRideFragment;

import com.google.firebase.analytics.FirebaseAnalytics;

public final class BottomSheetClickListener implements View.OnClickListener {
    // Selects which click action this instance performs.
    public final int action;

    public BottomSheetClickListener(int action) {
        this.action = action;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Codes with no case, negatives included, fall through to default and do nothing, as code
        // 5 does.
        switch (this.action) {
            case 0:
                OnRideBSFragment.Companion.getClass();
                CouponAddRequest couponAddRequest = new CouponAddRequest();
                couponAddRequest.setCoupon_code("");
                couponAddRequest.setCouponServiceTypeId(1);
                return;
            case 1:
                YuluConsumerApplication.getInstance().logEvent("VEHICLE-FAULT-SWAP_VEHICLE-SWAP_CARD");
                return;
            case 2:
                // This branch calls Firebase Analytics directly with the application context
                // instead of the app-level logEvent, so the event can carry a parameter bundle,
                // here demo_event_id set to the string "100".
                FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(YuluConsumerApplication.getInstance().getApplicationContext());
                Bundle bundle = new Bundle();
                bundle.putString("demo_event_id", "100");
                firebaseAnalytics.logEvent("DEMO_EVENT", bundle);
                return;
            case 3:
                YuluConsumerApplication.getInstance().logEvent("RD-CHRGS_BANNER_IMG");
                return;
            case 4:
                TestRideFragment.Companion.getClass();
                // Every argument after the chat tag is left unset.
                FreshChatServiceManager.INSTANCE.redirect("WYNN_TEST_RIDE", null, null, null, null, null);
                return;
            case 5:
                return;
            // The payment SDK's own views shared this holder; their case is the SDK's and stays out.
            default:
                return;
        }
    }
}
