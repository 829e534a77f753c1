/*
 * Carries a bike name, journey id, position and lock value plus a userSource string for Gson to
 * serialize; the class is also Serializable. Coordinates and lock are boxed and stay null until
 * set.
 */
package app.talvelor.bike.models.requestObjects;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ResumeRideFromServerPayload extends BaseRequest implements Serializable {
    @SerializedName("bike_name")
    private String bikeName;

    @SerializedName("journey_id")
    private String journeyId;

    @SerializedName("latitude")
    private Double latitude;

    @SerializedName("longitude")
    private Double longitude;

    @SerializedName("lock")
    private Integer lock;

    /**
     * Preset on construction, so each new payload names this source unless setUserSource replaces
     * it. When Gson fills an instance from JSON that has no userSource key, the preset value
     * stays.
     */
    @SerializedName("userSource")
    private String userSource = "android-customer-app";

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

    public String getUserSource() {
        return userSource;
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

    /**
     * Accepts null, which removes the preset source.
     */
    public void setUserSource(String userSource) {
        this.userSource = userSource;
    }
}
