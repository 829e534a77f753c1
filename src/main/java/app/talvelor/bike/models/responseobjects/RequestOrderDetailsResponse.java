/*
 * Gson-mapped pair of an order amount (a double) and a request id (an int), taken from the keys
 * amount and request_id. Both are primitives, so each defaults to 0 when its key is absent.
 */
package app.talvelor.bike.models.responseobjects;

import com.google.gson.annotations.SerializedName;

public class RequestOrderDetailsResponse {
    @SerializedName("amount")
    private double amount;
    @SerializedName("request_id")
    private int requestId;

    public double getAmount() {
        return amount;
    }

    public int getRequestId() {
        return requestId;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setRequestId(int requestId) {
        this.requestId = requestId;
    }
}
