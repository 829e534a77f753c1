/*
 * Typed view holder for activity_permission_and_gps, whose root is a FrameLayout holding a
 * required content_frame. inflate creates the tree and passes it to bind, which throws
 * NullPointerException naming the missing ID when content_frame is absent. The constructor then
 * exposes the root under two field names.
 */
package app.talvelor.bike.databinding;

import app.talvelor.bike.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityPermissionAndGpsBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final FrameLayout contentFrame;

    /** The same view as {@link #rootView}, under the name its callers use. */
    public final FrameLayout rootFrame;

    public ActivityPermissionAndGpsBinding(
            @NonNull FrameLayout rootView,
            @NonNull FrameLayout contentFrame
    ) {
        this.rootView = rootView;
        this.contentFrame = contentFrame;
        this.rootFrame = this.rootView;
    }

    @Override
    @NonNull
    public final FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPermissionAndGpsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPermissionAndGpsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so bind always sees the layout's own root; with
        // attachToParent true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.activity_permission_and_gps, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPermissionAndGpsBinding bind(@NonNull View rootView) {
        FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, R.id.content_frame);
        if (contentFrame == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.content_frame));
        }
        // The cast throws ClassCastException if the layout's root is not a FrameLayout.
        return new ActivityPermissionAndGpsBinding((FrameLayout) rootView, contentFrame);
    }
}
