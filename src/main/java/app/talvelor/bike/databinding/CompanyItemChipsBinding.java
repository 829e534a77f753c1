// The binding of res/layout/company_item_chips.xml, in view binding's form, with the constructor that its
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
 * Keeps typed references to the company_item_chips layout's root, the company text and the cancel
 * icon, each found once by id.
 */
public final class CompanyItemChipsBinding implements ViewBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootView;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvCompany;
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivCancel;

  /**
   * Fields are set in the order bind passes them: tvCompany, then ivCancel.
   */
  private CompanyItemChipsBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull androidx.appcompat.widget.AppCompatTextView tvCompany, @NonNull androidx.appcompat.widget.AppCompatImageView ivCancel) {
    this.rootView = rootView;
    this.tvCompany = tvCompany;
    this.ivCancel = ivCancel;
  }

  /**
   * The constructor its callers use (positional, in their order); the views they don't pass are
   * looked up in the root.
   */
  public CompanyItemChipsBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull androidx.appcompat.widget.AppCompatImageView ivCancel, @NonNull androidx.appcompat.widget.AppCompatTextView tvCompany) {
    // Both views are passed in, in alphabetical order, so nothing is looked up; the two parameters
    // differ in type, so swapping them fails to compile.
    this(rootView,
        tvCompany,
        ivCancel);
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and leaves the view detached, for the caller to add.
   */
  @NonNull
  public static CompanyItemChipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CompanyItemChipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is always detached; when attachToParent is true, the view is added afterwards, and
    // that needs a non-null parent or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.company_item_chips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CompanyItemChipsBinding bind(@NonNull View rootView) {
    // Both ids must exist below the root. The first absent one throws NullPointerException naming
    // it, so an absent ivCancel is reported only after tvCompany is found.
    androidx.appcompat.widget.AppCompatTextView tvCompany = ViewBindings.findChildViewById(rootView, R.id.tvCompany);
    if (tvCompany == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tvCompany));
    }
    androidx.appcompat.widget.AppCompatImageView ivCancel = ViewBindings.findChildViewById(rootView, R.id.ivCancel);
    if (ivCancel == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.ivCancel));
    }
    // The cast requires the layout's root to be a ConstraintLayout.
    return new CompanyItemChipsBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, tvCompany, ivCancel);
  }
}
