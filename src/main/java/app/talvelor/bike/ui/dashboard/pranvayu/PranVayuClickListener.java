/*
 * Click handler for the PranVayu toolbar whose action is fixed by the position given at
 * construction: 0 refreshes the status, 1 opens support chat with the current request, any other
 * value triggers back navigation.
 */
package app.talvelor.bike.ui.dashboard.pranvayu;

import android.os.SystemClock;
import android.view.View;

import app.talvelor.bike.YuluConsumerApplication;
import app.talvelor.bike.ui.freshchatService.FreshChatServiceManager;
import app.talvelor.bike.util.KotlinUtility;

public final class PranVayuClickListener implements View.OnClickListener {
    public final int position;
    public final PranVayuActivity activity;

    public PranVayuClickListener(PranVayuActivity activity, int position) {
        this.position = position;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (position) {
            case 0:
                activity.refreshStatus();
                break;
            case 1:
                try {
                    // Redirects only when at least 1000 ms of elapsed realtime have passed since
                    // KotlinUtility.lastSyncTime, so a tap 600 ms after it is ignored; this
                    // listener does not update that time.
                    if (SystemClock.elapsedRealtime() - KotlinUtility.lastSyncTime >= 1000L) {
                        // Before any status has loaded, the request id argument is null.
                        FreshChatServiceManager.INSTANCE.redirect("PRANVAYU", activity.statusData != null ? Integer.valueOf(activity.statusData.getAsset_request_id()).toString() : null, YuluConsumerApplication.getInstance().journeyId, null, null, null);
                    }
                } catch (Exception e) {
                    // Any exception from building the arguments or redirecting is printed and
                    // dropped, so the tap simply does nothing.
                    e.printStackTrace();
                }
                break;
            default:
                activity.onBackPressed();
                break;
        }
    }
}
