/*
 * Wraps a reply in which Gson maps the data key into a PaytmCheckSum and keeps message and status
 * as they arrive. Here status is a String, while PendingTxnResponse keeps it as an int, so checks
 * on it here must compare text.
 */
package app.talvelor.bike.models;

import com.google.gson.annotations.SerializedName;

public class PaytmCheckSumResponse {

    @SerializedName("data")
    private PaytmCheckSum paytmCheckSum;

    @SerializedName("message")
    private String message;

    @SerializedName("status")
    private String status;

    public String getMessage() {
        return message;
    }

    public PaytmCheckSum getPaytmCheckSum() {
        return paytmCheckSum;
    }

    public String getStatus() {
        return status;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setPaytmCheckSum(PaytmCheckSum paytmCheckSum) {
        this.paytmCheckSum = paytmCheckSum;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
