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
 * Holds the views of the single-sub-heading bottom sheet; every field is required, so none is ever
 * null after inflate.
 */
public final class DialogBsOnlySubHeadingBinding implements ViewBinding {
    public final AppCompatImageView bigIcon;
    public final AppCompatButton submitButton;
    public final LinearLayout batteryHelpLayout;

    public final AppCompatTextView locateZoneText;

    public final LinearLayout rootLayout;
    public final TextView subHeadingText;
    public final AppCompatImageView icon;

    public DialogBsOnlySubHeadingBinding(LinearLayout rootView, AppCompatButton appCompatButton, AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2, LinearLayout linearLayout, AppCompatTextView appCompatTextView, TextView textView) {
        this.rootLayout = rootView;
        this.submitButton = appCompatButton;
        this.bigIcon = appCompatImageView;
        this.icon = appCompatImageView2;
        this.batteryHelpLayout = linearLayout;
        this.locateZoneText = appCompatTextView;
        this.subHeadingText = textView;
    }

    @Override
    public final LinearLayout getRoot() {
        return this.rootLayout;
    }

    public static DialogBsOnlySubHeadingBinding inflate(LayoutInflater layoutInflater) {
        View inflate = layoutInflater.inflate(R.layout.dialog_bs_only_sub_heading, null, false);
        // Variable i is updated before each lookup, so a failure reports the exact view that was
        // missing rather than an earlier one.
        int i = R.id.btn_submit_only_sub_heading;
        AppCompatButton appCompatButton = (AppCompatButton) ViewBindings.findChildViewById(inflate, R.id.btn_submit_only_sub_heading);
        if (appCompatButton != null) {
            i = R.id.iv_big_icon_only_sub_heading;
            // The big icon and the small icon are separate views with separate IDs; the
            // constructor order is big icon first, then icon.
            AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.iv_big_icon_only_sub_heading);
            if (appCompatImageView != null) {
                i = R.id.iv_icon_only_sub_heading;
                AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.iv_icon_only_sub_heading);
                if (appCompatImageView2 != null) {
                    i = R.id.ll_low_battery_need_help;
                    // The battery help layout is found by ID inside the root, not as the root
                    // itself.
                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.ll_low_battery_need_help);
                    if (linearLayout != null) {
                        i = R.id.tv_locate_near_zone;
                        AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.tv_locate_near_zone);
                        if (appCompatTextView != null) {
                            i = R.id.tv_only_sub_heading;
                            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_only_sub_heading);
                            if (textView != null) {
                                // The root is cast to LinearLayout, so the layout's root must stay
                                // a LinearLayout.
                                return new DialogBsOnlySubHeadingBinding((LinearLayout) inflate, appCompatButton, appCompatImageView, appCompatImageView2, linearLayout, appCompatTextView, textView);
                            }
                        }
                    }
                }
            }
        }
        // Any missing view ends here with a NullPointerException naming the ID held in i.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @NonNull
    public static DialogBsOnlySubHeadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_bs_only_sub_heading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogBsOnlySubHeadingBinding bind(@NonNull View rootView) {
        AppCompatButton appCompatButton = ViewBindings.findChildViewById(rootView, R.id.btn_submit_only_sub_heading);
        if (appCompatButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.btn_submit_only_sub_heading));
        }
        AppCompatImageView appCompatImageView = ViewBindings.findChildViewById(rootView, R.id.iv_big_icon_only_sub_heading);
        if (appCompatImageView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.iv_big_icon_only_sub_heading));
        }
        AppCompatImageView appCompatImageView2 = ViewBindings.findChildViewById(rootView, R.id.iv_icon_only_sub_heading);
        if (appCompatImageView2 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.iv_icon_only_sub_heading));
        }
        LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, R.id.ll_low_battery_need_help);
        if (linearLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.ll_low_battery_need_help));
        }
        AppCompatTextView appCompatTextView = ViewBindings.findChildViewById(rootView, R.id.tv_locate_near_zone);
        if (appCompatTextView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_locate_near_zone));
        }
        TextView textView = ViewBindings.findChildViewById(rootView, R.id.tv_only_sub_heading);
        if (textView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_only_sub_heading));
        }
        return new DialogBsOnlySubHeadingBinding((LinearLayout) rootView, appCompatButton, appCompatImageView, appCompatImageView2, linearLayout, appCompatTextView, textView);
    }
}
