/*
 * Holds a journey's status, a time value, a destination id and an unlock-from-server flag. No
 * field has a key annotation, so under Gson's default naming the JSON keys are the field names as
 * written, which mix snake_case and camelCase. Parcelling keeps none of these values.
 */
package app.talvelor.bike.models.requestObjects;

import android.os.Parcel;
import android.os.Parcelable;

public final class RideStatusConnectingRequest extends BaseRequest {

    public static final int $stable = 8;

    public static final Parcelable.Creator<RideStatusConnectingRequest> CREATOR = new RideStatusConnectingRequest.Creator();

    /**
     * Boxed, so it stays null when no destination is given, while status, time and
     * unlock_from_server are primitives that start at 0.
     */
    private Long destination_id;

    private String journeyId;

    private int status;

    private long time;

    private int unlock_from_server;

    public RideStatusConnectingRequest() {
        super();
    }

    public final Long getDestination_id() {
        return this.destination_id;
    }

    public final String getJourneyId() {
        return this.journeyId;
    }

    public final int getStatus() {
        return this.status;
    }

    public final long getTime() {
        return this.time;
    }

    public final int getUnlock_from_server() {
        return this.unlock_from_server;
    }

    public final void setDestination_id(Long destination_id) {
        this.destination_id = destination_id;
    }

    public final void setJourneyId(String journeyId) {
        this.journeyId = journeyId;
    }

    public final void setStatus(int status) {
        this.status = status;
    }

    public final void setTime(long time) {
        this.time = time;
    }

    public final void setUnlock_from_server(int unlock_from_server) {
        this.unlock_from_server = unlock_from_server;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(1);
    }

    public static final class Creator implements Parcelable.Creator<RideStatusConnectingRequest> {
        public final RideStatusConnectingRequest createFromParcel(Parcel parcel) {
            // Skips the marker and builds a fresh request, so after a round trip status is 0, time
            // is 0L and journeyId is null.
            parcel.readInt();
            return new RideStatusConnectingRequest();
        }

        public final RideStatusConnectingRequest[] newArray(int size) {
            return new RideStatusConnectingRequest[size];
        }
    }
}
