/*
 * Holds the data of a pause check as Gson reads it from JSON. It includes lock, pause and zone
 * flags, a charge per unit, keep start and end times, a start timestamp, a maximum keep charge and
 * a list of quick pause time slots. Gson fills the fields by reflection from their @SerializedName
 * keys, and each getter or setter reads or overwrites one field.
 */
package app.talvelor.bike.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class CanUserPause implements Serializable {
    /**
     * The Boolean wrappers stay null when their keys are absent. Unboxing getLockOpen, getCanPause
     * or getInsideZone into a boolean then throws NullPointerException.
     */
    @SerializedName("lock_open")
    private Boolean isLockOpen;
    @SerializedName("can_pause")
    private Boolean canPause;
    /**
     * A primitive double, so getCharge_per_unit always returns a non-null Double boxed from it.
     * Passing null to setCharge_per_unit throws NullPointerException on unboxing.
     */
    @SerializedName("charge_per_unit")
    private double charge_per_unit;
    @SerializedName("unit")
    private Double unit;
    @SerializedName("keep_start_time")
    private String keep_start_time;
    @SerializedName("keep_end_time")
    private String keep_end_time;
    /**
     * Java serialization of this object succeeds only if each element of this list is itself
     * Serializable.
     */
    @SerializedName("pause_slots")
    private ArrayList<PauseQuickTimeModel> timeSlots;
    @SerializedName("inside_zone")
    private Boolean isInsideZone;
    @SerializedName("start_timestamp")
    private long start_timestamp;

    public double getMax_keep_charge() {
        return max_keep_charge;
    }

    /**
     * Takes an int and widens it to double, so setMax_keep_charge(3) stores 3.0.
     */
    public void setMax_keep_charge(int max_keep_charge) {
        this.max_keep_charge = max_keep_charge;
    }

    /**
     * Declared after the methods but mapped like the other fields. It stays 0.0 when the key is
     * missing.
     */
    @SerializedName("max_keep_charge")
    private double max_keep_charge;

    public ArrayList<PauseQuickTimeModel> getTimeSlots() {
        return timeSlots;
    }

    public void setTimeSlots(ArrayList<PauseQuickTimeModel> timeSlots) {
        this.timeSlots = timeSlots;
    }

    public Boolean getLockOpen() {
        return isLockOpen;
    }

    public Boolean getCanPause() {
        return canPause;
    }

    public void setCanPause(Boolean canPause) {
        this.canPause = canPause;
    }

    public Double getCharge_per_unit() {
        return charge_per_unit;
    }

    public void setCharge_per_unit(Double charge_per_unit) {
        this.charge_per_unit = charge_per_unit;
    }

    public Double getUnit() {
        return unit;
    }

    public void setUnit(Double unit) {
        this.unit = unit;
    }

    public String getKeep_start_time() {
        return keep_start_time;
    }

    public void setKeep_start_time(String keep_start_time) {
        this.keep_start_time = keep_start_time;
    }

    public String getKeep_end_time() {
        return keep_end_time;
    }

    public void setKeep_end_time(String keep_end_time) {
        this.keep_end_time = keep_end_time;
    }

    public Boolean getInsideZone() {
        return isInsideZone;
    }

    public long getStart_timestamp() {
        return start_timestamp;
    }

    public void setStart_timestamp(long start_timestamp) {
        this.start_timestamp = start_timestamp;
    }
}
