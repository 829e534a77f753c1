package app.talvelor.bike.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of the camera screen; rootView is what getRoot returns.
 */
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
    public final View getRoot() {
        return rootView;
    }
}
