/*
 * Each animation frame writes the animator's current value into tvDistance for kind 0 or into
 * tvRange for any other kind. Frames that arrive while the fragment's binding is null are skipped.
 */
package app.talvelor.bike.ui.wynn.fragments;

import android.animation.ValueAnimator;

import app.talvelor.bike.databinding.FragmentWynnHomePageBinding;

/**
 * Updates the odometer (kind 0) or distance-to-empty text while the bike details animate.
 */
public final class WynnBikeDetailsAnimListener implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final WynnHomePageFragment fragment;

    public WynnBikeDetailsAnimListener(WynnHomePageFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        FragmentWynnHomePageBinding binding = this.fragment.binding;
        if (binding == null) {
            return;
        }
        // String.valueOf prints the boxed value as is: an Integer 42 gives "42", while a Float
        // gives a decimal such as "42.5".
        String value = String.valueOf(animator.getAnimatedValue());
        if (this.kind == 0) {
            binding.tvDistance.setText(value);
        } else {
            binding.tvRange.setText(value);
        }
    }
}
