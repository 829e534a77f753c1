/*
 * Binds the dialog_bs_only_sub_heading layout to typed fields for its submit button, two image
 * views, the battery-help row, the locate-zone text and the sub-heading. The one-argument inflate
 * and bind look up the same six IDs in the same order, so both accept and reject the same layouts.
 * The three-argument inflate simply calls bind after inflating. The first absent child stops the
 * process with a NullPointerException that names it through the view's Resources. The root must
 * also be a LinearLayout for the final cast.
 */
package app.talvelor.bike.databinding;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.talvelor.bike.R;

/**
 * All seven fields are final and set once in the constructor; the factories never return a binding
 * with a null field.
 */
public final class DialogBsOnlySubHeadingBinding implements ViewBinding {
    public final AppCompatImageView bigIcon;
    public final AppCompatButton submitButton;
    public final LinearLayout batteryHelpLayout;

    public final AppCompatTextView locateZoneText;

    public final LinearLayout rootLayout;
    public final TextView subHeadingText;
    public final AppCompatImageView icon;

    /**
     * The parameter order differs from the field declaration order. bigIcon comes before icon, and
     * both are AppCompatImageView, so swapping them would still compile but would store each view
     * in the other's field.
     */
    public DialogBsOnlySubHeadingBinding(LinearLayout rootView, AppCompatButton submitButton, AppCompatImageView bigIcon, AppCompatImageView icon, LinearLayout batteryHelpLayout, AppCompatTextView locateZoneText, TextView subHeadingText) {
        this.rootLayout = rootView;
        this.submitButton = submitButton;
        this.bigIcon = bigIcon;
        this.icon = icon;
        this.batteryHelpLayout = batteryHelpLayout;
        this.locateZoneText = locateZoneText;
        this.subHeadingText = subHeadingText;
    }

    /**
     * Returns the rootView given to the constructor, the top element of the inflated layout.
     */
    @Override
    public final LinearLayout getRoot() {
        return this.rootLayout;
    }

    /**
     * Builds a detached tree with a null parent and checks each required child itself instead of
     * delegating to bind.
     */
    public static DialogBsOnlySubHeadingBinding inflate(LayoutInflater layoutInflater) {
        View rootView = layoutInflater.inflate(R.layout.dialog_bs_only_sub_heading, null, false);
        // Variable id is updated before each lookup, so a failure reports the exact view that was
        // missing rather than an earlier one.
        int id = R.id.btn_submit_only_sub_heading;
        AppCompatButton submitButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, R.id.btn_submit_only_sub_heading);
        if (submitButton != null) {
            id = R.id.iv_big_icon_only_sub_heading;
            // Each id update precedes its lookup, so if iv_big_icon_only_sub_heading is absent the
            // exception names it and not btn_submit_only_sub_heading.
            AppCompatImageView bigIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_big_icon_only_sub_heading);
            if (bigIcon != null) {
                id = R.id.iv_icon_only_sub_heading;
                AppCompatImageView icon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_icon_only_sub_heading);
                if (icon != null) {
                    id = R.id.ll_low_battery_need_help;
                    LinearLayout batteryHelpLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_low_battery_need_help);
                    if (batteryHelpLayout != null) {
                        id = R.id.tv_locate_near_zone;
                        AppCompatTextView locateZoneText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_locate_near_zone);
                        if (locateZoneText != null) {
                            id = R.id.tv_only_sub_heading;
                            TextView subHeadingText = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_only_sub_heading);
                            if (subHeadingText != null) {
                                // All six lookups succeeded; the root is cast to LinearLayout and
                                // passed in along with them.
                                return new DialogBsOnlySubHeadingBinding((LinearLayout) rootView, submitButton, bigIcon, icon, batteryHelpLayout, locateZoneText, subHeadingText);
                            }
                        }
                    }
                }
            }
        }
        // Any missing view ends here with a NullPointerException naming the ID held in id.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static DialogBsOnlySubHeadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only; the inflater is told not to attach, and
        // attaching happens below.
        View root = inflater.inflate(R.layout.dialog_bs_only_sub_heading, parent, false);
        // A true attachToParent needs a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // From here, child checks and error reporting are the same as in the one-argument inflate.
        return bind(root);
    }

    @NonNull
    public static DialogBsOnlySubHeadingBinding bind(@NonNull View rootView) {
        AppCompatButton submitButton = ViewBindings.findChildViewById(rootView, R.id.btn_submit_only_sub_heading);
        if (submitButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.btn_submit_only_sub_heading));
        }
        AppCompatImageView bigIcon = ViewBindings.findChildViewById(rootView, R.id.iv_big_icon_only_sub_heading);
        if (bigIcon == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.iv_big_icon_only_sub_heading));
        }
        AppCompatImageView icon = ViewBindings.findChildViewById(rootView, R.id.iv_icon_only_sub_heading);
        if (icon == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.iv_icon_only_sub_heading));
        }
        LinearLayout batteryHelpLayout = ViewBindings.findChildViewById(rootView, R.id.ll_low_battery_need_help);
        if (batteryHelpLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.ll_low_battery_need_help));
        }
        AppCompatTextView locateZoneText = ViewBindings.findChildViewById(rootView, R.id.tv_locate_near_zone);
        if (locateZoneText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_locate_near_zone));
        }
        TextView subHeadingText = ViewBindings.findChildViewById(rootView, R.id.tv_only_sub_heading);
        if (subHeadingText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_only_sub_heading));
        }
        // A root that is not a LinearLayout fails here with ClassCastException, after all six
        // children have been found.
        return new DialogBsOnlySubHeadingBinding((LinearLayout) rootView, submitButton, bigIcon, icon, batteryHelpLayout, locateZoneText, subHeadingText);
    }
}
