/*
 * Models a user's pause data as Gson reads it: whether pausing is allowed, a start timestamp, an
 * optional user-chosen end time and a type string.
 */
package app.talvelor.bike.models;

import com.google.gson.annotations.SerializedName;

public class UserPauseData {
    /**
     * The defaults false and "" apply when the object is built through the no-arg constructor;
     * userSelectedEndTime stays null when no end time is given, while the primitive
     * start_timestamp reads 0.
     */
    @SerializedName("can_pause")
    private Boolean canPause = false;
    @SerializedName("pause_user_selected_end_time")
    private Long userSelectedEndTime;
    @SerializedName("start_timestamp")
    private long start_timestamp;
    @SerializedName("type")
    private String type = "";

    public UserPauseData() {
    }

    public Boolean getCanPause() {
        return canPause;
    }

    public long getStart_timestamp() {
        return start_timestamp;
    }

    public String getType() {
        return type;
    }

    public Long getUserSelectedEndTime() {
        return userSelectedEndTime;
    }

    public void setCanPause(Boolean canPause) {
        this.canPause = canPause;
    }

    public void setStart_timestamp(long start_timestamp) {
        this.start_timestamp = start_timestamp;
    }

    public void setType(String type) {
        this.type = type;
    }


    public void setUserSelectedEndTime(Long userSelectedEndTime) {
        this.userSelectedEndTime = userSelectedEndTime;
    }
}
