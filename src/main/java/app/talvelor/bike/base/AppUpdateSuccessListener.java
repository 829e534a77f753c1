/*
 * Starts the in-app update flow when a successful update-info lookup reports an update that the
 * default options for type 1 allow. The flow is launched from the stored activity using its
 * appUpdateManager. The request code given here is the one the activity later receives with the
 * flow's result.
 */
package app.talvelor.bike.base;

import android.content.IntentSender;

import app.talvelor.bike.ui.dashboard.MapWithJourneyActivity;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateOptions;

public final class AppUpdateSuccessListener implements OnSuccessListener {
    public final int updateRequestCode;
    public final BaseActivity activity;

    /**
     * Only the dashboard map activity can build this listener, but it is stored as a BaseActivity
     * because the flow needs nothing beyond that type.
     */
    public AppUpdateSuccessListener(MapWithJourneyActivity activity, int updateRequestCode) {
        this.activity = activity;
        this.updateRequestCode = updateRequestCode;
    }

    @Override
    public final void onSuccess(Object result) {
        // The task feeding this listener must yield an AppUpdateInfo, or the cast throws
        // ClassCastException.
        AppUpdateInfo info = (AppUpdateInfo) result;
        // Start the update flow when an update is available and allowed
        if (info.updateAvailability() == 2 && info.isUpdateTypeAllowed(AppUpdateOptions.defaultOptions(1))) {
            try {
                activity.appUpdateManager.startUpdateFlowForResult(info, 1, activity, updateRequestCode);
            } catch (IntentSender.SendIntentException e) {
                // A failed launch is only printed and is not retried.
                e.printStackTrace();
            }
        }
    }

}
