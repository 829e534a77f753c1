/*
 * Handles the rate-card request result for a RateCardRepo. A failure or an unsuccessful HTTP
 * status posts false to successLiveData. A successful response posts true, then parses the body's
 * data into a RateCardResponse using the TypeToken subclass, stores it in repo.rateCard and posts
 * it to rateCardLiveData.
 */
package app.talvelor.bike.ui.rateCard;

import app.talvelor.bike.models.BaseResponse;
import app.talvelor.bike.models.responseobjects.RateCardResponse;

import com.google.gson.Gson;

import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class RateCardRepo$getTariffForLatLng$1 implements Callback<BaseResponse> {

    public final RateCardRepo repo;

    public RateCardRepo$getTariffForLatLng$1(RateCardRepo rateCardRepo) {
        this.repo = rateCardRepo;
    }

    @Override
    public final void onFailure(Call<BaseResponse> call, Throwable t) {
        repo.successLiveData.postValue(false);
    }

    @Override
    public final void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
        try {
            if(response.isSuccessful()){
                // True is posted before parsing, so if parsing throws, the catch below prints the
                // error and rateCardLiveData gets nothing new.
                repo.successLiveData.postValue(true);
                Type type = new RateCardRepo$getTariffForLatLng$1$onResponse$type$1().getType();

                this.repo.rateCard = (RateCardResponse) new Gson().fromJson(response.body().getData(), type);

                // Observers receive the parsed card, or null when parsing produced none.
                repo.rateCardLiveData.postValue(repo.rateCard !=null ? repo.rateCard : null);
            }
            else {
                repo.successLiveData.postValue(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
