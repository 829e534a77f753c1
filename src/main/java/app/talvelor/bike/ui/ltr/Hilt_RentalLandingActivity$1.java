/*
 * Injects the rental landing activity's members through its Hilt component the first time a
 * context is available; the injected flag turns later callbacks into no-ops.
 */
package app.talvelor.bike.ui.ltr;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_RentalLandingActivity$1 implements OnContextAvailableListener {
    public final Hilt_RentalLandingActivity activity;

    public Hilt_RentalLandingActivity$1(Hilt_RentalLandingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        Hilt_RentalLandingActivity activity = this.activity;
        if (!activity.injected) {
            activity.injected = true;
            ((RentalLandingActivity_GeneratedInjector) activity.generatedComponent()).inject((RentalLandingActivity) activity);
        }
    }
}
