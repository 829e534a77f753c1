/*
 * Typed view holder for the activity_camera_xactivity layout, with its root ConstraintLayout and a
 * required camera_container frame. The inflate overloads build the view tree and hand it to bind.
 * bind looks up the frame and throws NullPointerException naming the missing ID when it is absent,
 * so it returns only once both views are found.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ActivityCameraXactivityBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout cameraContainer;

    public ActivityCameraXactivityBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull FrameLayout cameraContainer
    ) {
        this.rootView = rootView;
        this.cameraContainer = cameraContainer;
    }

    @Override
    @NonNull
    public final ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCameraXactivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCameraXactivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates against parent only for its layout params and never attaches there; attaching
        // happens through addView below, so attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_camera_xactivity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCameraXactivityBinding bind(@NonNull View rootView) {
        // findChildViewById is generic, so a view of another type under this ID fails with
        // ClassCastException at this assignment.
        FrameLayout cameraContainer = ViewBindings.findChildViewById(rootView, R.id.camera_container);
        if (cameraContainer == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.camera_container));
        }
        return new ActivityCameraXactivityBinding((ConstraintLayout) rootView, cameraContainer);
    }
}
