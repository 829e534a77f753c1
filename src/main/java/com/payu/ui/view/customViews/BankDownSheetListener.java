/*
 * Makes the close icon in an inflated bottom sheet pass its taps to a ClickDispatcher built with
 * the sheet and the code 16. The constructor arguments are ignored, and closing the sheet runs
 * nothing extra.
 */
package com.payu.ui.view.customViews;

import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentManager;

import app.talvelor.bike.ui.wallet.fragments.ClickDispatcher;

import com.payu.ui.R;
import com.payu.ui.model.widgets.RoundedCornerBottomSheet;

public final class BankDownSheetListener implements RoundedCornerBottomSheet.OnBottomSheetListener {
    public BankDownSheetListener(FragmentManager fragmentManager, String str) {
    }

    @Override
    public final void getInflatedView(View view, RoundedCornerBottomSheet bottomSheet) {
        ((ImageView) view.findViewById(R.id.ivBankDownClose))
                .setOnClickListener(new ClickDispatcher(bottomSheet, 16));
    }

    @Override
    public final void handleBottomSheetClose() {
    }
}
