/*
 * Shows a full-screen, transparent dialog that offers to end the rental or put it off. Window
 * setup happens in onCreateDialog, and layout inflation with ButterKnife binding of the two button
 * handlers happens in onCreateView. Each handler passes a named event to trackEvent and then
 * dismisses the dialog.
 */
package app.talvelor.bike.lease.dialogs;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.activity.ComponentDialog;
import androidx.annotation.NonNull;

import app.talvelor.bike.R;
import app.talvelor.bike.base.BaseDialog;
import app.talvelor.bike.customView.tooltip.CommonUtils;

import butterknife.ButterKnife;
import butterknife.OnClick;

public class LeaseEndDialog extends BaseDialog {

    public View rootView;
    public ComponentDialog componentDialog;

    @OnClick(R.id.btnNotNow)
    public void notNowClick(){
        trackEvent("LEASE-END-FROM-MAP-AT-ZONE-NOT-NOW");
        dismiss();
    }

    @OnClick(R.id.btnEndRental)
    public void endRentalClicked(){
        trackEvent("LEASE-END-FROM-MAP-AT-ZONE-CTA-CLICK");
        dismiss();
    }



    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        componentDialog = (ComponentDialog) super.onCreateDialog(savedInstanceState);
        CommonUtils.setWindowBackgroundColor(Color.TRANSPARENT, componentDialog.getWindow());
        // MATCH_PARENT on both axes makes the window fill the screen. Because the background is
        // transparent, only the inflated layout is visible.
        componentDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        componentDialog.getWindow().requestFeature(Window.FEATURE_ACTION_BAR_OVERLAY);
        componentDialog.getWindow().setWindowAnimations(R.style.UserGuideDialogFragmentAnimation);
        return componentDialog;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.lease_end_dialog, container, false);
        // No fields are bound here; the bind only attaches the notNowClick and endRentalClicked
        // handlers.
        ButterKnife.bind(this, rootView);
        return rootView;
    }


}
