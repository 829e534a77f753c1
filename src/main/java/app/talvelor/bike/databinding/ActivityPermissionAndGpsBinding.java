package app.talvelor.bike.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Both the root and the content frame are FrameLayouts.
 */
public final class ActivityPermissionAndGpsBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final FrameLayout contentFrame;

    public ActivityPermissionAndGpsBinding(
            @NonNull FrameLayout rootView,
            @NonNull FrameLayout contentFrame
    ) {
        this.rootView = rootView;
        this.contentFrame = contentFrame;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
