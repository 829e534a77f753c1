/*
 * Animator update callback that, while the fragment is attached, shows each animated value with a
 * " km/h" suffix in the speed label, and on every frame stores the fixed value into the fragment's
 * bleRetryCount.
 */
package app.talvelor.bike.ui.testRide;

import android.animation.ValueAnimator;

public final class SpeedUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final TestRideFragment fragment;
    public final int value;

    public SpeedUpdateListener(TestRideFragment fragment, int value) {
        this.fragment = fragment;
        this.value = value;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        TestRideFragment testRideFragment = this.fragment;
        if (testRideFragment.isAdded()) {
            testRideFragment.getBinding().tvSpeed.setText(valueAnimator.getAnimatedValue() + " km/h");
        }
        // This runs even when the fragment is detached, because only the label update is guarded
        // by isAdded.
        testRideFragment.bleRetryCount = this.value;
    }
}
