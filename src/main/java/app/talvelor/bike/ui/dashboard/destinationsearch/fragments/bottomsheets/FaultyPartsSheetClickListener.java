/*
 * Handles the two buttons of the faulty-part bottom sheet, choosing behaviour from an action code
 * fixed at construction. Action 0 submits: it picks the chip set that matches the vehicle and
 * passes it to the fragment's collectCheckedParts. It then logs a submit event whose JSON
 * parameters are built from the fragment, and passes the fragment's selectedParts to its callback.
 * Any other action logs a close event, empties selectedParts and calls the callback's
 * onSheetOpened. All state belongs to the fragment; the listener only reads bikeGroup,
 * vehicleCategory, binding, selectedParts and callback, and clears the selection on close.
 */
package app.talvelor.bike.ui.dashboard.destinationsearch.fragments.bottomsheets;

import android.view.View;

import app.talvelor.bike.YuluConsumerApplication;
import app.talvelor.bike.appConstants.AppConstants;
import app.talvelor.bike.util.KotlinUtility;

import com.google.android.material.chip.Chip;

import kotlinx.serialization.json.JsonObject;

/**
 * One instance is attached per button, and each instance shares the same fragment, so the action
 * field alone decides which branch a click takes.
 */
public final class FaultyPartsSheetClickListener implements View.OnClickListener {

    /**
     * Only 0 has its own meaning, which is submit; every other value, such as 1, reaches the close
     * branch.
     */
    public final int action;
    public final SelectFaultyPartVehicleBSFragment fragment;

    public FaultyPartsSheetClickListener(SelectFaultyPartVehicleBSFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {

        SelectFaultyPartVehicleBSFragment fragment = this.fragment;

        switch (action) {
            case 0:
                if (fragment.bikeGroup == 0) {
                    // No bike group known: pick the chip layout from the vehicle category
                    Integer miracleId = AppConstants.BikeCategory.Miracle.id;
                    Integer moveId = AppConstants.BikeCategory.Move.id;
                    Integer dexId = AppConstants.BikeCategory.Dex.id;
                    // Each id is checked for null before the comparison because comparing the int
                    // field with an Integer unboxes it, and a null id would throw
                    // NullPointerException. If the category matches none of the three ids, no
                    // chips are collected, but the submit still logs and calls the callback.
                    if (miracleId != null && fragment.vehicleCategory == miracleId) {
                        fragment.collectCheckedParts(new Chip[]{
                                fragment.binding.miracleLayout.secondChip, fragment.binding.miracleLayout.thirdChip, fragment.binding.miracleLayout.fourthChip,
                                fragment.binding.miracleLayout.fifthChip, fragment.binding.miracleLayout.sixthChip, fragment.binding.miracleLayout.seventhChip,
                                fragment.binding.miracleLayout.eighthChip, fragment.binding.miracleLayout.ninthChip,
                        });
                    }  else if (moveId != null && fragment.vehicleCategory == moveId) {
                        fragment.collectCheckedParts(new Chip[]{
                                fragment.binding.moveLayout.secondChip, fragment.binding.moveLayout.thirdChip, fragment.binding.moveLayout.fourthChip,
                                fragment.binding.moveLayout.fifthChip, fragment.binding.moveLayout.sixthChip, fragment.binding.moveLayout.seventhChip,
                                fragment.binding.moveLayout.eighthChip, fragment.binding.moveLayout.ninthChip, fragment.binding.moveLayout.tenthChip,
                                fragment.binding.moveLayout.eleventhChip
                        });
                    } else if (dexId != null && fragment.vehicleCategory == dexId) {
                        // This Dex category set mixes four dexLayout chips with the ninth chip of
                        // dex25Layout, in the order listed.
                        fragment.collectCheckedParts(new Chip[]{
                                fragment.binding.dexLayout.fourthChip, fragment.binding.dexLayout.fifthChip, fragment.binding.dexLayout.firstChip,
                                fragment.binding.dexLayout.secondChip, fragment.binding.dex25Layout.ninthChip
                        });
                    }
                } else {
                    Integer miracleOneId = AppConstants.BikeGroup.Miracle_1.id;
                    Integer miracleTwoId = AppConstants.BikeGroup.Miracle_2.id;
                    Integer miracleTwoFiveId = AppConstants.BikeGroup.Miracle_2_5.id;
                    Integer dexTwoFiveId = AppConstants.BikeGroup.Dex_2_5.id;
                    // Both the Miracle_1 and Miracle_2 groups use the same eight miracleLayout
                    // chips as the Miracle category branch above.
                    if ((miracleOneId != null && fragment.bikeGroup == miracleOneId)
                            || (miracleTwoId != null && fragment.bikeGroup == miracleTwoId)) {
                        fragment.collectCheckedParts(new Chip[]{
                                fragment.binding.miracleLayout.secondChip, fragment.binding.miracleLayout.thirdChip, fragment.binding.miracleLayout.fourthChip,
                                fragment.binding.miracleLayout.fifthChip, fragment.binding.miracleLayout.sixthChip, fragment.binding.miracleLayout.seventhChip,
                                fragment.binding.miracleLayout.eighthChip, fragment.binding.miracleLayout.ninthChip,
                        });
                    } else if (miracleTwoFiveId != null && fragment.bikeGroup == miracleTwoFiveId) {
                        // The Miracle_2_5 group reads four chips from dexLayout rather than from
                        // miracleLayout.
                        fragment.collectCheckedParts(new Chip[]{
                                fragment.binding.dexLayout.fourthChip, fragment.binding.dexLayout.fifthChip, fragment.binding.dexLayout.firstChip,
                                fragment.binding.dexLayout.secondChip
                        });
                    } else if (dexTwoFiveId != null && fragment.bikeGroup == dexTwoFiveId) {
                        // The Dex_2_5 group reads five chips, all from dex25Layout.
                        fragment.collectCheckedParts(new Chip[]{
                                fragment.binding.dex25Layout.tenthChip, fragment.binding.dex25Layout.eleventhChip, fragment.binding.dex25Layout.firstChip,
                                fragment.binding.dex25Layout.secondChip, fragment.binding.dex25Layout.ninthChip
                        });
                    } else {
                        // Any nonzero group that matches none of the ids above falls through to
                        // the ten moveLayout chips, including the case where those ids are null.
                        // For example, a group of 7 that equals none of them ends here.
                        fragment.collectCheckedParts(new Chip[]{
                                fragment.binding.moveLayout.secondChip, fragment.binding.moveLayout.thirdChip, fragment.binding.moveLayout.fourthChip,
                                fragment.binding.moveLayout.fifthChip, fragment.binding.moveLayout.sixthChip, fragment.binding.moveLayout.seventhChip,
                                fragment.binding.moveLayout.eighthChip, fragment.binding.moveLayout.ninthChip, fragment.binding.moveLayout.tenthChip,
                                fragment.binding.moveLayout.eleventhChip
                        });
                    }
                }
                // The parameter object takes the whole fragment and is turned into a JsonObject
                // before logging, so the logged values come from the fragment's state at click
                // time.
                SelectFaultyPartVehicleBSFragmentInflateViewForVehicleTypeEventParamsClosure2x1 eventParams =
                        new SelectFaultyPartVehicleBSFragmentInflateViewForVehicleTypeEventParamsClosure2x1(
                                fragment);
                JsonObject eventParamsJson =
                        KotlinUtility.buildJsonObject(eventParams);
                YuluConsumerApplication.getInstance()
                        .logEventJson("RFB_SUBMIT_CTA-BTN", eventParamsJson);
                // This call comes after collection and logging, so the callback receives
                // selectedParts as it stands once collectCheckedParts has run.
                fragment.callback.onItemsUpdated(fragment.selectedParts);
                break;
            default:
                YuluConsumerApplication.getInstance().logEvent("RFB_CLOSE_CTA-BTN");
                // The selection is cleared before onSheetOpened, so that callback never sees parts
                // left over from a sheet that was closed.
                fragment.selectedParts.clear();
                fragment.callback.onSheetOpened();
                break;
        }
    }

}
