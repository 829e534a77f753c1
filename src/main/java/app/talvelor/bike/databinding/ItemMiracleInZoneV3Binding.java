/*
 * Holds direct references to the views of the item_miracle_in_zone_v3 layout, so callers can reach
 * each one without looking it up again. Every factory inflates the layout without attaching it,
 * finds each required child by id beneath the root and passes the results to the constructor. A
 * missing child aborts construction with a NullPointerException that names its resource. The root
 * is cast to LinearLayout, so the layout's top element must be one. The two-argument inflate
 * checks a wider set of ids than bind: it also requires iv_navigation_miracle, iv_range and
 * ll_bike_details, which it finds but does not keep.
 */
package app.talvelor.bike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.talvelor.bike.R;
import app.talvelor.bike.customView.DottedProgressBar;

/**
 * Every field is final and set once in the constructor, so an instance stays tied to the single
 * view tree it was built from; binding another tree needs a new instance from bind.
 */
public final class ItemMiracleInZoneV3Binding implements ViewBinding {
    /**
     * Top-level view of the layout, and the same object getRoot returns; every other field refers
     * to a view beneath it.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final View divider;

    @NonNull
    public final View endView;

    @NonNull
    public final View frontView;

    @NonNull
    public final AppCompatImageView ivExtraRange;

    @NonNull
    public final ImageView ivMiracle;

    @NonNull
    public final LinearLayout llMiracleSanitisedParent;

    /**
     * Typed RelativeLayout whatever its name prefix suggests, matching the casts in inflate and
     * bind; treating it as a LinearLayout would fail at runtime.
     */
    @NonNull
    public final RelativeLayout llNavigateToMapMiracle;

    @NonNull
    public final View middleView;

    /**
     * Typed with the app's own DottedProgressBar class, so the view under this id must be that
     * class or a subclass, or the lookup cast fails.
     */
    @NonNull
    public final DottedProgressBar pbDistanceToWalkMiracle;

    @NonNull
    public final RelativeLayout rlMiracleVehicleInfo;

    @NonNull
    public final TextView tvDistanceMiracle;

    @NonNull
    public final TextView tvMiracleName;

    @NonNull
    public final TextView tvMiracleSanitisedDate;

    @NonNull
    public final TextView tvMiracleSanitisedTitle;

    @NonNull
    public final TextView tvRangeKm;

    public ItemMiracleInZoneV3Binding(@NonNull LinearLayout rootView, @NonNull View divider, @NonNull View endView,
                                      @NonNull View frontView, @NonNull AppCompatImageView ivExtraRange,
                                      @NonNull ImageView ivMiracle, @NonNull LinearLayout llMiracleSanitisedParent,
                                      @NonNull RelativeLayout llNavigateToMapMiracle, @NonNull View middleView,
                                      @NonNull DottedProgressBar pbDistanceToWalkMiracle,
                                      @NonNull RelativeLayout rlMiracleVehicleInfo,
                                      @NonNull TextView tvDistanceMiracle, @NonNull TextView tvMiracleName,
                                      @NonNull TextView tvMiracleSanitisedDate,
                                      @NonNull TextView tvMiracleSanitisedTitle, @NonNull TextView tvRangeKm) {
        this.rootView = rootView;
        this.divider = divider;
        this.endView = endView;
        this.frontView = frontView;
        this.ivExtraRange = ivExtraRange;
        this.ivMiracle = ivMiracle;
        this.llMiracleSanitisedParent = llMiracleSanitisedParent;
        this.llNavigateToMapMiracle = llNavigateToMapMiracle;
        this.middleView = middleView;
        this.pbDistanceToWalkMiracle = pbDistanceToWalkMiracle;
        this.rlMiracleVehicleInfo = rlMiracleVehicleInfo;
        this.tvDistanceMiracle = tvDistanceMiracle;
        this.tvMiracleName = tvMiracleName;
        this.tvMiracleSanitisedDate = tvMiracleSanitisedDate;
        this.tvMiracleSanitisedTitle = tvMiracleSanitisedTitle;
        this.tvRangeKm = tvRangeKm;
    }

    /**
     * Narrows the ViewBinding return type to LinearLayout, so callers need no cast to use
     * layout-specific methods on the root.
     */
    @Override
    @NonNull
    public final LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with attachToRoot false, so parent only supplies LayoutParams of its own type; the
     * caller must add the returned root to a parent itself.
     */
    @NonNull
    public static ItemMiracleInZoneV3Binding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent) {
        View rootView = inflater.inflate(R.layout.item_miracle_in_zone_v3, parent, false);
        // Every required child is looked up in turn; the first missing one is reported by its id.
        int id;
        // A break from this labeled block skips the return and falls through to the error path
        // below; the only way out with a result is the return at its end.
        missingId: {
            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, R.id.divider);
            if (divider == null) {
                break missingId;
            }

            id = R.id.end_view;
            View endView = ViewBindings.findChildViewById(rootView, R.id.end_view);
            if (endView == null) {
                break missingId;
            }

            id = R.id.front_view;
            View frontView = ViewBindings.findChildViewById(rootView, R.id.front_view);
            if (frontView == null) {
                break missingId;
            }

            id = R.id.ivExtraRange;
            // The explicit cast runs before the null check: a view with this id that is not an
            // AppCompatImageView throws ClassCastException, not the missing-view error.
            AppCompatImageView ivExtraRange = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivExtraRange == null) {
                break missingId;
            }

            id = R.id.iv_miracle;
            ImageView ivMiracle = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivMiracle == null) {
                break missingId;
            }

            // This view, and the ones under iv_range and ll_bike_details after it, only has to be
            // present; its reference is dropped, and bind does not check these three ids at all.
            id = R.id.iv_navigation_miracle;
            ImageView ivNavigationMiracle = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivNavigationMiracle == null) {
                break missingId;
            }

            id = R.id.iv_range;
            AppCompatImageView ivRange = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivRange == null) {
                break missingId;
            }

            id = R.id.ll_bike_details;
            LinearLayout llBikeDetails = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llBikeDetails == null) {
                break missingId;
            }

            id = R.id.ll_miracle_sanitised_parent;
            LinearLayout llMiracleSanitisedParent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llMiracleSanitisedParent == null) {
                break missingId;
            }

            id = R.id.ll_navigate_to_map_miracle;
            RelativeLayout llNavigateToMapMiracle = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (llNavigateToMapMiracle == null) {
                break missingId;
            }

            id = R.id.middle_view;
            View middleView = ViewBindings.findChildViewById(rootView, id);
            if (middleView == null) {
                break missingId;
            }

            id = R.id.pb_distance_to_walk_miracle;
            // The view under this id must be a DottedProgressBar, or this cast fails before the
            // null check runs.
            DottedProgressBar pbDistanceToWalkMiracle = (DottedProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (pbDistanceToWalkMiracle == null) {
                break missingId;
            }

            id = R.id.rl_miracle_vehicle_info;
            RelativeLayout rlMiracleVehicleInfo = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (rlMiracleVehicleInfo == null) {
                break missingId;
            }

            id = R.id.tv_distance_miracle;
            TextView tvDistanceMiracle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDistanceMiracle == null) {
                break missingId;
            }

            id = R.id.tv_miracle_name;
            TextView tvMiracleName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvMiracleName == null) {
                break missingId;
            }

            id = R.id.tv_miracle_sanitised_date;
            TextView tvMiracleSanitisedDate = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvMiracleSanitisedDate == null) {
                break missingId;
            }

            id = R.id.tv_miracle_sanitised_title;
            TextView tvMiracleSanitisedTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvMiracleSanitisedTitle == null) {
                break missingId;
            }

            id = R.id.tv_range_km;
            TextView tvRangeKm = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvRangeKm == null) {
                break missingId;
            }

            // The root is cast only after all eighteen children are found, so a root of the wrong
            // type shows up as a ClassCastException, not as a missing-view message.
            return new ItemMiracleInZoneV3Binding((LinearLayout) rootView, divider, endView, frontView,
                    ivExtraRange, ivMiracle, llMiracleSanitisedParent, llNavigateToMapMiracle, middleView,
                    pbDistanceToWalkMiracle, rlMiracleVehicleInfo, tvDistanceMiracle, tvMiracleName,
                    tvMiracleSanitisedDate, tvMiracleSanitisedTitle, tvRangeKm);
        }
        // Reached only via break, so id holds a real resource id and getResourceName yields its
        // full name, for example "app.talvelor.bike:id/tv_range_km".
        String missingId = rootView.getResources().getResourceName(id);
        // concat yields the same text as string concatenation here; the message is the fixed
        // prefix followed by the full resource name of the missing id.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Delegates to the three-argument overload with no parent and no attach, so layout_ attributes
     * on the layout's root element are not turned into LayoutParams.
     */
    @NonNull
    public static ItemMiracleInZoneV3Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Always inflates unattached and adds the root afterwards if asked; parent is still passed to
     * inflate so the root gets LayoutParams of the parent's type. When attachToParent is true,
     * parent must be non-null, because addView is called on it.
     */
    @NonNull
    public static ItemMiracleInZoneV3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_miracle_in_zone_v3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The lookups search only beneath root, so having added it to parent first does not change
        // what bind finds.
        return bind(root);
    }

    /**
     * Checks fifteen required children in the order of the fields and throws on the first one
     * missing, so later ones are not looked at. iv_navigation_miracle, iv_range and
     * ll_bike_details are not required here, unlike in the two-argument inflate.
     */
    @NonNull
    public static ItemMiracleInZoneV3Binding bind(@NonNull View rootView) {
        // findChildViewById searches the root's descendants, not the root itself, so an id placed
        // on the LinearLayout root would not satisfy any lookup here.
        View divider = ViewBindings.findChildViewById(rootView, R.id.divider);
        if (divider == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.divider));
        }
        View endView = ViewBindings.findChildViewById(rootView, R.id.end_view);
        if (endView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.end_view));
        }
        View frontView = ViewBindings.findChildViewById(rootView, R.id.front_view);
        if (frontView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.front_view));
        }
        // The generic return type is inferred from the variable, so a view of the wrong class
        // under this id fails with ClassCastException at this assignment.
        AppCompatImageView ivExtraRange = ViewBindings.findChildViewById(rootView, R.id.ivExtraRange);
        if (ivExtraRange == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.ivExtraRange));
        }
        ImageView ivMiracle = ViewBindings.findChildViewById(rootView, R.id.iv_miracle);
        if (ivMiracle == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.iv_miracle));
        }
        LinearLayout llMiracleSanitisedParent = ViewBindings.findChildViewById(rootView, R.id.ll_miracle_sanitised_parent);
        if (llMiracleSanitisedParent == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.ll_miracle_sanitised_parent));
        }
        RelativeLayout llNavigateToMapMiracle = ViewBindings.findChildViewById(rootView, R.id.ll_navigate_to_map_miracle);
        if (llNavigateToMapMiracle == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.ll_navigate_to_map_miracle));
        }
        View middleView = ViewBindings.findChildViewById(rootView, R.id.middle_view);
        if (middleView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.middle_view));
        }
        // The view found here must be a DottedProgressBar, or this assignment fails with
        // ClassCastException before the null check.
        DottedProgressBar pbDistanceToWalkMiracle = ViewBindings.findChildViewById(rootView, R.id.pb_distance_to_walk_miracle);
        if (pbDistanceToWalkMiracle == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.pb_distance_to_walk_miracle));
        }
        RelativeLayout rlMiracleVehicleInfo = ViewBindings.findChildViewById(rootView, R.id.rl_miracle_vehicle_info);
        if (rlMiracleVehicleInfo == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.rl_miracle_vehicle_info));
        }
        TextView tvDistanceMiracle = ViewBindings.findChildViewById(rootView, R.id.tv_distance_miracle);
        if (tvDistanceMiracle == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_distance_miracle));
        }
        TextView tvMiracleName = ViewBindings.findChildViewById(rootView, R.id.tv_miracle_name);
        if (tvMiracleName == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_miracle_name));
        }
        TextView tvMiracleSanitisedDate = ViewBindings.findChildViewById(rootView, R.id.tv_miracle_sanitised_date);
        if (tvMiracleSanitisedDate == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_miracle_sanitised_date));
        }
        TextView tvMiracleSanitisedTitle = ViewBindings.findChildViewById(rootView, R.id.tv_miracle_sanitised_title);
        if (tvMiracleSanitisedTitle == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_miracle_sanitised_title));
        }
        TextView tvRangeKm = ViewBindings.findChildViewById(rootView, R.id.tv_range_km);
        if (tvRangeKm == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_range_km));
        }
        // This cast is the only type check on the root; a layout whose top element is another
        // ViewGroup fails here, after every child was found.
        return new ItemMiracleInZoneV3Binding((LinearLayout) rootView, divider, endView, frontView, ivExtraRange, ivMiracle, llMiracleSanitisedParent, llNavigateToMapMiracle, middleView, pbDistanceToWalkMiracle, rlMiracleVehicleInfo, tvDistanceMiracle, tvMiracleName, tvMiracleSanitisedDate, tvMiracleSanitisedTitle, tvRangeKm);
    }
}
