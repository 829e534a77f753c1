/*
 * Dispatches clicks on AddCardFragment by type code. Codes 0 and 1 only signal clickEvent on the
 * fragment's CardDetailsViewModel. Code 2 also marks the card option to be saved, and codes 2 and
 * above then run the fragment's validateAndSubmit. validateAndSubmit sits outside the null check,
 * so it runs even when the view model is null.
 */
package com.payu.ui.view.fragments;

import android.view.View;

import com.payu.base.models.CardOption;
import com.payu.ui.viewmodel.CardDetailsViewModel;

public final class ClickListener implements View.OnClickListener {

    public final int type;

    public final AddCardFragment fragment;

    public ClickListener(AddCardFragment addCardFragment, int i) {
        this.type = i;
        this.fragment = addCardFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                CardDetailsViewModel cardDetailsViewModel = this.fragment.viewModel;
                if (cardDetailsViewModel != null) {
                    cardDetailsViewModel.clickEvent.setValue(Boolean.TRUE);
                }
                return;
            case 1:
                CardDetailsViewModel cardDetailsViewModel2 = this.fragment.viewModel;
                if (cardDetailsViewModel2 != null) {
                    cardDetailsViewModel2.clickEvent.setValue(Boolean.TRUE);
                }
                return;
            case 2:
                CardDetailsViewModel cardDetailsViewModel3 = this.fragment.viewModel;
                if (cardDetailsViewModel3 != null) {
                    // The save flag is set before clickEvent fires and before validation, so the
                    // submitted card option already carries it.
                    CardOption cardOption = cardDetailsViewModel3.cardOption;
                    if (cardOption != null) {
                        cardOption.setShouldSaveCard(true);
                    }
                    cardDetailsViewModel3.clickEvent.setValue(Boolean.TRUE);
                }
                this.fragment.validateAndSubmit();
                return;
            default:
                CardDetailsViewModel cardDetailsViewModel4 = this.fragment.viewModel;
                if (cardDetailsViewModel4 != null) {
                    cardDetailsViewModel4.clickEvent.setValue(Boolean.TRUE);
                }
                this.fragment.validateAndSubmit();
                return;
        }
    }
}
