/*
 * Carries a journey object, an optional latitude and longitude, and a reservation id, serialized
 * under snake_case JSON keys, and moves them across an Android Parcel. writeToParcel writes each
 * nullable object field as an int marker, 0 for null, followed by its value.
 * Creator.createFromParcel reads that sequence back in the same order and rebuilds the request
 * through the public constructor. All four fields are final, so an instance cannot change once
 * built.
 */
package app.talvelor.bike.models.wynn.requests;

import android.os.Parcel;
import android.os.Parcelable;

import app.talvelor.bike.customView.tooltip.CommonUtils;
import app.talvelor.bike.models.WynnJourney;
import app.talvelor.bike.models.requestObjects.BaseRequest;

import com.google.gson.annotations.SerializedName;

public final class WynnEndRideRequest extends BaseRequest {

    /**
     * The SerializedName keys fix the JSON names, so renaming a Java field leaves the wire format
     * unchanged.
     */
    @SerializedName("journey_data")
    private final WynnJourney journey_data;
    @SerializedName("latitude")
    private final Double latitude;
    @SerializedName("longitude")
    private final Double longitude;
    @SerializedName("reservation_id")
    private final String reservationId;

    public WynnEndRideRequest(WynnJourney wynnJourney, Double latitude, Double longitude, String reservationId) {
        // Every base field takes BaseRequest's default (mask 65535 of the compiled form: all 16 defaulted).
        super();
        this.journey_data = wynnJourney;
        this.latitude = latitude;
        this.longitude = longitude;
        this.reservationId = reservationId;
    }

    public final WynnJourney getJourney_data() {
        return journey_data;
    }

    public final Double getLatitude() {
        return latitude;
    }

    public final Double getLongitude() {
        return longitude;
    }

    public final String getReservationId() {
        return reservationId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is journey, latitude, longitude, then reservation id, and createFromParcel
        // reads in exactly this order, so the two methods must change together.
        WynnJourney wynnJourney = this.journey_data;
        if (wynnJourney == null) {
            // A 0 marker alone stands for null; no value follows, and the reader moves straight on
            // to the next field.
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            wynnJourney.writeToParcel(dest, flags);
        }
        Double latitude = this.latitude;
        if (latitude == null) {
            dest.writeInt(0);
        } else {
            // createFromParcel reads an int and then, if it is not 0, a double, so this call has
            // to leave that pair in the parcel.
            CommonUtils.writeDouble(dest, 1, latitude);
        }
        Double longitude = this.longitude;
        if (longitude == null) {
            dest.writeInt(0);
        } else {
            CommonUtils.writeDouble(dest, 1, longitude);
        }
        // Parcel.writeString accepts null and readString returns it, so the id needs no marker.
        dest.writeString(this.reservationId);
    }

    public static final Parcelable.Creator<WynnEndRideRequest> CREATOR = new Creator();

    public static final class Creator implements android.os.Parcelable.Creator<WynnEndRideRequest> {
        @Override
        public final WynnEndRideRequest createFromParcel(Parcel parcel) {
            // Java evaluates arguments left to right, so each readInt marker is consumed just
            // before the value it guards, matching the write order. Example: a null journey with
            // latitude 12.9 is read as marker 0, then marker 1 and 12.9.
            return new WynnEndRideRequest(
                    parcel.readInt() == 0 ? null : WynnJourney.CREATOR.createFromParcel(parcel),
                    parcel.readInt() == 0 ? null : Double.valueOf(parcel.readDouble()),
                    parcel.readInt() == 0 ? null : Double.valueOf(parcel.readDouble()),
                    parcel.readString()
            );
        }

        @Override
        public final WynnEndRideRequest[] newArray(int size) {
            return new WynnEndRideRequest[size];
        }
    }
}
