/*
 * Binds item_zone_plus, a LinearLayout root holding a RelativeLayout with id zone_project_layout.
 * inflate creates the tree and bind finds that child or throws a NullPointerException that names
 * the id. The child is exposed under two field names.
 */
package app.talvelor.bike.databinding;

import app.talvelor.bike.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemZonePlusBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RelativeLayout zoneProjectLayout;

    /** The same view as {@link #zoneProjectLayout}, under the name its callers use. */
    public final RelativeLayout rlZonePlus;

    public ItemZonePlusBinding(@NonNull LinearLayout rootView,
                               @NonNull RelativeLayout zoneProjectLayout) {
        this.rootView = rootView;
        this.zoneProjectLayout = zoneProjectLayout;
        // Copied from the field just set, so rlZonePlus and zoneProjectLayout always refer to the
        // same RelativeLayout.
        this.rlZonePlus = this.zoneProjectLayout;
    }

    @Override
    @NonNull
    public final LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemZonePlusBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates unattached and adds the root only if attachToParent is true, which needs a non-null
     * parent.
     */
    @NonNull
    public static ItemZonePlusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_zone_plus, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemZonePlusBinding bind(@NonNull View rootView) {
        // The view under this id must be a RelativeLayout, or this assignment fails with
        // ClassCastException.
        RelativeLayout zoneProjectLayout = ViewBindings.findChildViewById(rootView, R.id.zone_project_layout);
        if (zoneProjectLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.zone_project_layout));
        }
        // Throws ClassCastException if the layout's top element is not a LinearLayout.
        return new ItemZonePlusBinding((LinearLayout) rootView, zoneProjectLayout);
    }
}
