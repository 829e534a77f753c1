/*
 * Handles three clicks on PaymentOptionsFragment, chosen by the type code: 0 clears the search
 * box, 1 starts payment, and any other value returns the option list to its unfiltered state.
 * Search and list changes go through the fragment's CardInputViewModel LiveData, while payment
 * goes through the activity-level PaymentViewModel.
 */
package com.payu.ui.view.fragments;

import android.view.View;

import com.payu.ui.model.utils.MultipleClickHandler;
import com.payu.ui.viewmodel.CardInputViewModel;
import com.payu.ui.viewmodel.PaymentViewModel;

public final class FormClickListener implements View.OnClickListener {

    public final int type;

    public final PaymentOptionsFragment fragment;

    public FormClickListener(PaymentOptionsFragment paymentOptionsFragment, int i) {
        this.type = i;
        this.fragment = paymentOptionsFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                CardInputViewModel cardInputViewModel = this.fragment.viewModel;
                if (cardInputViewModel != null) {
                    // The text is emptied first, then searchCleared is raised and the clear button
                    // hidden, so observers see an empty query when the cleared signal arrives.
                    cardInputViewModel.searchText.setValue("");
                    cardInputViewModel.searchCleared.setValue(Boolean.TRUE);
                    cardInputViewModel.showClearButton.setValue(Boolean.FALSE);
                }
                return;
            case 1:
                int i = PaymentOptionsFragment.defaultCode;
                // proceedToPay runs only when MultipleClickHandler accepts the click for the 2000
                // millisecond window; a rejected click does nothing.
                if (MultipleClickHandler.Companion.isSafeOnClickListener(2000L)) {
                    PaymentViewModel paymentViewModel = this.fragment.activityViewModel;
                    if (paymentViewModel != null) {
                        paymentViewModel.proceedToPay();
                        return;
                    }
                    return;
                }
                return;
            default:
                CardInputViewModel cardInputViewModel3 = this.fragment.viewModel;
                if (cardInputViewModel3 != null) {
                    cardInputViewModel3.showSearchResults.setValue(Boolean.FALSE);
                    cardInputViewModel3.showClearButton.setValue(Boolean.FALSE);
                    cardInputViewModel3.showAllOptions.setValue(Boolean.TRUE);
                    // -1 marks no option as selected; resetOptions is set last, after the other
                    // flags have been reset.
                    cardInputViewModel3.selectedPosition.setValue(-1);
                    cardInputViewModel3.resetOptions.setValue(Boolean.TRUE);
                    return;
                }
                return;
        }
    }
}
