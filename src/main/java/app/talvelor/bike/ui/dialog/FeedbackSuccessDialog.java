/*
 * Shows a full-screen success message with a Lottie animation and a close icon. onCreateView reads
 * the arguments bundle: a lottieFile of "email" swaps the animation, title sets the header, and
 * noBackPressOnClose decides what closing does. hideDialog dismisses the dialog. Then, unless
 * noBackPress is true, it calls closeListener.onComplete, or, when no listener is set, sends a
 * back press to the host activity.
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
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import app.talvelor.bike.R;
import app.talvelor.bike.base.BaseDialog;
import app.talvelor.bike.customView.tooltip.CommonUtils;
import app.talvelor.bike.interfaces.Listener;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;

public class FeedbackSuccessDialog extends BaseDialog {

    public View rootView;

    @BindView(R.id.ivClose)
    AppCompatImageView ivClose;

    @BindView(R.id.lottieView)
    LottieAnimationView lottieAnimationView;
    protected @BindView(R.id.tvHeader)
    AppCompatTextView tvTitle;
    public Listener closeListener;
    public ComponentDialog dialog;
    /**
     * False by default, and also when the arguments lack noBackPressOnClose, since
     * Bundle.getBoolean returns false for a missing key.
     */
    public boolean noBackPress;

    @OnClick(R.id.ivClose)
    public void hideDialog() {
        // A tap after the dialog has stopped showing does nothing, so the listener or the back
        // press runs at most once per showing.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            if(!noBackPress) {
                if (closeListener != null) {
                    closeListener.onComplete();
                } else {
                    // With no listener, closing also forwards a back press to the host activity,
                    // so it can leave the screen behind the dialog too.
                    requireActivity().onBackPressed();
                }
            }
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        dialog = (ComponentDialog) super.onCreateDialog(savedInstanceState);
        CommonUtils.setWindowBackgroundColor(Color.TRANSPARENT, dialog.getWindow());
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.getWindow().requestFeature(Window.FEATURE_ACTION_BAR_OVERLAY);
        dialog.getWindow().setWindowAnimations(R.style.UserGuideDialogFragmentAnimation);
        // Cancelling by an outside touch bypasses hideDialog, so neither closeListener nor the
        // back press runs.
        dialog.setCanceledOnTouchOutside(true);
        return dialog;

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.dialog_feedback_received, container, false);
        ButterKnife.bind(this, rootView);
        if (getArguments() != null) {
            if(getArguments().containsKey("lottieFile")){
                // equalsIgnoreCase matches "email" in any letter case; any other value keeps the
                // layout's default animation.
                if(getArguments().getString("lottieFile").equalsIgnoreCase("email")){
                    // Lottie loads this file name from the app's assets.
                    lottieAnimationView.setAnimation("ic_email_sent.json");
                }
            }
            // A missing title key gives null, which leaves the header empty.
            tvTitle.setText(getArguments().getString("title"));
            noBackPress = getArguments().getBoolean("noBackPressOnClose");
        }
        return rootView;
    }
}
