package app.talvelor.bike.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for one phone-number row, with its text view.
 */
public final class AdapterPhoneNumberItemsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView phoneNumberText;

    public AdapterPhoneNumberItemsBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull TextView phoneNumberText
    ) {
        this.rootView = rootView;
        this.phoneNumberText = phoneNumberText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
