/*
 * Describes a pause for a journey as JSON fields written by Gson: the bike, a lock value, a
 * position and a pause end time. Every field is a boxed type, so any of them can stay null when
 * the caller does not set it.
 */
package app.talvelor.bike.models.requestObjects;

import com.google.gson.annotations.SerializedName;

public class PauseJourneyRequest extends BaseRequest {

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

    public Long getPauseEndTime() {
        return pauseEndTime;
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

    public void setPauseEndTime(Long pauseEndTime) {
        this.pauseEndTime = pauseEndTime;
    }

    @SerializedName("journey_id")
    private String journeyId;

    @SerializedName("bike_name")
    private String bikeName;

    /**
     * The Integer lock value is passed through as set; this class gives no meaning to its numbers.
     */
    @SerializedName("lock")
    private Integer lock;

    @SerializedName("latitude")
    private Double latitude;

    @SerializedName("longitude")
    private Double longitude;

    /**
     * Boxed Long; null is distinct from 0 here.
     */
    @SerializedName("pause_end_time")
    private Long pauseEndTime;
}
