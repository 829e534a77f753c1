/*
 * Request body for ending a ride. It sends status, a forced-end flag, a time string, the journey
 * id, a position, a lock state, a server check flag and a JoyrideUser under JSON keys.
 * server_end_ride_check starts true and is_locked starts false; the other fields start null.
 */
package app.talvelor.bike.models.requestObjects;

import android.annotation.SuppressLint;

import com.google.gson.annotations.SerializedName;

/**
 * Silences the Android lint check for a Parcelable class without a CREATOR field; none is declared
 * here.
 */
@SuppressLint("ParcelCreator")
public class EndRideRequest extends BaseRequest {
    @SerializedName("status")
    private String status;

    @SerializedName("forcedEnd")
    private Boolean forcedEnd;

    @SerializedName("time")
    private String time;

    @SerializedName("journeyId")
    private String journeyId;

    @SerializedName(value = "latitude")
    private Double latitude;

    @SerializedName(value = "longitude")
    private Double longitude;

    /**
     * Goes out as true on every request unless a caller sets it to false or null.
     */
    @SerializedName(value = "server_end_ride_check")
    private Boolean server_end_ride_check = true;

    /**
     * The field isLocked maps to the key is_locked, and its accessors are getLocked and setLocked
     * rather than an is-prefixed name.
     */
    @SerializedName(value = "is_locked")
    private Boolean isLocked = false;

    /**
     * When set, the JoyrideUser is nested as a JSON object under joyride_user. With Gson's default
     * settings a null value is left out.
     */
    @SerializedName(value = "joyride_user")
    private JoyrideUser joyrideUser;

    public boolean getForcedEnd() {
        return forcedEnd;
    }

    public String getJourneyId() {
        return journeyId;
    }

    public JoyrideUser getJoyrideUser() {
        return joyrideUser;
    }

    public Double getLatitude() {
        return latitude;
    }

    public Boolean getLocked() {
        return isLocked;
    }

    public Double getLongitude() {
        return longitude;
    }

    public Boolean getServer_end_ride_check() {
        return server_end_ride_check;
    }

    public String getStatus() {
        return status;
    }

    public String getTime() {
        return time;
    }

    /**
     * Takes a primitive boolean and boxes it, so after any call forcedEnd holds true or false,
     * never null.
     */
    public void setForcedEnd(boolean forcedEnd) {
        this.forcedEnd = forcedEnd;
    }

    public void setJourneyId(String journeyId) {
        this.journeyId = journeyId;
    }

    public void setJoyrideUser(JoyrideUser joyrideUser) {
        this.joyrideUser = joyrideUser;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public void setLocked(Boolean locked) {
        isLocked = locked;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public void setServer_end_ride_check(Boolean server_end_ride_check) {
        this.server_end_ride_check = server_end_ride_check;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
