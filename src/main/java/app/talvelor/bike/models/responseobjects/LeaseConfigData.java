/*
 * Holds lease booking settings parsed by Gson: day limits, availability timestamps, delivery mode
 * and plan lists, description points, availability and bike category. Delivery modes are
 * DeliveryModeResponse objects, so the same parse fills them. The class only stores values; any
 * check between the limits is left to callers.
 */
package app.talvelor.bike.models.responseobjects;

import app.talvelor.bike.lease.models.AvailablePlans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class LeaseConfigData implements Serializable {
    @SerializedName("min_days_required")
    private Integer minDaysRequired;
    /**
     * Read from max_reservation_window, not from a key named after the field, so renaming the
     * field keeps parsing intact but changing the annotation does not.
     */
    @SerializedName("max_reservation_window")
    private Integer maxDaysAllowed;
    /**
     * Timestamps are held as Integer, so they are null when absent and limited to the range of a
     * 32-bit int.
     */
    @SerializedName("last_available_timestamp")
    private Integer lastAvailableTimestamp;
    @SerializedName("next_available_timestamp")
    private Integer nextAvailableTimestamp;
    @SerializedName("available_delivery_modes")
    private ArrayList<DeliveryModeResponse> availableModes;
    @SerializedName("available_plans")
    private ArrayList<AvailablePlans> availablePlans;

    /**
     * Filled from the list_points key; null when absent, so loops over it need a null check first.
     */
    @SerializedName("list_points")
    private ArrayList<String> availablePlansDesc;

    /**
     * Primitive, so a missing is_available key reads as false rather than null.
     */
    @SerializedName("is_available")
    private boolean isAvailable;

    @SerializedName("bike_category")
    private Integer bikeCategory;


    public LeaseConfigData() {
    }

    public ArrayList<DeliveryModeResponse> getAvailableModes() {
        return availableModes;
    }

    public ArrayList<AvailablePlans> getAvailablePlans() {
        return availablePlans;
    }

    public ArrayList<String> getAvailablePlansDesc() {
        return availablePlansDesc;
    }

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

    public void setAvailableModes(ArrayList<DeliveryModeResponse> availableModes) {
        this.availableModes = availableModes;
    }

    public void setAvailablePlans(ArrayList<AvailablePlans> availablePlans) {
        this.availablePlans = availablePlans;
    }

    public void setAvailablePlansDesc(ArrayList<String> availablePlansDesc) {
        this.availablePlansDesc = availablePlansDesc;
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
