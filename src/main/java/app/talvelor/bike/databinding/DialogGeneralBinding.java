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
 * Holds the views of the general dialog: a submit button, a header and a sub-heading.
 */
public final class DialogGeneralBinding implements ViewBinding {
    public final AppCompatButton submitButton;
    public final TextView headerText;
    public final LinearLayout rootLayout;
    public final TextView subHeadingText;

    public DialogGeneralBinding(LinearLayout rootView, AppCompatButton appCompatButton, TextView textView, TextView textView2) {
        this.rootLayout = rootView;
        this.submitButton = appCompatButton;
        this.headerText = textView;
        this.subHeadingText = textView2;
    }

    @Override
    public final LinearLayout getRoot() {
        return this.rootLayout;
    }

    public static DialogGeneralBinding inflate(LayoutInflater layoutInflater) {
        View inflate = layoutInflater.inflate(R.layout.dialog_general, null, false);
        // Variable i is advanced before each lookup so the exception names the first view that was
        // not found.
        int i = R.id.bt_submit_general;
        AppCompatButton appCompatButton = (AppCompatButton) ViewBindings.findChildViewById(inflate, R.id.bt_submit_general);
        if (appCompatButton != null) {
            i = R.id.tv_header_general;
            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_header_general);
            if (textView != null) {
                i = R.id.tv_sub_heading_general;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_sub_heading_general);
                if (textView2 != null) {
                    // The root is cast to LinearLayout, so the layout's root type must match.
                    return new DialogGeneralBinding((LinearLayout) inflate, appCompatButton, textView, textView2);
                }
            }
        }
        // Any missing view leads here, with its resource name taken from i.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @NonNull
    public static DialogGeneralBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_general, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogGeneralBinding bind(@NonNull View rootView) {
        AppCompatButton appCompatButton = ViewBindings.findChildViewById(rootView, R.id.bt_submit_general);
        if (appCompatButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.bt_submit_general));
        }
        TextView textView = ViewBindings.findChildViewById(rootView, R.id.tv_header_general);
        if (textView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_header_general));
        }
        TextView textView2 = ViewBindings.findChildViewById(rootView, R.id.tv_sub_heading_general);
        if (textView2 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_sub_heading_general));
        }
        return new DialogGeneralBinding((LinearLayout) rootView, appCompatButton, textView, textView2);
    }
}
