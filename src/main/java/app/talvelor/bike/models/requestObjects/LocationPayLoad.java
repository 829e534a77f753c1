/*
 * Sends a latitude and longitude as doubles plus a bike type string through Gson. Its parcel form
 * is a single marker int, so an instance rebuilt by CREATOR comes back with its fields at their
 * defaults.
 */
package app.talvelor.bike.models.requestObjects;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public final class LocationPayLoad extends BaseRequest {

    public static final int $stable = 8;

    public static final Parcelable.Creator<LocationPayLoad> CREATOR = new Creator();


    /**
     * Doubles here, unlike the string coordinates in HasOpenJourneyRequest; unset values read 0.0.
     */
    @SerializedName("latitude")
    private double latitude;

    @SerializedName("longitude")
    private double longitude;

    @SerializedName("bike_type")
    private String bike_type;

    public LocationPayLoad() {
        // Every base field takes BaseRequest's default (mask 65535 of the compiled form: all 16 defaulted).
        super();
    }

    public final String getBike_type() {
        return this.bike_type;
    }

    public final double getLatitude() {
        return this.latitude;
    }

    public final double getLongitude() {
        return this.longitude;
    }

    public final void setBike_type(String bike_type) {
        this.bike_type = bike_type;
    }

    public final void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public final void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Only this int enters the parcel; bike_type and the coordinates are left out.
        parcel.writeInt(1);
    }

    public static final class Creator implements Parcelable.Creator<LocationPayLoad> {
        public final LocationPayLoad createFromParcel(Parcel parcel) {
            // Must read exactly the one int that writeToParcel wrote before it returns the new
            // default object.
            parcel.readInt();
            return new LocationPayLoad();
        }

        public final LocationPayLoad[] newArray(int size) {
            return new LocationPayLoad[size];
        }
    }
}
