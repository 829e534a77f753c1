/*
 * Binds dialog_general, a LinearLayout root holding a submit button, a header text and a
 * sub-heading text. The one-argument inflate and bind check the same three IDs, bt_submit_general,
 * tv_header_general and tv_sub_heading_general, in that order, so both accept the same layouts.
 * The three-argument inflate reuses bind after inflating. A missing child raises
 * NullPointerException with its resource name, and a binding is returned only when all three views
 * are found.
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
 * All fields are final, set once in the constructor and never reassigned.
 */
public final class DialogGeneralBinding implements ViewBinding {
    public final AppCompatButton submitButton;
    public final TextView headerText;
    public final LinearLayout rootLayout;
    public final TextView subHeadingText;

    /**
     * headerText and subHeadingText are both TextView, so passing them in the wrong order would
     * compile but swap the fields.
     */
    public DialogGeneralBinding(LinearLayout rootView, AppCompatButton submitButton, TextView headerText, TextView subHeadingText) {
        this.rootLayout = rootView;
        this.submitButton = submitButton;
        this.headerText = headerText;
        this.subHeadingText = subHeadingText;
    }

    /**
     * Returns the rootView given to the constructor.
     */
    @Override
    public final LinearLayout getRoot() {
        return this.rootLayout;
    }

    public static DialogGeneralBinding inflate(LayoutInflater layoutInflater) {
        // Inflates with no parent and no attach, so the returned root stands alone until a caller
        // places it.
        View rootView = layoutInflater.inflate(R.layout.dialog_general, null, false);
        // Variable id is advanced before each lookup so the exception names the first view that was
        // not found.
        int id = R.id.bt_submit_general;
        AppCompatButton submitButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, R.id.bt_submit_general);
        if (submitButton != null) {
            id = R.id.tv_header_general;
            TextView headerText = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_header_general);
            if (headerText != null) {
                id = R.id.tv_sub_heading_general;
                TextView subHeadingText = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_sub_heading_general);
                if (subHeadingText != null) {
                    // Reached only after all three lookups returned non-null views.
                    return new DialogGeneralBinding((LinearLayout) rootView, submitButton, headerText, subHeadingText);
                }
            }
        }
        // Any missing view leads here, with its resource name taken from id.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static DialogGeneralBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Uses parent for layout params only; the inflater never attaches, so the view is added at
        // most once, below.
        View root = inflater.inflate(R.layout.dialog_general, parent, false);
        // attachToParent true with a null parent would fail at addView, so callers must pass a
        // parent in that case.
        if (attachToParent) {
            parent.addView(root);
        }
        // Leaves the child checks and error messages to bind.
        return bind(root);
    }

    @NonNull
    public static DialogGeneralBinding bind(@NonNull View rootView) {
        AppCompatButton submitButton = ViewBindings.findChildViewById(rootView, R.id.bt_submit_general);
        if (submitButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.bt_submit_general));
        }
        TextView headerText = ViewBindings.findChildViewById(rootView, R.id.tv_header_general);
        if (headerText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_header_general));
        }
        TextView subHeadingText = ViewBindings.findChildViewById(rootView, R.id.tv_sub_heading_general);
        if (subHeadingText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_sub_heading_general));
        }
        // The root must be a LinearLayout; otherwise this cast throws ClassCastException after all
        // children were found.
        return new DialogGeneralBinding((LinearLayout) rootView, submitButton, headerText, subHeadingText);
    }
}
