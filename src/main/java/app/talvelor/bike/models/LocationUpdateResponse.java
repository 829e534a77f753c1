/*
 * Holds one reply to a location update: a distance message, whether the ride ended, a message, a
 * status code, and three numeric readings from the keys onboard_bat_v, current_odo and
 * current_dte. Gson fills the fields through @SerializedName. Every field is boxed, so a key
 * missing from the reply leaves its getter returning null rather than 0 or false.
 */
package app.talvelor.bike.models;

import com.google.gson.annotations.SerializedName;

public final class LocationUpdateResponse {
    public static final int $stable = 8;

    @SerializedName("estimatedDistanceMessage")
    private String estimatedDistanceMessage;

    /**
     * Boolean, not boolean: a caller that unboxes it, as in if (getRideEnded()), gets a
     * NullPointerException when the key was absent.
     */
    @SerializedName("rideEnded")
    private Boolean rideEnded;

    @SerializedName("message")
    private String message;

    @SerializedName("status")
    private Integer status;

    /**
     * Named batteryPercentage in Java but filled from the key onboard_bat_v; Gson reads by the
     * JSON name, not the field name.
     */
    @SerializedName("onboard_bat_v")
    private Double batteryPercentage;
    @SerializedName("current_odo")
    private Double currentODO;
    @SerializedName("current_dte")
    private Double currentDTE;

    public LocationUpdateResponse() {
    }

    public final Double getBatteryPercentage() {
        return batteryPercentage;
    }

    public final Double getCurrentDTE() {
        return currentDTE;
    }

    public final Double getCurrentODO() {
        return currentODO;
    }

    public final String getEstimatedDistanceMessage() {
        return estimatedDistanceMessage;
    }

    public final String getMessage() {
        return message;
    }

    public final Boolean getRideEnded() {
        return rideEnded;
    }

    public final Integer getStatus() {
        return status;
    }

    public final void setBatteryPercentage(Double batteryPercentage) {
        this.batteryPercentage = batteryPercentage;
    }

    public final void setCurrentDTE(Double currentDTE) {
        this.currentDTE = currentDTE;
    }

    public final void setCurrentODO(Double currentODO) {
        this.currentODO = currentODO;
    }

    public final void setEstimatedDistanceMessage(String estimatedDistanceMessage) {
        this.estimatedDistanceMessage = estimatedDistanceMessage;
    }

    public final void setMessage(String message) {
        this.message = message;
    }

    public final void setRideEnded(Boolean rideEnded) {
        this.rideEnded = rideEnded;
    }

    public final void setStatus(Integer status) {
        this.status = status;
    }
}
