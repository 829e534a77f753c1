/*
 * Reacts to a suggestion chip being checked or unchecked in one of three feedback fragments,
 * chosen by the action code: rate ride (0), user feedback (1), or end subscription (any other
 * value). In each fragment one chip id, when checked while the fragment's showFaultyBikePopup flag
 * is set, opens a SelectFaultyPartVehicleBSFragment for the vehicle's category and group. That
 * popup is stored in the fragment's faultyPartFragment, with the fragment as its callback. The
 * rate-ride and user-feedback branches then log a suggested-feedback event built from the chip and
 * its index. The end-subscription branch shows or hides a free-text reason field instead.
 */
package app.talvelor.bike.ui.dashboard.destinationsearch.fragments.bottomsheets;

import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.view.View;
import android.widget.CompoundButton;

import androidx.fragment.app.Fragment;

import app.talvelor.bike.databinding.FragmentEndSubscriptionBinding;
import app.talvelor.bike.databinding.FragmentRatingBottomSheetBinding;
import app.talvelor.bike.lease.models.ExpiredReservationModel;
import app.talvelor.bike.lease.models.LeaseStatusResponse;
import app.talvelor.bike.ui.ltr.fragments.EndSubscriptionFragment;
import app.talvelor.bike.ui.ltr.fragments.FragmentActionRunnable;
import app.talvelor.bike.util.KotlinUtility;

import com.google.android.material.chip.Chip;

public final class ChipCheckListener implements CompoundButton.OnCheckedChangeListener {
    // Selects which fragment type owns the chip: 0 rate ride, 1 user feedback, else end subscription.
    public final int action;
    /**
     * The chip whose state this listener reports; its id picks out the special cases, and it is
     * passed into the event parameters.
     */
    public final Chip chip;
    public final Fragment fragment;
    /**
     * The chip's position among the suggestions; it goes into the analytics event, and for end
     * subscription it is also stored as the selected reason.
     */
    public final int index;

    public ChipCheckListener(Chip chip, Fragment fragment, int index, int action) {
        this.action = action;
        this.chip = chip;
        this.fragment = fragment;
        this.index = index;
    }

    /**
     * Shortcut for the rate-ride case: action is fixed at 0, so the fragment is always a
     * RateRideBSFragment.
     */
    public ChipCheckListener(int index, Chip chip, RateRideBSFragment rateRideBSFragment) {
        this.action = 0;
        this.fragment = rateRideBSFragment;
        this.chip = chip;
        this.index = index;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        int index = this.index;
        Chip chip = this.chip;
        Fragment fragment = this.fragment;
        SelectFaultyPartVehicleBSFragment faultyPartFragment = null;
        switch (this.action) {
            case 0:
                RateRideBSFragment this$0 = (RateRideBSFragment) fragment;
                FragmentRatingBottomSheetBinding fragmentRatingBottomSheetBinding = this$0.binding;
                if (fragmentRatingBottomSheetBinding == null) {
                    fragmentRatingBottomSheetBinding = null;
                }
                // Runs on every toggle, so Submit is enabled while at least one chip in the group
                // is checked and disabled again when the last one is unchecked.
                fragmentRatingBottomSheetBinding.submitButton.setEnabled(!fragmentRatingBottomSheetBinding.chipGroup.getCheckedChipIds().isEmpty());
                // Chip id 22 is the faulty-bike chip in the rate-ride group; unchecking it opens
                // nothing.
                if (chip.getId() == 22 && isChecked && this$0.showFaultyBikePopup) {
                    Number number = this$0.vehicleCategory;
                    if (number != null) {
                        int intValue = number.intValue();
                        Number number2 = this$0.bikeGroup;
                        if (number2 != null) {
                            SelectFaultyPartVehicleBSFragment.Companion.getClass();
                            faultyPartFragment = SelectFaultyPartVehicleBSFragment.Companion.newInstance(intValue, number2.intValue());
                        }
                    }
                    // If vehicleCategory or bikeGroup is null, the local stays null, so this
                    // replaces any earlier popup reference with null and nothing is shown.
                    this$0.faultyPartFragment = faultyPartFragment;
                    if (faultyPartFragment != null) {
                        // The popup reports back to the owning fragment, so that fragment has to
                        // be of the popup's callback type.
                        faultyPartFragment.callback = this$0;
                    }
                    if (faultyPartFragment != null) {
                        // Shown through the child fragment manager, so the popup belongs to the
                        // owning fragment rather than to the activity.
                        faultyPartFragment.show(this$0.getChildFragmentManager(), "SELECT_FAULTY_PART_POPUP");
                    }
                }
                KotlinUtility kotlinUtility = KotlinUtility.INSTANCE;
                RateRideBSFragmentSetDataToChipsEventParamsClosure1x1x1 eventParams = new RateRideBSFragmentSetDataToChipsEventParamsClosure1x1x1(index, chip, this$0);
                kotlinUtility.getClass();
                this$0.logEventWithJson("ER_SUGGESTED-FEEDBACK_CTA-LIST", KotlinUtility.buildJsonObject(eventParams));
                return;
            case 1:
                UserFeedbackBSFragment this$02 = (UserFeedbackBSFragment) fragment;
                UserFeedbackBSFragment.Companion.getClass();
                // Here the faulty-bike chip has id 1; the rest follows the rate-ride branch,
                // except that no submit button is updated.
                if (chip.getId() == 1 && isChecked && this$02.showFaultyBikePopup) {
                    Number number3 = this$02.vehicleCategory;
                    if (number3 != null) {
                        int intValue2 = number3.intValue();
                        Number number4 = this$02.bikeGroup;
                        if (number4 != null) {
                            SelectFaultyPartVehicleBSFragment.Companion.getClass();
                            faultyPartFragment = SelectFaultyPartVehicleBSFragment.Companion.newInstance(intValue2, number4.intValue());
                        }
                    }
                    this$02.faultyPartFragment = faultyPartFragment;
                    if (faultyPartFragment != null) {
                        faultyPartFragment.callback = this$02;
                    }
                    if (faultyPartFragment != null) {
                        faultyPartFragment.show(this$02.getChildFragmentManager(), "SELECT_FAULTY_PART_POPUP");
                    }
                }
                KotlinUtility kotlinUtility2 = KotlinUtility.INSTANCE;
                // Unlike the rate-ride event, this one also receives the checked state.
                UserFeedbackBSFragmentSetDataToChipsEventParamsClosure1x1x1x1 feedbackEventParams = new UserFeedbackBSFragmentSetDataToChipsEventParamsClosure1x1x1x1(chip, isChecked, index);
                kotlinUtility2.getClass();
                this$02.logEventWithJson("ER_SUGGESTED-FEEDBACK_CTA-LIST", KotlinUtility.buildJsonObject(feedbackEventParams));
                return;
            default:
                EndSubscriptionFragment this$03 = (EndSubscriptionFragment) fragment;
                EndSubscriptionFragment.Companion.getClass();
                // Id 43 is the faulty-bike chip here; unlike the other branches, the chosen index
                // is remembered, and the popup is created even when vehicle data is absent.
                if (chip.getId() == 43 && isChecked && this$03.showFaultyBikePopup) {
                    this$03.selectedReasonIndex = index;
                    SelectFaultyPartVehicleBSFragment.Companion companion = SelectFaultyPartVehicleBSFragment.Companion;
                    LeaseStatusResponse leaseStatusResponse = this$03.getLeaseStatus();
                    ExpiredReservationModel expiredReservationModel2;
                    // A missing lease status or expired reservation falls back to 0 instead of
                    // skipping the popup; for example, getLeaseStatus() returning null for both
                    // reads leads to newInstance(0, 0).
                    int bikeCategory = (leaseStatusResponse == null || (expiredReservationModel2 = leaseStatusResponse.getExpiredReservationModel()) == null) ? 0 : expiredReservationModel2.getBikeCategory();
                    LeaseStatusResponse leaseStatusResponse2 = this$03.getLeaseStatus();
                    ExpiredReservationModel expiredReservationModel;
                    int bikeGroup = (leaseStatusResponse2 == null || (expiredReservationModel = leaseStatusResponse2.getExpiredReservationModel()) == null) ? 0 : expiredReservationModel.getBikeGroup();
                    companion.getClass();
                    SelectFaultyPartVehicleBSFragment newInstance = SelectFaultyPartVehicleBSFragment.Companion.newInstance(bikeCategory, bikeGroup);
                    this$03.faultyPartFragment = newInstance;
                    newInstance.callback = this$03;
                    newInstance.show(this$03.getChildFragmentManager(), "SELECT_FAULTY_PART_POPUP");
                }
                // Id 44 controls the free-text reason field; this check is separate from the
                // faulty-bike check above, which never matches the same chip.
                if (chip.getId() == 44) {
                    if (isChecked) {
                        FragmentEndSubscriptionBinding fragmentEndSubscriptionBinding = this$03.binding;
                        if (fragmentEndSubscriptionBinding == null) {
                            fragmentEndSubscriptionBinding = null;
                        }
                        fragmentEndSubscriptionBinding.reasonInput.setVisibility(View.VISIBLE);
                        // FragmentActionRunnable with code 1 runs 500 ms after the field is made
                        // visible, on the main looper.
                        new Handler(Looper.getMainLooper()).postDelayed(new FragmentActionRunnable(this$03, 1), 500L);
                        return;
                    }
                    FragmentEndSubscriptionBinding fragmentEndSubscriptionBinding2 = this$03.binding;
                    if (fragmentEndSubscriptionBinding2 == null) {
                        fragmentEndSubscriptionBinding2 = null;
                    }
                    // GONE, so the field also gives up its layout space.
                    fragmentEndSubscriptionBinding2.reasonInput.setVisibility(View.GONE);
                    FragmentEndSubscriptionBinding fragmentEndSubscriptionBinding3 = this$03.binding;
                    // Unchecking also clears the typed reason, so checking the chip again shows an
                    // empty field.
                    Editable text = (fragmentEndSubscriptionBinding3 != null ? fragmentEndSubscriptionBinding3 : null).reasonInput.getText();
                    if (text != null) {
                        text.clear();
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
