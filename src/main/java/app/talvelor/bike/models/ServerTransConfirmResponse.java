/*
 * Models a server reply that Gson fills from JSON: the "data" object becomes a BikeBillingAccount,
 * next to a text message and a numeric status, and setters let code build or change a reply by
 * hand.
 */
package app.talvelor.bike.models;

import com.google.gson.annotations.SerializedName;

public class ServerTransConfirmResponse {
    @SerializedName("data")
    private BikeBillingAccount billingAccount;

    @SerializedName("message")
    private String message;

    /**
     * Boxed Integer, so it stays null when the reply has no "status" key instead of reading as 0.
     */
    @SerializedName("status")
    private Integer status;

    public BikeBillingAccount getBillingAccount() {
        return billingAccount;
    }

    public String getMessage() {
        return message;
    }

    public Integer getStatus() {
        return status;
    }

    public void setBillingAccount(BikeBillingAccount billingAccount) {
        this.billingAccount = billingAccount;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }
}
