/*
 * Describes a journey to resume, with its id, bike name, position, lock state and whether to send
 * an unlock command, for Gson to serialize. Position and lock use boxed types, so each stays null
 * until set, where a primitive field would read 0.
 */
package app.talvelor.bike.models.requestObjects;

import com.google.gson.annotations.SerializedName;

public class ResumeJourneyRequest extends BaseRequest {

    @SerializedName("journey_id")
    private String journeyId;

    @SerializedName("bike_name")
    private String bikeName;

    @SerializedName("latitude")
    private Double latitude;

    @SerializedName("longitude")
    private Double longitude;

    @SerializedName("lock")
    private Integer lock;

    /**
     * Defaults to false, so send_unlock_command is false unless setSendUnlockCommand(true) is
     * called.
     */
    @SerializedName("send_unlock_command")
    private boolean sendUnlockCommand = false;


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

    public boolean isSendUnlockCommand() {
        return sendUnlockCommand;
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

    /**
     * Takes an Integer, so passing null clears the lock value rather than setting it to 0.
     */
    public void setLock(Integer lock) {
        this.lock = lock;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public void setSendUnlockCommand(boolean sendUnlockCommand) {
        this.sendUnlockCommand = sendUnlockCommand;
    }
}
