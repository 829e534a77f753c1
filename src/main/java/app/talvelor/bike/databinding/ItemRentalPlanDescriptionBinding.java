package app.talvelor.bike.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for a ConstraintLayout-rooted rental plan description line, with views supplied by the
 * caller.
 */
public final class ItemRentalPlanDescriptionBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView planDescription;

    public ItemRentalPlanDescriptionBinding(@NonNull ConstraintLayout rootView,
                                            @NonNull TextView planDescription) {
        this.rootView = rootView;
        this.planDescription = planDescription;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
