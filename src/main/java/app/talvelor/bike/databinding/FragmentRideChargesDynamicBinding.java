/*
 * Binds fragment_ride_charges_dynamic: a ConstraintLayout root and one RecyclerView found by the
 * id recView and exposed as chargesRecyclerView. There is no second name for the root. bind throws
 * a NullPointerException naming recView if it is absent, and sets neither an adapter nor a layout
 * manager.
 */
package app.talvelor.bike.databinding;

import app.talvelor.bike.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class FragmentRideChargesDynamicBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final RecyclerView chargesRecyclerView;

  public FragmentRideChargesDynamicBinding(ConstraintLayout rootView,
      RecyclerView chargesRecyclerView) {
    this.rootView = rootView;
    this.chargesRecyclerView = chargesRecyclerView;
  }

  @Override
  public final ConstraintLayout getRoot() {
    return rootView;
  }

    @NonNull
    public static FragmentRideChargesDynamicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRideChargesDynamicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies LayoutParams, and the inflater never attaches. With
        // attachToParent true, parent must be non-null.
        View root = inflater.inflate(R.layout.fragment_ride_charges_dynamic, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentRideChargesDynamicBinding bind(@NonNull View rootView) {
        RecyclerView chargesRecyclerView = ViewBindings.findChildViewById(rootView, R.id.recView);
        if (chargesRecyclerView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.recView));
        }
        // The root must be a ConstraintLayout, or the cast throws ClassCastException.
        return new FragmentRideChargesDynamicBinding((ConstraintLayout) rootView, chargesRecyclerView);
    }
}
