/*
 * Receives the reply to the request for KYC upload URLs. The progress indicator is hidden in every
 * case, and the parsed KycUploadUrlResponse is stored on the fragment only when the call succeeded
 * with non-null data.
 */
package app.talvelor.bike.ui.userKyc;

import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta;
import app.talvelor.bike.models.kyc.KycUploadUrlResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class UploadIDCardFragment$2 implements Callback<ObjectBaseResponseMeta<KycUploadUrlResponse>> {
    public final UploadIDCardFragment fragment;

    public UploadIDCardFragment$2(UploadIDCardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<ObjectBaseResponseMeta<KycUploadUrlResponse>> call, Response<ObjectBaseResponseMeta<KycUploadUrlResponse>> response) {
        this.fragment.dismissProgress();
        // On an error status or null data, the fragment's previous kycUploadUrlResponse, possibly
        // null, is left as it was.
        if(response.isSuccessful() && ((ObjectBaseResponseMeta)response.body()).getData() != null) {
            this.fragment.kycUploadUrlResponse = (KycUploadUrlResponse)((ObjectBaseResponseMeta)response.body()).getData();
        }

    }

    @Override
    public void onFailure(Call<ObjectBaseResponseMeta<KycUploadUrlResponse>> call, Throwable t) {
        this.fragment.dismissProgress();
    }
}
