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
 * Binds only the root and the sub-heading text, yet inflate still requires five other views to be
 * present.
 */
public final class DialogBsKycDetailsBinding implements ViewBinding {
    public final LinearLayout rootLayout;
    public final TextView subHeadingText;

    public DialogBsKycDetailsBinding(LinearLayout rootView, TextView textView) {
        this.rootLayout = rootView;
        this.subHeadingText = textView;
    }

    @Override
    public final LinearLayout getRoot() {
        return this.rootLayout;
    }

    public static DialogBsKycDetailsBinding inflate(LayoutInflater layoutInflater) {
        View inflate = layoutInflater.inflate(R.layout.dialog_bs_kyc_details, null, false);
        // Each required view is checked in order; the first null one decides which ID goes into
        // the error.
        int i = R.id.btn_submit_only_sub_heading;
        if (((AppCompatButton) ViewBindings.findChildViewById(inflate, R.id.btn_submit_only_sub_heading)) != null) {
            i = R.id.iv_icon_only_sub_heading;
            if (((AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.iv_icon_only_sub_heading)) != null) {
                i = R.id.ll_low_battery_need_help;
                if (((LinearLayout) ViewBindings.findChildViewById(inflate, R.id.ll_low_battery_need_help)) != null) {
                    i = R.id.tv_locate_near_zone;
                    if (((AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.tv_locate_near_zone)) != null) {
                        i = R.id.tv_only_sub_heading;
                        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_only_sub_heading);
                        if (textView != null) {
                            // tvSubTitle must exist but is not kept, so removing it from the
                            // layout makes inflate throw.
                            if (((AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.tvSubTitle)) != null) {
                                return new DialogBsKycDetailsBinding((LinearLayout) inflate, textView);
                            }
                            i = R.id.tvSubTitle;
                        }
                    }
                }
            }
        }
        // Thrown for whichever required view was missing, named by the ID held in i.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @NonNull
    public static DialogBsKycDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_bs_kyc_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogBsKycDetailsBinding bind(@NonNull View rootView) {
        TextView textView = ViewBindings.findChildViewById(rootView, R.id.tv_only_sub_heading);
        if (textView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_only_sub_heading));
        }
        return new DialogBsKycDetailsBinding((LinearLayout) rootView, textView);
    }
}
