// The binding of res/layout/item_issues_popup.xml, in view binding's form, with the constructor that its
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
 * Holds the root, a container, a title and an arrow view. When built by bind, rootView and
 * container are the same object.
 */
public final class ItemIssuesPopupBinding implements ViewBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootView;
  /**
   * bind sets this to the root view itself, not to a child found by id, so container == rootView
   * on that path. The public constructor instead takes it from the caller.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout container;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvTitle;
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivArrow;

  /**
   * Assigns each reference unchanged, with no lookup and no null check.
   */
  private ItemIssuesPopupBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull androidx.constraintlayout.widget.ConstraintLayout container, @NonNull androidx.appcompat.widget.AppCompatTextView tvTitle, @NonNull androidx.appcompat.widget.AppCompatImageView ivArrow) {
    this.rootView = rootView;
    this.container = container;
    this.tvTitle = tvTitle;
    this.ivArrow = ivArrow;
  }

  /**
   * The constructor its callers use (positional, in their order); the views they don't pass are
   * looked up in the root.
   */
  public ItemIssuesPopupBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull androidx.constraintlayout.widget.ConstraintLayout container, @NonNull androidx.appcompat.widget.AppCompatTextView tvTitle) {
    // Takes container and tvTitle from the caller and looks up only ivArrow, with findViewById on
    // the root. That lookup yields null if the id is not in the tree.
    this(rootView,
        container,
        tvTitle,
        rootView.findViewById(R.id.ivArrow));
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIssuesPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, since the root is added to it by hand
   * after inflating unattached.
   */
  @NonNull
  public static ItemIssuesPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_issues_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up only tvTitle and then ivArrow, throwing NullPointerException naming the first one
   * missing. The container needs no lookup because it is the root.
   */
  @NonNull
  public static ItemIssuesPopupBinding bind(@NonNull View view_) {
    androidx.appcompat.widget.AppCompatTextView tvTitle = ViewBindings.findChildViewById(view_, R.id.tvTitle);
    if (tvTitle == null) {
      throw new NullPointerException("Missing required view with ID: " + view_.getResources().getResourceName(R.id.tvTitle));
    }
    androidx.appcompat.widget.AppCompatImageView ivArrow = ViewBindings.findChildViewById(view_, R.id.ivArrow);
    if (ivArrow == null) {
      throw new NullPointerException("Missing required view with ID: " + view_.getResources().getResourceName(R.id.ivArrow));
    }
    // The same view is cast twice to ConstraintLayout, once for rootView and once for container.
    return new ItemIssuesPopupBinding((androidx.constraintlayout.widget.ConstraintLayout) view_, (androidx.constraintlayout.widget.ConstraintLayout) view_, tvTitle, ivArrow);
  }
}
