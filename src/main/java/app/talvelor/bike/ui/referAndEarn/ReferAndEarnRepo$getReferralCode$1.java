/*
 * Handles the referral-code request that ReferAndEarnRepo enqueues, copying a successful body into
 * the repo's field and LiveData and caching it in SharedPreferences when it carries a code.
 */
package app.talvelor.bike.ui.referAndEarn;

import android.content.SharedPreferences;
import android.text.TextUtils;

import app.talvelor.bike.models.ReferralCodeResponse;

import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ReferAndEarnRepo$getReferralCode$1 implements Callback<ReferralCodeResponse> {

    public final ReferAndEarnRepo repo;

    public ReferAndEarnRepo$getReferralCode$1(ReferAndEarnRepo repo) {
        this.repo = repo;
    }

    @Override
    public final void onFailure(Call<ReferralCodeResponse> call, Throwable t) {
        // Failures only print the stack trace; the repo keeps whatever cached or default values it
        // posted earlier.
        t.printStackTrace();
    }

    @Override
    public final void onResponse(Call<ReferralCodeResponse> call, Response<ReferralCodeResponse> response) {
        // Non-2xx responses fall through without touching the repo.
        if (response.isSuccessful()) {
            ReferralCodeResponse res = response.body();

            this.repo.referralCodeResponse = res;
            // Posted before the null check, so observers receive null when a successful response
            // has no body.
            this.repo.referralResponseLiveData.postValue(this.repo.getReferralCodeResponse());
            if (this.repo.getReferralCodeResponse() == null) {
                return;
            }
            // Dereferences the body, which is non-null past this point.
            this.repo.descriptionLiveData.postValue(this.repo.getReferralCodeResponse().getReferal_view_discription());
            // An empty or null code skips both the code LiveData and the cache, leaving earlier
            // values in place.
            if (!TextUtils.isEmpty(this.repo.getReferralCodeResponse().getReferalCode())) {
                this.repo.referralCodeLiveData.postValue(this.repo.getReferralCodeResponse().getReferalCode());
                ReferralCodeResponse toSave = this.repo.getReferralCodeResponse();
                SharedPreferences.Editor editor = this.repo.localStorage.sharedPreferences.edit();
                editor.putString("REFERRAL_CODE_OBJECT", new Gson().toJson(toSave));
                editor.apply();
            }
        }
    }
}
