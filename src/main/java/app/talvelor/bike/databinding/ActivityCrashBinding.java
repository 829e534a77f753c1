// The binding of res/layout/activity_crash.xml, in view binding's form, with the constructor that its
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
 * Keeps typed references to the root of the activity_crash layout and five views under it, each
 * found once by id.
 */
public final class ActivityCrashBinding implements ViewBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootView;
  @NonNull
  public final android.widget.RelativeLayout rlToolbar;
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivLeftIcon;
  @NonNull
  public final android.widget.ScrollView svParent;
  @NonNull
  public final android.widget.TextView tvErrorMessage;
  @NonNull
  public final android.widget.Button button;

  /**
   * Only bind and the public constructor reach this; it stores the views as given and checks
   * nothing.
   */
  private ActivityCrashBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull android.widget.RelativeLayout rlToolbar, @NonNull androidx.appcompat.widget.AppCompatImageView ivLeftIcon, @NonNull android.widget.ScrollView svParent, @NonNull android.widget.TextView tvErrorMessage, @NonNull android.widget.Button button) {
    this.rootView = rootView;
    this.rlToolbar = rlToolbar;
    this.ivLeftIcon = ivLeftIcon;
    this.svParent = svParent;
    this.tvErrorMessage = tvErrorMessage;
    this.button = button;
  }

  /**
   * The constructor its callers use (positional, in their order); the views they don't pass are
   * looked up in the root.
   */
  public ActivityCrashBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull android.widget.Button button, @NonNull androidx.appcompat.widget.AppCompatImageView ivLeftIcon, @NonNull android.widget.TextView tvErrorMessage) {
    // The toolbar and scroll view are found by id here. The passed views come in alphabetical
    // order of their names, not in field order, so button comes before ivLeftIcon.
    this(rootView,
        rootView.findViewById(R.id.rl_toolbar_),
        ivLeftIcon,
        rootView.findViewById(R.id.sv_parent),
        tvErrorMessage,
        button);
  }

  /**
   * The root is the view that bind was given, cast to ConstraintLayout.
   */
  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the layout's root attributes that need a container, such as its layout_ sizes,
   * are not turned into layout params.
   */
  @NonNull
  public static ActivityCrashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCrashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and added afterwards, so the parent still supplies layout
    // params; a true flag needs a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_crash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCrashBinding bind(@NonNull View view_) {
    // Each required view is searched for by id below the root, in field order. The first one that
    // is absent stops binding with a NullPointerException naming its resource.
    android.widget.RelativeLayout rlToolbar = ViewBindings.findChildViewById(view_, R.id.rl_toolbar_);
    if (rlToolbar == null) {
      throw new NullPointerException("Missing required view with ID: " + view_.getResources().getResourceName(R.id.rl_toolbar_));
    }
    androidx.appcompat.widget.AppCompatImageView ivLeftIcon = ViewBindings.findChildViewById(view_, R.id.iv_left_icon);
    if (ivLeftIcon == null) {
      throw new NullPointerException("Missing required view with ID: " + view_.getResources().getResourceName(R.id.iv_left_icon));
    }
    android.widget.ScrollView svParent = ViewBindings.findChildViewById(view_, R.id.sv_parent);
    if (svParent == null) {
      throw new NullPointerException("Missing required view with ID: " + view_.getResources().getResourceName(R.id.sv_parent));
    }
    android.widget.TextView tvErrorMessage = ViewBindings.findChildViewById(view_, R.id.tv_error_message);
    if (tvErrorMessage == null) {
      throw new NullPointerException("Missing required view with ID: " + view_.getResources().getResourceName(R.id.tv_error_message));
    }
    android.widget.Button button = ViewBindings.findChildViewById(view_, R.id.button);
    if (button == null) {
      throw new NullPointerException("Missing required view with ID: " + view_.getResources().getResourceName(R.id.button));
    }
    // The cast throws ClassCastException if the given view is not a ConstraintLayout, so bind only
    // accepts a root of that type.
    return new ActivityCrashBinding((androidx.constraintlayout.widget.ConstraintLayout) view_, rlToolbar, ivLeftIcon, svParent, tvErrorMessage, button);
  }
}
