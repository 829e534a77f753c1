// The binding of res/layout/fragment_ltr_journey_map.xml (LtrJourneyMapFragment): one field per view
// with an id, named as LtrJourneyMapFragment, MapReadyCallback and LtrJourneyMapClickListener use
// them, with inflate and bind.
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
 * Every field is final, and bind throws before construction if any lookup fails, so each field of
 * a returned binding is set. The constructor is private, so bind is the only way to build one.
 */
public final class FragmentLtrJourneyMapBinding implements ViewBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootView;
  /**
   * bind passes the same cast root for both rootView and rootLayout, so the two fields always
   * refer to one object.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
  /**
   * Found by R.id.coordinator_layout and checked first in bind, so it is the id reported when it
   * and later ids are all missing.
   */
  @NonNull
  public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;
  /**
   * bottomSheetLayout through summaryCard are LinearLayouts, each looked up by the snake_case form
   * of its name, for example bottom_sheet_layout, detail_layout_one and
   * penalty_refund_nudge_layout.
   */
  @NonNull
  public final android.widget.LinearLayout bottomSheetLayout;
  @NonNull
  public final android.widget.LinearLayout actionLayout;
  @NonNull
  public final android.widget.LinearLayout bannerLayout;
  @NonNull
  public final android.widget.LinearLayout detailLayoutOne;
  @NonNull
  public final android.widget.LinearLayout footerLayout;
  @NonNull
  public final android.widget.LinearLayout mapContainerLayout;
  @NonNull
  public final android.widget.LinearLayout penaltyRefundNudgeLayout;
  @NonNull
  public final android.widget.LinearLayout summaryCard;
  /**
   * The text views are looked up by ids made of the same words in snake_case, such as cost_label,
   * end_value and eta_text. Their order here matches the constructor parameters and the final new
   * call.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView costLabel;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView endValue;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView lockLabel;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView rideLabel;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView speedValue;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView penaltyRefundNudgeSubtitle;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView penaltyRefundNudgeTitle;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView vehicleSwapNudgeSubtitle;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView vehicleSwapNudgeTitle;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView etaText;
  /**
   * endIcon through shareButton are AppCompatImageViews. shareButton is typed as an image view, so
   * callers get ImageView methods on it, not Button ones.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView endIcon;
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView batteryIcon;
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView penaltyRefundNudgeIcon;
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView vehicleSwapNudgeIcon;
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView shareButton;
  /**
   * The DottedProgressBar from app.talvelor.bike.customView, found by R.id.progress_bar and
   * checked last in bind.
   */
  @NonNull
  public final app.talvelor.bike.customView.DottedProgressBar progressBar;

  /**
   * Stores each argument in the field of the same name without checks. The arguments are
   * positional and many share a type, so swapping two LinearLayouts or two text views in a call
   * still compiles and silently binds the wrong view.
   */
  private FragmentLtrJourneyMapBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull androidx.constraintlayout.widget.ConstraintLayout rootLayout, @NonNull androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout, @NonNull android.widget.LinearLayout bottomSheetLayout, @NonNull android.widget.LinearLayout actionLayout, @NonNull android.widget.LinearLayout bannerLayout, @NonNull android.widget.LinearLayout detailLayoutOne, @NonNull android.widget.LinearLayout footerLayout, @NonNull android.widget.LinearLayout mapContainerLayout, @NonNull android.widget.LinearLayout penaltyRefundNudgeLayout, @NonNull android.widget.LinearLayout summaryCard, @NonNull androidx.appcompat.widget.AppCompatTextView costLabel, @NonNull androidx.appcompat.widget.AppCompatTextView endValue, @NonNull androidx.appcompat.widget.AppCompatTextView lockLabel, @NonNull androidx.appcompat.widget.AppCompatTextView rideLabel, @NonNull androidx.appcompat.widget.AppCompatTextView speedValue, @NonNull androidx.appcompat.widget.AppCompatTextView penaltyRefundNudgeSubtitle, @NonNull androidx.appcompat.widget.AppCompatTextView penaltyRefundNudgeTitle, @NonNull androidx.appcompat.widget.AppCompatTextView vehicleSwapNudgeSubtitle, @NonNull androidx.appcompat.widget.AppCompatTextView vehicleSwapNudgeTitle, @NonNull androidx.appcompat.widget.AppCompatTextView etaText, @NonNull androidx.appcompat.widget.AppCompatImageView endIcon, @NonNull androidx.appcompat.widget.AppCompatImageView batteryIcon, @NonNull androidx.appcompat.widget.AppCompatImageView penaltyRefundNudgeIcon, @NonNull androidx.appcompat.widget.AppCompatImageView vehicleSwapNudgeIcon, @NonNull androidx.appcompat.widget.AppCompatImageView shareButton, @NonNull app.talvelor.bike.customView.DottedProgressBar progressBar) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.bottomSheetLayout = bottomSheetLayout;
    this.actionLayout = actionLayout;
    this.bannerLayout = bannerLayout;
    this.detailLayoutOne = detailLayoutOne;
    this.footerLayout = footerLayout;
    this.mapContainerLayout = mapContainerLayout;
    this.penaltyRefundNudgeLayout = penaltyRefundNudgeLayout;
    this.summaryCard = summaryCard;
    this.costLabel = costLabel;
    this.endValue = endValue;
    this.lockLabel = lockLabel;
    this.rideLabel = rideLabel;
    this.speedValue = speedValue;
    this.penaltyRefundNudgeSubtitle = penaltyRefundNudgeSubtitle;
    this.penaltyRefundNudgeTitle = penaltyRefundNudgeTitle;
    this.vehicleSwapNudgeSubtitle = vehicleSwapNudgeSubtitle;
    this.vehicleSwapNudgeTitle = vehicleSwapNudgeTitle;
    this.etaText = etaText;
    this.endIcon = endIcon;
    this.batteryIcon = batteryIcon;
    this.penaltyRefundNudgeIcon = penaltyRefundNudgeIcon;
    this.vehicleSwapNudgeIcon = vehicleSwapNudgeIcon;
    this.shareButton = shareButton;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    // Returns the same object as rootLayout.
    return rootView;
  }

  @NonNull
  public static FragmentLtrJourneyMapBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed and attaching is off, so the result is a detached tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLtrJourneyMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here; the inflater never attaches. attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_ltr_journey_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child throws while the inflated view is already
    // inside parent.
    return bind(root);
  }

  @NonNull
  public static FragmentLtrJourneyMapBinding bind(@NonNull View rootView) {
    // findChildViewById is generic and takes its type from the variable. A view of another class
    // under this id therefore fails with ClassCastException at the assignment instead of returning
    // null.
    androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, R.id.coordinator_layout);
    if (coordinatorLayout == null) {
      // getResourceName turns the int id into its package:type/name form, so the message shows a
      // readable name instead of a number.
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.coordinator_layout));
    }
    android.widget.LinearLayout bottomSheetLayout = ViewBindings.findChildViewById(rootView, R.id.bottom_sheet_layout);
    if (bottomSheetLayout == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.bottom_sheet_layout));
    }
    android.widget.LinearLayout actionLayout = ViewBindings.findChildViewById(rootView, R.id.action_layout);
    if (actionLayout == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.action_layout));
    }
    android.widget.LinearLayout bannerLayout = ViewBindings.findChildViewById(rootView, R.id.banner_layout);
    if (bannerLayout == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.banner_layout));
    }
    android.widget.LinearLayout detailLayoutOne = ViewBindings.findChildViewById(rootView, R.id.detail_layout_one);
    if (detailLayoutOne == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.detail_layout_one));
    }
    android.widget.LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, R.id.footer_layout);
    if (footerLayout == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.footer_layout));
    }
    android.widget.LinearLayout mapContainerLayout = ViewBindings.findChildViewById(rootView, R.id.map_container_layout);
    if (mapContainerLayout == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.map_container_layout));
    }
    android.widget.LinearLayout penaltyRefundNudgeLayout = ViewBindings.findChildViewById(rootView, R.id.penalty_refund_nudge_layout);
    if (penaltyRefundNudgeLayout == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.penalty_refund_nudge_layout));
    }
    android.widget.LinearLayout summaryCard = ViewBindings.findChildViewById(rootView, R.id.summary_card);
    if (summaryCard == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.summary_card));
    }
    // The text-view lookups follow the layout lookups, so a missing LinearLayout is reported
    // before any missing label.
    androidx.appcompat.widget.AppCompatTextView costLabel = ViewBindings.findChildViewById(rootView, R.id.cost_label);
    if (costLabel == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.cost_label));
    }
    androidx.appcompat.widget.AppCompatTextView endValue = ViewBindings.findChildViewById(rootView, R.id.end_value);
    if (endValue == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.end_value));
    }
    androidx.appcompat.widget.AppCompatTextView lockLabel = ViewBindings.findChildViewById(rootView, R.id.lock_label);
    if (lockLabel == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.lock_label));
    }
    androidx.appcompat.widget.AppCompatTextView rideLabel = ViewBindings.findChildViewById(rootView, R.id.ride_label);
    if (rideLabel == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.ride_label));
    }
    androidx.appcompat.widget.AppCompatTextView speedValue = ViewBindings.findChildViewById(rootView, R.id.speed_value);
    if (speedValue == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.speed_value));
    }
    androidx.appcompat.widget.AppCompatTextView penaltyRefundNudgeSubtitle = ViewBindings.findChildViewById(rootView, R.id.penalty_refund_nudge_subtitle);
    if (penaltyRefundNudgeSubtitle == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.penalty_refund_nudge_subtitle));
    }
    androidx.appcompat.widget.AppCompatTextView penaltyRefundNudgeTitle = ViewBindings.findChildViewById(rootView, R.id.penalty_refund_nudge_title);
    if (penaltyRefundNudgeTitle == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.penalty_refund_nudge_title));
    }
    androidx.appcompat.widget.AppCompatTextView vehicleSwapNudgeSubtitle = ViewBindings.findChildViewById(rootView, R.id.vehicle_swap_nudge_subtitle);
    if (vehicleSwapNudgeSubtitle == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.vehicle_swap_nudge_subtitle));
    }
    androidx.appcompat.widget.AppCompatTextView vehicleSwapNudgeTitle = ViewBindings.findChildViewById(rootView, R.id.vehicle_swap_nudge_title);
    if (vehicleSwapNudgeTitle == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.vehicle_swap_nudge_title));
    }
    androidx.appcompat.widget.AppCompatTextView etaText = ViewBindings.findChildViewById(rootView, R.id.eta_text);
    if (etaText == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.eta_text));
    }
    // Image-view checks come after all ten text views and before the progress bar.
    androidx.appcompat.widget.AppCompatImageView endIcon = ViewBindings.findChildViewById(rootView, R.id.end_icon);
    if (endIcon == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.end_icon));
    }
    androidx.appcompat.widget.AppCompatImageView batteryIcon = ViewBindings.findChildViewById(rootView, R.id.battery_icon);
    if (batteryIcon == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.battery_icon));
    }
    androidx.appcompat.widget.AppCompatImageView penaltyRefundNudgeIcon = ViewBindings.findChildViewById(rootView, R.id.penalty_refund_nudge_icon);
    if (penaltyRefundNudgeIcon == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.penalty_refund_nudge_icon));
    }
    androidx.appcompat.widget.AppCompatImageView vehicleSwapNudgeIcon = ViewBindings.findChildViewById(rootView, R.id.vehicle_swap_nudge_icon);
    if (vehicleSwapNudgeIcon == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.vehicle_swap_nudge_icon));
    }
    androidx.appcompat.widget.AppCompatImageView shareButton = ViewBindings.findChildViewById(rootView, R.id.share_button);
    if (shareButton == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.share_button));
    }
    app.talvelor.bike.customView.DottedProgressBar progressBar = ViewBindings.findChildViewById(rootView, R.id.progress_bar);
    if (progressBar == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.progress_bar));
    }
    // The root is cast twice, once for rootView and once for rootLayout, and it must be a
    // ConstraintLayout. The argument order must match the constructor exactly, since the types
    // alone do not catch most swaps.
    return new FragmentLtrJourneyMapBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, (androidx.constraintlayout.widget.ConstraintLayout) rootView, coordinatorLayout, bottomSheetLayout, actionLayout, bannerLayout, detailLayoutOne, footerLayout, mapContainerLayout, penaltyRefundNudgeLayout, summaryCard, costLabel, endValue, lockLabel, rideLabel, speedValue, penaltyRefundNudgeSubtitle, penaltyRefundNudgeTitle, vehicleSwapNudgeSubtitle, vehicleSwapNudgeTitle, etaText, endIcon, batteryIcon, penaltyRefundNudgeIcon, vehicleSwapNudgeIcon, shareButton, progressBar);
  }
}
