package app.talvelor.bike.ui.rewardPoints.repo;

import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta;
import app.talvelor.bike.retrofit.RestClient;
import app.talvelor.bike.ui.rewardPoints.models.LoyaltyPointsIntroResponse;
import io.reactivex.Single;

/**
 * The reward points requests of the reward points screens.
 */
public final class YuluVoltsRepo {

    /** The points intro: balance, what redeeming gives, FAQ category and terms. */
    public final Single<ObjectBaseResponseMeta<LoyaltyPointsIntroResponse>> getLoyaltyPointsIntro() {
        return RestClient.getInstance().getApi().getLoyaltyPointsIntro();
    }
}
