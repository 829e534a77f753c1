/*
 * Injects the offline rental activity's dependencies when its context becomes available, using the
 * component obtained from the activity itself.
 */
package app.talvelor.bike.ui.rentaloffline;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_RentalOfflineActivity$1 implements OnContextAvailableListener {
    public final Hilt_RentalOfflineActivity activity;

    public Hilt_RentalOfflineActivity$1(Hilt_RentalOfflineActivity activity) {
        this.activity = activity;
    }

    @Override // androidx.activity.contextaware.OnContextAvailableListener
    public final void onContextAvailable(Context context) {
        Hilt_RentalOfflineActivity hiltActivity = this.activity;
        // The activity's shared injected flag is checked and set before injecting, so injection
        // runs at most once per activity instance even if the listener fires more than once. The
        // cast that follows assumes the concrete activity is RentalOfflineActivity.
        if (!hiltActivity.injected) {
            hiltActivity.injected = true;
            ((RentalOfflineActivity_GeneratedInjector) hiltActivity.generatedComponent()).inject((RentalOfflineActivity) hiltActivity);
        }
    }
}
