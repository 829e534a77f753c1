/*
 * Handles the security-deposit details request that buyPack sends when a deposit is pending. On a
 * successful reply with data, it opens the deposit dialog as a child of the fragment. On failure
 * it only hides progress.
 */
package app.talvelor.bike.ui.saverpacks;

import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta;
import app.talvelor.bike.models.securityDeposit.SecurityDepositDetailsResponse;
import app.talvelor.bike.ui.securityDeposit.SecurityDepositFragment;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class SaverPacksFragment$3 implements Callback<ObjectBaseResponseMeta<SecurityDepositDetailsResponse>> {
    public final SaverPacksFragment fragment;

    public SaverPacksFragment$3(SaverPacksFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResponse(Call<ObjectBaseResponseMeta<SecurityDepositDetailsResponse>> call, Response<ObjectBaseResponseMeta<SecurityDepositDetailsResponse>> response) {
        this.fragment.dismissProgress();
        // A failed HTTP code or an empty body does nothing beyond hiding the progress indicator.
        if (response.isSuccessful() && response.body() != null) {
            SecurityDepositDetailsResponse data = response.body().getData();
            // isAdded keeps getChildFragmentManager usable, and isStateSaved avoids calling show()
            // after the state is saved, where a dialog commit throws.
            if (data != null && this.fragment.isAdded() && !this.fragment.isStateSaved()) {
                SecurityDepositFragment.Companion.newInstance(data, -1, -1, "").show(this.fragment.getChildFragmentManager(), SecurityDepositFragment.class.getName());
            }
        }
    }

    @Override
    public final void onFailure(Call<ObjectBaseResponseMeta<SecurityDepositDetailsResponse>> call, Throwable t) {
        this.fragment.dismissProgress();
    }
}
