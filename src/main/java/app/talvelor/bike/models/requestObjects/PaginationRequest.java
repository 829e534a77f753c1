/*
 * Pages through results for a reservation by sending a reservation id and a skip count as JSON;
 * the parcel form holds only a marker int.
 */
package app.talvelor.bike.models.requestObjects;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public final class PaginationRequest extends BaseRequest {

    public static final int $stable = 8;

    public static final Parcelable.Creator<PaginationRequest> CREATOR = new Creator();


    /**
     * Starts empty rather than null, so getReservationID returns a non-null string until someone
     * sets null.
     */
    @SerializedName("reservation_id")
    private String reservationID = "";

    /**
     * Count of items to skip, 0 by default; nothing here stops a negative value.
     */
    @SerializedName("skip")
    private int skip;

    public PaginationRequest() {
        super();
    }

    public final String getReservationID() {
        return this.reservationID;
    }

    public final int getSkip() {
        return this.skip;
    }

    public final void setReservationID(String reservationID) {
        this.reservationID = reservationID;
    }

    public final void setSkip(int skip) {
        this.skip = skip;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(1);
    }

    public static final class Creator implements Parcelable.Creator<PaginationRequest> {
        public final PaginationRequest createFromParcel(Parcel parcel) {
            // Reads the marker int and returns a new instance, so reservationID comes back empty
            // and skip comes back 0.
            parcel.readInt();
            return new PaginationRequest();
        }

        public final PaginationRequest[] newArray(int size) {
            return new PaginationRequest[size];
        }
    }
}
