/*
 * Listener that the activity registers in its constructors. The first time a context becomes
 * available, it marks the activity injected and fetches its Hilt component, which creates the
 * component manager.
 */
package app.talvelor.bike.ui.ltr;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_BatterySwapProcessActivity$1 implements OnContextAvailableListener {
    public final Hilt_BatterySwapProcessActivity activity;

    public Hilt_BatterySwapProcessActivity$1(Hilt_BatterySwapProcessActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        Hilt_BatterySwapProcessActivity activity = this.activity;
        // The flag makes every later context callback a no-op.
        if (!activity.injected) {
            activity.injected = true;
            // The injector has no members to inject into this activity
            BatterySwapProcessActivity_GeneratedInjector injector = (BatterySwapProcessActivity_GeneratedInjector) activity.generatedComponent();
            BatterySwapProcessActivity swapActivity = (BatterySwapProcessActivity) activity;
        }
    }
}
