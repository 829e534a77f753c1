package app.talvelor.bike.databinding;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.talvelor.bike.R;

/**
 * Holds the views of the destination-mismatch bottom sheet; all four are required.
 */
public final class DialogBsDestinationMismatchedBinding implements ViewBinding {
    public final AppCompatButton cancelButton;
    public final AppCompatButton confirmButton;
    public final TextView headerText;
    public final ConstraintLayout rootLayout;

    public DialogBsDestinationMismatchedBinding(ConstraintLayout rootView, AppCompatButton appCompatButton, AppCompatButton appCompatButton2, TextView textView) {
        this.rootLayout = rootView;
        this.cancelButton = appCompatButton;
        this.confirmButton = appCompatButton2;
        this.headerText = textView;
    }

    @Override
    public final ConstraintLayout getRoot() {
        return this.rootLayout;
    }

    public static DialogBsDestinationMismatchedBinding inflate(LayoutInflater layoutInflater) {
        View inflate = layoutInflater.inflate(R.layout.dialog_bs_destination_mismatched, null, false);
        // Variable i always tracks the ID being checked, so the exception names the missing view;
        // the else branch sets it for bt_confirm.
        int i = R.id.bt_cancel;
        AppCompatButton appCompatButton = (AppCompatButton) ViewBindings.findChildViewById(inflate, R.id.bt_cancel);
        if (appCompatButton != null) {
            AppCompatButton appCompatButton2 = (AppCompatButton) ViewBindings.findChildViewById(inflate, R.id.bt_confirm);
            if (appCompatButton2 != null) {
                i = R.id.tv_header;
                TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_header);
                if (textView != null) {
                    // The root is cast to ConstraintLayout, so changing the layout's root type
                    // breaks this cast.
                    return new DialogBsDestinationMismatchedBinding((ConstraintLayout) inflate, appCompatButton, appCompatButton2, textView);
                }
            } else {
                i = R.id.bt_confirm;
            }
        }
        // Reached when any required view is absent; the message uses the resource name of the ID
        // held in i.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @NonNull
    public static DialogBsDestinationMismatchedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_bs_destination_mismatched, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogBsDestinationMismatchedBinding bind(@NonNull View rootView) {
        AppCompatButton appCompatButton = ViewBindings.findChildViewById(rootView, R.id.bt_cancel);
        if (appCompatButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.bt_cancel));
        }
        AppCompatButton appCompatButton2 = ViewBindings.findChildViewById(rootView, R.id.bt_confirm);
        if (appCompatButton2 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.bt_confirm));
        }
        TextView textView = ViewBindings.findChildViewById(rootView, R.id.tv_header);
        if (textView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_header));
        }
        return new DialogBsDestinationMismatchedBinding((ConstraintLayout) rootView, appCompatButton, appCompatButton2, textView);
    }
}
