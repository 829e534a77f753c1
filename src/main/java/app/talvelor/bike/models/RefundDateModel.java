package app.talvelor.bike.models;

import com.google.gson.annotations.SerializedName;

/**
 * Model class to record the refund applied date from backend
 * 1. reqDate : Date related to the refund
 * 2. status : Status of the refund
 */
public class RefundDateModel {

    /**
     * The date is kept as the unparsed String from "req_date".
     */
    @SerializedName("req_date")
    private String reqDate;

    @SerializedName("status")
    private String status;

    public String getReqDate() {
        return reqDate;
    }

    public String getStatus() {
        return status;
    }

    public void setReqDate(String reqDate) {
        this.reqDate = reqDate;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
