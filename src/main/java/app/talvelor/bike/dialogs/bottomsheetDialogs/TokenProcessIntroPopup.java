package app.talvelor.bike.dialogs.bottomsheetDialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.activity.ComponentDialog;

import app.talvelor.bike.R;
import app.talvelor.bike.base.BaseDialog;
import app.talvelor.bike.customView.tooltip.CommonUtils;

import butterknife.ButterKnife;

/**
 * Full-screen dialog with a transparent window background that closes on an outside touch.
 */
public final class TokenProcessIntroPopup extends BaseDialog {

    public ComponentDialog componentDialog;

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        this.componentDialog = (ComponentDialog) dialog;

        final Window dialogWindow = dialog.getWindow();
        if (dialogWindow != null) {
            CommonUtils.setWindowBackgroundColor(0, dialogWindow);
        }

        // Casting to ComponentDialog above fails unless BaseDialog returns that type, so these
        // null checks only guard the window.
        Window dialogWindow1 = (componentDialog == null ? null : componentDialog).getWindow();
        if (dialogWindow1 != null) {
            // -1 is MATCH_PARENT in both directions.
            dialogWindow1.setLayout(-1, -1);
        }

        dialogWindow1 = (componentDialog == null ? null : componentDialog).getWindow();
        if (dialogWindow1 != null) {
            // Feature 9 is FEATURE_ACTION_BAR_OVERLAY; requestFeature must run before any content
            // is set on the window or it throws.
            dialogWindow1.requestFeature(9);
        }

        (componentDialog == null ? null : componentDialog).setCanceledOnTouchOutside(true);
        return (componentDialog == null ? null : componentDialog);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.token_process_intro_popup, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

}
