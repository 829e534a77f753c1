package app.talvelor.bike.ui.ltr.fragments;

import android.content.Context;
import android.view.View;

import app.talvelor.bike.databinding.FragmentLtrJourneyMapBinding;
import app.talvelor.bike.yuluSyncBle.callbackBle.SyncLogReceiver;
import app.talvelor.bike.yuluSyncBle.logger.YuluFileLogger;

/**
 * Shared click handler for the journey map screen; the action code chosen at construction picks
 * the behaviour.
 */
public final class LtrJourneyMapClickListener implements View.OnClickListener {

    public final int action;
    public final LtrJourneyMapFragment fragment;

    public LtrJourneyMapClickListener(LtrJourneyMapFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.action;
        LtrJourneyMapFragment ltrJourneyMapFragment = this.fragment;
        FragmentLtrJourneyMapBinding fragmentLtrJourneyMapBinding = null;
        switch (i) {
            case 0:
                FragmentLtrJourneyMapBinding fragmentLtrJourneyMapBinding2 = ltrJourneyMapFragment.binding;
                if (fragmentLtrJourneyMapBinding2 != null) {
                    fragmentLtrJourneyMapBinding = fragmentLtrJourneyMapBinding2;
                }
                // Clears the ETA text and empties the in-memory log entries held by the file
                // logger.
                fragmentLtrJourneyMapBinding.etaText.setText("");
                YuluFileLogger.logEntries.clear();
                return;
            case 1:
                FragmentLtrJourneyMapBinding fragmentLtrJourneyMapBinding3 = ltrJourneyMapFragment.binding;
                if (fragmentLtrJourneyMapBinding3 == null) {
                    fragmentLtrJourneyMapBinding3 = null;
                }
                // Toggles the summary card: visible becomes INVISIBLE, keeping its space in
                // layout, and anything else becomes VISIBLE.
                if (fragmentLtrJourneyMapBinding3.summaryCard.getVisibility() == View.VISIBLE) {
                    FragmentLtrJourneyMapBinding fragmentLtrJourneyMapBinding4 = ltrJourneyMapFragment.binding;
                    if (fragmentLtrJourneyMapBinding4 != null) {
                        fragmentLtrJourneyMapBinding = fragmentLtrJourneyMapBinding4;
                    }
                    fragmentLtrJourneyMapBinding.summaryCard.setVisibility(View.INVISIBLE);
                    return;
                }
                FragmentLtrJourneyMapBinding fragmentLtrJourneyMapBinding5 = ltrJourneyMapFragment.binding;
                if (fragmentLtrJourneyMapBinding5 != null) {
                    fragmentLtrJourneyMapBinding = fragmentLtrJourneyMapBinding5;
                }
                fragmentLtrJourneyMapBinding.summaryCard.setVisibility(View.VISIBLE);
                return;
            case 2:
                ltrJourneyMapFragment.log(SyncLogReceiver.LogLevel.HIGH, "Sharing logs");
                YuluFileLogger instance = YuluFileLogger.INSTANCE;
                Context requireContext = ltrJourneyMapFragment.requireContext();
                instance.getClass();
                // The log is recorded before sharing so the shared file holds the entry for this
                // share.
                instance.shareLogFile(requireContext);
                return;
            default:
                // Any action code above 2 closes the host activity.
                ltrJourneyMapFragment.requireActivity().finish();
                return;
        }
    }
}
