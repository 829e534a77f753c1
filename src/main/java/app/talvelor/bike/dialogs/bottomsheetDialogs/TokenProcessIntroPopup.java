/*
 * Shows a full-screen intro popup with a transparent window background, whose content is the
 * token_process_intro_popup layout with views bound through ButterKnife. onCreateDialog reshapes
 * the dialog built by BaseDialog before returning it, and onCreateView inflates and binds the
 * content the framework then places in that dialog.
 */
package app.talvelor.bike.dialogs.bottomsheetDialogs;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.activity.ComponentDialog;

import app.talvelor.bike.R;
import app.talvelor.bike.base.BaseDialog;
import app.talvelor.bike.customView.tooltip.CommonUtils;

import butterknife.ButterKnife;

public final class TokenProcessIntroPopup extends BaseDialog {

    public ComponentDialog componentDialog;

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The cast assumes BaseDialog returns a ComponentDialog; any other dialog type throws
        // ClassCastException here.
        this.componentDialog = (ComponentDialog) dialog;

        final Window dialogWindow = dialog.getWindow();
        if (dialogWindow != null) {
            // A transparent background lets only the drawn parts of the layout show over the
            // screen beneath.
            CommonUtils.setWindowBackgroundColor(Color.TRANSPARENT, dialogWindow);
        }

        Window dialogWindow1 = componentDialog.getWindow();
        if (dialogWindow1 != null) {
            // MATCH_PARENT on both axes stretches the window to fill the screen instead of
            // wrapping its content.
            dialogWindow1.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        }

        dialogWindow1 = componentDialog.getWindow();
        if (dialogWindow1 != null) {
            // requestFeature must run before any content is set on the window or it throws.
            dialogWindow1.requestFeature(Window.FEATURE_ACTION_BAR_OVERLAY);
        }

        componentDialog.setCanceledOnTouchOutside(true);
        return componentDialog;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the framework attaches the returned view itself; attaching
        // here as well would add it twice.
        View view = inflater.inflate(R.layout.token_process_intro_popup, container, false);
        // Binding after inflation makes the annotated fields point at views inside this layout.
        ButterKnife.bind(this, view);
        return view;
    }

}
