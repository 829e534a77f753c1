/*
 * Context-available listener that injects LeaseBaseActivity's dependencies through its generated
 * component. The injected flag is set before injecting, so a repeated callback on the same
 * activity does nothing.
 */
package app.talvelor.bike.lease;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_LeaseBaseActivity$1 implements OnContextAvailableListener {
    public final Hilt_LeaseBaseActivity activity;

    public Hilt_LeaseBaseActivity$1(Hilt_LeaseBaseActivity hilt_LeaseBaseActivity) {
        this.activity = hilt_LeaseBaseActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        if (!this.activity.injected) {
            this.activity.injected = true;
            ((LeaseBaseActivity_GeneratedInjector) this.activity.generatedComponent()).inject((LeaseBaseActivity) this.activity);
        }
    }
}
