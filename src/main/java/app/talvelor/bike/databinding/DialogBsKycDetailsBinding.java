/*
 * Gives typed access to the dialog_bs_kyc_details layout and keeps only the root LinearLayout and
 * one sub-heading text. The one-argument inflate walks six child IDs in a fixed order and requires
 * all of them before it builds the binding. bind, which the three-argument inflate uses, requires
 * only tv_only_sub_heading, so the two entry points accept different sets of layouts. Any failed
 * lookup ends in a NullPointerException carrying the resource name of the ID that was not found.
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

public final class DialogBsKycDetailsBinding implements ViewBinding {
    public final LinearLayout rootLayout;
    public final TextView subHeadingText;

    /**
     * Keeps only two views; the other children checked by the one-argument inflate are not stored
     * anywhere.
     */
    public DialogBsKycDetailsBinding(LinearLayout rootView, TextView subHeadingText) {
        this.rootLayout = rootView;
        this.subHeadingText = subHeadingText;
    }

    @Override
    public final LinearLayout getRoot() {
        return this.rootLayout;
    }

    public static DialogBsKycDetailsBinding inflate(LayoutInflater layoutInflater) {
        View rootView = layoutInflater.inflate(R.layout.dialog_bs_kyc_details, null, false);
        int id = R.id.btn_submit_only_sub_heading;
        // The first four lookups only test presence; their results are discarded once they prove
        // non-null.
        if (((AppCompatButton) ViewBindings.findChildViewById(rootView, R.id.btn_submit_only_sub_heading)) != null) {
            id = R.id.iv_icon_only_sub_heading;
            if (((AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_icon_only_sub_heading)) != null) {
                id = R.id.ll_low_battery_need_help;
                if (((LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_low_battery_need_help)) != null) {
                    id = R.id.tv_locate_near_zone;
                    if (((AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_locate_near_zone)) != null) {
                        id = R.id.tv_only_sub_heading;
                        TextView subHeadingText = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_only_sub_heading);
                        if (subHeadingText != null) {
                            // tvSubTitle is the last check, made after the sub-heading has been
                            // found; id is moved to it only after this lookup has failed.
                            if (((AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tvSubTitle)) != null) {
                                // The cast assumes the inflated root is a LinearLayout; any other
                                // root type throws ClassCastException rather than the missing-view
                                // error.
                                return new DialogBsKycDetailsBinding((LinearLayout) rootView, subHeadingText);
                            }
                            id = R.id.tvSubTitle;
                        }
                    }
                }
            }
        }
        // Thrown for whichever required view was missing, named by the ID held in id.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static DialogBsKycDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates against parent for its layout params without letting the inflater attach the
        // view.
        View root = inflater.inflate(R.layout.dialog_bs_kyc_details, parent, false);
        // With attachToParent true, parent must be non-null for the addView call.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogBsKycDetailsBinding bind(@NonNull View rootView) {
        // Only this one child is required here, so a layout lacking the button, icon or other
        // views still binds through this path.
        TextView subHeadingText = ViewBindings.findChildViewById(rootView, R.id.tv_only_sub_heading);
        if (subHeadingText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_only_sub_heading));
        }
        // The returned binding holds the root and the sub-heading text and nothing else.
        return new DialogBsKycDetailsBinding((LinearLayout) rootView, subHeadingText);
    }
}
