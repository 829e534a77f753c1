/*
 * Holds totals read from JSON through Gson: amount, calories, carbon, distance, penalties, rides,
 * time and the yuluPoints value. Each field is bound to the key in its @SerializedName, and the
 * setters store text unchecked.
 */
package app.talvelor.bike.models;

import com.google.gson.annotations.SerializedName;

public class HealthStatusData {

    /**
     * Every total is a String and is kept as sent. A JSON number such as 12.5 becomes the text
     * "12.5", so any arithmetic needs the caller to parse it first.
     */
    @SerializedName("total_amount")
    private String totalAmount;
    @SerializedName("total_calories")
    private String totalCalories;
    @SerializedName("total_carbon")
    private String totalCarbon;
    @SerializedName("total_distance")
    private String totalDistance;
    @SerializedName("total_penalties")
    private String totalPenalties;
    /**
     * totalRides is text as well, so counting or comparing rides needs parsing. A null or
     * non-numeric value makes Integer.parseInt throw.
     */
    @SerializedName("total_rides")
    private String totalRides;
    @SerializedName("total_time")
    private String totalTime;
    @SerializedName("yulu_points")
    private String yuluPoints;

    public String getTotalAmount() {
        return totalAmount;
    }

    public String getTotalCalories() {
        return totalCalories;
    }

    public String getTotalCarbon() {
        return totalCarbon;
    }

    public String getTotalDistance() {
        return totalDistance;
    }

    public String getTotalPenalties() {
        return totalPenalties;
    }

    public String getTotalRides() {
        return totalRides;
    }

    public String getTotalTime() {
        return totalTime;
    }

    public String getYuluPoints() {
        return yuluPoints;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setTotalCalories(String totalCalories) {
        this.totalCalories = totalCalories;
    }

    public void setTotalCarbon(String totalCarbon) {
        this.totalCarbon = totalCarbon;
    }

    public void setTotalDistance(String totalDistance) {
        this.totalDistance = totalDistance;
    }

    public void setTotalPenalties(String totalPenalties) {
        this.totalPenalties = totalPenalties;
    }

    public void setTotalRides(String totalRides) {
        this.totalRides = totalRides;
    }

    public void setTotalTime(String totalTime) {
        this.totalTime = totalTime;
    }

    public void setYuluPoints(String yuluPoints) {
        this.yuluPoints = yuluPoints;
    }
}
