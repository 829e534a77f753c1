// The binding of res/layout/fragment_destination_drop_route_bottom_sheet.xml, in view binding's form, with
// the constructor and fields that its caller (PreRideRouteDetailsBSFragment) uses: the root ConstraintLayout
// is also clRouteDetails, the view that the fragment measures.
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
 * Keeps final references to the sheet's views; bind resolves all but the root by id and then
 * stores the root in two fields.
 */
public final class FragmentDestinationDropRouteBottomSheetBinding implements ViewBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootView;
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView aivMoveMiracleIcon;
  /**
   * Not looked up by id: bind passes the root itself here, because the child lookup searches only
   * below the root and would not find it.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clRouteDetails;
  @NonNull
  public final android.widget.TextView tvChangeDestination;
  @NonNull
  public final android.widget.TextView tvChangeDropLocation;
  @NonNull
  public final android.widget.TextView tvClearRoute;
  @NonNull
  public final android.widget.TextView tvDropYuluZoneAddress;
  @NonNull
  public final android.widget.TextView tvDropYuluZoneTime;
  @NonNull
  public final android.widget.TextView tvPickupYuluZoneTime;
  @NonNull
  public final android.widget.TextView tvTitleDestinationEta;
  @NonNull
  public final android.widget.TextView tvUserDestinationAddress;
  @NonNull
  public final android.widget.TextView tvUserDestinationTime;
  @NonNull
  public final android.widget.TextView tvYuluZonePickupAddress;
  /**
   * Both line fields are typed as plain View, so only View methods are open on them without a
   * cast, and any view class under their ids binds.
   */
  @NonNull
  public final android.view.View vVerticalLine;
  @NonNull
  public final android.view.View vVerticalLineTwo;

  /**
   * Stores fifteen arguments in the given order with no lookup or check. Ten TextView parameters
   * come in a row, so swapping two of them compiles and puts text into the wrong view; passing two
   * different layouts for rootView and clRouteDetails would break the sameness that bind keeps.
   */
  public FragmentDestinationDropRouteBottomSheetBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull androidx.appcompat.widget.AppCompatImageView aivMoveMiracleIcon, @NonNull androidx.constraintlayout.widget.ConstraintLayout clRouteDetails, @NonNull android.widget.TextView tvChangeDestination, @NonNull android.widget.TextView tvChangeDropLocation, @NonNull android.widget.TextView tvClearRoute, @NonNull android.widget.TextView tvDropYuluZoneAddress, @NonNull android.widget.TextView tvDropYuluZoneTime, @NonNull android.widget.TextView tvPickupYuluZoneTime, @NonNull android.widget.TextView tvTitleDestinationEta, @NonNull android.widget.TextView tvUserDestinationAddress, @NonNull android.widget.TextView tvUserDestinationTime, @NonNull android.widget.TextView tvYuluZonePickupAddress, @NonNull android.view.View vVerticalLine, @NonNull android.view.View vVerticalLineTwo) {
    this.rootView = rootView;
    this.aivMoveMiracleIcon = aivMoveMiracleIcon;
    this.clRouteDetails = clRouteDetails;
    this.tvChangeDestination = tvChangeDestination;
    this.tvChangeDropLocation = tvChangeDropLocation;
    this.tvClearRoute = tvClearRoute;
    this.tvDropYuluZoneAddress = tvDropYuluZoneAddress;
    this.tvDropYuluZoneTime = tvDropYuluZoneTime;
    this.tvPickupYuluZoneTime = tvPickupYuluZoneTime;
    this.tvTitleDestinationEta = tvTitleDestinationEta;
    this.tvUserDestinationAddress = tvUserDestinationAddress;
    this.tvUserDestinationTime = tvUserDestinationTime;
    this.tvYuluZonePickupAddress = tvYuluZonePickupAddress;
    this.vVerticalLine = vVerticalLine;
    this.vVerticalLineTwo = vVerticalLineTwo;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDestinationDropRouteBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must add the returned root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDestinationDropRouteBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even with a parent, so the inflater only takes layout params from it;
    // the add is done once below, and parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_destination_drop_route_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the add, so a missing view throws with the root already inside the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentDestinationDropRouteBottomSheetBinding bind(@NonNull View view_) {
    // Lookups run in this order and stop at the first id with no view below the root, throwing a
    // NullPointerException whose message holds that id's full resource name; nothing after it is
    // checked.
    androidx.appcompat.widget.AppCompatImageView aivMoveMiracleIcon = ViewBindings.findChildViewById(view_, R.id.aiv_move_miracle_icon);
    if (aivMoveMiracleIcon == null) {
      throw new NullPointerException("Missing required view with ID: " + view_.getResources().getResourceName(R.id.aiv_move_miracle_icon));
    }
    // The result type is inferred from the variable, so a view of another class under this id
    // fails with ClassCastException rather than the missing-view error.
    android.widget.TextView tvChangeDestination = ViewBindings.findChildViewById(view_, R.id.tv_change_destination);
    if (tvChangeDestination == null) {
      throw new NullPointerException("Missing required view with ID: " + view_.getResources().getResourceName(R.id.tv_change_destination));
    }
    android.widget.TextView tvChangeDropLocation = ViewBindings.findChildViewById(view_, R.id.tv_change_drop_location);
    if (tvChangeDropLocation == null) {
      throw new NullPointerException("Missing required view with ID: " + view_.getResources().getResourceName(R.id.tv_change_drop_location));
    }
    android.widget.TextView tvClearRoute = ViewBindings.findChildViewById(view_, R.id.tv_clear_route);
    if (tvClearRoute == null) {
      throw new NullPointerException("Missing required view with ID: " + view_.getResources().getResourceName(R.id.tv_clear_route));
    }
    android.widget.TextView tvDropYuluZoneAddress = ViewBindings.findChildViewById(view_, R.id.tv_drop_yulu_zone_address);
    if (tvDropYuluZoneAddress == null) {
      throw new NullPointerException("Missing required view with ID: " + view_.getResources().getResourceName(R.id.tv_drop_yulu_zone_address));
    }
    android.widget.TextView tvDropYuluZoneTime = ViewBindings.findChildViewById(view_, R.id.tv_drop_yulu_zone_time);
    if (tvDropYuluZoneTime == null) {
      throw new NullPointerException("Missing required view with ID: " + view_.getResources().getResourceName(R.id.tv_drop_yulu_zone_time));
    }
    android.widget.TextView tvPickupYuluZoneTime = ViewBindings.findChildViewById(view_, R.id.tv_pickup_yulu_zone_time);
    if (tvPickupYuluZoneTime == null) {
      throw new NullPointerException("Missing required view with ID: " + view_.getResources().getResourceName(R.id.tv_pickup_yulu_zone_time));
    }
    android.widget.TextView tvTitleDestinationEta = ViewBindings.findChildViewById(view_, R.id.tv_title_destination_eta);
    if (tvTitleDestinationEta == null) {
      throw new NullPointerException("Missing required view with ID: " + view_.getResources().getResourceName(R.id.tv_title_destination_eta));
    }
    android.widget.TextView tvUserDestinationAddress = ViewBindings.findChildViewById(view_, R.id.tv_user_destination_address);
    if (tvUserDestinationAddress == null) {
      throw new NullPointerException("Missing required view with ID: " + view_.getResources().getResourceName(R.id.tv_user_destination_address));
    }
    android.widget.TextView tvUserDestinationTime = ViewBindings.findChildViewById(view_, R.id.tv_user_destination_time);
    if (tvUserDestinationTime == null) {
      throw new NullPointerException("Missing required view with ID: " + view_.getResources().getResourceName(R.id.tv_user_destination_time));
    }
    android.widget.TextView tvYuluZonePickupAddress = ViewBindings.findChildViewById(view_, R.id.tv_yulu_zone_pickup_address);
    if (tvYuluZonePickupAddress == null) {
      throw new NullPointerException("Missing required view with ID: " + view_.getResources().getResourceName(R.id.tv_yulu_zone_pickup_address));
    }
    android.view.View vVerticalLine = ViewBindings.findChildViewById(view_, R.id.v_vertical_line);
    if (vVerticalLine == null) {
      throw new NullPointerException("Missing required view with ID: " + view_.getResources().getResourceName(R.id.v_vertical_line));
    }
    android.view.View vVerticalLineTwo = ViewBindings.findChildViewById(view_, R.id.v_vertical_line_two);
    if (vVerticalLineTwo == null) {
      throw new NullPointerException("Missing required view with ID: " + view_.getResources().getResourceName(R.id.v_vertical_line_two));
    }
    // The cast comes after every lookup, so a missing child is reported before a root of the wrong
    // type, which throws ClassCastException here.
    androidx.constraintlayout.widget.ConstraintLayout root = (androidx.constraintlayout.widget.ConstraintLayout) view_;
    // root fills both the rootView and clRouteDetails slots, which keeps the two fields the same
    // object.
    return new FragmentDestinationDropRouteBottomSheetBinding(root, aivMoveMiracleIcon, root, tvChangeDestination, tvChangeDropLocation, tvClearRoute, tvDropYuluZoneAddress, tvDropYuluZoneTime, tvPickupYuluZoneTime, tvTitleDestinationEta, tvUserDestinationAddress, tvUserDestinationTime, tvYuluZonePickupAddress, vVerticalLine, vVerticalLineTwo);
  }
}
