/*
 * Binds item_usage_history_heading, a ConstraintLayout root with one AppCompatTextView whose id is
 * tv_heading. inflate creates the view tree and bind finds the heading beneath the root, throwing
 * a NullPointerException that names the id if it is missing.
 */
package app.talvelor.bike.databinding;

import app.talvelor.bike.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemUsageHistoryHeadingBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView tvHeading;

    public ItemUsageHistoryHeadingBinding(@NonNull ConstraintLayout rootView,
                                          @NonNull AppCompatTextView tvHeading) {
        this.rootView = rootView;
        this.tvHeading = tvHeading;
    }

    @Override
    @NonNull
    public final ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemUsageHistoryHeadingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates unattached; when attachToParent is true the root is added afterwards, which
     * requires a non-null parent.
     */
    @NonNull
    public static ItemUsageHistoryHeadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_usage_history_heading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemUsageHistoryHeadingBinding bind(@NonNull View rootView) {
        // The search is limited to this root's descendants, so the same id name in another layout
        // has no effect here.
        AppCompatTextView tvHeading = ViewBindings.findChildViewById(rootView, R.id.tv_heading);
        if (tvHeading == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_heading));
        }
        // Throws ClassCastException if the layout's top element is not a ConstraintLayout.
        return new ItemUsageHistoryHeadingBinding((ConstraintLayout) rootView, tvHeading);
    }
}
