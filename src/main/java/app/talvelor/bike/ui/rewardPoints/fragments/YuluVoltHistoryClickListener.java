/*
 * Handles two taps on the coin-history screen. Action 0 logs the back event and steps back through
 * the activity; any other code only logs the banner-image event.
 */
package app.talvelor.bike.ui.rewardPoints.fragments;

import android.view.View;

import androidx.activity.ComponentActivity;

public final class YuluVoltHistoryClickListener implements View.OnClickListener {
    public final int action;
    public final YuluVoltHistoryFragment fragment;

    public YuluVoltHistoryClickListener(YuluVoltHistoryFragment yuluVoltHistoryFragment, int action) {
        this.action = action;
        this.fragment = yuluVoltHistoryFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.action;
        YuluVoltHistoryFragment host = this.fragment;
        switch (i) {
            case 0:
                host.logEventName("YC-TXN_BACK_CTA-BTN");
                ComponentActivity activity = host.getActivity();
                // The activity is null once the fragment is detached, and in that case only the
                // event is logged.
                if (activity != null) {
                    activity.onBackPressed();
                    return;
                }
                return;
            default:
                host.logEventName("YC-TXN_NO-ACTIVITY-BANNER_IMAGE");
                return;
        }
    }
}
