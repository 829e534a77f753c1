/*
 * Collects a bike request's address, comment, landmark, zone type, helper flag and two coordinate
 * pairs for Gson. The zone type goes out under property_type. The four coordinate fields have no
 * key annotation, so with Gson's default naming they are sent under their field names as written.
 * Every coordinate is a primitive double, so an unset one is sent as 0.0 rather than left out.
 */
package app.talvelor.bike.models.requestObjects;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public final class RequestBike extends BaseRequest {

    public static final int $stable = 8;

    public static final Parcelable.Creator<RequestBike> CREATOR = new RequestBike.Creator();

    @SerializedName("address")
    private String address;

    @SerializedName("comment")
    private String comment;

    /**
     * Differs from latitude only by name; each of the two pairs is set on its own, and nothing
     * here keeps them in step.
     */
    private double currentlatitude;

    private double currentlongitude;

    @SerializedName("is_user_ready_to_help")
    private int isUserReadyToHelp;

    @SerializedName("landmark")
    private String landmark;

    private double latitude;

    private double longitude;

    @SerializedName("property_type")
    private String zoneType;

    public RequestBike() {
        // Every base field takes BaseRequest's default (mask 65535 of the compiled form: all 16 defaulted).
        super();
    }

    public final String getAddress() {
        return this.address;
    }

    public final String getComment() {
        return this.comment;
    }

    public final double getCurrentlatitude() {
        return this.currentlatitude;
    }

    public final double getCurrentlongitude() {
        return this.currentlongitude;
    }

    public final String getLandmark() {
        return this.landmark;
    }

    public final double getLatitude() {
        return this.latitude;
    }

    public final double getLongitude() {
        return this.longitude;
    }

    public final String getZoneType() {
        return this.zoneType;
    }

    /**
     * Returns the int that is sent under is_user_ready_to_help, not a boolean; it is 0 when never
     * set.
     */
    public final int isUserReadyToHelp() {
        return this.isUserReadyToHelp;
    }

    public final void setAddress(String address) {
        this.address = address;
    }

    public final void setComment(String comment) {
        this.comment = comment;
    }

    public final void setCurrentlatitude(double currentlatitude) {
        this.currentlatitude = currentlatitude;
    }

    public final void setCurrentlongitude(double currentlongitude) {
        this.currentlongitude = currentlongitude;
    }

    /**
     * Writes the same field as setUserReadyToHelp, so either setter can be used and the last call
     * wins.
     */
    public final void setIsUserReadyToHelp(int isUserReadyToHelp) {
        this.isUserReadyToHelp = isUserReadyToHelp;
    }

    public final void setLandmark(String landmark) {
        this.landmark = landmark;
    }

    public final void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public final void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public final void setUserReadyToHelp(int isUserReadyToHelp) {
        this.isUserReadyToHelp = isUserReadyToHelp;
    }

    public final void setZoneType(String zoneType) {
        this.zoneType = zoneType;
    }

    // Only a marker is parcelled; the fields are not carried across
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(1);
    }

    public static final class Creator implements Parcelable.Creator<RequestBike> {
        /**
         * Consumes the marker and returns a fresh request, so after a round trip address, comment,
         * landmark and zoneType are null and every coordinate is 0.0.
         */
        public final RequestBike createFromParcel(Parcel parcel) {
            parcel.readInt();
            return new RequestBike();
        }

        /**
         * Returns an array of the given size whose slots are all null.
         */
        public final RequestBike[] newArray(int size) {
            return new RequestBike[size];
        }
    }
}
