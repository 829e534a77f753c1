/*
 * Binds the dialog's fields and click handlers to views found under a given root, and clears them
 * again on unbind. The meter and the confirm button are assigned into the dialog's fields. The
 * confirm and close views get debouncing listeners that call the dialog's methods, and these views
 * are kept here so unbind can remove the listeners. Each lookup throws if its id is missing.
 */
package app.talvelor.bike.ui.dialog;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import app.talvelor.bike.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import eo.view.batterymeter.BatteryMeterView;

public class LeaseBatteryLowDialog_ViewBinding implements Unbinder {
    public LeaseBatteryLowDialog target;
    public View confirmView;
    public View closeView;

    public LeaseBatteryLowDialog_ViewBinding(final LeaseBatteryLowDialog leaseBatteryLowDialog, View view) {
        this.target = leaseBatteryLowDialog;
        // Throws if the view is missing or is not a BatteryMeterView; the description string
        // appears in that error.
        leaseBatteryLowDialog.batteryMeterView = Utils.findRequiredViewAsType(view, R.id.batteryStatusView, "field 'batteryMeterView'", BatteryMeterView.class);
        // One lookup serves both the field and the click handler; castView then checks the view's
        // type.
        View confirmButton = Utils.findRequiredView(view, R.id.btnConfirm, "field 'btnConfirm' and method 'goToBatteryBooking'");
        leaseBatteryLowDialog.btnConfirm = Utils.castView(confirmButton, R.id.btnConfirm, "field 'btnConfirm'", AppCompatButton.class);
        this.confirmView = confirmButton;
        confirmButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View view2) {
                leaseBatteryLowDialog.goToBatteryBooking();
            }
        });
        // ivClose is used only for its listener, so no field on the dialog receives it.
        View closeButton = Utils.findRequiredView(view, R.id.ivClose, "method 'dismissDialog'");
        this.closeView = closeButton;
        closeButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View view2) {
                leaseBatteryLowDialog.dismissDialog();
            }
        });
    }

    @Override
    public final void unbind() {
        LeaseBatteryLowDialog leaseBatteryLowDialog = this.target;
        // Bindings can be cleared only once; the nulled target makes a second call throw.
        if (leaseBatteryLowDialog == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        leaseBatteryLowDialog.batteryMeterView = null;
        leaseBatteryLowDialog.btnConfirm = null;
        this.confirmView.setOnClickListener(null);
        this.confirmView = null;
        this.closeView.setOnClickListener(null);
        this.closeView = null;
    }
}
