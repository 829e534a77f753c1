/*
 * Each animation frame writes the smaller of the two constructor values into the fragment's
 * minValue. The animator's own value is ignored, so every frame writes the same number.
 */
package app.talvelor.bike.ui.wynn.fragments;

import android.animation.ValueAnimator;

/**
 * On every animation frame stores the smaller of the two given values in the fragment.
 */
public final class OnRideMinValueListener implements ValueAnimator.AnimatorUpdateListener {
    public final OnRideWynnFragment fragment;

    public final int startValue;

    public final int endValue;

    public OnRideMinValueListener(OnRideWynnFragment fragment, int startValue, int endValue) {
        this.fragment = fragment;
        this.startValue = startValue;
        this.endValue = endValue;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        int startValue = this.startValue;
        int endValue = this.endValue;
        // For start 40 and end 25, this stores 25. Equal values store that value.
        int value = startValue > endValue ? endValue : startValue;
        fragment.minValue = value;
    }
}
