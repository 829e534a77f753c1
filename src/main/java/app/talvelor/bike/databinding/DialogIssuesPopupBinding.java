// The binding of res/layout/dialog_issues_popup.xml, in view binding's form, with the constructor that its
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
 * Keeps typed references to the dialog_issues_popup layout's root, title, cancel button and list,
 * each found once by id.
 */
public final class DialogIssuesPopupBinding implements ViewBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootView;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvTitle;
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageButton ibCancel;
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recView;

  /**
   * Stores the views as given, in the field order that bind uses.
   */
  private DialogIssuesPopupBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull androidx.appcompat.widget.AppCompatTextView tvTitle, @NonNull androidx.appcompat.widget.AppCompatImageButton ibCancel, @NonNull androidx.recyclerview.widget.RecyclerView recView) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.ibCancel = ibCancel;
    this.recView = recView;
  }

  /**
   * The constructor its callers use (positional, in their order); the views they don't pass are
   * looked up in the root.
   */
  public DialogIssuesPopupBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull androidx.appcompat.widget.AppCompatImageButton ibCancel, @NonNull androidx.recyclerview.widget.RecyclerView recView) {
    // The title is found with findViewById on the root. The cancel button and list are passed in
    // alphabetical order, which differs from field order.
    this(rootView,
        rootView.findViewById(R.id.tvTitle),
        ibCancel,
        recView);
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, root attributes that need a container are not applied, and the view stays
   * detached.
   */
  @NonNull
  public static DialogIssuesPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogIssuesPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and added only when asked; a true flag with a null parent
    // makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.dialog_issues_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogIssuesPopupBinding bind(@NonNull View view_) {
    // tvTitle is checked first, so a layout without it fails before ibCancel and recView are
    // searched.
    androidx.appcompat.widget.AppCompatTextView tvTitle = ViewBindings.findChildViewById(view_, R.id.tvTitle);
    if (tvTitle == null) {
      throw new NullPointerException("Missing required view with ID: " + view_.getResources().getResourceName(R.id.tvTitle));
    }
    androidx.appcompat.widget.AppCompatImageButton ibCancel = ViewBindings.findChildViewById(view_, R.id.ibCancel);
    if (ibCancel == null) {
      throw new NullPointerException("Missing required view with ID: " + view_.getResources().getResourceName(R.id.ibCancel));
    }
    // Example: if the list's id were absent, binding would throw after finding tvTitle and
    // ibCancel, with a message naming the recView resource.
    androidx.recyclerview.widget.RecyclerView recView = ViewBindings.findChildViewById(view_, R.id.recView);
    if (recView == null) {
      throw new NullPointerException("Missing required view with ID: " + view_.getResources().getResourceName(R.id.recView));
    }
    // The root must be a ConstraintLayout, or the cast throws ClassCastException.
    return new DialogIssuesPopupBinding((androidx.constraintlayout.widget.ConstraintLayout) view_, tvTitle, ibCancel, recView);
  }
}
