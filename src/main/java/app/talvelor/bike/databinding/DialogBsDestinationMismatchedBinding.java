/*
 * Wraps the dialog_bs_destination_mismatched layout in a typed holder, so callers reach its cancel
 * button, confirm button and header text without repeated lookups. Both inflate overloads build
 * the view tree. The one-argument form checks the children itself, while the three-argument form
 * hands the root to bind. Both paths look up bt_cancel, bt_confirm and tv_header under the root
 * and throw NullPointerException naming the first one absent, so a returned binding has every
 * field set. The root is cast to ConstraintLayout, so the layout's top element must be of that
 * type.
 */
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
 * Every field is final and assigned once in the constructor, so a binding never changes which
 * views it refers to.
 */
public final class DialogBsDestinationMismatchedBinding implements ViewBinding {
    public final AppCompatButton cancelButton;
    public final AppCompatButton confirmButton;
    public final TextView headerText;
    public final ConstraintLayout rootLayout;

    /**
     * Stores the views as given without checking for null; the static factories do that checking
     * before calling it.
     */
    public DialogBsDestinationMismatchedBinding(ConstraintLayout rootView, AppCompatButton cancelButton, AppCompatButton confirmButton, TextView headerText) {
        this.rootLayout = rootView;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.headerText = headerText;
    }

    /**
     * Returns the same ConstraintLayout that was passed as rootView, which is the top of the
     * inflated tree.
     */
    @Override
    public final ConstraintLayout getRoot() {
        return this.rootLayout;
    }

    /**
     * Inflates with a null parent and no attach, so the root is detached and gets no layout params
     * from a container.
     */
    public static DialogBsDestinationMismatchedBinding inflate(LayoutInflater layoutInflater) {
        View rootView = layoutInflater.inflate(R.layout.dialog_bs_destination_mismatched, null, false);
        // Variable id always tracks the ID being checked, so the exception names the missing view;
        // the else branch sets it for bt_confirm.
        int id = R.id.bt_cancel;
        AppCompatButton cancelButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, R.id.bt_cancel);
        if (cancelButton != null) {
            AppCompatButton confirmButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, R.id.bt_confirm);
            if (confirmButton != null) {
                id = R.id.tv_header;
                TextView headerText = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_header);
                if (headerText != null) {
                    // Reached only when all three lookups returned non-null views.
                    return new DialogBsDestinationMismatchedBinding((ConstraintLayout) rootView, cancelButton, confirmButton, headerText);
                }
            } else {
                id = R.id.bt_confirm;
            }
        }
        // Reached when any required view is absent; the message uses the resource name of the ID
        // held in id.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static DialogBsDestinationMismatchedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes parent so the inflater can build layout params from it, but always passes false
        // for attaching; attaching is done by hand below.
        View root = inflater.inflate(R.layout.dialog_bs_destination_mismatched, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // Delegates the child checks to bind, so this overload reports missing views exactly as
        // bind does.
        return bind(root);
    }

    @NonNull
    public static DialogBsDestinationMismatchedBinding bind(@NonNull View rootView) {
        AppCompatButton cancelButton = ViewBindings.findChildViewById(rootView, R.id.bt_cancel);
        if (cancelButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.bt_cancel));
        }
        AppCompatButton confirmButton = ViewBindings.findChildViewById(rootView, R.id.bt_confirm);
        if (confirmButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.bt_confirm));
        }
        TextView headerText = ViewBindings.findChildViewById(rootView, R.id.tv_header);
        if (headerText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_header));
        }
        return new DialogBsDestinationMismatchedBinding((ConstraintLayout) rootView, cancelButton, confirmButton, headerText);
    }
}
