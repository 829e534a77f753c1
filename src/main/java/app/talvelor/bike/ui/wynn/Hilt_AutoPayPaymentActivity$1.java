/*
 * Context-available listener that the activity's constructors register; on the first callback it
 * marks the activity injected and fetches its component through the injector interface.
 */
package app.talvelor.bike.ui.wynn;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_AutoPayPaymentActivity$1 implements OnContextAvailableListener {
    public final Hilt_AutoPayPaymentActivity activity;

    public Hilt_AutoPayPaymentActivity$1(Hilt_AutoPayPaymentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        Hilt_AutoPayPaymentActivity activity = this.activity;
        // Injection runs only once per activity instance
        if (!activity.injected) {
            // The flag is set before the component is fetched, so a later context callback skips
            // this block.
            activity.injected = true;
            // generatedComponent creates the activity's component manager on first use.
            AutoPayPaymentActivity_GeneratedInjector injector = (AutoPayPaymentActivity_GeneratedInjector) activity.generatedComponent();
            AutoPayPaymentActivity target = (AutoPayPaymentActivity) activity;
            injector.getClass();
        }
    }
}
