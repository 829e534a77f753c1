/*
 * Context-available listener registered by the Wynn base activity's constructor; on the first
 * callback it marks the activity injected and fetches its component through the injector
 * interface.
 */
package app.talvelor.bike.ui.wynn;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_WynnBaseActivity$1 implements OnContextAvailableListener {
    public final Hilt_WynnBaseActivity activity;

    public Hilt_WynnBaseActivity$1(Hilt_WynnBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        Hilt_WynnBaseActivity activity = this.activity;
        // Injection runs only once per activity instance
        if (!activity.injected) {
            // Set before the component is fetched, so any repeated context callback does nothing.
            activity.injected = true;
            WynnBaseActivity_GeneratedInjector injector = (WynnBaseActivity_GeneratedInjector) activity.generatedComponent();
            WynnBaseActivity target = (WynnBaseActivity) activity;
            injector.getClass();
        }
    }
}
