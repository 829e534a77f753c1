/*
 * Typed view holder for the activity_charger layout, with a root ConstraintLayout and one required
 * FrameLayout. The inflate overloads inflate the layout and pass the root to bind. bind looks up
 * the frame and throws NullPointerException naming the missing ID when it is absent.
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

public final class ActivityChargerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout frameContainer;

    public ActivityChargerBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull FrameLayout frameContainer
    ) {
        this.rootView = rootView;
        this.frameContainer = frameContainer;
    }

    @Override
    @NonNull
    public final ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityChargerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityChargerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params only; the root is added to it below, and only when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.activity_charger, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityChargerBinding bind(@NonNull View rootView) {
        // The frameContainer field is filled from the view with ID root_container, so a rename on
        // either side of the layout must keep this lookup in step.
        FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, R.id.root_container);
        if (frameContainer == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.root_container));
        }
        return new ActivityChargerBinding((ConstraintLayout) rootView, frameContainer);
    }
}
