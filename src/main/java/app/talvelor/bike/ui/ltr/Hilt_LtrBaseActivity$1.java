/*
 * Context listener that, on the first callback only, marks the activity injected and has its Hilt
 * component inject the LtrBaseActivity's members.
 */
package app.talvelor.bike.ui.ltr;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_LtrBaseActivity$1 implements OnContextAvailableListener {
    public final Hilt_LtrBaseActivity activity;

    public Hilt_LtrBaseActivity$1(Hilt_LtrBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        Hilt_LtrBaseActivity activity = this.activity;
        if (!activity.injected) {
            activity.injected = true;
            ((LtrBaseActivity_GeneratedInjector) activity.generatedComponent()).inject((LtrBaseActivity) activity);
        }
    }
}
