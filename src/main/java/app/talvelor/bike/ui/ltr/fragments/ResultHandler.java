/*
 * Forwards two kinds of events from RentalLandingFragment into coroutines on the main dispatcher
 * in the fragment's lifecycle scope. One is a chip-group selection change, passed on with the
 * group. The other is the result of the destination search activity, passed on as a
 * DestinationAddressAndSourceZoneModel.
 */
package app.talvelor.bike.ui.ltr.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.LifecycleOwnerKt;

import app.talvelor.bike.models.DestinationAddressAndSourceZoneModel;
import app.talvelor.bike.ui.freshchatService.ParcelExtras;

import com.google.android.material.chip.ChipGroup;

import java.util.List;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineStart;

public final class ResultHandler implements ChipGroup.OnCheckedStateChangeListener, ActivityResultCallback {

    public final RentalLandingFragment fragment;

    public ResultHandler(RentalLandingFragment fragment) {
        this.fragment = fragment;
    }

    @Override // com.google.android.material.chip.ChipGroup.OnCheckedStateChangeListener
    public final void onCheckedChanged(ChipGroup group, List<Integer> list) {
        // The list of checked ids is not used; the closure receives the group itself.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), Dispatchers.getMain(), CoroutineStart.DEFAULT, new RentalLandingFragmentAddChipSelectedListenerClosure1x1(fragment, group));
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        DestinationAddressAndSourceZoneModel destinationAddressAndSourceZoneModel;
        ActivityResult result = (ActivityResult) obj;
        // A cancelled or failed result is ignored.
        if (result.getResultCode() == Activity.RESULT_OK) {
            Intent intent = result.getData();
            // API 33 and above reads the extra through the ParcelExtras helper. Older versions use
            // the untyped getParcelableExtra with the DESTINATION_RESULT key and a cast.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                destinationAddressAndSourceZoneModel = intent != null ? (DestinationAddressAndSourceZoneModel) ParcelExtras.getDestinationResult(intent) : null;
            } else {
                destinationAddressAndSourceZoneModel = intent != null ? (DestinationAddressAndSourceZoneModel) intent.getParcelableExtra("DESTINATION_RESULT") : null;
            }
            // An OK result with no intent still launches the closure, with a null model.
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), Dispatchers.getMain(), CoroutineStart.DEFAULT, new RentalLandingFragmentHandleAddressSearchResultClosure(destinationAddressAndSourceZoneModel, fragment));
        }
    }
}
