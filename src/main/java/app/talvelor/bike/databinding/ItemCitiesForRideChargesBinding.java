package app.talvelor.bike.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Has the same shape as ItemCitiesBinding but is a separate type for the ride charges list.
 */
public final class ItemCitiesForRideChargesBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView cityName;

  /**
   * Stores both views as given.
   */
  public ItemCitiesForRideChargesBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView cityName) {
    this.rootView = rootView;
    this.cityName = cityName;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
