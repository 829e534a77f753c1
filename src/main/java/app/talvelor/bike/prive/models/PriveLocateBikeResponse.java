package app.talvelor.bike.prive.models;

import com.google.gson.annotations.SerializedName;

/**
 * Where the premium ride's bike is: its position and the place name shown under its marker.
 */
public class PriveLocateBikeResponse {

    @SerializedName("latitude")
    private double latitude;

    @SerializedName("longitude")
    private double longitude;

    @SerializedName("location")
    private String location;

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getLocation() {
        return location;
    }
}
