/*
 * Binds item_recent_heading, a LinearLayout root holding one TextView with id heading. inflate
 * creates the tree and bind finds that view beneath the root, throwing a NullPointerException that
 * names the id if it is absent.
 */
package app.talvelor.bike.databinding;

import app.talvelor.bike.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemRecentHeadingBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView heading;

    public ItemRecentHeadingBinding(@NonNull LinearLayout rootView, @NonNull TextView heading) {
        this.rootView = rootView;
        this.heading = heading;
    }

    @Override
    @NonNull
    public final LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRecentHeadingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true needs a non-null parent, since addView is called on it after an
     * unattached inflate.
     */
    @NonNull
    public static ItemRecentHeadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_recent_heading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRecentHeadingBinding bind(@NonNull View rootView) {
        // Only descendants are searched, so the id must sit on a child view, not on the root
        // LinearLayout itself.
        TextView heading = ViewBindings.findChildViewById(rootView, R.id.heading);
        if (heading == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.heading));
        }
        // Throws ClassCastException if the layout's top element is not a LinearLayout.
        return new ItemRecentHeadingBinding((LinearLayout) rootView, heading);
    }
}
