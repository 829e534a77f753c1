package app.talvelor.bike.databinding;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.talvelor.bike.R;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Holds the success bottom sheet's views; the Lottie view must exist but is not kept.
 */
public final class DialogSuccessBottomSheetBinding implements ViewBinding {
    public final AppCompatButton submitButton;
    public final LinearLayout rootLayout;
    public final AppCompatTextView titleText;

    public DialogSuccessBottomSheetBinding(LinearLayout rootView, AppCompatButton appCompatButton, AppCompatTextView appCompatTextView) {
        this.rootLayout = rootView;
        this.submitButton = appCompatButton;
        this.titleText = appCompatTextView;
    }

    @Override
    public final LinearLayout getRoot() {
        return this.rootLayout;
    }

    public static DialogSuccessBottomSheetBinding inflate(LayoutInflater layoutInflater) {
        View inflate = layoutInflater.inflate(R.layout.dialog_success_bottom_sheet, null, false);
        int i = R.id.btn_success_submit;
        AppCompatButton appCompatButton = (AppCompatButton) ViewBindings.findChildViewById(inflate, R.id.btn_success_submit);
        if (appCompatButton != null) {
            // The cast happens before the Lottie check, so a root that is not a LinearLayout fails
            // with ClassCastException even if views are missing.
            LinearLayout linearLayout = (LinearLayout) inflate;
            if (((LottieAnimationView) ViewBindings.findChildViewById(inflate, R.id.lottieView)) != null) {
                AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.tv_success_title);
                if (appCompatTextView != null) {
                    return new DialogSuccessBottomSheetBinding(linearLayout, appCompatButton, appCompatTextView);
                }
                // Reached only when the Lottie view exists but the title is missing.
                i = R.id.tv_success_title;
            } else {
                i = R.id.lottieView;
            }
        }
        // Thrown when a required view is missing, named by the ID held in i.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @NonNull
    public static DialogSuccessBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_success_bottom_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSuccessBottomSheetBinding bind(@NonNull View rootView) {
        AppCompatButton appCompatButton = ViewBindings.findChildViewById(rootView, R.id.btn_success_submit);
        if (appCompatButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.btn_success_submit));
        }
        AppCompatTextView appCompatTextView = ViewBindings.findChildViewById(rootView, R.id.tv_success_title);
        if (appCompatTextView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_success_title));
        }
        return new DialogSuccessBottomSheetBinding((LinearLayout) rootView, appCompatButton, appCompatTextView);
    }
}
