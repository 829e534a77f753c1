/*
 * Callback for the security-deposit refund request sent by onComplete. Both paths first check
 * isAdded, so nothing touches a fragment that is no longer attached, and then dismiss the progress
 * that onComplete showed. A 200 shows a confirmation dialog with the refund-initiated text and
 * hides the refund row. Any other code goes to handleServerError.
 */
package app.talvelor.bike.ui.transactions;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import app.talvelor.bike.R;
import app.talvelor.bike.YuluConsumerApplication;
import app.talvelor.bike.models.BaseResponse;
import app.talvelor.bike.models.UserBasedSecurityDeposit;
import app.talvelor.bike.ui.dialog.CustomTitleDialog;
import app.talvelor.bike.ui.dialog.RefundSecurityDepositDailog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class AllTransactionsFragment$3 implements Callback<BaseResponse> {
    public final AllTransactionsFragment fragment;

    public AllTransactionsFragment$3(AllTransactionsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFailure(Call<BaseResponse> call, Throwable t) {
        if (fragment.isAdded()) {
            fragment.dismissProgress();
            fragment.handleError(t);
        }
    }

    @Override
    public final void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
        if (fragment.isAdded()) {
            fragment.dismissProgress();
            if (response.code() == 200) {
                Bundle bundle = new Bundle();
                // Reads the first deposit's paid amount, or 0 when the cached deposit or its list
                // is null. An empty list would throw at get(0).
                bundle.putDouble("sd_amount",
                        YuluConsumerApplication.getInstance().securityDeposit != null
                                && YuluConsumerApplication.getInstance().securityDeposit.getSecurity_deposits() != null
                                ? ((UserBasedSecurityDeposit) YuluConsumerApplication.getInstance().securityDeposit.getSecurity_deposits().get(0)).getSdAmountPaid() : 0);

                //Custom dialog
                if (fragment.isAdded()) {
                    // A new dialog is created on each success and kept in titleDialog. Its tag
                    // reuses the refund dialog's class name.
                    fragment.titleDialog = new CustomTitleDialog();
                    fragment.titleDialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.dialog_frament_theme);
                    fragment.titleDialog.message = fragment.getString(R.string.txt_refund_init);
                    fragment.titleDialog.show(fragment.getChildFragmentManager(), RefundSecurityDepositDailog.class.getSimpleName());
                }
                // Hides the refund row that the wallet-summary callback may have made visible.
                fragment.refundLayout.setVisibility(View.GONE);
            } else {
                fragment.handleServerError(response.code());
            }
        }
    }
}
