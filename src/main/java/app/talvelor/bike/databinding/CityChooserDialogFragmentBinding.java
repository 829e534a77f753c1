// The binding of res/layout/city_chooser_dialog_fragment.xml, in view binding's form, with the constructor that its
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
 * Keeps typed references to the city_chooser_dialog_fragment layout's root, its done button, the
 * cities list and the title, each found once by id.
 */
public final class CityChooserDialogFragmentBinding implements ViewBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootView;
  @NonNull
  public final android.widget.Button btnDone;
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvCities;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvTitle;

  /**
   * Stores the views as given; bind and the public constructor are its two callers.
   */
  private CityChooserDialogFragmentBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull android.widget.Button btnDone, @NonNull androidx.recyclerview.widget.RecyclerView rvCities, @NonNull androidx.appcompat.widget.AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.rvCities = rvCities;
    this.tvTitle = tvTitle;
  }

  /**
   * The constructor its callers use (positional, in their order); the views they don't pass are
   * looked up in the root.
   */
  public CityChooserDialogFragmentBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull android.widget.Button btnDone, @NonNull androidx.recyclerview.widget.RecyclerView rvCities) {
    // btnDone and rvCities come from the caller. Only the title is looked up, by findViewById on
    // the root, which also checks the root itself.
    this(rootView,
        btnDone,
        rvCities,
        rootView.findViewById(R.id.tvTitle));
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CityChooserDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CityChooserDialogFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and adding afterwards lets the parent supply layout params;
    // attachToParent true with a null parent throws NullPointerException from addView.
    View root = inflater.inflate(R.layout.city_chooser_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CityChooserDialogFragmentBinding bind(@NonNull View view_) {
    // The ids here use underscores (btn_done, rv_cities) while the fields do not. A renamed id
    // must be changed in both the lookup and the error message.
    android.widget.Button btnDone = ViewBindings.findChildViewById(view_, R.id.btn_done);
    if (btnDone == null) {
      throw new NullPointerException("Missing required view with ID: " + view_.getResources().getResourceName(R.id.btn_done));
    }
    androidx.recyclerview.widget.RecyclerView rvCities = ViewBindings.findChildViewById(view_, R.id.rv_cities);
    if (rvCities == null) {
      throw new NullPointerException("Missing required view with ID: " + view_.getResources().getResourceName(R.id.rv_cities));
    }
    // bind requires tvTitle even though the public constructor does not ask for it.
    androidx.appcompat.widget.AppCompatTextView tvTitle = ViewBindings.findChildViewById(view_, R.id.tvTitle);
    if (tvTitle == null) {
      throw new NullPointerException("Missing required view with ID: " + view_.getResources().getResourceName(R.id.tvTitle));
    }
    // The root must be a ConstraintLayout; any other view type fails the cast with
    // ClassCastException.
    return new CityChooserDialogFragmentBinding((androidx.constraintlayout.widget.ConstraintLayout) view_, btnDone, rvCities, tvTitle);
  }
}
