/*
 * Each call fetches the shared API from the RestClient singleton and returns its Single without
 * subscribing or choosing a scheduler, so the caller decides when the request runs and on which
 * thread. The repo keeps no state or cache, so repeated calls are independent.
 */
package app.talvelor.bike.ui.wallet.repo;

import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta;
import app.talvelor.bike.models.SDRefundTransactionDetailsResponse;
import app.talvelor.bike.models.requestObjects.LatLngRequest;
import app.talvelor.bike.models.requestObjects.PaginationRequest;
import app.talvelor.bike.models.responseobjects.WynnStatusResponse;
import app.talvelor.bike.models.sdModels.SdModelFRequest;
import app.talvelor.bike.models.securityDeposit.SecurityDepositDetailsResponse;
import app.talvelor.bike.models.yulumoney.YuluMoneyPageResponse;
import app.talvelor.bike.retrofit.RestClient;
import io.reactivex.Single;

/**
 * The requests of the wallet's "Yulu Money" page: the page itself, the deposit refund's
 * transactions page by page, the deposit to pay first, and the Wynn status.
 */
public final class YuluMoneyPageRepo {

    public final Single<ObjectBaseResponseMeta<YuluMoneyPageResponse>> fetchYuluMoneyDetails(LatLngRequest request) {
        return RestClient.getInstance().getApi().fetYuluMoneyPageDetails(request);
    }

    public final Single<ObjectBaseResponseMeta<SDRefundTransactionDetailsResponse>> fetchSDTransactionDetails(PaginationRequest request) {
        // Only the skip value of the pagination request is sent; any other fields it carries go no
        // further than this method.
        return RestClient.getInstance().getApi().fetchSDTransactionDetailsV2(request.getSkip());
    }

    public final Single<ObjectBaseResponseMeta<SecurityDepositDetailsResponse>> getPreSDPaymentDetails(SdModelFRequest request) {
        return RestClient.getInstance().getApi().getPreSDPaymentDetails(request);
    }

    public final Single<ObjectBaseResponseMeta<WynnStatusResponse>> getWynnStatus(LatLngRequest request) {
        return RestClient.getInstance().getApi().getWynnStatus(request);
    }
}
