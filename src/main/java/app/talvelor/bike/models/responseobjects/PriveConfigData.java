/*
 * Gson target for an availability config: a primitive availability flag plus nullable day limits,
 * a category and two timestamps, each filled from the JSON key in its annotation. It is
 * Serializable, so the whole object can be stored or passed along as one value.
 */
package app.talvelor.bike.models.responseobjects;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PriveConfigData implements Serializable {

    /**
     * Primitive boolean, so a JSON reply without this key leaves it false.
     */
    @SerializedName("is_available")
    private boolean isAvailable;

    /**
     * This and the other Integer fields are boxed, so they stay null when their key is absent.
     * Callers that unbox them into int must check for null first.
     */
    @SerializedName("bike_category")
    private Integer bikeCategory;

    @SerializedName("min_days_required")
    private Integer minDaysRequired;

    /**
     * The field name differs from its JSON key max_days_booking_window. The field can be renamed,
     * but the annotation key must stay as it is for Gson to fill it.
     */
    @SerializedName("max_days_booking_window")
    private Integer maxDaysAllowed;

    @SerializedName("last_available_timestamp")
    private Integer lastAvailableTimestamp;

    @SerializedName("next_available_timestamp")
    private Integer nextAvailableTimestamp;

    public Integer getBikeCategory() {
        return bikeCategory;
    }

    public Integer getLastAvailableTimestamp() {
        return lastAvailableTimestamp;
    }

    public Integer getMaxDaysAllowed() {
        return maxDaysAllowed;
    }

    public Integer getMinDaysRequired() {
        return minDaysRequired;
    }

    public Integer getNextAvailableTimestamp() {
        return nextAvailableTimestamp;
    }

    public boolean isAvailable() {
        return isAvailable;
    }

    public void setAvailable(boolean available) {
        isAvailable = available;
    }

    public void setBikeCategory(Integer bikeCategory) {
        this.bikeCategory = bikeCategory;
    }

    public void setLastAvailableTimestamp(Integer lastAvailableTimestamp) {
        this.lastAvailableTimestamp = lastAvailableTimestamp;
    }

    public void setMaxDaysAllowed(Integer maxDaysAllowed) {
        this.maxDaysAllowed = maxDaysAllowed;
    }

    public void setMinDaysRequired(Integer minDaysRequired) {
        this.minDaysRequired = minDaysRequired;
    }

    public void setNextAvailableTimestamp(Integer nextAvailableTimestamp) {
        this.nextAvailableTimestamp = nextAvailableTimestamp;
    }
}
