/*
 * Retrofit callback for the KYC upload URL request. On a response with a body, it stores that
 * body's data on the fragment as kycUploadUrl. On a response without a body, or on a failure,
 * kycUploadUrl keeps its previous value.
 */
package app.talvelor.bike.ui.profileV2.fragments

import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta
import app.talvelor.bike.models.kyc.KycUploadUrlResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** Retrofit callback that stores the KYC upload URL response on the fragment. */
class KycUploadUrlCallback(private val fragment: ProfileLandingFragment) :
    Callback<ObjectBaseResponseMeta<KycUploadUrlResponse?>?> {
    override fun onResponse(
        call: Call<ObjectBaseResponseMeta<KycUploadUrlResponse?>?>,
        response: Response<ObjectBaseResponseMeta<KycUploadUrlResponse?>?>,
    ) {
        val body = response.body()
        if (body != null) {
            // The !! throws if a body arrives with null data.
            val data = body.data!!
            data.url.replace("dev", "prod")
            fragment.kycUploadUrl = data
        }
    }

    /**
     * Does nothing on failure, so kycUploadUrl stays as it was.
     */
    override fun onFailure(call: Call<ObjectBaseResponseMeta<KycUploadUrlResponse?>?>, t: Throwable) {
    }
}
