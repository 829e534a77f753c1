/*
 * Reports a user's location fix (latitude, longitude and accuracy) together with journey and
 * reservation ids, an OS string, a source and a journey-type flag, each mapped by Gson to its
 * annotated key. The position values are boxed, so each stays null until set, while
 * is_wynn_journey is a primitive int that starts at 0. Parcelling carries none of these values.
 */
package app.talvelor.bike.models.requestObjects;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public final class UserLocationRequest extends BaseRequest {

    public static final int $stable = 8;

    public static final Parcelable.Creator<UserLocationRequest> CREATOR = new UserLocationRequest.Creator();

    /**
     * A boxed Float, not a Double like the coordinates, and null until set.
     */
    @SerializedName("accuracy")
    private Float accuracy;

    @SerializedName("is_wynn_journey")
    private int is_wynn_journey;

    @SerializedName("journey_id")
    private String journey_id;

    @SerializedName("latitude")
    private Double latitude;

    @SerializedName("longitude")
    private Double longitude;

    /**
     * Sent under os_type, not under the field name.
     */
    @SerializedName("os_type")
    private String os;

    @SerializedName("reservation_id")
    private String reservation_id;

    @SerializedName("source")
    private String source;

    public UserLocationRequest() {
        super();
    }

    public final Float getAccuracy() {
        return this.accuracy;
    }

    public final String getJourney_id() {
        return this.journey_id;
    }

    public final Double getLatitude() {
        return this.latitude;
    }

    public final Double getLongitude() {
        return this.longitude;
    }

    public final String getOs() {
        return this.os;
    }

    public final String getReservation_id() {
        return this.reservation_id;
    }

    public final String getSource() {
        return this.source;
    }

    /**
     * Named like the field and returns its int, not a boolean; its setter is set_wynn_journey.
     */
    public final int is_wynn_journey() {
        return this.is_wynn_journey;
    }

    public final void setAccuracy(Float accuracy) {
        this.accuracy = accuracy;
    }

    public final void setJourney_id(String journey_id) {
        this.journey_id = journey_id;
    }

    public final void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public final void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public final void setOs(String os) {
        this.os = os;
    }

    public final void setReservation_id(String reservation_id) {
        this.reservation_id = reservation_id;
    }

    public final void setSource(String source) {
        this.source = source;
    }

    public final void set_wynn_journey(int is_wynn_journey) {
        this.is_wynn_journey = is_wynn_journey;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Only the marker is written; no location value enters the parcel.
        parcel.writeInt(1);
    }

    public static final class Creator implements Parcelable.Creator<UserLocationRequest> {
        public final UserLocationRequest createFromParcel(Parcel parcel) {
            // Reads the marker and returns a new request, so latitude, longitude and accuracy come
            // back null and is_wynn_journey comes back 0.
            parcel.readInt();
            return new UserLocationRequest();
        }

        public final UserLocationRequest[] newArray(int size) {
            return new UserLocationRequest[size];
        }
    }
}
