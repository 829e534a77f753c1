/*
 * Context-available listener that performs the activity's one-time dependency injection once a
 * Context exists, guarded by the activity's injected flag.
 */
package app.talvelor.bike.ui.ltr.photouplaod;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_VehiclePhotosActivity$1 implements OnContextAvailableListener {
    public final Hilt_VehiclePhotosActivity activity;

    public Hilt_VehiclePhotosActivity$1(Hilt_VehiclePhotosActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        Hilt_VehiclePhotosActivity activity = this.activity;
        // The flag is set before injecting, so a repeated context callback does not inject a
        // second time.
        if (!activity.injected) {
            activity.injected = true;
            ((VehiclePhotosActivity_GeneratedInjector) activity.generatedComponent()).injectVehiclePhotosActivity((VehiclePhotosActivity) activity);
        }
    }
}
