/*
 * Shows a full-screen, untitled dialog with a transparent window background and a custom window
 * animation. The continue button and the cancel icon both just dismiss it. Their click handlers
 * are attached by ButterKnife when the view is bound in onCreateView.
 */
package app.talvelor.bike.ui.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.talvelor.bike.R;
import app.talvelor.bike.base.BaseDialog;

import butterknife.ButterKnife;
import butterknife.OnClick;

public class ScanQrAtPollDialog extends BaseDialog {

    @OnClick(R.id.btnContinue)
    public void onContinueClick(){
        dismiss();
    }

    @OnClick(R.id.ivCancel)
    public void onCancelClick(){
        dismiss();
    }

    @Override
    public @NonNull
    Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Replaces the default window background with a transparent one, so only what the layout
        // draws appears over the screen behind it.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setWindowAnimations(R.style.UserGuideDialogFragmentAnimation);
        return dialog;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.dialog_scan_qr_at_poll, container, false);
        // Binding here attaches the two click handlers; without this call neither control
        // responds.
        ButterKnife.bind(this, v);
        return v;
    }
}
