/*
 * Request body asking whether the user may pause a ride, carrying the bike name, journey id,
 * position and a lock value under JSON keys. Every field is a boxed type left null until set. With
 * Gson's default settings, unset fields are therefore left out of the JSON rather than sent as 0.
 */
package app.talvelor.bike.models.requestObjects;

import com.google.gson.annotations.SerializedName;

public class CanUserPauseRequest extends BaseRequest {

    @SerializedName("bike_name")
    private String bikeName;

    @SerializedName("journey_id")
    private String journeyId;

    @SerializedName("latitude")
    private Double latitude;

    @SerializedName("lock")
    private Integer lock;

    @SerializedName("longitude")
    private Double longitude;

    public String getBikeName() {
        return bikeName;
    }

    public String getJourneyId() {
        return journeyId;
    }

    public Double getLatitude() {
        return latitude;
    }

    public Integer getLock() {
        return lock;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setBikeName(String bikeName) {
        this.bikeName = bikeName;
    }

    public void setJourneyId(String journeyId) {
        this.journeyId = journeyId;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public void setLock(Integer lock) {
        this.lock = lock;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }
}
