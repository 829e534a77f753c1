/*
 * Sends latitude and longitude as strings plus an initBleHelper flag through Gson. Its parcel form
 * is one marker int, so an instance rebuilt by CREATOR has every field at its default.
 */
package app.talvelor.bike.models.requestObjects;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public final class HasOpenJourneyRequest extends BaseRequest {

    public static final int $stable = 8;

    /**
     * Android finds this static CREATOR by name to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<HasOpenJourneyRequest> CREATOR = new Creator();


    @SerializedName("latitude")
    private String latitude;

    @SerializedName("longitude")
    private String longitude;

    /**
     * Boxed Boolean, so it can be null as well as true or false.
     */
    @SerializedName("initBleHelper")
    private Boolean initBleHelper;

    public HasOpenJourneyRequest() {
        // Every base field takes BaseRequest's default (mask 65535 of the compiled form: all 16 defaulted).
        super();
    }

    public final Boolean getInitBleHelper() {
        return this.initBleHelper;
    }

    public final String getLatitude() {
        return this.latitude;
    }

    public final String getLongitude() {
        return this.longitude;
    }

    public final void setInitBleHelper(Boolean initBleHelper) {
        this.initBleHelper = initBleHelper;
    }

    public final void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public final void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Writes only the int 1; latitude, longitude and initBleHelper are not put into the
        // parcel.
        parcel.writeInt(1);
    }

    public static final class Creator implements Parcelable.Creator<HasOpenJourneyRequest> {
        public final HasOpenJourneyRequest createFromParcel(Parcel parcel) {
            // Reads back the single int, keeping step with writeToParcel, then returns a fresh
            // default instance.
            parcel.readInt();
            return new HasOpenJourneyRequest();
        }

        public final HasOpenJourneyRequest[] newArray(int size) {
            return new HasOpenJourneyRequest[size];
        }
    }
}
