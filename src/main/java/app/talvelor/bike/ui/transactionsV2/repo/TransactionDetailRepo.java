/*
 * Forwards the detail request to the shared RestClient API and keeps no state between calls.
 */
package app.talvelor.bike.ui.transactionsV2.repo;

import java.util.HashMap;

import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta;
import app.talvelor.bike.models.responseobjects.TransactionDetailResponse;
import app.talvelor.bike.retrofit.RestClient;
import io.reactivex.Single;

/**
 * The transaction detail screen's request.
 */
public final class TransactionDetailRepo {

    /**
     * The body map is sent unchanged, so callers choose its keys; the result or error arrives
     * through the Single.
     */
    public final Single<ObjectBaseResponseMeta<TransactionDetailResponse>> getTransactionDetail(HashMap<String, Object> body) {
        return RestClient.getInstance().getApi().getTransactionDetail(body);
    }
}
