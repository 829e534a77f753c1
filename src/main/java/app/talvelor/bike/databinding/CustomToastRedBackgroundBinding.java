package app.talvelor.bike.databinding;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.talvelor.bike.R;

/**
 * Holds the views of the red-background toast layout; rootLayout and contentLayout are the same
 * LinearLayout instance.
 */
public final class CustomToastRedBackgroundBinding implements ViewBinding {
    public final LinearLayout contentLayout;
    public final LinearLayout rootLayout;
    public final TextView messageText;

    /** The same view as {@link #contentLayout}, under the name its callers use. */
    public final LinearLayout toastLayout;
    /** The same view as {@link #messageText}, under the name its callers use. */
    public final TextView toastText;
    /** The same view as {@link #messageText}, under the name its callers use. */
    public final TextView tvToastMessage;

    public CustomToastRedBackgroundBinding(LinearLayout rootView, LinearLayout contentLayout, TextView messageText) {
        this.rootLayout = rootView;
        this.contentLayout = contentLayout;
        this.messageText = messageText;
        this.toastLayout = this.contentLayout;
        this.toastText = this.messageText;
        this.tvToastMessage = this.messageText;
    }

    public static CustomToastRedBackgroundBinding bind(View view) {
        int id = R.id.iv_leftDrawable;
        // The left drawable must exist in the layout but is not kept, so a layout without it fails
        // binding.
        if (((ImageView) ViewBindings.findChildViewById(view, R.id.iv_leftDrawable)) != null) {
            // The root view itself serves as both root and content layout, so the layout's root
            // must be a LinearLayout.
            LinearLayout contentLayout = (LinearLayout) view;
            id = R.id.tvToastMsg;
            TextView messageText = (TextView) ViewBindings.findChildViewById(view, R.id.tvToastMsg);
            if (messageText != null) {
                return new CustomToastRedBackgroundBinding(contentLayout, contentLayout, messageText);
            }
        }
        // Variable id holds the ID of the first required view that was not found, so the message
        // names that view.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final LinearLayout getRoot() {
        return this.rootLayout;
    }

    public static CustomToastRedBackgroundBinding inflate(LayoutInflater layoutInflater) {
        // Inflated with no parent and not attached, so the caller decides where the root view
        // goes.
        return bind(layoutInflater.inflate(R.layout.custom_toast_red_background, null, false));
    }

    @NonNull
    public static CustomToastRedBackgroundBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.custom_toast_red_background, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
