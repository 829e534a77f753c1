package app.talvelor.bike.databinding;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.talvelor.bike.R;

/**
 * Holds the views of the ride confirmation bottom sheet, including its icon; all are required.
 */
public final class DialogBsRideConfirmationBinding implements ViewBinding {
    public final AppCompatButton cancelButton;
    public final AppCompatButton confirmButton;
    public final AppCompatImageView confirmationIcon;
    public final TextView headerText;
    public final ConstraintLayout rootLayout;

    /** The same view as {@link #confirmationIcon}, under the name its callers use. */
    public final AppCompatImageView icon;

    public DialogBsRideConfirmationBinding(ConstraintLayout rootView, AppCompatButton appCompatButton, AppCompatButton appCompatButton2, AppCompatImageView appCompatImageView, TextView textView) {
        this.rootLayout = rootView;
        this.cancelButton = appCompatButton;
        this.confirmButton = appCompatButton2;
        this.confirmationIcon = appCompatImageView;
        this.headerText = textView;
        this.icon = this.confirmationIcon;
    }

    @Override
    public final ConstraintLayout getRoot() {
        return this.rootLayout;
    }

    public static DialogBsRideConfirmationBinding inflate(LayoutInflater layoutInflater) {
        View inflate = layoutInflater.inflate(R.layout.dialog_bs_ride_confirmation, null, false);
        // bt_confirm and iv_bs_confirmation are not stored in i before lookup; their else branches
        // set i so the error still names them.
        int i = R.id.bt_cancel;
        AppCompatButton appCompatButton = (AppCompatButton) ViewBindings.findChildViewById(inflate, R.id.bt_cancel);
        if (appCompatButton != null) {
            AppCompatButton appCompatButton2 = (AppCompatButton) ViewBindings.findChildViewById(inflate, R.id.bt_confirm);
            if (appCompatButton2 != null) {
                AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.iv_bs_confirmation);
                if (appCompatImageView != null) {
                    i = R.id.tv_header;
                    TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_header);
                    if (textView != null) {
                        // The constructor takes cancel, confirm, icon, then header, and the fields
                        // are assigned in that same order.
                        return new DialogBsRideConfirmationBinding((ConstraintLayout) inflate, appCompatButton, appCompatButton2, appCompatImageView, textView);
                    }
                } else {
                    i = R.id.iv_bs_confirmation;
                }
            } else {
                i = R.id.bt_confirm;
            }
        }
        // Thrown when a required view is missing; i names that view.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @NonNull
    public static DialogBsRideConfirmationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_bs_ride_confirmation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogBsRideConfirmationBinding bind(@NonNull View rootView) {
        AppCompatButton appCompatButton = ViewBindings.findChildViewById(rootView, R.id.bt_cancel);
        if (appCompatButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.bt_cancel));
        }
        AppCompatButton appCompatButton2 = ViewBindings.findChildViewById(rootView, R.id.bt_confirm);
        if (appCompatButton2 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.bt_confirm));
        }
        AppCompatImageView appCompatImageView = ViewBindings.findChildViewById(rootView, R.id.iv_bs_confirmation);
        if (appCompatImageView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.iv_bs_confirmation));
        }
        TextView textView = ViewBindings.findChildViewById(rootView, R.id.tv_header);
        if (textView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_header));
        }
        return new DialogBsRideConfirmationBinding((ConstraintLayout) rootView, appCompatButton, appCompatButton2, appCompatImageView, textView);
    }
}
