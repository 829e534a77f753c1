/*
 * Binds dialog_only_header to a LinearLayout root plus a submit button and a sub-heading text.
 * Both inflate overloads and bind require bt_submit_general_only_header before
 * tv_sub_heading_general_only_header. They stop with NullPointerException at the first one that is
 * absent, so a missing button is reported even if the text is missing too.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.talvelor.bike.R;

/**
 * Holds only the root, the button and the sub-heading; every field is final.
 */
public final class DialogOnlyHeaderBinding implements ViewBinding {
    public final AppCompatButton submitButton;
    public final LinearLayout rootLayout;
    public final TextView subHeadingText;

    /**
     * Assigns the views without checks; null checks are done by the static factories.
     */
    public DialogOnlyHeaderBinding(LinearLayout rootView, AppCompatButton submitButton, TextView subHeadingText) {
        this.rootLayout = rootView;
        this.submitButton = submitButton;
        this.subHeadingText = subHeadingText;
    }

    @Override
    public final LinearLayout getRoot() {
        return this.rootLayout;
    }

    public static DialogOnlyHeaderBinding inflate(LayoutInflater layoutInflater) {
        // Inflates without a parent, so the root is not attached and has no container layout
        // params.
        View rootView = layoutInflater.inflate(R.layout.dialog_only_header, null, false);
        // Variable id always holds the ID of the lookup in progress, so the error names the missing
        // view.
        int id = R.id.bt_submit_general_only_header;
        AppCompatButton submitButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, R.id.bt_submit_general_only_header);
        if (submitButton != null) {
            id = R.id.tv_sub_heading_general_only_header;
            TextView subHeadingText = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_sub_heading_general_only_header);
            if (subHeadingText != null) {
                // Reached only when both required children were found.
                return new DialogOnlyHeaderBinding((LinearLayout) rootView, submitButton, subHeadingText);
            }
        }
        // getResourceName returns the package-qualified resource name, so the message shows a
        // readable name rather than the raw integer ID.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static DialogOnlyHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes parent so layout params can be generated, but never lets the inflater attach the
        // view.
        View root = inflater.inflate(R.layout.dialog_only_header, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true.
            parent.addView(root);
        }
        // bind performs the same two checks in the same order as the one-argument inflate.
        return bind(root);
    }

    @NonNull
    public static DialogOnlyHeaderBinding bind(@NonNull View rootView) {
        AppCompatButton submitButton = ViewBindings.findChildViewById(rootView, R.id.bt_submit_general_only_header);
        if (submitButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.bt_submit_general_only_header));
        }
        TextView subHeadingText = ViewBindings.findChildViewById(rootView, R.id.tv_sub_heading_general_only_header);
        if (subHeadingText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_sub_heading_general_only_header));
        }
        // The cast to LinearLayout is the last step, so a wrong root type surfaces as
        // ClassCastException only after both children were found.
        return new DialogOnlyHeaderBinding((LinearLayout) rootView, submitButton, subHeadingText);
    }
}
