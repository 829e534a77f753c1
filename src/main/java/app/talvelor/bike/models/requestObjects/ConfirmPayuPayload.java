/*
 * Request body confirming a PayU payment, sending a promo plan id, a transaction id and an asset
 * request id under JSON keys.
 */
package app.talvelor.bike.models.requestObjects;

import com.google.gson.annotations.SerializedName;

public class ConfirmPayuPayload extends BaseRequest {

    @SerializedName("promo_plan_id")
    private String promoPlanId;

    @SerializedName("transactionId")
    private String transactionId;

    /**
     * Starts at -1 rather than null, so with Gson's default settings the key is always present
     * unless a caller sets it to null.
     */
    @SerializedName("asset_request_id")
    private Integer asset_request_id = -1;

    public Integer getAsset_request_id() {
        return asset_request_id;
    }

    public String getPromoPlanId() {
        return promoPlanId;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public void setAsset_request_id(Integer asset_request_id) {
        this.asset_request_id = asset_request_id;
    }

    public void setPromoPlanId(String promoPlanId) {
        this.promoPlanId = promoPlanId;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }
}
