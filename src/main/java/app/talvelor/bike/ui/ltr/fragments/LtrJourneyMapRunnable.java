/*
 * Runnable that runs one of several tasks for LtrJourneyMapFragment, chosen by the action code.
 * Codes 0, 2 and 5, and any unlisted value, all re-apply the fragment's current leaseState and
 * leaseStatus through updateLeaseStatus. Code 1 launches a coroutine that appends to the log, code
 * 3 drives the battery-swap polling check, and code 4 hooks the map camera.
 */
package app.talvelor.bike.ui.ltr.fragments;

import app.talvelor.bike.YuluConsumerApplication;
import app.talvelor.bike.lease.models.LeaseStatusResponse;
import app.talvelor.bike.lease.models.ReservationDetailsModel;

public final class LtrJourneyMapRunnable implements Runnable {

    public final int action;
    public final LtrJourneyMapFragment fragment;

    public LtrJourneyMapRunnable(LtrJourneyMapFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        LtrJourneyMapFragment ltrJourneyMapFragment = this.fragment;
        switch (this.action) {
            case 0:
                // The fields are read when run executes, not when the runnable is built, so the
                // latest lease state is the one applied.
                LtrJourneyMapFragment.updateLeaseStatus(ltrJourneyMapFragment, ltrJourneyMapFragment.leaseState, ltrJourneyMapFragment.leaseStatus);
                return;
            case 1:
                // logData's inner lambda: appends to the sync log (nothing builds this case with a line)
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(ltrJourneyMapFragment), kotlinx.coroutines.Dispatchers.getMain(), kotlinx.coroutines.CoroutineStart.DEFAULT, new LtrJourneyMapFragmentLogDataClosure1x1(ltrJourneyMapFragment, new android.text.SpannableStringBuilder()));
                return;
            case 2:
                LtrJourneyMapFragment.updateLeaseStatus(ltrJourneyMapFragment, ltrJourneyMapFragment.leaseState, ltrJourneyMapFragment.leaseStatus);
                return;
            case 3:
                // The swap timer starts only when no server call is pending and the reservation
                // asks for polling. A null status or a null reservation counts as no polling: for
                // example, a null leaseStatus gives startPoll false.
                if (!ltrJourneyMapFragment.getViewModel().getAwaitingServerResponse()) {
                    LeaseStatusResponse leaseStatusResponse = ltrJourneyMapFragment.leaseStatus;
                    boolean startPoll = false;
                    if (leaseStatusResponse == null) {
                        startPoll = false;
                    } else {
                        ReservationDetailsModel reservationDetailsModel = leaseStatusResponse.getReservationDetailsModel();
                        if (reservationDetailsModel != null) {
                            startPoll = reservationDetailsModel.getStart_poll();
                        }
                    }
                    if (startPoll) {
                        ltrJourneyMapFragment.getViewModel().getBatterySwapTimer().start();
                    }
                }
                // The status check runs on every call, whether or not the timer was started.
                ltrJourneyMapFragment.getViewModel().checkBatterySwapStatus();
                return;
            case 4:
                // Any exception, such as one from a null googleMap, is printed and swallowed. If
                // setting the listener throws, the zoom is not recorded.
                try {
                    ltrJourneyMapFragment.googleMap.setOnCameraMoveListener(new JourneyMapCallbacks(ltrJourneyMapFragment, 9));
                    // The current camera zoom is stored in the application-wide mapZoom
                    // field.
                    YuluConsumerApplication.getInstance().mapZoom = ltrJourneyMapFragment.googleMap.getCameraPosition().zoom;
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 5:
                LtrJourneyMapFragment.updateLeaseStatus(ltrJourneyMapFragment, ltrJourneyMapFragment.leaseState, ltrJourneyMapFragment.leaseStatus);
                return;
            default:
                LtrJourneyMapFragment.updateLeaseStatus(ltrJourneyMapFragment, ltrJourneyMapFragment.leaseState, ltrJourneyMapFragment.leaseStatus);
                return;
        }
    }
}
