/*
 * Binds item_rental_plan_description, a ConstraintLayout root with one TextView found under the id
 * title. inflate creates the tree and bind finds the text view or throws a NullPointerException
 * naming the id. The text view and the root are each exposed under two field names.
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

public final class ItemRentalPlanDescriptionBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView planDescription;

    /** The same view as {@link #planDescription}, under the name its callers use. */
    public final TextView descriptionText;
    /** The same view as {@link #rootView}, under the name its callers use. */
    public final ConstraintLayout rootLayout;

    public ItemRentalPlanDescriptionBinding(@NonNull ConstraintLayout rootView,
                                            @NonNull TextView planDescription) {
        this.rootView = rootView;
        this.planDescription = planDescription;
        // Both alias fields are copied after their source fields are set, so descriptionText is
        // planDescription and rootLayout is the object getRoot returns.
        this.descriptionText = this.planDescription;
        this.rootLayout = this.rootView;
    }

    @Override
    @NonNull
    public final ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRentalPlanDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true requires a non-null parent, because addView is called on it once the
     * unattached inflate has finished.
     */
    @NonNull
    public static ItemRentalPlanDescriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_rental_plan_description, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRentalPlanDescriptionBinding bind(@NonNull View rootView) {
        // The view is found under R.id.title but stored as planDescription, and through the
        // constructor also as descriptionText.
        TextView planDescription = ViewBindings.findChildViewById(rootView, R.id.title);
        if (planDescription == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.title));
        }
        // The root must be a ConstraintLayout, or this cast throws ClassCastException.
        return new ItemRentalPlanDescriptionBinding((ConstraintLayout) rootView, planDescription);
    }
}
