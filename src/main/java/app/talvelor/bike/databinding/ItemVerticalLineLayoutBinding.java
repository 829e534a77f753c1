/*
 * Binds item_vertical_line_layout, a ConstraintLayout root holding one plain View with id
 * dotted_line. inflate creates the tree and bind finds that view or throws a NullPointerException
 * that names the id. The line view is exposed under two field names.
 */
package app.talvelor.bike.databinding;

import app.talvelor.bike.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemVerticalLineLayoutBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final View dottedLine;

    /** The same view as {@link #dottedLine}, under the name its callers use. */
    public final View verticalLine;

    public ItemVerticalLineLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull View dottedLine) {
        this.rootView = rootView;
        this.dottedLine = dottedLine;
        // Copied from the field just assigned, so verticalLine and dottedLine are the same View;
        // changing visibility or size through either affects both names.
        this.verticalLine = this.dottedLine;
    }

    @Override
    @NonNull
    public final ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemVerticalLineLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates unattached and adds the root only when asked, which requires a non-null parent.
     */
    @NonNull
    public static ItemVerticalLineLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_vertical_line_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemVerticalLineLayoutBinding bind(@NonNull View rootView) {
        // Typed as plain View, so any view class under this id is accepted; only its absence
        // fails.
        View dottedLine = ViewBindings.findChildViewById(rootView, R.id.dotted_line);
        if (dottedLine == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.dotted_line));
        }
        // Throws ClassCastException if the layout's top element is not a ConstraintLayout.
        return new ItemVerticalLineLayoutBinding((ConstraintLayout) rootView, dottedLine);
    }
}
