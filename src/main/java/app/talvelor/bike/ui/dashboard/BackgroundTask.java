/*
 * Runnable that carries up to four objects and a flag to a later run(), where the kind number
 * picks how they are unpacked. Kind 0 adds a NoZoneNearFragment to MapWithJourneyActivity, built
 * from a previous location, a JSON string, a previous service type and the flag. Kind 1 does
 * nothing when run. Any other kind passes the values to a MoEngage in-app ViewHandler call.
 * Because every slot is typed Object, the creator must place values in the order run() casts them,
 * or a ClassCastException fires only when the task runs.
 */
package app.talvelor.bike.ui.dashboard;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;

import app.talvelor.bike.ui.dashboard.destinationsearch.fragments.NoZoneNearFragment;

import com.facebook.internal.ImageRequest;
import com.google.android.gms.maps.model.LatLng;
import com.moengage.inapp.internal.ViewHandler;
import com.moengage.inapp.internal.model.CampaignPayload;

public final class BackgroundTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object data;
    public final boolean flag;
    public final Object extra;
    public final Object callback;

    /**
     * Fixes kind to 1 and stores the image request's values in the generic slots; run() returns
     * without reading them.
     */
    public BackgroundTask(ImageRequest imageRequest, Exception exception, boolean flag, Bitmap bitmap, ImageRequest.Callback callback) {
        this.kind = 1;
        this.target = imageRequest;
        this.data = exception;
        this.flag = flag;
        this.extra = bitmap;
        this.callback = callback;
    }

    @Override
    public final void run() {
        boolean flag = this.flag;
        Object callback = this.callback;
        Object extra = this.extra;
        Object data = this.data;
        Object target = this.target;
        switch (this.kind) {
            case 0:
                MapWithJourneyActivity activity = (MapWithJourneyActivity) target;
                LatLng previousLatLng = (LatLng) data;
                String json = (String) extra;
                String previousServiceType = (String) callback;
                activity.addFragmentOnUiThread(NoZoneNearFragment.Companion.newInstance(previousLatLng, json, previousServiceType, flag), NoZoneNearFragment.class.getName(), true);
                return;
            // Kind 1 was the Facebook SDK's own image-download callback sharing this holder; it is
            // the SDK's and stays out.
            case 1:
                return;
            default:
                // Slot order for this branch: target is the ViewHandler, data the Activity, extra
                // the View and callback the CampaignPayload.
                ViewHandler.b((ViewHandler) target, (Activity) data, (View) extra, (CampaignPayload) callback, flag);
                return;
        }
    }

    /**
     * Here the flag comes fifth, but it is fourth in the ImageRequest constructor. Swapping two
     * Object arguments still compiles and only fails on the cast in run().
     */
    public BackgroundTask(Object target, Object data, Object extra, Object callback, boolean flag, int kind) {
        this.kind = kind;
        this.target = target;
        this.data = data;
        this.extra = extra;
        this.callback = callback;
        this.flag = flag;
    }
}
