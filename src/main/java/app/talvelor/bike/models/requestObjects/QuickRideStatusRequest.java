/*
 * Sends a position as latitude and longitude strings, serialized by Gson; parcelling keeps only a
 * marker int.
 */
package app.talvelor.bike.models.requestObjects;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public final class QuickRideStatusRequest extends BaseRequest {

    public static final int $stable = 8;

    public static final Parcelable.Creator<QuickRideStatusRequest> CREATOR = new Creator();


    /**
     * Strings, not doubles, so callers choose the number format, and nothing is parsed or
     * range-checked.
     */
    @SerializedName("latitude")
    private String latitude;

    @SerializedName("longitude")
    private String longitude;

    public QuickRideStatusRequest() {
        // Every base field takes BaseRequest's default (mask 65535 of the compiled form: all 16 defaulted).
        super();
    }

    public final String getLatitude() {
        return this.latitude;
    }

    public final String getLongitude() {
        return this.longitude;
    }

    public final void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public final void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The coordinates are not written, so a parcel round trip drops them.
        parcel.writeInt(1);
    }

    public static final class Creator implements Parcelable.Creator<QuickRideStatusRequest> {
        public final QuickRideStatusRequest createFromParcel(Parcel parcel) {
            // Reading the int first keeps the parcel position in step with writeToParcel before
            // the default instance is returned.
            parcel.readInt();
            return new QuickRideStatusRequest();
        }

        public final QuickRideStatusRequest[] newArray(int size) {
            return new QuickRideStatusRequest[size];
        }
    }
}
