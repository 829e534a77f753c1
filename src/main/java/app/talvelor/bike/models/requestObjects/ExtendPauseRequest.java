/*
 * Carries a journey id, a position and an optional pause end time for a pause-extension call,
 * mapped to JSON keys by Gson's SerializedName.
 */
package app.talvelor.bike.models.requestObjects;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ExtendPauseRequest extends BaseRequest implements Serializable {


    /**
     * Primitive doubles, so an unset position reads as 0.0 rather than null.
     */
    @SerializedName("latitude")
    private double latitude;

    @SerializedName("longitude")
    private double longitude;

    @SerializedName("journey_id")
    private String journeyId;

    /**
     * Boxed Long, so null stands for a time that was never set, which is distinct from 0.
     */
    @SerializedName("pause_end_time")
    private Long pause_end_time;

    public String getJourneyId() {
        return journeyId;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public Long getPause_end_time() {
        return pause_end_time;
    }

    public void setJourneyId(String journeyId) {
        this.journeyId = journeyId;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setPause_end_time(Long pause_end_time) {
        this.pause_end_time = pause_end_time;
    }
}
