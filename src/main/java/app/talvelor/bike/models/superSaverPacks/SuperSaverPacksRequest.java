/*
 * Holds the fleet id, organisation id, ozoneId string and latitude/longitude for a request, with
 * SerializedName fixing the JSON key Gson uses for each. Its other fields come from BaseRequest,
 * and the constructor leaves all of them at their defaults. Its Parcelable support writes and
 * reads only a marker int, so nothing set here survives a parcel round trip.
 */
package app.talvelor.bike.models.superSaverPacks;

import android.os.Parcel;
import android.os.Parcelable;

import app.talvelor.bike.models.requestObjects.BaseRequest;

import com.google.gson.annotations.SerializedName;

public final class SuperSaverPacksRequest extends BaseRequest {

    public static final int $stable = 8;
    @SerializedName("fleet_id")
    private String fleet_id;

    /**
     * A primitive double, so an unset coordinate is 0.0 rather than absent, and Gson sends it as
     * 0.0.
     */
    @SerializedName("latitude")
    private double latitude;

    @SerializedName("longitude")
    private double longitude;

    @SerializedName("organisation_id")
    private String organisation_id;

    @SerializedName("ozoneId")
    private String ozoneId;

    /**
     * Reads back the marker int and returns a new default request. Fleet, organisation, zone and
     * coordinates are not restored.
     */
    public static final Parcelable.Creator<SuperSaverPacksRequest> CREATOR = new Parcelable.Creator<SuperSaverPacksRequest>() {
        @Override
        public SuperSaverPacksRequest createFromParcel(Parcel parcel) {
            parcel.readInt();
            return new SuperSaverPacksRequest();
        }

        @Override
        public SuperSaverPacksRequest[] newArray(int size) {
            return new SuperSaverPacksRequest[size];
        }
    };

    public SuperSaverPacksRequest() {
        // Every base field takes BaseRequest's default (mask 65535 of the compiled form: all 16 defaulted).
        super();
    }

    public final String getFleet_id() {
        return this.fleet_id;
    }

    public final double getLatitude() {
        return this.latitude;
    }

    public final double getLongitude() {
        return this.longitude;
    }

    public final String getOrganisation_id() {
        return this.organisation_id;
    }

    public final String getOzoneId() {
        return this.ozoneId;
    }

    public final void setFleet_id(String fleet_id) {
        this.fleet_id = fleet_id;
    }

    public final void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public final void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public final void setOrganisation_id(String organisation_id) {
        this.organisation_id = organisation_id;
    }

    public final void setOzoneId(String ozoneId) {
        this.ozoneId = ozoneId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes only the marker that createFromParcel consumes; the fields above are not
        // parcelled.
        dest.writeInt(1);
    }
}
