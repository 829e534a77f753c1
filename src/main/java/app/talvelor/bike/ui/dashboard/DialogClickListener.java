/*
 * Click handler for the KYC bottom sheet shown from MapWithJourneyActivity, where the
 * constructor's argument order picks the behaviour: activity first gives the dismiss action,
 * dialog first gives the continue action. Both actions dismiss the sheet. Continue then opens
 * KycActivity, but only when no security deposit is pending and the application's security deposit
 * settings require an ID.
 */
package app.talvelor.bike.ui.dashboard;

import android.content.Intent;
import android.view.View;

import app.talvelor.bike.YuluConsumerApplication;
import app.talvelor.bike.ui.kyc.KycActivity;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class DialogClickListener implements View.OnClickListener {
    public final int kind;
    public final MapWithJourneyActivity activity;
    public final BottomSheetDialog dialog;

    /**
     * Activity-then-dialog order sets kind 0. The two constructors differ only in parameter order,
     * so swapping the arguments at a call site silently swaps the button behaviour.
     */
    public DialogClickListener(MapWithJourneyActivity activity, BottomSheetDialog bottomSheetDialog) {
        this.kind = 0;
        this.activity = activity;
        this.dialog = bottomSheetDialog;
    }

    public DialogClickListener(BottomSheetDialog bottomSheetDialog, MapWithJourneyActivity activity) {
        this.kind = 1;
        this.dialog = bottomSheetDialog;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        BottomSheetDialog bottomSheetDialog = this.dialog;
        MapWithJourneyActivity activity = this.activity;
        switch (this.kind) {
            case 0:
                activity.logScreenEvent("KYC-DISMISS-CLICK", false);
                bottomSheetDialog.dismiss();
                return;
            default:
                bottomSheetDialog.dismiss();
                // Returns early, with the sheet already gone, when a deposit is pending or no ID
                // is required, so nothing is launched and no continue event is logged.
                if (activity.hasPendingSecurityDeposit() || !YuluConsumerApplication.getInstance().securityDeposit.isId_required()) {
                    return;
                }
                activity.logScreenEvent("KYC-CONTINUE-CLICK", false);
                // Sends fixed extras rather than values from the current screen: bike_category 0,
                // service_type_id -1 and company_data_captured 0.
                activity.startActivity(new Intent(activity, KycActivity.class).putExtra("bike_category", 0).putExtra("service_type_id", -1).putExtra("company_data_captured", 0));
                return;
        }
    }
}
