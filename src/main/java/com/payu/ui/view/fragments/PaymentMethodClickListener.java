/*
 * Turns clicks on NetBankingDetailsFragment into NetBankingViewModel calls, chosen by the type
 * code: 0 selects the NET_BANKING mode, 1 selects DEBIT_CARD, and any other value sets
 * actionClicked. Each branch does nothing when the view model is null.
 */
package com.payu.ui.view.fragments;

import android.view.View;

import com.payu.ui.viewmodel.NetBankingViewModel;

public final class PaymentMethodClickListener implements View.OnClickListener {

    public final int type;

    public final NetBankingDetailsFragment fragment;

    public PaymentMethodClickListener(NetBankingDetailsFragment netBankingDetailsFragment, int i) {
        this.type = i;
        this.fragment = netBankingDetailsFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                NetBankingViewModel netBankingViewModel = this.fragment.viewModel;
                if (netBankingViewModel != null) {
                    // Modes are passed as plain strings, so these literals must match the values
                    // selectPaymentMode works with.
                    netBankingViewModel.selectPaymentMode("NET_BANKING");
                }
                return;
            case 1:
                NetBankingViewModel netBankingViewModel2 = this.fragment.viewModel;
                if (netBankingViewModel2 != null) {
                    netBankingViewModel2.selectPaymentMode("DEBIT_CARD");
                }
                return;
            default:
                NetBankingViewModel netBankingViewModel3 = this.fragment.viewModel;
                if (netBankingViewModel3 != null) {
                    // actionClicked hands the click to the view model's observers instead of
                    // acting here.
                    netBankingViewModel3.actionClicked.setValue(Boolean.TRUE);
                }
                return;
        }
    }
}
