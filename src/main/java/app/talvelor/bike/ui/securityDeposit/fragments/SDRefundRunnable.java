/*
 * Runs one of two deposit refund steps for SDRefundDetailsFragment, chosen by the constructor
 * used. Mode 0 hands a ready list of refund details back to the fragment. Mode 1 builds a refund
 * request from the current location, the refund type and the cached refund nudge's reference, then
 * launches the request as a coroutine on the IO dispatcher in the fragment's lifecycle scope.
 */
package app.talvelor.bike.ui.securityDeposit.fragments;

import androidx.lifecycle.LifecycleOwnerKt;

import app.talvelor.bike.YuluConsumerApplication;
import app.talvelor.bike.models.SecurityDepositResponse;
import app.talvelor.bike.models.sdModels.SDRefundNudge;
import app.talvelor.bike.ui.locationService.LocationHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

public final class SDRefundRunnable implements Runnable {
    /**
     * Holds an ArrayList in mode 0 and a type String, possibly null, in mode 1. run casts the
     * payload to match the mode.
     */
    public final Serializable payload;
    public final int mode;
    public final SDRefundDetailsFragment fragment;

    public SDRefundRunnable(SDRefundDetailsFragment fragment, ArrayList detailsArrayList) {
            mode = 0;
                this.fragment = fragment;
            payload = detailsArrayList;
    }

    public SDRefundRunnable(SDRefundDetailsFragment fragment, String type) {
        mode = 1;
        payload = type;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                fragment.setRefundDetails((ArrayList) payload);
                break;
            default:
                HashMap<String, String> request = new HashMap<>();
                // Reads the location twice, once for each coordinate, so both come from whatever
                // LocationHelper holds at that moment.
                request.put("latitude", String.valueOf(LocationHelper.getInstance().getLatLng().latitude));
                request.put("longitude", String.valueOf(LocationHelper.getInstance().getLatLng().longitude));
                String type = (String) payload;
                // With a null type, only latitude and longitude are sent, with no "type" or
                // "ref_id" keys.
                if (type != null) {
                    request.put("type", type);
                    SecurityDepositResponse securityDeposit = YuluConsumerApplication.getInstance().securityDeposit;
                    SDRefundNudge refundNudge;
                    String refId;
                    // If the cached deposit, its refund nudge or the nudge's ref_id is missing,
                    // "ref_id" is sent as an empty string.
                    if (securityDeposit == null || (refundNudge = securityDeposit.getRefund_nudge()) == null
                            || (refId = refundNudge.getRef_id()) == null) {
                        refId = "";
                    }
                    request.put("ref_id", refId);
                }
                // lifecycleScope cancels the coroutine when the fragment's lifecycle is destroyed.
                // The IO dispatcher keeps the network call off the main thread.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new SDRefundDetailsFragmentRequestSDRefundClosure1x2(fragment, request));
                break;
        }

    }
}
