/*
 * Request body for a booking with a start and end time, a start point, an address and a bike
 * category, sent under the @SerializedName keys. It has plain getters and setters and checks
 * nothing, so an end_time before start_time, or a zero category, passes through unchanged.
 */
package app.talvelor.bike.models.requestObjects;

import android.annotation.SuppressLint;

import com.google.gson.annotations.SerializedName;

/**
 * Silences the Android lint check that flags a Parcelable class without a CREATOR field; this
 * class declares none.
 */
@SuppressLint("ParcelCreator")
public class BookPriveRequest extends BaseRequest {
    @SerializedName("end_time")
    private long end_time;
    @SerializedName("start_time")
    private long start_time;
    /**
     * The Java names latitude and longitude go out as start_latitude and start_longitude, so the
     * accessor names and the JSON keys differ.
     */
    @SerializedName(value = "start_latitude")
    private double latitude;
    @SerializedName(value = "start_longitude")
    private double longitude;
    @SerializedName("address")
    private String address;
    @SerializedName("bike_category")
    private int bike_category;

    public String getAddress() {
        return address;
    }

    public int getBike_category() {
        return bike_category;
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

    public void setAddress(String address) {
        this.address = address;
    }

    public void setBike_category(int bike_category) {
        this.bike_category = bike_category;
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
