/*
 * Request body pairing a journeyId with a status string, both written by Gson under keys of the
 * same names; the constructor sets both at once, and the setters allow later changes.
 */
package app.talvelor.bike.models;

import app.talvelor.bike.models.requestObjects.BaseRequest;

import com.google.gson.annotations.SerializedName;

public class UpdateJourneyStatusPayload extends BaseRequest {

    @SerializedName("journeyId")
    private String journeyId;

    @SerializedName("status")
    private String status;

    public UpdateJourneyStatusPayload(String journeyId, String status) {
        this.journeyId = journeyId;
        this.status = status;
    }

    public String getJourneyId() {
        return journeyId;
    }

    public String getStatus() {
        return status;
    }

    public void setJourneyId(String journeyId) {
        this.journeyId = journeyId;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
