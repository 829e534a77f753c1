// The binding of res/layout/item_ride_history.xml, in view binding's form, with the constructor that its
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
 * Holds the root and four child views of one inflated tree, all final and set once in a
 * constructor.
 */
public final class ItemRideHistoryBinding implements ViewBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootView;
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivRideType;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvRideDate;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvRideFare;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvRideTitle;

  /**
   * Assigns each reference unchanged, with no lookup and no null check.
   */
  private ItemRideHistoryBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull androidx.appcompat.widget.AppCompatImageView ivRideType, @NonNull androidx.appcompat.widget.AppCompatTextView tvRideDate, @NonNull androidx.appcompat.widget.AppCompatTextView tvRideFare, @NonNull androidx.appcompat.widget.AppCompatTextView tvRideTitle) {
    this.rootView = rootView;
    this.ivRideType = ivRideType;
    this.tvRideDate = tvRideDate;
    this.tvRideFare = tvRideFare;
    this.tvRideTitle = tvRideTitle;
  }

  /**
   * The constructor its callers use (positional, in their order: the root last).
   */
  public ItemRideHistoryBinding(@NonNull androidx.appcompat.widget.AppCompatImageView ivRideType, @NonNull androidx.appcompat.widget.AppCompatTextView tvRideDate, @NonNull androidx.appcompat.widget.AppCompatTextView tvRideFare, @NonNull androidx.appcompat.widget.AppCompatTextView tvRideTitle, @NonNull androidx.constraintlayout.widget.ConstraintLayout rootView) {
    // Moves the root from last position to first and keeps the four child views in the same order,
    // so no view is looked up. For example, a call with (icon, date, fare, title, root) stores
    // exactly those views in the matching fields.
    this(rootView,
        ivRideType,
        tvRideDate,
        tvRideFare,
        tvRideTitle);
  }

  /**
   * Returns the ConstraintLayout root held by this binding.
   */
  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent, the root gets no parent layout params and is not attached.
   */
  @NonNull
  public static ItemRideHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true. The root is inflated unattached, added by
   * hand, then bound.
   */
  @NonNull
  public static ItemRideHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_ride_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks iv_ride_type, tv_ride_date, tv_ride_fare and tv_ride_title in that order, throwing
   * NullPointerException naming the first missing id. For example, if only tv_ride_fare is absent,
   * two lookups pass and the third fails, so tv_ride_title is never checked.
   */
  @NonNull
  public static ItemRideHistoryBinding bind(@NonNull View view_) {
    androidx.appcompat.widget.AppCompatImageView ivRideType = ViewBindings.findChildViewById(view_, R.id.iv_ride_type);
    if (ivRideType == null) {
      throw new NullPointerException("Missing required view with ID: " + view_.getResources().getResourceName(R.id.iv_ride_type));
    }
    androidx.appcompat.widget.AppCompatTextView tvRideDate = ViewBindings.findChildViewById(view_, R.id.tv_ride_date);
    if (tvRideDate == null) {
      throw new NullPointerException("Missing required view with ID: " + view_.getResources().getResourceName(R.id.tv_ride_date));
    }
    androidx.appcompat.widget.AppCompatTextView tvRideFare = ViewBindings.findChildViewById(view_, R.id.tv_ride_fare);
    if (tvRideFare == null) {
      throw new NullPointerException("Missing required view with ID: " + view_.getResources().getResourceName(R.id.tv_ride_fare));
    }
    androidx.appcompat.widget.AppCompatTextView tvRideTitle = ViewBindings.findChildViewById(view_, R.id.tv_ride_title);
    if (tvRideTitle == null) {
      throw new NullPointerException("Missing required view with ID: " + view_.getResources().getResourceName(R.id.tv_ride_title));
    }
    // The root is cast to ConstraintLayout only after all four views were found, so a wrong root
    // type shows as ClassCastException here.
    return new ItemRideHistoryBinding((androidx.constraintlayout.widget.ConstraintLayout) view_, ivRideType, tvRideDate, tvRideFare, tvRideTitle);
  }
}
