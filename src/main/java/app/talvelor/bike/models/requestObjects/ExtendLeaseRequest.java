/*
 * Holds the fields of a lease-extension request as plain getters and setters with no checks, and
 * Gson writes each field under the key given in its SerializedName annotation.
 */
package app.talvelor.bike.models.requestObjects;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ExtendLeaseRequest extends BaseRequest implements Serializable {

    /**
     * Boxed Integer, like bikeCategory, so it stays null until set; the primitive fields below
     * start at 0 instead.
     */
    @SerializedName("bike_group")
    private Integer bikeGroup;

    @SerializedName("bike_category")
    private Integer bikeCategory;

    @SerializedName("latitude")
    private double latitude;

    @SerializedName("longitude")
    private double longitude;

    /**
     * Whole days as an int; nothing here keeps it positive, so an unset request carries 0.
     */
    @SerializedName("days")
    private int days;

    /**
     * Start and end are separate longs, and nothing here checks that end_time comes after
     * start_time.
     */
    @SerializedName("start_time")
    private long start_time;

    @SerializedName("end_time")
    private long end_time;


    public Integer getBikeCategory() {
        return bikeCategory;
    }

    public Integer getBikeGroup() {
        return bikeGroup;
    }

    public int getDays() {
        return days;
    }

    public long getEnd_time() {
        return end_time;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public long getStart_time() {
        return start_time;
    }

    public void setBikeCategory(Integer bikeCategory) {
        this.bikeCategory = bikeCategory;
    }

    public void setBikeGroup(Integer bikeGroup) {
        this.bikeGroup = bikeGroup;
    }

    public void setDays(int days) {
        this.days = days;
    }

    public void setEnd_time(long end_time) {
        this.end_time = end_time;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setStart_time(long start_time) {
        this.start_time = start_time;
    }
}
