/*
 * Sends the return request for the fragment's hub through its view model when the bottom sheet's
 * main action is confirmed. Only onActionClicked does any work, and every other callback is empty.
 */
package app.talvelor.bike.ui.dashboard.pranvayu.fragments;

import app.talvelor.bike.dialogs.bottomsheetDialogs.BottomSheetType;
import app.talvelor.bike.dialogs.bottomsheetDialogs.GeneralBottomSheetDialog;
import app.talvelor.bike.models.responseobjects.PranVayuStatusData;
import app.talvelor.bike.ui.dashboard.pranvayu.viewmodels.PranVayuReturnViewModel;

import java.util.HashMap;

public final class PranVayuReturnFragmentSetClickListenersClosure1x1 implements GeneralBottomSheetDialog.Listener {
    /**
     * Supplies both the status data and the view model used when the action is clicked.
     */
    public final PranVayuReturnFragment fragment;

    public PranVayuReturnFragmentSetClickListenersClosure1x1(PranVayuReturnFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onActionClicked(GeneralBottomSheetDialog dialog, BottomSheetType type) {
        // Holds at most one entry, request_id. If statusData is null the map stays empty and the
        // request is still sent.
        HashMap<String, Integer> requestParameters = new HashMap<>();
        PranVayuStatusData data = fragment.statusData;

        if (data != null) {
            requestParameters.put("request_id", data.getAsset_request_id());
        }
        fragment.getViewModel().returnPranVayuRequest(requestParameters);
    }

    @Override
    public void onDismissed() {}

    @Override
    public void onExtraAction() {}

    @Override
    public void onSecondaryClicked() {}

    @Override
    public void onShown(GeneralBottomSheetDialog generalBottomSheetDialog) {}

    @Override
    public void onTertiaryClicked() {}

    @Override
    public void onCancelled() {}
}
