package app.talvelor.bike.models;

import com.google.gson.annotations.SerializedName;

/**
 * Model class to record the details retrieved related to Requested Yulu
 */
public class RequestedYuluResponse {

    /**
     * The payload sits under "data". It is null when that key is absent, so callers must check
     * before use.
     */
    @SerializedName("data")
    private RequestedYuluZoneData requestedYuluZoneData;

    public RequestedYuluZoneData getRequestedYuluZoneData() {
        return requestedYuluZoneData;
    }

    public void setRequestedYuluZoneData(RequestedYuluZoneData requestedYuluZoneData) {
        this.requestedYuluZoneData = requestedYuluZoneData;
    }
}
