package app.talvelor.bike.ui.dashboard;

import android.animation.ValueAnimator;
import android.graphics.drawable.Drawable;

import app.talvelor.bike.ui.ltr.LtrBaseActivity;
import app.talvelor.bike.ui.onboarding.OnBoardingActivity;
import app.talvelor.bike.ui.wynn.WynnBaseActivity;

/**
 * Copies the animator's current value into the drawable's alpha; the animator must produce Integer
 * values, or the cast throws ClassCastException.
 */
public final class AlphaUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final Drawable drawable;

    public AlphaUpdateListener(Drawable drawable, int kind) {
        this.kind = kind;
        this.drawable = drawable;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // All four kinds behave the same; only the class whose constant is read differs.
        switch (this.kind) {
            case 0: {
                Drawable drawable = this.drawable;
                int i = MapWithJourneyActivity.DEFAULT_ARG;
                // Drawable alpha runs from 0 (transparent) to 255 (opaque), so the animated range
                // should stay within those bounds.
                drawable.setAlpha(((Integer) valueAnimator.getAnimatedValue()).intValue());
                return;
            }
            case 1: {
                Drawable drawable2 = this.drawable;
                int i2 = LtrBaseActivity.DEFAULT_ARG;
                drawable2.setAlpha(((Integer) valueAnimator.getAnimatedValue()).intValue());
                return;
            }
            case 2: {
                Drawable drawable3 = this.drawable;
                int i3 = OnBoardingActivity.INITIAL_INDEX;
                drawable3.setAlpha(((Integer) valueAnimator.getAnimatedValue()).intValue());
                return;
            }
            default: {
                Drawable drawable4 = this.drawable;
                int i4 = WynnBaseActivity.defaultRequestCode;
                drawable4.setAlpha(((Integer) valueAnimator.getAnimatedValue()).intValue());
                return;
            }
        }
    }
}
