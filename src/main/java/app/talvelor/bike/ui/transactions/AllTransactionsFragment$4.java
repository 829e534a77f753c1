/*
 * Wallet-summary callback started from initViews. When the response is 200 and its data allows a
 * refund request, it shows the refund row. A network failure reports the error and leaves the
 * screen through a back press. Non-200 responses change nothing.
 */
package app.talvelor.bike.ui.transactions;

import android.view.View;

import app.talvelor.bike.models.walletNewModel.WalletBaseModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class AllTransactionsFragment$4 implements Callback<WalletBaseModel> {
    public final AllTransactionsFragment fragment;

    public AllTransactionsFragment$4(AllTransactionsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFailure(Call<WalletBaseModel> call, Throwable t) {
        if (fragment.isAdded()) {
            fragment.handleError(t);
            fragment.getActivity().onBackPressed();
        }
    }

    @Override
    public final void onResponse(Call<WalletBaseModel> call, Response<WalletBaseModel> response) {
        if (fragment.isAdded()) {
            if (response.code() == 200)
                if (((WalletBaseModel) response.body()).getData().isCanReqRefund())
                    fragment.refundLayout.setVisibility(View.VISIBLE);
        }
    }
}
