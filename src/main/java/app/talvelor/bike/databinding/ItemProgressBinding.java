/*
 * Binds item_progress: a LinearLayout root holding a ProgressBar with id progressBar. The
 * two-argument inflate does its lookup inline in a labeled block, while the other two factories go
 * through bind. Both paths require the same single child and throw a NullPointerException naming
 * it when it is missing.
 */
package app.talvelor.bike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.talvelor.bike.R;

public final class ItemProgressBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ProgressBar progressBar;

    /** The same view as {@link #rootView}, under the name its callers use. */
    public final LinearLayout rootLayout;

    public ItemProgressBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar progressBar) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.rootLayout = this.rootView;
    }

    @Override
    @NonNull
    public final LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without attaching, so parent only shapes the root's LayoutParams; the caller adds
     * getRoot to a parent if it needs to.
     */
    @NonNull
    public static ItemProgressBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent) {
        View rootView = inflater.inflate(R.layout.item_progress, parent, false);
        // Records the id being looked up, so the error path after the block can name the view that
        // was missing.
        int id;
        missingId: {
            id = R.id.progressBar;
            // The explicit cast runs before the null check, so a non-ProgressBar view under this
            // id throws ClassCastException.
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            // Reached only when the ProgressBar was found; a break skips past this return to the
            // resource-name lookup below.
            return new ItemProgressBinding((LinearLayout) rootView, progressBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message is the fixed prefix followed by the full resource name, such as the package
        // name, ":id/" and "progressBar".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemProgressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true requires a non-null parent, because addView is called on it after an
     * unattached inflate.
     */
    @NonNull
    public static ItemProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_progress, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemProgressBinding bind(@NonNull View rootView) {
        // Searches only beneath the root; a view of another class under this id fails with
        // ClassCastException at this assignment.
        ProgressBar progressBar = ViewBindings.findChildViewById(rootView, R.id.progressBar);
        if (progressBar == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.progressBar));
        }
        return new ItemProgressBinding((LinearLayout) rootView, progressBar);
    }
}
