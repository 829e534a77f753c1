/*
 * Bottom-sheet dialog listener for the zone-request fragment. Only the dialog being shown triggers
 * any action; the other callbacks have empty bodies.
 */
package app.talvelor.bike.ui.dashboard.destinationsearch.fragments;

import android.os.Handler;
import android.view.View;

import app.talvelor.bike.dialogs.bottomsheetDialogs.BottomSheetType;
import app.talvelor.bike.dialogs.bottomsheetDialogs.GeneralBottomSheetDialog;

public final class RequestYuluZoneFragmentInitLiveDataClosure1x1x1 implements GeneralBottomSheetDialog.Listener {
    public final RequestYuluZoneFragment fragment;

    public RequestYuluZoneFragmentInitLiveDataClosure1x1x1(RequestYuluZoneFragment requestYuluZoneFragment) {
        this.fragment = requestYuluZoneFragment;
    }

    @Override
    public final void onActionClicked(GeneralBottomSheetDialog generalBottomSheetDialog, BottomSheetType bottomSheetType) {
    }

    @Override
    public final void onCancelled() {
    }

    @Override
    public final void onDismissed() {
    }

    @Override
    public final void onExtraAction() {
    }

    @Override
    public final void onSecondaryClicked() {
    }

    /**
     * The sheet is dismissed as soon as it appears, the parent NoZoneNearFragment's container is
     * hidden, and a DeferredActionRunnable with code 1 is posted to run 300 ms later. The cast
     * needs the fragment's callback to be a NoZoneNearFragment, which newInstance supplies. The
     * no-argument Handler uses the calling thread's looper.
     */
    @Override
    public final void onShown(GeneralBottomSheetDialog generalBottomSheetDialog) {
        generalBottomSheetDialog.dismiss();
        NoZoneNearFragment noZoneNearFragment = (NoZoneNearFragment) this.fragment.callback;
        noZoneNearFragment.binding.fragmentContainer.setVisibility(View.GONE);
        new Handler().postDelayed(new DeferredActionRunnable(noZoneNearFragment, 1), 300L);
    }

    @Override
    public final void onTertiaryClicked() {
    }
}
