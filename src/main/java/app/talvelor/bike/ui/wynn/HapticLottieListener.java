/*
 * Lottie listener that, once a composition loads, vibrates through the activity's lazily created
 * haptic feedback manager for as long as the animation runs. Both mode branches run the same
 * steps.
 */
package app.talvelor.bike.ui.wynn;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieListener;

public final class HapticLottieListener implements LottieListener {
    public final WynnBaseActivity activity;
    public final int mode;

    public HapticLottieListener(WynnBaseActivity activity, int mode
    ) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onResult(Object result) {
        switch (this.mode) {
            case 0:

                LottieComposition composition = (LottieComposition) result;

                // The float duration in milliseconds is truncated by the cast, so 1500.8 becomes
                // 1500.
                activity.hapticFeedbackManagerLazy.getValue()
                        .vibrate((long) composition.getDuration());
                break;
            default:
                composition = (LottieComposition) result;

                activity.hapticFeedbackManagerLazy.getValue()
                .vibrate((long) composition.getDuration());
        }
    }
}
