// The binding of res/layout/fragment_enable_gps.xml, in view binding's form, with the constructor that its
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
 * Holds final references to a RelativeLayout root and four views under it; bind checks all four,
 * while the public constructor takes two and looks up the other two.
 */
public final class FragmentEnableGpsBinding implements ViewBinding {
  @NonNull
  public final android.widget.RelativeLayout rootView;
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivIllustration;
  @NonNull
  public final android.widget.LinearLayout llBottomLayout;
  @NonNull
  public final androidx.appcompat.widget.AppCompatButton btEnableLocation;
  @NonNull
  public final android.widget.ProgressBar progressBar;

  /**
   * Takes every view in field order; reached through bind or through the public constructor.
   */
  private FragmentEnableGpsBinding(@NonNull android.widget.RelativeLayout rootView, @NonNull androidx.appcompat.widget.AppCompatImageView ivIllustration, @NonNull android.widget.LinearLayout llBottomLayout, @NonNull androidx.appcompat.widget.AppCompatButton btEnableLocation, @NonNull android.widget.ProgressBar progressBar) {
    this.rootView = rootView;
    this.ivIllustration = ivIllustration;
    this.llBottomLayout = llBottomLayout;
    this.btEnableLocation = btEnableLocation;
    this.progressBar = progressBar;
  }

  /**
   * The constructor its callers use (positional, in their order); the views they don't pass are
   * looked up in the root.
   */
  public FragmentEnableGpsBinding(@NonNull android.widget.RelativeLayout rootView, @NonNull androidx.appcompat.widget.AppCompatButton btEnableLocation, @NonNull android.widget.ProgressBar progressBar) {
    // The image and bottom layout come from View.findViewById on the root, which searches the root
    // and all its descendants; the passed button and progress bar fill the fourth and fifth slots.
    // The three parameters have distinct types, so a caller that reorders them fails to compile.
    this(rootView,
        rootView.findViewById(R.id.iv_illustration),
        rootView.findViewById(R.id.ll_bottom_layout),
        btEnableLocation,
        progressBar);
  }

  @Override
  @NonNull
  public android.widget.RelativeLayout getRoot() {
    // Returns the RelativeLayout type so callers need no cast.
    return rootView;
  }

  @NonNull
  public static FragmentEnableGpsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEnableGpsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build the root's layout params
    // from it without adding it; the add happens once below. A true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_enable_gps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the add, so a lookup failure leaves the root already in the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentEnableGpsBinding bind(@NonNull View rootView) {
    // Each lookup searches below the root and throws on the first missing id, naming it by full
    // resource name, e.g. one ending in id/iv_illustration; later ids are not checked.
    androidx.appcompat.widget.AppCompatImageView ivIllustration = ViewBindings.findChildViewById(rootView, R.id.iv_illustration);
    if (ivIllustration == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.iv_illustration));
    }
    android.widget.LinearLayout llBottomLayout = ViewBindings.findChildViewById(rootView, R.id.ll_bottom_layout);
    if (llBottomLayout == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.ll_bottom_layout));
    }
    androidx.appcompat.widget.AppCompatButton btEnableLocation = ViewBindings.findChildViewById(rootView, R.id.bt_enable_location);
    if (btEnableLocation == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.bt_enable_location));
    }
    android.widget.ProgressBar progressBar = ViewBindings.findChildViewById(rootView, R.id.progress_bar);
    if (progressBar == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.progress_bar));
    }
    // Throws ClassCastException if the view passed in is not a RelativeLayout, after all four
    // lookups have passed.
    return new FragmentEnableGpsBinding((android.widget.RelativeLayout) rootView, ivIllustration, llBottomLayout, btEnableLocation, progressBar);
  }
}
