/*
 * Binds dialog_success_bottom_sheet, keeping the LinearLayout root, the submit button and the
 * title text. The one-argument inflate also requires a LottieAnimationView at lottieView, checked
 * between the button and the title but not stored. bind, used by the three-argument inflate,
 * checks only btn_success_submit and tv_success_title. Either path throws NullPointerException
 * naming the first missing child.
 */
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
 * The animation view is checked during inflation but has no field; only three views are kept.
 */
public final class DialogSuccessBottomSheetBinding implements ViewBinding {
    public final AppCompatButton submitButton;
    public final LinearLayout rootLayout;
    public final AppCompatTextView titleText;

    /**
     * Stores the views without null checks; the factories guarantee they are non-null.
     */
    public DialogSuccessBottomSheetBinding(LinearLayout rootView, AppCompatButton submitButton, AppCompatTextView titleText) {
        this.rootLayout = rootView;
        this.submitButton = submitButton;
        this.titleText = titleText;
    }

    @Override
    public final LinearLayout getRoot() {
        // Returns the rootView given to the constructor.
        return this.rootLayout;
    }

    public static DialogSuccessBottomSheetBinding inflate(LayoutInflater layoutInflater) {
        // Inflates with a null parent and checks children itself rather than through bind.
        View inflate = layoutInflater.inflate(R.layout.dialog_success_bottom_sheet, null, false);
        int id = R.id.btn_success_submit;
        AppCompatButton submitButton = (AppCompatButton) ViewBindings.findChildViewById(inflate, R.id.btn_success_submit);
        if (submitButton != null) {
            // The root is cast as soon as the button is found, so a non-LinearLayout root throws
            // ClassCastException before the animation or title are checked.
            LinearLayout rootView = (LinearLayout) inflate;
            // lottieView is only a presence check; if it is missing, the else branch stores its ID
            // in id.
            if (((LottieAnimationView) ViewBindings.findChildViewById(inflate, R.id.lottieView)) != null) {
                AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.tv_success_title);
                if (titleText != null) {
                    return new DialogSuccessBottomSheetBinding(rootView, submitButton, titleText);
                }
                // id is moved to the title only after its lookup failed, since it still held
                // btn_success_submit.
                id = R.id.tv_success_title;
            } else {
                id = R.id.lottieView;
            }
        }
        // Thrown when a required view is missing, named by the ID held in id.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }

    @NonNull
    public static DialogSuccessBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets parent for layout params but never attaches; the addView below does
        // that.
        View root = inflater.inflate(R.layout.dialog_success_bottom_sheet, parent, false);
        // A true attachToParent requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind skips lottieView, so this overload accepts layouts without the animation.
        return bind(root);
    }

    @NonNull
    public static DialogSuccessBottomSheetBinding bind(@NonNull View rootView) {
        // Checks the button and then the title, throwing at the first null.
        AppCompatButton submitButton = ViewBindings.findChildViewById(rootView, R.id.btn_success_submit);
        if (submitButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.btn_success_submit));
        }
        AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, R.id.tv_success_title);
        if (titleText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_success_title));
        }
        // The root must be a LinearLayout; otherwise this cast throws ClassCastException after
        // both children were found.
        return new DialogSuccessBottomSheetBinding((LinearLayout) rootView, submitButton, titleText);
    }
}
