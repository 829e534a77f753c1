/*
 * Binds the item_cities layout, a ConstraintLayout root with one AppCompatTextView, to typed
 * fields. Inflating gives the root to bind, which resolves the city text by the id tv_city and
 * throws a NullPointerException naming that id when it is missing, before the constructor stores
 * the two views.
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

public final class ItemCitiesBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView cityName;

  public ItemCitiesBinding(@NonNull ConstraintLayout rootView,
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
    public static ItemCitiesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCitiesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Returns the layout's own root because attachToRoot is false; attachToParent true needs a
        // non-null parent for addView.
        View root = inflater.inflate(R.layout.item_cities, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCitiesBinding bind(@NonNull View rootView) {
        // The id is tv_city while the field is cityName.
        AppCompatTextView cityName = ViewBindings.findChildViewById(rootView, R.id.tv_city);
        if (cityName == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_city));
        }
        // The root must be a ConstraintLayout for this cast to succeed.
        return new ItemCitiesBinding((ConstraintLayout) rootView, cityName);
    }
}
