/*
 * Wraps a reply whose data key Gson maps into a PendingTxn, next to message and status. The status
 * is a primitive int, so a missing status key reads as 0, not null.
 */
package app.talvelor.bike.models;

import com.google.gson.annotations.SerializedName;

public class PendingTxnResponse {

    @SerializedName("data")
    private PendingTxn pendingTxn;

    @SerializedName("message")
    private String message;

    @SerializedName("status")
    private int status;

    public String getMessage() {
        return message;
    }

    public PendingTxn getPendingTxn() {
        return pendingTxn;
    }

    public int getStatus() {
        return status;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setPendingTxn(PendingTxn pendingTxn) {
        this.pendingTxn = pendingTxn;
    }

    public void setStatus(int status) {
        this.status = status;
    }

}
