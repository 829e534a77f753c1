/*
 * Drives a drawable's alpha from a running ValueAnimator, writing the animator's current value to
 * the drawable on every animation frame.
 */
package app.talvelor.bike.ui.dashboard;

import android.animation.ValueAnimator;
import android.graphics.drawable.Drawable;

public final class AlphaUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final Drawable drawable;

    /**
     * The animator must produce Integer values, such as one built with ofInt(0, 255); a float
     * animator makes the cast throw ClassCastException on the first frame.
     */
    public AlphaUpdateListener(Drawable drawable, int kind) {
        this.kind = kind;
        this.drawable = drawable;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // All four kinds behave the same.
        switch (this.kind) {
            case 0: {
                Drawable drawable = this.drawable;
                // Drawable alpha runs from 0, fully transparent, to 255, fully opaque, so the
                // animated range should stay within those bounds.
                drawable.setAlpha(((Integer) valueAnimator.getAnimatedValue()).intValue());
                return;
            }
            case 1: {
                this.drawable.setAlpha(((Integer) valueAnimator.getAnimatedValue()).intValue());
                return;
            }
            case 2: {
                this.drawable.setAlpha(((Integer) valueAnimator.getAnimatedValue()).intValue());
                return;
            }
            default: {
                this.drawable.setAlpha(((Integer) valueAnimator.getAnimatedValue()).intValue());
                return;
            }
        }
    }
}
