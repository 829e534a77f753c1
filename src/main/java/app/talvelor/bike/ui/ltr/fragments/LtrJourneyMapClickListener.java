/*
 * Click listener for LtrJourneyMapFragment whose action code picks the effect. Code 0 clears the
 * ETA text and the logger's shared entries, 1 toggles the summary card, 2 logs and shares the log
 * file, and any other code finishes the host activity.
 */
package app.talvelor.bike.ui.ltr.fragments;

import android.view.View;

import app.talvelor.bike.yuluSyncBle.callbackBle.SyncLogReceiver;
import app.talvelor.bike.yuluSyncBle.logger.YuluFileLogger;

public final class LtrJourneyMapClickListener implements View.OnClickListener {

    public final int action;
    public final LtrJourneyMapFragment fragment;

    public LtrJourneyMapClickListener(LtrJourneyMapFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        LtrJourneyMapFragment ltrJourneyMapFragment = this.fragment;
        switch (this.action) {
            case 0:
                ltrJourneyMapFragment.binding.etaText.setText("");
                // logEntries is a static list on YuluFileLogger, so clearing it affects every
                // reader of the logger, not just this screen.
                YuluFileLogger.logEntries.clear();
                return;
            case 1:
                // Toggles the summary card: visible becomes INVISIBLE, keeping its space in
                // layout, and anything else becomes VISIBLE.
                if (ltrJourneyMapFragment.binding.summaryCard.getVisibility() == View.VISIBLE) {
                    ltrJourneyMapFragment.binding.summaryCard.setVisibility(View.INVISIBLE);
                    return;
                }
                ltrJourneyMapFragment.binding.summaryCard.setVisibility(View.VISIBLE);
                return;
            case 2:
                ltrJourneyMapFragment.log(SyncLogReceiver.LogLevel.HIGH, "Sharing logs");
                YuluFileLogger.INSTANCE.shareLogFile(ltrJourneyMapFragment.requireContext());
                return;
            // Every code other than 0, 1 and 2 closes the activity, negative values included.
            default:
                ltrJourneyMapFragment.requireActivity().finish();
                return;
        }
    }
}
