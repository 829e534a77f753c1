/*
 * Holds one ride bill as Gson maps it from JSON: date, time and a note, the ride, pause and total
 * times as text, and the ride, penalty and total amounts as whole numbers. The class does not
 * compute totalAmount from rideAmount and penaltyAmount, or totalTime from the other times. It
 * keeps whatever values were sent.
 */
package app.talvelor.bike.models;

import com.google.gson.annotations.SerializedName;

public class RideBillsData {

    @SerializedName("date")
    private String date;

    @SerializedName("note")
    private String note;

    @SerializedName("time")
    private String time;

    /**
     * The amounts are boxed Integers, so a missing key leaves null and unboxing it without a check
     * throws NullPointerException.
     */
    @SerializedName("rideAmount")
    private Integer rideAmount;

    /**
     * The ride, pause and total times are preformatted strings, with no duration parsing done
     * here.
     */
    @SerializedName("rideTime")
    private String rideTime;

    @SerializedName("pauseTime")
    private String pauseTime;

    @SerializedName("penaltyAmount")
    private Integer penaltyAmount;

    @SerializedName("totalAmount")
    private Integer totalAmount;

    @SerializedName("totalTime")
    private String totalTime;

    public String getDate() {
        return date;
    }

    public String getNote() {
        return note;
    }

    public String getPauseTime() {
        return pauseTime;
    }

    public Integer getPenaltyAmount() {
        return penaltyAmount;
    }

    public Integer getRideAmount() {
        return rideAmount;
    }

    public String getRideTime() {
        return rideTime;
    }

    public String getTime() {
        return time;
    }

    public Integer getTotalAmount() {
        return totalAmount;
    }

    public String getTotalTime() {
        return totalTime;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setPauseTime(String pauseTime) {
        this.pauseTime = pauseTime;
    }

    public void setPenaltyAmount(Integer penaltyAmount) {
        this.penaltyAmount = penaltyAmount;
    }

    public void setRideAmount(Integer rideAmount) {
        this.rideAmount = rideAmount;
    }

    public void setRideTime(String rideTime) {
        this.rideTime = rideTime;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTotalAmount(Integer totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setTotalTime(String totalTime) {
        this.totalTime = totalTime;
    }
}
