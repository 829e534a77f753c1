// The binding of res/layout/fragment_choose_city_dialog.xml, in view binding's form, with the constructor that its
// callers use.
package app.talvelor.bike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.talvelor.bike.R;

/**
 * Keeps typed references to the fragment_choose_city_dialog layout's root, cancel button, cities
 * list and title, plus two alias fields for the same button and list.
 */
public final class FragmentChooseCityDialogBinding implements ViewBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootView;
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageButton ivCancel;
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvCities;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvTitle;

  /** The same views as {@link #ivCancel} and {@link #rvCities}, under the names its callers use. */
  public final androidx.appcompat.widget.AppCompatImageButton cancelButton;

  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  /**
   * Both bind and the public constructor end here, so the aliases are filled whichever way the
   * binding is made.
   */
  private FragmentChooseCityDialogBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull androidx.appcompat.widget.AppCompatImageButton ivCancel, @NonNull androidx.recyclerview.widget.RecyclerView rvCities, @NonNull androidx.appcompat.widget.AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.ivCancel = ivCancel;
    this.rvCities = rvCities;
    this.tvTitle = tvTitle;
    // The aliases are copied from the stored fields, so each alias and its field always hold the
    // same object and neither is looked up separately.
    this.cancelButton = this.ivCancel;
    this.recyclerView = this.rvCities;
  }

  /**
   * The constructor its callers use (positional, in their order); the views they don't pass are
   * looked up in the root.
   */
  public FragmentChooseCityDialogBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull androidx.appcompat.widget.AppCompatImageButton ivCancel, @NonNull androidx.recyclerview.widget.RecyclerView rvCities) {
    // Only the title is looked up by id on the root; the cancel button and list come from the
    // caller, in that order.
    this(rootView,
        ivCancel,
        rvCities,
        rootView.findViewById(R.id.tvTitle));
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChooseCityDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChooseCityDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is always detached; when attaching is asked for, addView needs a non-null parent
    // or throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_choose_city_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChooseCityDialogBinding bind(@NonNull View view_) {
    // The ids here are ivCancel and rvCities, matching the field names, not the alias names
    // cancelButton and recyclerView.
    androidx.appcompat.widget.AppCompatImageButton ivCancel = ViewBindings.findChildViewById(view_, R.id.ivCancel);
    if (ivCancel == null) {
      throw new NullPointerException("Missing required view with ID: " + view_.getResources().getResourceName(R.id.ivCancel));
    }
    androidx.recyclerview.widget.RecyclerView rvCities = ViewBindings.findChildViewById(view_, R.id.rvCities);
    if (rvCities == null) {
      throw new NullPointerException("Missing required view with ID: " + view_.getResources().getResourceName(R.id.rvCities));
    }
    // bind requires tvTitle, though the public constructor does not ask for it.
    androidx.appcompat.widget.AppCompatTextView tvTitle = ViewBindings.findChildViewById(view_, R.id.tvTitle);
    if (tvTitle == null) {
      throw new NullPointerException("Missing required view with ID: " + view_.getResources().getResourceName(R.id.tvTitle));
    }
    // The cast throws ClassCastException unless the layout's root is a ConstraintLayout.
    return new FragmentChooseCityDialogBinding((androidx.constraintlayout.widget.ConstraintLayout) view_, ivCancel, rvCities, tvTitle);
  }
}
