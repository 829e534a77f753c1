package app.talvelor.bike.ui.wynn.fragments;

import android.animation.ValueAnimator;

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
        int kind = this.kind;
        WynnHomePageFragment fragment = this.fragment;
        switch (kind) {
            // Kind 0 updates the odometer text; any other value updates distance to empty.
            case 0: {
                WynnHomePageFragment$updateWynnBikeDetails$1.setOdoValueText(fragment, animator);
                return;
            }
            default: {
                WynnHomePageFragment$updateWynnBikeDetails$1.setDteValueText(fragment, animator);
                return;
            }
        }
    }
}
