// The binding of res/layout/fragment_location_permission.xml, in view binding's form, with the constructor that its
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
 * Holds final references to a ScrollView root and five views in it; bind finds all five by id,
 * while the public constructor takes four and looks up the bottom layout.
 */
public final class FragmentLocationPermissionBinding implements ViewBinding {
  @NonNull
  public final android.widget.ScrollView rootView;
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivDisableLoc;
  @NonNull
  public final android.widget.LinearLayout llBottomLayout;
  @NonNull
  public final android.widget.TextView description;
  @NonNull
  public final androidx.appcompat.widget.AppCompatButton btEnableLocation;
  @NonNull
  public final android.widget.ProgressBar progressBar;

  /**
   * Takes each view in field order; reached only through bind and the public constructor.
   */
  private FragmentLocationPermissionBinding(@NonNull android.widget.ScrollView rootView, @NonNull androidx.appcompat.widget.AppCompatImageView ivDisableLoc, @NonNull android.widget.LinearLayout llBottomLayout, @NonNull android.widget.TextView description, @NonNull androidx.appcompat.widget.AppCompatButton btEnableLocation, @NonNull android.widget.ProgressBar progressBar) {
    this.rootView = rootView;
    this.ivDisableLoc = ivDisableLoc;
    this.llBottomLayout = llBottomLayout;
    this.description = description;
    this.btEnableLocation = btEnableLocation;
    this.progressBar = progressBar;
  }

  /**
   * The constructor its callers use (positional, in their order); the views they don't pass are
   * looked up in the root.
   */
  public FragmentLocationPermissionBinding(@NonNull android.widget.ScrollView rootView, @NonNull androidx.appcompat.widget.AppCompatButton btEnableLocation, @NonNull android.widget.TextView description, @NonNull androidx.appcompat.widget.AppCompatImageView ivDisableLoc, @NonNull android.widget.ProgressBar progressBar) {
    // The callers' order (button, description, image, progress bar) differs from field order, and
    // this call puts each argument in its slot. Only llBottomLayout is looked up, anywhere in the
    // root's tree. Each passed parameter has a distinct type, so a caller that reorders them fails
    // to compile rather than swapping views.
    this(rootView,
        ivDisableLoc,
        rootView.findViewById(R.id.ll_bottom_layout),
        description,
        btEnableLocation,
        progressBar);
  }

  @Override
  @NonNull
  public android.widget.ScrollView getRoot() {
    // Returns the ScrollView type so callers can scroll it without a cast.
    return rootView;
  }

  @NonNull
  public static FragmentLocationPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root has no container layout params until the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLocationPermissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater only reads layout params from the parent; the add
    // is done once below, and a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_location_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind follows the add, so a missing view throws after the root is already attached.
    return bind(root);
  }

  @NonNull
  public static FragmentLocationPermissionBinding bind(@NonNull View rootView) {
    // Lookups search below the root in this order and stop at the first missing id, throwing with
    // its full resource name in the message, e.g. one ending in id/iv_disable_loc.
    androidx.appcompat.widget.AppCompatImageView ivDisableLoc = ViewBindings.findChildViewById(rootView, R.id.iv_disable_loc);
    if (ivDisableLoc == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.iv_disable_loc));
    }
    android.widget.LinearLayout llBottomLayout = ViewBindings.findChildViewById(rootView, R.id.ll_bottom_layout);
    if (llBottomLayout == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.ll_bottom_layout));
    }
    android.widget.TextView description = ViewBindings.findChildViewById(rootView, R.id.description);
    if (description == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.description));
    }
    // The button type comes from the variable, so a view of another class under this id fails with
    // ClassCastException instead of the missing-view error.
    androidx.appcompat.widget.AppCompatButton btEnableLocation = ViewBindings.findChildViewById(rootView, R.id.bt_enable_location);
    if (btEnableLocation == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.bt_enable_location));
    }
    android.widget.ProgressBar progressBar = ViewBindings.findChildViewById(rootView, R.id.progress_bar);
    if (progressBar == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.progress_bar));
    }
    // The ScrollView cast runs only after every lookup succeeds and throws ClassCastException for
    // any other root class.
    return new FragmentLocationPermissionBinding((android.widget.ScrollView) rootView, ivDisableLoc, llBottomLayout, description, btEnableLocation, progressBar);
  }
}
