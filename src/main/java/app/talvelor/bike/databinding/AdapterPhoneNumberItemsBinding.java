/*
 * Typed holder for one adapter_phone_number_items row, with its root ConstraintLayout and the
 * required phone_number_text TextView, reachable through two fields. inflate builds the row and
 * bind finds the TextView. bind throws NullPointerException naming the ID when the TextView is
 * absent.
 */
package app.talvelor.bike.databinding;

import app.talvelor.bike.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class AdapterPhoneNumberItemsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView phoneNumberText;

    /** The same view as {@link #phoneNumberText}, under the name its callers use. */
    public final TextView phoneNumber;

    public AdapterPhoneNumberItemsBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull TextView phoneNumberText
    ) {
        this.rootView = rootView;
        this.phoneNumberText = phoneNumberText;
        this.phoneNumber = this.phoneNumberText;
    }

    @Override
    @NonNull
    public final ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterPhoneNumberItemsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterPhoneNumberItemsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent gives the row its layout params even when attachToParent is false, which suits
        // containers that add children themselves.
        View root = inflater.inflate(R.layout.adapter_phone_number_items, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterPhoneNumberItemsBinding bind(@NonNull View rootView) {
        // The lookup searches only the row's direct children, so phone_number_text must sit
        // directly under the root ConstraintLayout.
        TextView phoneNumberText = ViewBindings.findChildViewById(rootView, R.id.phone_number_text);
        if (phoneNumberText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.phone_number_text));
        }
        // Both phoneNumberText and phoneNumber are set from this one TextView by the constructor.
        return new AdapterPhoneNumberItemsBinding((ConstraintLayout) rootView, phoneNumberText);
    }
}
