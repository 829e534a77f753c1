package app.talvelor.bike.ui.onboarding.models;

import android.os.Parcel;
import android.os.Parcelable;

import app.talvelor.bike.models.requestObjects.BaseRequest;

/**
 * Request body for looking up refer-hash details at a location. Only latitude can be changed after
 * construction.
 */
public final class FetchReferHashDetailsRequest extends BaseRequest {
    public static final int $stable = 8;
    public static final Parcelable.Creator<FetchReferHashDetailsRequest> CREATOR = new Creator();
    private double latitude;
    private final double longitude;
    private final String referHash;

    public static final class Creator implements Parcelable.Creator<FetchReferHashDetailsRequest> {
        @Override
        public final FetchReferHashDetailsRequest createFromParcel(Parcel parcel) {
            return new FetchReferHashDetailsRequest(parcel.readDouble(), parcel.readDouble(), parcel.readString());
        }

        @Override
        public final FetchReferHashDetailsRequest[] newArray(int i) {
            return new FetchReferHashDetailsRequest[i];
        }
    }

    public FetchReferHashDetailsRequest(double latitude, double longitude, String referHash) {
        // The base fields all start empty, and 65535 is passed straight to the base constructor.
        super(null, null, null, null, null, null, null, null, null, null, 0L, null, 0, 0, null, null, 65535, null);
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
