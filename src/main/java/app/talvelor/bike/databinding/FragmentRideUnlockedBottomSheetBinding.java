// The binding of res/layout/fragment_ride_unlocked_bottom_sheet.xml, in view binding's form, with the constructor that its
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
 * Holds the root and four child views of one inflated tree. All are final and set once in a
 * constructor.
 */
public final class FragmentRideUnlockedBottomSheetBinding implements ViewBinding {
  /**
   * The root is a RelativeLayout. bind casts to it, so a layout with another top view type fails
   * there with ClassCastException.
   */
  @NonNull
  public final android.widget.RelativeLayout rootView;
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivFreeRide;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvTitle;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvDescription;
  @NonNull
  public final androidx.appcompat.widget.AppCompatButton btnOkGotIt;

  /**
   * Assigns each reference unchanged, with no lookup and no null check.
   */
  private FragmentRideUnlockedBottomSheetBinding(@NonNull android.widget.RelativeLayout rootView, @NonNull androidx.appcompat.widget.AppCompatImageView ivFreeRide, @NonNull androidx.appcompat.widget.AppCompatTextView tvTitle, @NonNull androidx.appcompat.widget.AppCompatTextView tvDescription, @NonNull androidx.appcompat.widget.AppCompatButton btnOkGotIt) {
    this.rootView = rootView;
    this.ivFreeRide = ivFreeRide;
    this.tvTitle = tvTitle;
    this.tvDescription = tvDescription;
    this.btnOkGotIt = btnOkGotIt;
  }

  /**
   * The constructor its callers use (positional, in their order); the views they don't pass are
   * looked up in the root.
   */
  public FragmentRideUnlockedBottomSheetBinding(@NonNull android.widget.RelativeLayout rootView, @NonNull androidx.appcompat.widget.AppCompatButton btnOkGotIt, @NonNull androidx.appcompat.widget.AppCompatTextView tvDescription) {
    // Passes btnOkGotIt and tvDescription on in the private constructor's order. It fills
    // ivFreeRide and tvTitle with findViewById on the root, which yields null for an id that is
    // not in that tree.
    this(rootView,
        rootView.findViewById(R.id.iv_free_ride),
        rootView.findViewById(R.id.tv_title),
        tvDescription,
        btnOkGotIt);
  }

  /**
   * Returns the RelativeLayout root that was given to bind or to a constructor.
   */
  @Override
  @NonNull
  public android.widget.RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent, the root gets no parent layout params and is not attached.
   */
  @NonNull
  public static FragmentRideUnlockedBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated unattached and, if attachToParent is true, added afterwards. parent must
   * be non-null in that case, or addView throws NullPointerException.
   */
  @NonNull
  public static FragmentRideUnlockedBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_ride_unlocked_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks four ids in the order iv_free_ride, tv_title, tv_description, btn_ok_got_it. It throws
   * NullPointerException naming the first one missing. For example, a tree lacking only
   * btn_ok_got_it passes three lookups and fails on the fourth.
   */
  @NonNull
  public static FragmentRideUnlockedBottomSheetBinding bind(@NonNull View rootView) {
    androidx.appcompat.widget.AppCompatImageView ivFreeRide = ViewBindings.findChildViewById(rootView, R.id.iv_free_ride);
    if (ivFreeRide == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.iv_free_ride));
    }
    androidx.appcompat.widget.AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tv_title);
    if (tvTitle == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_title));
    }
    androidx.appcompat.widget.AppCompatTextView tvDescription = ViewBindings.findChildViewById(rootView, R.id.tv_description);
    if (tvDescription == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_description));
    }
    androidx.appcompat.widget.AppCompatButton btnOkGotIt = ViewBindings.findChildViewById(rootView, R.id.btn_ok_got_it);
    if (btnOkGotIt == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.btn_ok_got_it));
    }
    // The root cast comes last, after all four views were found.
    return new FragmentRideUnlockedBottomSheetBinding((android.widget.RelativeLayout) rootView, ivFreeRide, tvTitle, tvDescription, btnOkGotIt);
  }
}
