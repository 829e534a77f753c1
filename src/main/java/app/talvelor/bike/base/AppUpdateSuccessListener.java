package app.talvelor.bike.base;

import android.content.IntentSender;

import app.talvelor.bike.ui.dashboard.MapWithJourneyActivity;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateOptions;

public final class AppUpdateSuccessListener implements OnSuccessListener {
    public final int updateRequestCode;
    public final BaseActivity activity;

    public AppUpdateSuccessListener(MapWithJourneyActivity activity, int updateRequestCode) {
        this.activity = activity;
        this.updateRequestCode = updateRequestCode;
    }

    @Override
    public final void onSuccess(Object result) {
        AppUpdateInfo info = (AppUpdateInfo) result;
        // Start the update flow when an update is available and allowed
        if (info.a == 2 && info.a(AppUpdateOptions.c(1)) != null) {
            try {
                // Launches the update flow; the result returns to the activity under
                // updateRequestCode.
                activity.appUpdateManager.a(info, updateRequestCode, activity);
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
            }
        }
    }

}
