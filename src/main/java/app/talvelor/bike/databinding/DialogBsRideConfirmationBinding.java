/*
 * Holds typed references to the views of dialog_bs_ride_confirmation: cancel and confirm buttons,
 * a confirmation icon and a header text, under a ConstraintLayout root. The constructor also
 * copies the icon reference into a second field, so icon and confirmationIcon refer to the same
 * object. The one-argument inflate and bind both require bt_cancel, bt_confirm, iv_bs_confirmation
 * and tv_header, checked in that order. Both throw NullPointerException naming the first missing
 * view, so the two entry points accept the same layouts.
 */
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

public final class DialogBsRideConfirmationBinding implements ViewBinding {
    public final AppCompatButton cancelButton;
    public final AppCompatButton confirmButton;
    public final AppCompatImageView confirmationIcon;
    public final TextView headerText;
    public final ConstraintLayout rootLayout;

    /** The same view as {@link #confirmationIcon}, under the name its callers use. */
    public final AppCompatImageView icon;

    /**
     * Takes one image view and exposes it through two fields; a caller cannot give icon a
     * different view.
     */
    public DialogBsRideConfirmationBinding(ConstraintLayout rootView, AppCompatButton cancelButton, AppCompatButton confirmButton, AppCompatImageView confirmationIcon, TextView headerText) {
        this.rootLayout = rootView;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.confirmationIcon = confirmationIcon;
        this.headerText = headerText;
        // Must stay after the assignment of confirmationIcon, because it reads that final field
        // and Java rejects reading it before it is assigned.
        this.icon = this.confirmationIcon;
    }

    @Override
    public final ConstraintLayout getRoot() {
        // Returns the ConstraintLayout passed to the constructor as rootView.
        return this.rootLayout;
    }

    public static DialogBsRideConfirmationBinding inflate(LayoutInflater layoutInflater) {
        // Inflates detached and checks the children itself without calling bind.
        View rootView = layoutInflater.inflate(R.layout.dialog_bs_ride_confirmation, null, false);
        // bt_confirm and iv_bs_confirmation are not stored in id before lookup; their else branches
        // set id so the error still names them.
        int id = R.id.bt_cancel;
        AppCompatButton cancelButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, R.id.bt_cancel);
        if (cancelButton != null) {
            AppCompatButton confirmButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, R.id.bt_confirm);
            if (confirmButton != null) {
                // id still holds bt_cancel at this point; it changes only on a failure branch or
                // just before the header lookup.
                AppCompatImageView confirmationIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_bs_confirmation);
                if (confirmationIcon != null) {
                    id = R.id.tv_header;
                    TextView headerText = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_header);
                    if (headerText != null) {
                        // Reached only when all four children were found.
                        return new DialogBsRideConfirmationBinding((ConstraintLayout) rootView, cancelButton, confirmButton, confirmationIcon, headerText);
                    }
                } else {
                    id = R.id.iv_bs_confirmation;
                }
            } else {
                id = R.id.bt_confirm;
            }
        }
        // Thrown when a required view is missing; id names that view.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static DialogBsRideConfirmationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates against parent for its layout params while leaving attachment to the explicit
        // addView below.
        View root = inflater.inflate(R.layout.dialog_bs_ride_confirmation, parent, false);
        // parent must be non-null when attachToParent is true, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        // Delegates to bind, which checks the same four IDs in the same order as the one-argument
        // inflate.
        return bind(root);
    }

    @NonNull
    public static DialogBsRideConfirmationBinding bind(@NonNull View rootView) {
        // Each check throws at once, so only the earliest missing of the four views is reported.
        AppCompatButton cancelButton = ViewBindings.findChildViewById(rootView, R.id.bt_cancel);
        if (cancelButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.bt_cancel));
        }
        AppCompatButton confirmButton = ViewBindings.findChildViewById(rootView, R.id.bt_confirm);
        if (confirmButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.bt_confirm));
        }
        AppCompatImageView confirmationIcon = ViewBindings.findChildViewById(rootView, R.id.iv_bs_confirmation);
        if (confirmationIcon == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.iv_bs_confirmation));
        }
        TextView headerText = ViewBindings.findChildViewById(rootView, R.id.tv_header);
        if (headerText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_header));
        }
        // The root is cast only after all four children are found; a non-ConstraintLayout root
        // then throws ClassCastException.
        return new DialogBsRideConfirmationBinding((ConstraintLayout) rootView, cancelButton, confirmButton, confirmationIcon, headerText);
    }
}
