/*
 * Each method passes its argument unchanged to the matching call on the shared REST API from
 * RestClient and returns that Single. Nothing is sent until a caller subscribes, so threading,
 * error handling and retries are left to the subscriber. The repo keeps no state of its own.
 */
package app.talvelor.bike.ui.saverpacks.repo;

import java.util.HashMap;

import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta;
import app.talvelor.bike.models.requestObjects.LatLngRequest;
import app.talvelor.bike.models.responseobjects.SaverPackPurchaseDialogResponse;
import app.talvelor.bike.models.responseobjects.SaverPacksData;
import app.talvelor.bike.models.sdModels.SdModelFRequest;
import app.talvelor.bike.models.securityDeposit.SecurityDepositDetailsResponse;
import app.talvelor.bike.retrofit.RestClient;
import io.reactivex.Single;

/**
 * The requests of the saver packs screens: the landing page, the checks before buying a pack,
 * and the deposit that must be paid first.
 */
public final class SaverPacksRepo {

    public final Single<ObjectBaseResponseMeta<SecurityDepositDetailsResponse>> getSDDetails(SdModelFRequest request) {
        return RestClient.getInstance().getApi().getSDDetails(request);
    }

    public final Single<ObjectBaseResponseMeta<SaverPacksData>> fetchSaverPackLandingPage(LatLngRequest request) {
        return RestClient.getInstance().getApi().fetchSaverPackLandingPage(request);
    }

    /**
     * The map is sent exactly as given: this method adds no keys or values and checks none.
     */
    public final Single<ObjectBaseResponseMeta<SaverPackPurchaseDialogResponse>> preSaverPackBuyChecks(HashMap<String, Long> body) {
        return RestClient.getInstance().getApi().preSaverPackBuyChecks(body);
    }
}
