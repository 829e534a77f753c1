/*
 * Listener that the activity registers in its constructors; when a context becomes available it
 * asks the activity's generated component to inject the concrete OnBoardingActivity, guarded by
 * the activity's injected flag.
 */
package app.talvelor.bike.ui.onboarding;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_OnBoardingActivity$1 implements OnContextAvailableListener {
    public final Hilt_OnBoardingActivity activity;

    public Hilt_OnBoardingActivity$1(Hilt_OnBoardingActivity activity) {
        this.activity = activity;
    }

    @Override // androidx.activity.contextaware.OnContextAvailableListener
    public final void onContextAvailable(Context context) {
        final Hilt_OnBoardingActivity activity = this.activity;
        // Inject only once per activity instance
        if (!activity.injected) {
            // The cast below assumes the activity is an OnBoardingActivity and its component
            // implements the injector interface; otherwise a ClassCastException is thrown after
            // the flag is already set.
            activity.injected = true;
            ((OnBoardingActivity_GeneratedInjector) activity.generatedComponent()).injectActivity((OnBoardingActivity) activity);
        }
    }
}
