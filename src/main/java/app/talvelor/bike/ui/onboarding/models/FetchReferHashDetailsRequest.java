/*
 * Parcelable request, built on BaseRequest, that holds a location and a refer hash. The writer and
 * the creator use the same field order: latitude, then longitude, then the hash. Because of that,
 * these three values come back unchanged after a parcel round trip. Only latitude can change after
 * construction.
 */
package app.talvelor.bike.ui.onboarding.models;

import android.os.Parcel;
import android.os.Parcelable;

import app.talvelor.bike.models.requestObjects.BaseRequest;

public final class FetchReferHashDetailsRequest extends BaseRequest {
    public static final int $stable = 8;
    public static final Parcelable.Creator<FetchReferHashDetailsRequest> CREATOR = new Creator();
    /**
     * Not final, unlike the other two fields, so setLatitude can replace it after construction.
     */
    private double latitude;
    private final double longitude;
    private final String referHash;

    public static final class Creator implements Parcelable.Creator<FetchReferHashDetailsRequest> {
        @Override
        public final FetchReferHashDetailsRequest createFromParcel(Parcel parcel) {
            // Java evaluates arguments left to right, so the first readDouble becomes latitude and
            // the second becomes longitude, which matches the write order in writeToParcel.
            return new FetchReferHashDetailsRequest(parcel.readDouble(), parcel.readDouble(), parcel.readString());
        }

        @Override
        public final FetchReferHashDetailsRequest[] newArray(int i) {
            return new FetchReferHashDetailsRequest[i];
        }
    }

    public FetchReferHashDetailsRequest(double latitude, double longitude, String referHash) {
        // The base fields take their defaults (65535 was the all-defaults mask of the compiled call).
        super();
        this.latitude = latitude;
        this.longitude = longitude;
        this.referHash = referHash;
    }

    public final double getLatitude() {
        return this.latitude;
    }

    public final double getLongitude() {
        return this.longitude;
    }

    public final String getReferHash() {
        return this.referHash;
    }

    public final void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeDouble(this.latitude);
        parcel.writeDouble(this.longitude);
        parcel.writeString(this.referHash);
    }
}
