/*
 * Fetches tariffs for a coordinate and reports the outcome through two LiveData fields filled by
 * its callback class: successLiveData for whether the request succeeded, and rateCardLiveData for
 * the parsed RateCardResponse. Creating a repo immediately requests the tariff for the current
 * location from LocationHelper. RateCardClickListener calls getTariffForLatLng again for a chosen
 * city.
 */
package app.talvelor.bike.ui.rateCard;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import app.talvelor.bike.YuluConsumerApplication;
import app.talvelor.bike.models.responseobjects.RateCardResponse;
import app.talvelor.bike.retrofit.RestClient;
import app.talvelor.bike.ui.locationService.LocationHelper;
import app.talvelor.bike.util.LocalStorage;
import app.talvelor.bike.util.Util;

public final class RateCardRepo {

    public RateCardResponse rateCard;
    public final Context context;
    public final MutableLiveData rateCardLiveData;
    public final MutableLiveData successLiveData;

    public RateCardRepo(Context context) {

        this.context = context;
        rateCardLiveData = new MutableLiveData<>();
        successLiveData = new MutableLiveData<>();
        getTariffForLatLng(LocationHelper.getInstance().getLatLng().latitude,LocationHelper.getInstance().getLatLng().longitude);
    }

    public final void getTariffForLatLng(double lat,double lng){
        // Without a network connection, nothing is requested and neither LiveData changes.
        if (Util.isNetworkAvailable(context)) {
            RestClient.getInstance();
            // The request carries lat, lng and the stored language. enqueue returns at once and
            // the result arrives through the callback.
            RestClient.getInstance().getApi().getRateCard(lat,lng,LocalStorage.getInstance(YuluConsumerApplication.getInstance().getApplicationContext()).getLanguage())
                    .enqueue(new RateCardRepo$getTariffForLatLng$1(this));
        }
    }
}
