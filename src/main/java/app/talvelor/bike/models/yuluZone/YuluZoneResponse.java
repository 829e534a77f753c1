package app.talvelor.bike.models.yuluZone;

import com.google.gson.annotations.SerializedName;

/**
 * The zones around a place: the server's envelope with the zone data.
 */
public class YuluZoneResponse {
    @SerializedName("status")
    private int status;
    @SerializedName("message")
    private String message;
    @SerializedName("data")
    private ZoneData zoneData;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public ZoneData getZoneData() {
        return zoneData;
    }
}
