/*
 * Each method is a one-line pass-through to the API from the shared RestClient instance. The repo
 * keeps no state and sets no schedulers, so the caller picks threads, subscribes and reads the
 * success or error from the returned Single.
 */
package app.talvelor.bike.ui.transactionsV2.repo;

import com.google.gson.JsonObject;

import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta;
import app.talvelor.bike.models.requestObjects.PaginationRequest;
import app.talvelor.bike.models.requestPayloadModel.RefundRequestModel;
import app.talvelor.bike.models.responseobjects.TransactionsResponseV2;
import app.talvelor.bike.models.walletNewModel.WalletBaseModel;
import app.talvelor.bike.retrofit.RestClient;
import io.reactivex.Single;

/**
 * The transactions screen's requests: the rider's transactions page by page, the wallet summary,
 * and the deposit refund.
 */
public final class AllTransactionsRepo {

    /**
     * The PaginationRequest is sent unchanged, so its contents decide which page comes back.
     */
    public final Single<ObjectBaseResponseMeta<TransactionsResponseV2>> fetchAllUsersTransaction(PaginationRequest request) {
        return RestClient.getInstance().getApi().fetchUsersTransactions(request);
    }

    public final Single<WalletBaseModel> getWalletSummary() {
        return RestClient.getInstance().getApi().getWalletSummary();
    }

    /**
     * The reply body stays a raw JsonObject inside the meta wrapper, leaving parsing to the
     * caller.
     */
    public final Single<ObjectBaseResponseMeta<JsonObject>> refundSecurityDeposit(RefundRequestModel model) {
        return RestClient.getInstance().getApi().refundSecurityDeposit(model);
    }
}
