/*
 * Binds dialog_sd_refund_process, keeping the LinearLayout root and one AppCompatTextView found
 * under tv_description. Its one-argument inflate forwards to the three-argument form with a null
 * parent and no attach. Every path therefore ends in bind and checks the same single child.
 */
package app.talvelor.bike.databinding;

import app.talvelor.bike.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class DialogSdRefundProcessBinding implements ViewBinding {
    public final LinearLayout rootLayout;
    public final AppCompatTextView processText;

    /**
     * The text view found under tv_description is stored as processText.
     */
    public DialogSdRefundProcessBinding(LinearLayout rootView, AppCompatTextView appCompatTextView) {
        this.rootLayout = rootView;
        this.processText = appCompatTextView;
    }

    @Override
    public final LinearLayout getRoot() {
        // Returns the rootView given to the constructor.
        return this.rootLayout;
    }

    @NonNull
    public static DialogSdRefundProcessBinding inflate(@NonNull LayoutInflater inflater) {
        // With attachToParent false, the null parent is never used for addView, so this call is
        // always valid.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSdRefundProcessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches; the explicit addView below is the only attachment.
        View root = inflater.inflate(R.layout.dialog_sd_refund_process, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // All three factory paths converge here, so they share one check and one error message.
        return bind(root);
    }

    @NonNull
    public static DialogSdRefundProcessBinding bind(@NonNull View rootView) {
        // The only required child; if it is missing, a NullPointerException names tv_description.
        AppCompatTextView appCompatTextView = ViewBindings.findChildViewById(rootView, R.id.tv_description);
        if (appCompatTextView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_description));
        }
        // A root that is not a LinearLayout fails this cast with ClassCastException.
        return new DialogSdRefundProcessBinding((LinearLayout) rootView, appCompatTextView);
    }
}
