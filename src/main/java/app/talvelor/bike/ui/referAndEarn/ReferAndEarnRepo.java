/*
 * Loads referral data into three LiveData holders: a default description first, then any response
 * cached in LocalStorage, then a fresh response from the referral API when the network is
 * available. The request's callback writes back into referralCodeResponse and the same LiveData,
 * so observers see the cached values replaced once the call returns.
 */
package app.talvelor.bike.ui.referAndEarn;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import app.talvelor.bike.R;
import app.talvelor.bike.models.ReferralCodePayload;
import app.talvelor.bike.models.ReferralCodeResponse;
import app.talvelor.bike.retrofit.Api;
import app.talvelor.bike.retrofit.RestClient;
import app.talvelor.bike.ui.locationService.LocationHelper;
import app.talvelor.bike.util.LocalStorage;
import app.talvelor.bike.util.Util;

import com.google.android.gms.maps.model.LatLng;

public final class ReferAndEarnRepo {
    
    public final LocalStorage localStorage;
    
    public final MutableLiveData<String> descriptionLiveData;
    public final MutableLiveData<String> referralCodeLiveData;
    public final MutableLiveData<ReferralCodeResponse> referralResponseLiveData;
    /**
     * Shared with the callback, which overwrites it with each successful body, including a null
     * one.
     */
    public ReferralCodeResponse referralCodeResponse;
    
    public ReferAndEarnRepo(
        Context context
    ) {
        localStorage = LocalStorage.getInstance(context);
        descriptionLiveData = new MutableLiveData<>();
        referralCodeLiveData = new MutableLiveData<>();
        referralResponseLiveData = new MutableLiveData<>();
        
        descriptionLiveData.postValue(context.getString(R.string.refer_desc_text));
    
        if (localStorage.getReferralCodeObject() != null) {
            referralCodeResponse = localStorage.getReferralCodeObject();
            referralCodeLiveData.postValue(getReferralCodeResponse().getReferalCode());
            referralResponseLiveData.postValue(getReferralCodeResponse());
            // postValue keeps only the latest pending value, so if this runs on the main thread,
            // observers see the referTitle rather than the default text posted above.
            descriptionLiveData.postValue(getReferralCodeResponse().getReferTitle());
        }
        if (Util.isNetworkAvailable(context)) {
            // Uses whatever coordinates LocationHelper last recorded as the payload's latitude and
            // longitude.
            LatLng mLastLatLng = LocationHelper.getInstance().getLatLng();
            Api api = RestClient.getInstance().api;
            ReferralCodePayload payload = new ReferralCodePayload();
            payload.setLatitude(mLastLatLng.latitude);
            payload.setLongitude(mLastLatLng.longitude);
            api.useReferralCode(
                payload
            ).enqueue(
                new ReferAndEarnRepo$getReferralCode$1(this)
            );
        }
    }
    
    public final ReferralCodeResponse getReferralCodeResponse() {
        return referralCodeResponse != null
            ? referralCodeResponse
            : null;
    }
}
