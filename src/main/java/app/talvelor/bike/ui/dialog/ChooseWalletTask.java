package app.talvelor.bike.ui.dialog;

import android.text.TextUtils;
import android.view.View;

/**
 * Posted by ChooseWalletDialog once its views exist; option picks the step:
 * 0 (from onCreateView) shows the amount to pay in tvBalance,
 * any other (from onViewCreated) hides the offer labels that carry no offer text.
 */
public final class ChooseWalletTask implements Runnable {
    public final ChooseWalletDialog dialog;
    public final int option;

    public ChooseWalletTask(ChooseWalletDialog dialog, int option) {
        this.dialog = dialog;
        this.option = option;
    }

    @Override
    public final void run() {
        if (!dialog.isAdded()) {
            return;
        }
        switch (option) {
            case 0:
                dialog.tvBalance.setText(dialog.pendingAmount);
                break;
            default:
                if (TextUtils.isEmpty(dialog.tvOfferGpay.getText())) {
                    dialog.tvOfferGpay.setVisibility(View.GONE);
                }
                if (TextUtils.isEmpty(dialog.tvOfferPaytm.getText())) {
                    dialog.tvOfferPaytm.setVisibility(View.GONE);
                }
                break;
        }
    }
}
