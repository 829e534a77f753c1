/*
 * Routes clicks on the EmiTenureFragment to one of four actions, chosen by the type code fixed at
 * construction. Code 0 dismisses the fragment's bottom sheet. Every other code signals clickEvent
 * on the fragment's CardDetailsViewModel, and codes 2 and above also ask it to proceed. Each
 * branch reads the fragment's fields at click time, so a null bottom sheet or view model just
 * skips that step.
 */
package com.payu.ui.view.fragments;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.payu.base.models.CardOption;
import com.payu.ui.viewmodel.CardDetailsViewModel;

public final class BottomSheetClickListener implements View.OnClickListener {

    /**
     * Selects the onClick branch: 0 dismisses, 1 only signals, 2 flags an unsaved card for saving
     * before signalling and proceeding, and any other value signals and proceeds.
     */
    public final int type;

    public final EmiTenureFragment fragment;

    public BottomSheetClickListener(EmiTenureFragment emiTenureFragment, int i) {
        this.type = i;
        this.fragment = emiTenureFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                BottomSheetDialogFragment bottomSheetDialogFragment = this.fragment.bottomSheet;
                if (bottomSheetDialogFragment != null) {
                    bottomSheetDialogFragment.dismiss();
                }
                return;
            case 1:
                CardDetailsViewModel cardDetailsViewModel = this.fragment.viewModel;
                if (cardDetailsViewModel != null) {
                    cardDetailsViewModel.clickEvent.setValue(Boolean.TRUE);
                }
                return;
            case 2:
                CardDetailsViewModel cardDetailsViewModel2 = this.fragment.viewModel;
                if (cardDetailsViewModel2 != null) {
                    // An already saved card is left alone; only a new card gets shouldSaveCard set
                    // before the proceed call below.
                    if (!this.fragment.isSavedCard) {
                        CardOption cardOption = cardDetailsViewModel2.cardOption;
                        if (cardOption != null) {
                            cardOption.setShouldSaveCard(true);
                        }
                    }
                    // clickEvent is set before onProceed, and LiveData setValue notifies observers
                    // at once, so they see the click before proceeding starts.
                    cardDetailsViewModel2.clickEvent.setValue(Boolean.TRUE);
                }
                // The view model is read again from the fragment, so a null view model skips both
                // the signal and onProceed.
                CardDetailsViewModel cardDetailsViewModel3 = this.fragment.viewModel;
                if (cardDetailsViewModel3 != null) {
                    cardDetailsViewModel3.onProceed();
                }
                return;
            default:
                CardDetailsViewModel cardDetailsViewModel4 = this.fragment.viewModel;
                if (cardDetailsViewModel4 != null) {
                    cardDetailsViewModel4.clickEvent.setValue(Boolean.TRUE);
                }
                CardDetailsViewModel cardDetailsViewModel5 = this.fragment.viewModel;
                if (cardDetailsViewModel5 != null) {
                    cardDetailsViewModel5.onProceed();
                }
                return;
        }
    }
}
