/*
 * Each method hands its payload to the shared RestClient API and returns the Single as given,
 * leaving threading and subscription to the caller.
 */
package app.talvelor.bike.ui.invoiceDetails.repo;

import com.google.gson.JsonObject;

import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta;
import app.talvelor.bike.models.PayFromWalletPayload;
import app.talvelor.bike.models.requestObjects.SaverPackInvoiceDetailsRequest;
import app.talvelor.bike.models.responseobjects.InvoiceDetails;
import app.talvelor.bike.retrofit.RestClient;
import io.reactivex.Single;

/**
 * The invoice screen's requests: the invoice for what is bought, and paying it from the wallet.
 */
public final class SaverPackInvoiceRepo {

    public final Single<ObjectBaseResponseMeta<InvoiceDetails>> getSaverPackInvoice(SaverPackInvoiceDetailsRequest request) {
        return RestClient.getInstance().getApi().getSaverPackInvoice(request);
    }

    /**
     * The wallet reply is kept as a raw JsonObject, so callers read its fields by name.
     */
    public final Single<ObjectBaseResponseMeta<JsonObject>> payWithWallet(PayFromWalletPayload payload) {
        return RestClient.getInstance().getApi().payUsingWallet(payload);
    }
}
