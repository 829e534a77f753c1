/*
 * Bottom-sheet listener whose action button asks the view model to return the order.
 * onActionClicked builds a payload whose "request_id" is the fragment's current asset request id
 * and passes it to returnPranVayuRequest. Every other callback does nothing.
 */
package app.talvelor.bike.ui.dashboard.pranvayu.fragments;

import app.talvelor.bike.dialogs.bottomsheetDialogs.BottomSheetType;
import app.talvelor.bike.dialogs.bottomsheetDialogs.GeneralBottomSheetDialog;
import app.talvelor.bike.models.responseobjects.PranVayuStatusData;
import app.talvelor.bike.ui.dashboard.pranvayu.viewmodels.PranVayuPaymentViewModel;

import java.util.HashMap;

public final class PranVayuStatusFragmentSetClickListenersClosure1x2 implements GeneralBottomSheetDialog.Listener {
    /**
     * The fragment is read when the button is clicked, so the request uses whatever statusData the
     * fragment holds at that moment, not when the sheet was built.
     */
    public final PranVayuStatusFragment fragment;

    public PranVayuStatusFragmentSetClickListenersClosure1x2(PranVayuStatusFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCancelled() {
    }

    @Override
    public final void onShown(GeneralBottomSheetDialog dialog) {
    }

    @Override
    public final void onDismissed() {
    }

    @Override
    public final void onActionClicked(GeneralBottomSheetDialog dialog, BottomSheetType type) {
        HashMap payload = new HashMap<>();
        PranVayuStatusFragment fragment = this.fragment;
        PranVayuStatusData statusData = fragment.statusData;
        // Without status data, the key is left out and an empty payload is still sent.
        if (statusData != null) {
            payload.put("request_id", statusData.getAsset_request_id());
        }
        ((PranVayuPaymentViewModel) fragment.getViewModel()).returnPranVayuRequest(payload);
    }

    @Override
    public final void onExtraAction() {
    }

    @Override
    public final void onSecondaryClicked() {
    }

    @Override
    public final void onTertiaryClicked() {
    }
}
