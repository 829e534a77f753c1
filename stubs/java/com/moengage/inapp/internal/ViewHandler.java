// Stand-in for the MoEngage SDK (not served on Maven Central; see com/moengage/core/MoEngage.java).
package com.moengage.inapp.internal;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.moengage.inapp.internal.model.CampaignPayload;

/** Adds a built in-app view on top of the activity's content. */
public class ViewHandler {

    /**
     * Adds the campaign's view to the activity's content frame on the UI thread. With isRetry
     * false a view already attached elsewhere is not moved.
     */
    public void addInAppToViewHierarchy(Activity activity, View view, CampaignPayload payload, boolean isRetry) {
        if (activity == null || view == null || activity.isFinishing()) {
            return;
        }
        View content = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        if (!(content instanceof FrameLayout)) {
            return;
        }
        if (view.getParent() != null) {
            if (!isRetry) {
                return;
            }
            ((ViewGroup) view.getParent()).removeView(view);
        }
        ((FrameLayout) content).addView(view);
    }

    /** The name the app's task holder calls: runs addInAppToViewHierarchy on the handler. */
    public static void b(ViewHandler handler, Activity activity, View view, CampaignPayload payload, boolean isRetry) {
        if (handler != null) {
            handler.addInAppToViewHierarchy(activity, view, payload, isRetry);
        }
    }
}
