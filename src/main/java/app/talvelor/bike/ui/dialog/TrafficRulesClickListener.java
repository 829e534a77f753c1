/*
 * Handles the two buttons of the traffic-rules dialog, chosen by action: 0 cancels and any other
 * value accepts. Both paths log an analytics event, take the dialog's listener as a
 * TrafficRulesCallback and dismiss that callback's traffic dialog. Cancel also writes a sync log
 * entry and tells the journey map fragment that the rules were denied. Accept asks the same
 * fragment to go on with attaching the bike whose number the callback holds.
 */
package app.talvelor.bike.ui.dialog;

import android.view.View;

import app.talvelor.bike.YuluConsumerApplication;
import app.talvelor.bike.analytics.events.Events;
import app.talvelor.bike.interfaces.TrafficRulesListener;
import app.talvelor.bike.ui.ltr.fragments.LtrJourneyMapFragment;
import app.talvelor.bike.ui.ltr.fragments.TrafficRulesCallback;
import app.talvelor.bike.yuluSyncBle.callbackBle.SyncLogReceiver;

public final class TrafficRulesClickListener implements View.OnClickListener {
    public final int action;
    public final TrafficRulesDialogFragment fragment;

    public TrafficRulesClickListener(TrafficRulesDialogFragment trafficRulesDialogFragment, int action) {
        this.action = action;
        this.fragment = trafficRulesDialogFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // If the dialog's listener is null, this stays null and the first call on callback throws
        // NullPointerException; a listener of another type throws ClassCastException at the cast.
        TrafficRulesListener trafficRulesListener = null;
        TrafficRulesDialogFragment this$0 = this.fragment;
        switch (this.action) {
            case 0: {
                YuluConsumerApplication.getInstance().logEvent("RTL-TWD_CANCEL_CTA-BTN");
                Events.instance.getClass();
                TrafficRulesListener savedListener = this$0.listener;
                if (savedListener != null) {
                    trafficRulesListener = savedListener;
                }
                TrafficRulesCallback callback = (TrafficRulesCallback) trafficRulesListener;
                callback.getClass();
                LtrJourneyMapFragment.Companion ltrCompanion = LtrJourneyMapFragment.Companion;
                LtrJourneyMapFragment ltrJourneyMapFragment = callback.getFragment();
                // The denial is logged to the sync log before the dialog is dismissed and before
                // handleRulesDenied runs.
                ltrJourneyMapFragment.writeSyncLog(SyncLogReceiver.LogLevel.OTHER, "User denied accepting traffic rules");
                callback.getTrafficDialog().dismiss();
                ltrJourneyMapFragment.handleRulesDenied();
                return;
            }
            default: {
                Events.instance.getClass();
                YuluConsumerApplication.getInstance().logEvent("RTL-TWD_ACCEPT_CTA-BTN");
                TrafficRulesListener savedListener = this$0.listener;
                if (savedListener != null) {
                    trafficRulesListener = savedListener;
                }
                TrafficRulesCallback callback = (TrafficRulesCallback) trafficRulesListener;
                // The dialog is dismissed before proceedWithAttachBike, so it is already closing
                // when the attach starts.
                callback.getTrafficDialog().dismiss();
                LtrJourneyMapFragment.Companion ltrCompanion = LtrJourneyMapFragment.Companion;
                // The bike number comes from the callback, not from the dialog fragment.
                callback.getFragment().proceedWithAttachBike(callback.getBikeNumber());
                return;
            }
        }
    }
}
