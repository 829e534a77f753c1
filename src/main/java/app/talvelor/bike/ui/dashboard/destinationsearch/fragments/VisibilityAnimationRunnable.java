/*
 * Shows or hides the ride fragment's status text with the given animation: mode 0 animates it in
 * and any other mode animates it out. Each path first checks that the fragment is attached and
 * that the text is in the expected starting state, so a run while detached or in the other state
 * does nothing. The binding is read again before each use rather than kept in a local.
 */
package app.talvelor.bike.ui.dashboard.destinationsearch.fragments;

import android.view.View;
import android.view.animation.Animation;

import app.talvelor.bike.databinding.FragmentMapWithRideV1Binding;

public final class VisibilityAnimationRunnable implements Runnable {

    /**
     * The same field serves either direction; the runnable does not check that the animation fits
     * the direction the mode selects.
     */
    public final Animation animation;
    public final MapWithRideFragment fragment;
    /**
     * 0 means show; any other value means hide.
     */
    public final int mode;

    public VisibilityAnimationRunnable(MapWithRideFragment fragment, Animation animation, int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.animation = animation;
    }

    @Override
    public final void run() {
        Animation animation = this.animation;
        MapWithRideFragment fragment = this.fragment;
        switch (this.mode) {
            case 0:
                // When the fragment is not added, the method returns without touching any view.
                if (fragment.isAdded()) {
                    FragmentMapWithRideV1Binding fragmentMapWithRideV1Binding = fragment.binding;
                    if (fragmentMapWithRideV1Binding == null) {
                        fragmentMapWithRideV1Binding = null;
                    }
                    // Only animate in from GONE. A text that is already shown or INVISIBLE is
                    // left untouched, so repeated posts do not restart the animation.
                    if (fragmentMapWithRideV1Binding.statusText.getVisibility() == View.GONE) {
                        FragmentMapWithRideV1Binding fragmentMapWithRideV1Binding2 = fragment.binding;
                        if (fragmentMapWithRideV1Binding2 == null) {
                            fragmentMapWithRideV1Binding2 = null;
                        }
                        // Example: the text is GONE and mode is 0, so the animation starts and the
                        // text becomes VISIBLE; a second run then sees VISIBLE and returns at
                        // once.
                        fragmentMapWithRideV1Binding2.statusText.startAnimation(animation);
                        FragmentMapWithRideV1Binding fragmentMapWithRideV1Binding3 = fragment.binding;
                        FragmentMapWithRideV1Binding fragmentMapWithRideV1Binding4 = fragmentMapWithRideV1Binding3 != null ? fragmentMapWithRideV1Binding3 : null;
                        // Visibility is set after the animation starts so the view becomes VISIBLE
                        // while the animation runs.
                        fragmentMapWithRideV1Binding4.statusText.setVisibility(View.VISIBLE);
                        return;
                    }
                    return;
                }
                return;
            default:
                // Mirrors the show path with the start and end states swapped.
                if (fragment.isAdded()) {
                    FragmentMapWithRideV1Binding fragmentMapWithRideV1Binding5 = fragment.binding;
                    if (fragmentMapWithRideV1Binding5 == null) {
                        fragmentMapWithRideV1Binding5 = null;
                    }
                    // Only hide from VISIBLE, so a second hide request on an already hidden
                    // text does nothing.
                    if (fragmentMapWithRideV1Binding5.statusText.getVisibility() == View.VISIBLE) {
                        FragmentMapWithRideV1Binding fragmentMapWithRideV1Binding6 = fragment.binding;
                        if (fragmentMapWithRideV1Binding6 == null) {
                            fragmentMapWithRideV1Binding6 = null;
                        }
                        // Example: the text is VISIBLE and mode is 1, so the animation starts and
                        // the text becomes GONE; a later show run can then animate it back in.
                        fragmentMapWithRideV1Binding6.statusText.startAnimation(animation);
                        FragmentMapWithRideV1Binding fragmentMapWithRideV1Binding7 = fragment.binding;
                        FragmentMapWithRideV1Binding fragmentMapWithRideV1Binding8 = fragmentMapWithRideV1Binding7 != null ? fragmentMapWithRideV1Binding7 : null;
                        // GONE also frees the text's layout space, unlike INVISIBLE.
                        fragmentMapWithRideV1Binding8.statusText.setVisibility(View.GONE);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
