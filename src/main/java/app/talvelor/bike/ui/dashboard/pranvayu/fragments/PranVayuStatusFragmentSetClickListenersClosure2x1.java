/*
 * Bottom-sheet listener whose action button cancels the order request. onActionClicked sends the
 * fragment's current asset request id to cancelPranVayuRequest under "request_id". Every other
 * callback is empty.
 */
package app.talvelor.bike.ui.dashboard.pranvayu.fragments;

import app.talvelor.bike.dialogs.bottomsheetDialogs.BottomSheetType;
import app.talvelor.bike.dialogs.bottomsheetDialogs.GeneralBottomSheetDialog;
import app.talvelor.bike.models.responseobjects.PranVayuStatusData;
import app.talvelor.bike.ui.dashboard.pranvayu.viewmodels.PranVayuPaymentViewModel;

import java.util.HashMap;

public final class PranVayuStatusFragmentSetClickListenersClosure2x1 implements GeneralBottomSheetDialog.Listener {
    /**
     * The fragment's statusData is read when the button is clicked, not when the sheet is created.
     */
    public final PranVayuStatusFragment fragment;

    public PranVayuStatusFragmentSetClickListenersClosure2x1(PranVayuStatusFragment fragment) {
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
        // Unlike the two return listeners, this one always adds the key: it maps to null when
        // there is no status data, and otherwise holds the id boxed as an Integer.
        payload.put("request_id", statusData != null ? Integer.valueOf(statusData.getAsset_request_id()) : null);
        ((PranVayuPaymentViewModel) fragment.getViewModel()).cancelPranVayuRequest(payload);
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
