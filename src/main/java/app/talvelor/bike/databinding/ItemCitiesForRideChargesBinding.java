/*
 * Binds the item_cities_for_ride_charges layout, a ConstraintLayout root with one
 * AppCompatTextView, to typed fields. The inflate overloads create the tree and hand its root to
 * bind, which finds the city text by the id tvCity and throws a NullPointerException naming the id
 * when it is absent.
 */
package app.talvelor.bike.databinding;

import app.talvelor.bike.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemCitiesForRideChargesBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView cityName;

  public ItemCitiesForRideChargesBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView cityName) {
    this.rootView = rootView;
    this.cityName = cityName;
  }

  @Override
  @NonNull
  public final ConstraintLayout getRoot() {
    return rootView;
  }

    @NonNull
    public static ItemCitiesForRideChargesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCitiesForRideChargesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the result as the layout's root; the parent, if any, only
        // supplies layout params.
        View root = inflater.inflate(R.layout.item_cities_for_ride_charges, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCitiesForRideChargesBinding bind(@NonNull View rootView) {
        // The id here is tvCity, not the tv_city that ItemCitiesBinding looks up; each layout
        // declares its own id.
        AppCompatTextView cityName = ViewBindings.findChildViewById(rootView, R.id.tvCity);
        if (cityName == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tvCity));
        }
        // A root of another type than ConstraintLayout throws ClassCastException.
        return new ItemCitiesForRideChargesBinding((ConstraintLayout) rootView, cityName);
    }
}
