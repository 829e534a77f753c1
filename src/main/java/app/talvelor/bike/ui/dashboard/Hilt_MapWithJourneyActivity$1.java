/*
 * Injects the map-with-journey activity through its generated component once its context is
 * available, guarded by the activity's injected flag.
 */
package app.talvelor.bike.ui.dashboard;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_MapWithJourneyActivity$1 implements OnContextAvailableListener {
    public final Hilt_MapWithJourneyActivity activity;

    public Hilt_MapWithJourneyActivity$1(Hilt_MapWithJourneyActivity activity) { this.activity = activity; }

    @Override
    public final void onContextAvailable(Context context) {
        Hilt_MapWithJourneyActivity activity = this.activity;
        // Setting the flag first makes later context callbacks skip injection.
        if (!activity.injected) {
            activity.injected = true;
            ((MapWithJourneyActivity_GeneratedInjector) activity.generatedComponent()).injectMapWithJourneyActivity((MapWithJourneyActivity) activity);
        }
    }
}
