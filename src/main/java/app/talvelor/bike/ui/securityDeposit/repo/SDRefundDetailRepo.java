/*
 * Wraps the deposit refund API calls behind the RestClient singleton and returns each call as an
 * RxJava Single.
 */
package app.talvelor.bike.ui.securityDeposit.repo;

import java.util.HashMap;

import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta;
import app.talvelor.bike.models.InitiateSDRefundResponse;
import app.talvelor.bike.models.SDRefundTransactionDetailsResponse;
import app.talvelor.bike.models.requestObjects.PaginationRequest;
import app.talvelor.bike.retrofit.RestClient;
import io.reactivex.Single;

/**
 * The deposit refund's requests: its transactions page by page, and asking for the refund.
 */
public final class SDRefundDetailRepo {

    public final Single<ObjectBaseResponseMeta<SDRefundTransactionDetailsResponse>> fetchSDTransactionDetails(PaginationRequest request) {
        // Only the skip offset from the pagination request is passed on to the API.
        return RestClient.getInstance().getApi().fetchSDTransactionDetailsV2(request.getSkip());
    }

    public final Single<ObjectBaseResponseMeta<InitiateSDRefundResponse>> initiateSDRefund(HashMap<String, String> body) {
        // The body map goes to the API as it is, for example the latitude, longitude, type and
        // ref_id that SDRefundRunnable builds.
        return RestClient.getInstance().getApi().initiateSDRefund(body);
    }
}
