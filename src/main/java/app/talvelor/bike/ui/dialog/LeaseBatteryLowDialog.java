/*
 * Shows the dialog_low_battery_lease layout as a full-screen dialog on a transparent window, with
 * its views bound by ButterKnife. Closing through ivClose records a tracking event before
 * dismissing, while the confirm button only dismisses.
 */
package app.talvelor.bike.ui.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.activity.ComponentDialog;
import androidx.appcompat.widget.AppCompatButton;

import app.talvelor.bike.R;
import app.talvelor.bike.base.BaseDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import eo.view.batterymeter.BatteryMeterView;

public class LeaseBatteryLowDialog extends BaseDialog {

    @BindView(R.id.batteryStatusView)
    protected BatteryMeterView batteryMeterView;

    @BindView(R.id.btnConfirm)
    protected AppCompatButton btnConfirm;
    public ComponentDialog dialog;
    public View rootView;

    @OnClick({R.id.ivClose})
    public void dismissDialog() {
        trackEvent("LEASE-BATTERY-SWAP-POPUP-CLOSE-CLICK");
        // Uses the dialog stored in onCreateDialog, so that method must have run before this one.
        this.dialog.dismiss();
    }

    @OnClick({R.id.btnConfirm})
    public void goToBatteryBooking() {
        // Dismisses through the inherited dismiss rather than the stored dialog, and logs no
        // event.
        dismiss();
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog createdDialog = super.onCreateDialog(savedInstanceState);
        // The cast requires the base class to return a ComponentDialog; any other Dialog type
        // throws ClassCastException.
        this.dialog = (ComponentDialog) createdDialog;
        createdDialog.getWindow().setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(Color.TRANSPARENT));
        // MATCH_PARENT for both width and height, making the dialog fill the screen.
        this.dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Window.requestFeature throws once content is set, so this call must come before the
        // content view is installed.
        this.dialog.getWindow().requestFeature(Window.FEATURE_ACTION_BAR_OVERLAY);
        return this.dialog;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.rootView = inflater.inflate(R.layout.dialog_low_battery_lease, container, false);
        // Fills batteryMeterView and btnConfirm and attaches the click handlers; until this runs,
        // those fields are null.
        ButterKnife.bind(this, this.rootView);
        return this.rootView;
    }
}
