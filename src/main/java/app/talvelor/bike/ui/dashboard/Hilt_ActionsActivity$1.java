/*
 * Runs the one-time injection step for the actions activity when its context becomes available,
 * using the activity's shared injected flag so that later callbacks do nothing.
 */
package app.talvelor.bike.ui.dashboard;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_ActionsActivity$1 implements OnContextAvailableListener {
    public final Hilt_ActionsActivity activity;

    public Hilt_ActionsActivity$1(Hilt_ActionsActivity activity) { this.activity = activity; }

    @Override
    public final void onContextAvailable(Context context) {
        Hilt_ActionsActivity activity = this.activity;
        // The flag is set before the component is requested, so any later context callback skips
        // this block.
        if (!activity.injected) {
            activity.injected = true;
            // The generated injector declares no members to call
            ActionsActivity_GeneratedInjector injector = (ActionsActivity_GeneratedInjector) activity.generatedComponent();
            ActionsActivity actionsActivity = (ActionsActivity) activity;
        }
    }
}
