/*
 * Delegates each fraction to the fast-out-slow-in curve: fast start, slow settle toward 1.
 */
package app.talvelor.bike.logistics.ui.screens.composable;

import androidx.compose.animation.core.Easing;
import androidx.compose.animation.core.EasingKt;

public final class AnimatedCounterEasing implements Easing {

    @Override
    public final float transform(float x) {
        return EasingKt.getFastOutSlowInEasing().transform(x);
    }
}
