/*
 * Carries a bike name, position, lock state, app version and user source for Gson to serialize.
 * Coordinates are boxed and stay null until set. The lock state is a primitive int sent under
 * is_locked, and it is 0 when never set.
 */
package app.talvelor.bike.models.requestObjects;

import com.google.gson.annotations.SerializedName;

public class StartPriveRideRequest extends BaseRequest {


    @SerializedName("is_locked")
    private int isLocked;

    @SerializedName("app_version")
    private String app_version;

    @SerializedName("userSource")
    private String userSource;

    @SerializedName("bike_name")
    private String bikeName;

    @SerializedName("latitude")
    private Double latitude;

    @SerializedName("longitude")
    private Double longitude;

    public String getBikeName() {
        return bikeName;
    }

    public Double getLatitude() {
        return latitude;
    }


    /**
     * Returns the field sent as is_locked, under a lock-status name.
     */
    public int getLockStatus() {
        return isLocked;
    }

    public Double getLongitude() {
        return longitude;
    }

    public String getUserSource() {
        return userSource;
    }

    /**
     * Has no matching getter here; the value leaves this object only through serialization under
     * app_version.
     */
    public void setApp_version(String app_version) {
        this.app_version = app_version;
    }

    public void setBikeName(String bikeName) {
        this.bikeName = bikeName;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public void setLockStatus(int lock_status) {
        this.isLocked = lock_status;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public void setUserSource(String userSource) {
        this.userSource = userSource;
    }
}
