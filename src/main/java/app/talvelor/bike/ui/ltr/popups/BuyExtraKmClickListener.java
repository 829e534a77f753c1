/*
 * Handles the four buttons of the extra-kilometre purchase sheet, picking the action from the
 * index given at construction. Index 0 reports the pending kilometres, 1 closes the dialog, 2
 * decreases the quantity, and any other value increases it. Quantity changes move the sheet's
 * kmMultiplier and pendingKm together, ask the journey view model for a new quote by one of two
 * paths chosen by the sheet's reservation flag, and then refresh button states. Every click is
 * first logged as an analytics event through the application instance.
 */
package app.talvelor.bike.ui.ltr.popups;

import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import app.talvelor.bike.R;
import app.talvelor.bike.YuluConsumerApplication;
import app.talvelor.bike.interfaces.BuyExtraKmListener;
import app.talvelor.bike.models.ltrPlans.BuyExtraKiloMeterResponse;
import app.talvelor.bike.models.wynn.homePage.WynnDetails;
import app.talvelor.bike.util.LocalStorage;

public final class BuyExtraKmClickListener implements View.OnClickListener {
    /**
     * Selects which action onClick takes; every value above 2 acts as increase.
     */
    public final int index;
    public final BuyExtraKillometerBottomsheet bottomsheet;

    public BuyExtraKmClickListener(BuyExtraKillometerBottomsheet bottomsheet, int index) {
        this.index = index;
        this.bottomsheet = bottomsheet;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int index = this.index;
        BuyExtraKillometerBottomsheet bottomsheet = this.bottomsheet;
        switch (index) {
            case 0:
                {
                    YuluConsumerApplication.getInstance().logEvent("RENTALS_BUY-MORE-KM-CONTINUE_CTA-BTN");
                    // Nothing is reported when pendingKm is null or no listener is set. This
                    // branch does not itself dismiss the sheet.
                    Number pendingKm = bottomsheet.pendingKm;
                    if (pendingKm != null) {
                        int intValue = pendingKm.intValue();
                        BuyExtraKmListener kmListener = bottomsheet.kmListener;
                        if (kmListener != null) {
                            kmListener.onExtraKmSelected(intValue);
                        }
                    }
                    return;
                }
            case 1:
                {
                    YuluConsumerApplication.getInstance().logEvent("RENTALS_BUY-MORE-KM-CLOSE_CTA_BTN");
                    Dialog dialog = bottomsheet.getDialog();
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    return;
                }
            case 2:
                {
                    YuluConsumerApplication.getInstance().logEvent("RENTALS_BUY-MORE-KM-DEC_CTA-BTN");
                    // The multiplier and pendingKm move in step. With selectedKm 10, multiplier 3
                    // and pendingKm 30, a decrement gives multiplier 2 and pendingKm 20.
                    bottomsheet.kmMultiplier--;
                    bottomsheet.pendingKm = bottomsheet.pendingKm.intValue() - bottomsheet.selectedKm.intValue();
                    // The reservation-based quote needs the active reservation's ID. If the
                    // details or the ID are missing, no request is sent, though the counters have
                    // already changed.
                    if (bottomsheet.isKmPurchaseForWynn) {
                        WynnDetails reservationDetails = LocalStorage.getInstance(bottomsheet.requireContext()).getActiveReservation().getReservationDetails();
                        if (reservationDetails != null) {
                            String reservationID = reservationDetails.getReservationID();
                            if (reservationID != null) {
                                bottomsheet.getJourneyViewModel().getWynnBaaSAddOnPlans(bottomsheet.kmMultiplier, reservationID);
                            }
                        }
                    } else {
                        bottomsheet.getJourneyViewModel().buyExtraKiloMeterPopup(bottomsheet.kmMultiplier);
                    }
                    // Called after each step, whichever request path ran or was skipped.
                    bottomsheet.updateButtonStates();
                    return;
                }
            default:
                {
                    YuluConsumerApplication.getInstance().logEvent("RENTALS_BUY-MORE-KM-INC_CTA-BTN");
                    BuyExtraKiloMeterResponse kmResponse = bottomsheet.kmResponse;
                    int kmVal = kmResponse.getKmVal();
                    // The cap compares the response's kmVal with maxKmVal, not pendingKm. At or
                    // above the cap the counters stay unchanged, and a red toast carrying the
                    // response's message is shown instead.
                    if (kmVal >= bottomsheet.kmResponse.getMaxKmVal().intValue()) {
                        String toastMsg = bottomsheet.kmResponse.getToastMsg();
                        // The toast is only built while the sheet is added and has a context, so a
                        // click arriving after detach does nothing.
                        if (bottomsheet.getContext() != null && !bottomsheet.isDetached() && bottomsheet.isAdded()) {
                            View toastView = bottomsheet.getLayoutInflater().inflate(R.layout.custom_toast_red_background, null);
                            ((TextView) toastView.findViewById(R.id.tvToastMsg)).setText(toastMsg);
                            // One Toast is reused across clicks. Its view, top gravity with a
                            // 100-pixel y offset and long duration are set again each time.
                            if (bottomsheet.toast == null) {
                                bottomsheet.toast = new Toast(bottomsheet.getContext());
                            }
                            bottomsheet.toast.setView(toastView);
                            bottomsheet.toast.setGravity(Gravity.TOP, 0, 100);
                            bottomsheet.toast.setDuration(Toast.LENGTH_LONG);
                            bottomsheet.toast.show();
                        }
                    } else {
                        // Mirror of the decrement: with selectedKm 10 and pendingKm 20, the
                        // multiplier rises by one and pendingKm becomes 30.
                        bottomsheet.kmMultiplier++;
                        int currentKm = bottomsheet.pendingKm.intValue();
                        bottomsheet.pendingKm = currentKm + bottomsheet.selectedKm.intValue();
                        if (bottomsheet.isKmPurchaseForWynn) {
                            WynnDetails reservationDetails = LocalStorage.getInstance(bottomsheet.requireContext()).getActiveReservation().getReservationDetails();
                            if (reservationDetails != null) {
                                String reservationID = reservationDetails.getReservationID();
                                if (reservationID != null) {
                                    bottomsheet.getJourneyViewModel().getWynnBaaSAddOnPlans(bottomsheet.kmMultiplier, reservationID);
                                }
                            }
                        } else {
                            bottomsheet.getJourneyViewModel().buyExtraKiloMeterPopup(bottomsheet.kmMultiplier);
                        }
                        bottomsheet.updateButtonStates();
                    }
                    return;
                }
        }
    }
}
